package com.cydevan.rcs.ads;

/**
 * Applies MRAID resize bounds to the view on the posted thread.
 */
class WebViewAd$MraidListener$4 implements Runnable
{
	final WebViewAd$MraidListener mraidListener;
	final int x;
	final int y;
	final int width;
	final int height;
	final boolean allowOffscreen;

	WebViewAd$MraidListener$4(WebViewAd$MraidListener mraidListener, int x, int y, int width, int height, boolean allowOffscreen)
    {
		this.mraidListener = mraidListener;
		this.x = x;
    	this.y = y;
    	this.width = width;
    	this.height = height;
    	this.allowOffscreen = allowOffscreen;
    }

	
	@Override
	public void run()
	{
		if (mraidListener.webViewAd.rootLayout != null)
		{
			int nx = x;
			int ny = y;
			int nWidth = width;
			int nHeight = height;
			// bounds are kept inside the root layout unless allowOffscreen is set
			if (!allowOffscreen)
			{
				// Size is kept between 1 and the root size, e.g. width 0 becomes 1.
				nWidth = mraidListener.clamp(width, 1, mraidListener.webViewAd.rootLayout.getWidth());
				nHeight = mraidListener.clamp(height, 1, mraidListener.webViewAd.rootLayout.getHeight());
				// Uses the unclamped width, so oversize views give a negative max and x becomes 0.
				nx = mraidListener.clamp(x, 0, mraidListener.webViewAd.rootLayout.getWidth() - width);
				ny = mraidListener.clamp(y, 0, mraidListener.webViewAd.rootLayout.getHeight() - height);
			}
			mraidListener.webViewAd.setViewBounds(nx, ny, nWidth, nHeight);
			mraidListener.webViewAd.listener.onViewExpanded();
        }
	}
}
