package com.cydevan.rcs.ads;

/**
 * Updates the close control placement and visibility, then lays the control out anew.
 */
class WebViewAd$MraidListener$5 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;
	final boolean flag;
	final int value;

	WebViewAd$MraidListener$5(WebViewAd$MraidListener mraidListener, boolean flag, int value)
    {
        this.mraidListener = mraidListener;
        this.flag = flag;
        this.value = value;
    }

	
	@Override
	public void run()
	{
		mraidListener.webViewAd.closeButtonOnLeft = flag;
	    // Zero keeps the previous visibility value.
	    if (value != 0)
	    {
	    	mraidListener.webViewAd.closeButtonVisibility = value;
	    }
	    // Skipped while a close delay is pending or the view is torn down.
	    if (mraidListener.webViewAd.rootLayout != null && mraidListener.webViewAd.closeDelay == null)
	    {
			WebViewAd.showCloseButton(mraidListener.webViewAd, true);
	    }
	}
}
