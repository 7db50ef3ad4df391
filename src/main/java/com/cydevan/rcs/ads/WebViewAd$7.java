package com.cydevan.rcs.ads;

import android.view.View;

/**
 * Click listener that closes the ad, used for a close control.
 */
class WebViewAd$7 implements View.OnClickListener {

	final WebViewAd webViewAd;

	WebViewAd$7(WebViewAd webViewAd) {
		this.webViewAd = webViewAd;
	}

	@Override
	public void onClick(View view) {
		webViewAd.close();
	}
}
