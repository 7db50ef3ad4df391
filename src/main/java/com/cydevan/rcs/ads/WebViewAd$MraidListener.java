package com.cydevan.rcs.ads;

/**
 * Bridge from MRAID calls to the ad; most calls are posted to the UI thread through the ad rather than run
 * inline.
 */
class WebViewAd$MraidListener
{
	private static final String TAG = "MraidListener";
	static final int MAIN_VIEW = 1;
	static final int EXPANDED_VIEW = 2;
	/**
	 * Bit flags for the view mask given to loadViews.
	 */
	static final int BOTH_VIEWS = MAIN_VIEW | EXPANDED_VIEW;

	final WebViewAd webViewAd;

	WebViewAd$MraidListener(WebViewAd webViewAd)
	{
		this.webViewAd = webViewAd;
	}
	
	/**
	 * Returns min when max is below min, since max is applied last.
	 */
	final int clamp(int x, int min, int max) {
		return Math.max(min, Math.min(x, max));
	}
	
	void reportLoaded()
	{
		WebViewAd.runOnUiThread(webViewAd, new WebViewAd$MraidListener$1(this));
    }
	
	void setExpandedBounds(int x, int y, int width, int height, boolean allowOffscreen)
    {
		// allowOffscreen true skips the clamping.
		WebViewAd.runOnUiThread(webViewAd, new WebViewAd$MraidListener$4(this, x, y, width, height, allowOffscreen));
    }
    
	void expand(final String url)
    {
    	WebViewAd.runOnUiThread(webViewAd, new WebViewAd$MraidListener$3(this, url));
    }
    
	void loadViews(final String url, final int viewMask)
    {
    	WebViewAd.runOnUiThread(webViewAd, new WebViewAd$MraidListener$6(this, viewMask, url));
    }
    
	void setCloseControl(final boolean onLeft, final int visibility)
    {
    	WebViewAd.runOnUiThread(webViewAd, new WebViewAd$MraidListener$5(this, onLeft, visibility));
    }
    
	void collapse()
    {
		WebViewAd.runOnUiThread(webViewAd, new WebViewAd$MraidListener$2(this));
    }
    
    void loadContent(String url)
    {
    	// Runs directly on the calling thread without posting.
    	webViewAd.loadContent(url);
    }
    
    void playVideo(String url)
    {
    	// Empty link, end and tracking values; an empty link disables the player's link.
    	WebViewAd.playVideo(webViewAd, url, "", "", "");
    }
}
