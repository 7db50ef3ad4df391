package com.cydevan.rcs.ads;

/**
 * Runnable that closes the ad when run; it holds only the owning ad.
 */
class WebViewAd$2 implements Runnable
{
	final WebViewAd webViewAd;

	WebViewAd$2(WebViewAd webViewAd)
	{
		this.webViewAd = webViewAd;
	}
	
    @Override
    public void run()
    {
    	webViewAd.close();
    }
}
