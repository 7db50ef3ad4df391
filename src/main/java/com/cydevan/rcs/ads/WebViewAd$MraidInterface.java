package com.cydevan.rcs.ads;

import android.webkit.JavascriptInterface;

/**
 * The MRAID bridge on the page (window.cydevanMraid): page script calls these on WebView's
 * JavaScript thread and they go to the MRAID listener, which posts them to the UI thread.
 */
class WebViewAd$MraidInterface
{
	final WebViewAd$MraidListener mraidListener;

	WebViewAd$MraidInterface(WebViewAd$MraidListener mraidListener)
	{
		this.mraidListener = mraidListener;
	}

	@JavascriptInterface
	public void reportLoaded()
	{
		mraidListener.reportLoaded();
	}

	/** allowOffscreen true places the view as given; false keeps it inside the root. */
	@JavascriptInterface
	public void setExpandedBounds(int x, int y, int width, int height, boolean allowOffscreen)
	{
		mraidListener.setExpandedBounds(x, y, width, height, allowOffscreen);
	}

	/** With a URL opens it in a second, full-size view; with none enlarges the ad. */
	@JavascriptInterface
	public void expand(String url)
	{
		mraidListener.expand(url);
	}

	/** viewMask: 1 main view, 2 expanded view, 3 both. */
	@JavascriptInterface
	public void loadViews(String url, int viewMask)
	{
		mraidListener.loadViews(url, viewMask);
	}

	/** visibility: 1 shown, 2 hidden (the page draws its own), 0 unchanged. */
	@JavascriptInterface
	public void setCloseControl(boolean onLeft, int visibility)
	{
		mraidListener.setCloseControl(onLeft, visibility);
	}

	@JavascriptInterface
	public void collapse()
	{
		mraidListener.collapse();
	}

	@JavascriptInterface
	public void loadContent(String url)
	{
		mraidListener.loadContent(url);
	}

	@JavascriptInterface
	public void playVideo(String url)
	{
		mraidListener.playVideo(url);
	}
}
