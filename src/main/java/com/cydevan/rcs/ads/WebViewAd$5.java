package com.cydevan.rcs.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling: interstitials report user touches, while banners still loading may swallow
 * drags.
 */
class WebViewAd$5 implements View.OnTouchListener {

	final WebViewAd webViewAd;

	WebViewAd$5(WebViewAd webViewAd) {
		this.webViewAd = webViewAd;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning false here means interstitial touches are observed but never consumed.
		if (webViewAd.interstitial) {
			webViewAd.onUserTouch();
		}
		else if (!webViewAd.contentLoaded){
			// consume move events unless the overlay is active
			boolean overlayActive =  webViewAd.overlay != null ? webViewAd.overlay.isActive() : false;
			return !overlayActive && event.getAction() == MotionEvent.ACTION_MOVE;
		}
		// Loaded banners never consume touches.
		return false;
	}
}
