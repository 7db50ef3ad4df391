package com.cydevan.rcs.ads;

/**
 * Keeps the overlay aligned with the web view when its size changes.
 */
class WebViewAd$9 implements AdsWebView$OnSizeChangedListener {

	final WebViewAd webViewAd;

	WebViewAd$9(WebViewAd webViewAd) {
		this.webViewAd = webViewAd;
	}

	@Override
	public void onSizeChanged(int left, int top, int right, int bottom) {
		if (webViewAd.overlay != null) {
			// Offsets are relative to the content layout; the last two arguments are width and
			// height, e.g. 10..110 gives 100.
			webViewAd.overlay.setBounds(webViewAd.contentLayout.getLeft() + left, webViewAd.contentLayout.getTop() + top, right - left, bottom - top);
		}
	}
}
