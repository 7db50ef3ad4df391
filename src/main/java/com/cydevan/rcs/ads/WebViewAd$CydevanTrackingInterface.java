package com.cydevan.rcs.ads;

import android.webkit.JavascriptInterface;

/**
 * Methods exposed to page JavaScript, called on a non-UI thread by WebView.
 */
class WebViewAd$CydevanTrackingInterface 
{
	final WebViewAd webViewAd;

	WebViewAd$CydevanTrackingInterface(WebViewAd webViewAd)
	{
		this.webViewAd = webViewAd;
	}

	@JavascriptInterface
    public void cydevanTrackEvent(final String trackingData, final String trackUrl)
    {
    	// Forwards the values as given, including nulls.
    	webViewAd.listener.onCydevanTrackEvent(trackingData, trackUrl);
    }
	
	@JavascriptInterface
	public void cydevanPlayVideo(final String videoUrl, final String linkUrl, final String endUrl, final String trackData)
	{
		// The argument order differs from the task constructor, so keep it when editing.
		WebViewAd.playVideo(webViewAd, videoUrl, linkUrl, endUrl, trackData);
	}
	
}
