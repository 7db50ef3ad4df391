package com.cydevan.rcs.ads;

import android.view.View;

/**
 * Starts video playback for one play request, using the URLs and tracking data captured here.
 */
class WebViewAd$8 implements Runnable {

	final WebViewAd webViewAd;
	final String endUrl;
	final String linkUrl;
	final String trackData;
	final String videoUrl;

	WebViewAd$8(WebViewAd webViewAd, String endUrl, String linkUrl, String trackData, String videoUrl) {
		this.webViewAd = webViewAd;
		this.endUrl = endUrl;
		this.linkUrl = linkUrl;
		this.trackData = trackData;
		this.videoUrl = videoUrl;
	}

	@Override
	public void run() {
		// Ignored when the view is gone, a video is already playing, or the layout is invisible.
		if(webViewAd.rootLayout != null && !webViewAd.videoPlaying && webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
			if(webViewAd.videoPlayer != null) {
				// Any older player is destroyed first so only one player is ever held.
				webViewAd.videoPlayer.destroy();
			}
			webViewAd.videoPlayer = new VideoPlayerBridge$VideoPlayerWrapper(new WebViewAd$8$1(this));
			String linkDisabled;
			// An empty link disables the link in the player UI; linkUrl must not be null.
			if(linkUrl.isEmpty()) {
				linkDisabled = "true";
			}
			else {
				linkDisabled = "false";
			}
			// Both values are spliced unquoted, for example {"linkDisabled": true}.
			webViewAd.videoPlayer.setUIMode(VideoPlayer.UI_MODE_ADS, "{\"userClosable\": true, \"linkDisabled\": "+linkDisabled+", \"rewardable\": true}");
			webViewAd.videoPlayer.load(videoUrl);
			webViewAd.videoPlayer.show();
			// Set after show so further requests are refused until playback ends.
			webViewAd.videoPlaying = true;
		}
	}
}
