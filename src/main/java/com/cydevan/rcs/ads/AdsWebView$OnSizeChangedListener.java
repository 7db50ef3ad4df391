package com.cydevan.rcs.ads;

/**
 * Hears the new bounds of an AdsWebView in its parent after each layout that changed them.
 */
interface AdsWebView$OnSizeChangedListener
{
	void onSizeChanged(int left, int top, int right, int bottom);
}
