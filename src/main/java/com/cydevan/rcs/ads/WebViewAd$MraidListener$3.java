package com.cydevan.rcs.ads;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * MRAID expand: opens a second full-size web view for a URL, or enlarges the main view.
 */
class WebViewAd$MraidListener$3 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;
	final String url;

	WebViewAd$MraidListener$3(WebViewAd$MraidListener mraidListener, String url)
    {
        this.mraidListener = mraidListener;
        this.url = url;
    }

	@Override
	public void run()
	{
		if (mraidListener.webViewAd.rootLayout != null)
		{
			// A second expand with a URL while an expanded view exists loads nothing new.
			if (mraidListener.webViewAd.expandedWebView == null && url != null)
			{
				mraidListener.webViewAd.expandedWebView = WebViewAd.createWebView(mraidListener.webViewAd, true);
				mraidListener.webViewAd.expandedWebView.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
				mraidListener.webViewAd.rootLayout.addView(mraidListener.webViewAd.expandedWebView, layoutParams);
				// The ad sets up the new view before loading, so it is ready before any
				// content arrives.
				WebViewAd.setUpWebView(mraidListener.webViewAd, mraidListener.webViewAd.expandedWebView);
				mraidListener.webViewAd.expandedWebView.loadUrl(url);
			}
			else if (url == null) // resize the main view instead of opening a second one
			{
				mraidListener.webViewAd.setViewBounds(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
                	// Semi-transparent black backdrop, only applied on Honeycomb and later.
                	mraidListener.webViewAd.mainWebView.setBackgroundColor(0x77000000);
                }
			}
			// Reported even when nothing changed, such as when an expanded view already exists.
			mraidListener.webViewAd.listener.onViewExpanded();
        }
	}
}
