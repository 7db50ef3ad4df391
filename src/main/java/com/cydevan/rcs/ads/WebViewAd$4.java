package com.cydevan.rcs.ads;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back-key handling for interstitial or MRAID ads, so the key can close the ad or be swallowed.
 */
class WebViewAd$4 implements View.OnKeyListener {

	final WebViewAd webViewAd;

	WebViewAd$4(WebViewAd webViewAd) {
		this.webViewAd = webViewAd;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		
		boolean handled = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK && (webViewAd.interstitial || webViewAd.jsBindings == WebViewAd$JSBindings.MRAID))
		{
			// No overlay counts as an inactive overlay, so a null overlay never blocks the back
			// key.
			boolean overlayActive = webViewAd.overlay != null ? webViewAd.overlay.isActive() : false;
			// An interstitial closes only when closable with no pending close delay; an active
			// overlay always closes.
			if ((webViewAd.closable && webViewAd.closeDelay == null && webViewAd.interstitial) || overlayActive) {
				webViewAd.close();
			}
			
			// A non-interstitial MRAID ad without an active overlay lets the back key through to
			// the host.
			if (webViewAd.interstitial || overlayActive) {
				handled = true;
			}
		}
		 
		return handled;
	}
}
