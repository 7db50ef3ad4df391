package com.cydevan.rcs.ads;

/**
 * A player overlay (VPAID or Flash) drawn over the ad page; while active it takes the back key and
 * touches, and it follows the page's bounds.
 */
interface WebViewAd$Overlay
{
	boolean isActive();

	void setBounds(int x, int y, int width, int height);
}
