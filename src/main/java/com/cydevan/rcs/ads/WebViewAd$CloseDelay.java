package com.cydevan.rcs.ads;

/**
 * Ends the close delay: from then on the close control shows and the back key may close the ad.
 */
class WebViewAd$CloseDelay implements Runnable
{
	final WebViewAd webViewAd;

	WebViewAd$CloseDelay(WebViewAd webViewAd)
	{
		this.webViewAd = webViewAd;
	}

	@Override
	public void run()
	{
		if (webViewAd.closeDelay == this && webViewAd.rootLayout != null)
		{
			webViewAd.closeDelay = null;
			WebViewAd.showCloseButton(webViewAd, true);
		}
	}
}
