package com.cydevan.rcs.ads;

/**
 * Events of a video ad from its player. A playback percentage is the share of the video played,
 * from 0 to 100.
 */
interface VideoPlayer$VideoPlayerListener
{
	/** "start" when playback begins. */
	void onVideoTrackEvent(String event);

	void onVideoEnded(boolean hasError, float playbackPercentage);

	/** A control of the video UI was clicked, e.g. "goto" for the link button. */
	void onCustomControlClicked(String controlId, float playbackPercentage);

	void onEndCardTrackEvent(String trackingData, String trackUrl);

	void onEndCardClick(String clickUrl);
}
