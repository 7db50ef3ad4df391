package com.cydevan.rcs.ads;

import android.view.animation.Animation;

/**
 * Animation listener whose only job is to act once the animation finishes.
 */
class WebViewAd$3 implements Animation.AnimationListener {

	final WebViewAd webViewAd;

	WebViewAd$3(WebViewAd webViewAd) {
		this.webViewAd = webViewAd;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Hides the ad once the animation ends; the start and repeat callbacks do nothing.
		WebViewAd.setVisible(webViewAd, false);
	}
}
