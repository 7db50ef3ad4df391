package com.cydevan.rcs.ads;

import android.view.View;

/**
 * Forwards video player events to the ad listener, but only while the root layout is not
 * invisible.
 */
class WebViewAd$8$1 implements VideoPlayer$VideoPlayerListener {

	final WebViewAd$8 task;

	WebViewAd$8$1(WebViewAd$8 task) {
		this.task = task;
	}

	/**
	 * End card events are ignored by this player listener.
	 */
	@Override
	public void onEndCardTrackEvent(String trackingData, String trackUrl) {}
	@Override
	public void onEndCardClick(String clickUrl) {}
	
	@Override
	public void onVideoTrackEvent(String event) {
		if("start".equals(event)) {
			// Only the "start" event is forwarded; other track events are dropped.
			if(task.webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
				task.webViewAd.listener.onVideoStarted();
			}
		}
	}
	
	@Override
	public void onVideoEnded(boolean hasError, float playbackPercentage) {
		if(task.webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
			task.webViewAd.listener.onVideoEnded(task.endUrl, playbackPercentage);
		}
		// Cleared even when hidden, so a later play request is not refused by the guard.
		task.webViewAd.videoPlaying = false;
	}
	
	@Override
	public void onCustomControlClicked(String controlId, float playbackPercentage) {
		if(task.webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
			// The click is reported with the fixed "click" tracking event and the task's track
			// data.
			task.webViewAd.listener.onLinkClicked(task.linkUrl);
			task.webViewAd.listener.onCydevanTrackEvent("click", task.trackData);
		}
	}
}
