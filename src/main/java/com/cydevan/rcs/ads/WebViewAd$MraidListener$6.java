package com.cydevan.rcs.ads;

/**
 * Loads a URL into the main view, the expanded view or both, according to the bit mask.
 */
class WebViewAd$MraidListener$6 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;
	final int viewMask;
	final String url;

	WebViewAd$MraidListener$6(WebViewAd$MraidListener mraidListener, int viewMask, String url)
    {
        this.mraidListener = mraidListener;
        this.viewMask = viewMask;
        this.url = url;
    }

	
	@Override
	public void run()
	{
		// Each bit is checked separately, so BOTH_VIEWS loads into both views.
		if ((viewMask & WebViewAd$MraidListener.MAIN_VIEW) == WebViewAd$MraidListener.MAIN_VIEW)
		{
			mraidListener.webViewAd.loadUrlInView(mraidListener.webViewAd.mainWebView, url);
		}
		if ((viewMask & WebViewAd$MraidListener.EXPANDED_VIEW) == WebViewAd$MraidListener.EXPANDED_VIEW)
		{
			// The expanded view may be null here if none was opened.
			mraidListener.webViewAd.loadUrlInView(mraidListener.webViewAd.expandedWebView, url);
		}
	}
}
