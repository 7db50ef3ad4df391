package com.cydevan.rcs.ads;

import android.view.View;

/**
 * MRAID collapse: removes the second web view, or restores the main view's bounds.
 */
class WebViewAd$MraidListener$2 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;

	WebViewAd$MraidListener$2(WebViewAd$MraidListener mraidListener)
	{
		this.mraidListener = mraidListener;
	}
	
	@Override
	public void run()
	{
		if (mraidListener.webViewAd.rootLayout != null)
		{
			if (mraidListener.webViewAd.expandedWebView != null)
			{
    			// Hidden and detached before destroy, and the field cleared, so nothing later
    			// touches a destroyed view.
    			mraidListener.webViewAd.expandedWebView.setVisibility(View.GONE);
    			mraidListener.webViewAd.rootLayout.removeView(mraidListener.webViewAd.expandedWebView);
    			mraidListener.webViewAd.expandedWebView.destroy();
    			mraidListener.webViewAd.expandedWebView = null;
		    }
		    else
		    {
				// Restore the original view bounds
    			mraidListener.webViewAd.setViewBounds(mraidListener.webViewAd.originalX, mraidListener.webViewAd.originalY, mraidListener.webViewAd.originalWidth, mraidListener.webViewAd.originalHeight);
    			mraidListener.webViewAd.mainWebView.setBackgroundColor(WebViewAd.TRANSPARENT_COLOR);
		    }
		    // Hides the close control, then notifies the listener that the view collapsed.
		    WebViewAd.showCloseButton(mraidListener.webViewAd, false);
			mraidListener.webViewAd.listener.onViewCollapsed();
        }
	}
}
