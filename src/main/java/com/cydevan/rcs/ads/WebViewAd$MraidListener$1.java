package com.cydevan.rcs.ads;

/**
 * Marks the ad as loaded on the posted thread, unless the view was torn down.
 */
class WebViewAd$MraidListener$1 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;

	WebViewAd$MraidListener$1(WebViewAd$MraidListener mraidListener)
	{
		this.mraidListener = mraidListener;
	}
	
	@Override
	public void run()
	{
		if (mraidListener.webViewAd.rootLayout != null)
		{
    		mraidListener.webViewAd.setLoaded(true);
		}
	}
}
