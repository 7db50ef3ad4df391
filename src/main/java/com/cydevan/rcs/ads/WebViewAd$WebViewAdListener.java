package com.cydevan.rcs.ads;

/**
 * Callbacks from the ad to its host.
 */
interface WebViewAd$WebViewAdListener
{
	public void onUrlLoaded(boolean success);
	public void onViewExpanded();
	public void onViewCollapsed();
	public void onLinkClicked(String url);
	public void onCydevanTrackEvent(String trackingData, String trackUrl);
	public void onViewHidden();
	public void onViewVisible();
	public void onVideoStarted();
	/**
	 * The value is the playback percentage reported by the player.
	 */
	public void onVideoEnded(String url, float value);
}
