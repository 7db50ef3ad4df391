package com.cydevan.rcs.ads;

/**
 * Updates the close control placement and visibility, then lays the control out anew.
 */
class WebViewAd$MraidListener$5 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;
	final boolean onLeft;
	final int visibility;

	WebViewAd$MraidListener$5(WebViewAd$MraidListener mraidListener, boolean onLeft, int visibility)
    {
        this.mraidListener = mraidListener;
        this.onLeft = onLeft;
        this.visibility = visibility;
    }

	
	@Override
	public void run()
	{
		mraidListener.webViewAd.closeButtonOnLeft = onLeft;
	    // Zero keeps the previous visibility value.
	    if (visibility != 0)
	    {
	    	mraidListener.webViewAd.closeButtonVisibility = visibility;
	    }
	    // Skipped while a close delay is pending or the view is torn down.
	    if (mraidListener.webViewAd.rootLayout != null && mraidListener.webViewAd.closeDelay == null)
	    {
			WebViewAd.showCloseButton(mraidListener.webViewAd, true);
	    }
	}
}
