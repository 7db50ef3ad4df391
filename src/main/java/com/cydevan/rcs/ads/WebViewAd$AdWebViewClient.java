package com.cydevan.rcs.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports the main page's load result, and turns navigations of a loaded page into link clicks
 * (on an interstitial only after the user touched it), which stay out of the ad view.
 */
class WebViewAd$AdWebViewClient extends WebViewClient
{
	final WebViewAd webViewAd;

	WebViewAd$AdWebViewClient(WebViewAd webViewAd)
	{
		this.webViewAd = webViewAd;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		if (view == webViewAd.mainWebView && webViewAd.contentLoaded && (!webViewAd.interstitial || webViewAd.userTouched))
		{
			webViewAd.listener.onLinkClicked(url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// An MRAID page reports its own readiness through the bridge.
		if (view == webViewAd.mainWebView && webViewAd.jsBindings != WebViewAd$JSBindings.MRAID)
		{
			webViewAd.setLoaded(true);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		if (view == webViewAd.mainWebView)
		{
			webViewAd.setLoaded(false);
		}
	}
}
