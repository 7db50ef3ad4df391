package com.cydevan.rcs.ads;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video ad full screen over the activity: a VideoView under the ads UI (skip button and
 * countdown, progress toolbar, link button) when the UI mode asks for it. The end, skip, error and
 * link clicks go to the listener with the share of the video played.
 */
class VideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
{
	/** The ads UI, configured by JSON (userClosable, minViewTimeSeconds, linkDisabled, ...). */
	static final int UI_MODE_ADS = 2;
	/**
	 * The control id the link button reports through onCustomControlClicked.
	 */
	static final String GOTO_CONTROL = "goto";

	final Activity activity;
	final VideoPlayerListener listener;
	final VideoView videoView;
	int uiMode;
	String uiConfig;
	FrameLayout layout;
	VideoAdsUI ui;

	VideoPlayer(Activity activity, VideoPlayerListener listener)
	{
		this.activity = activity;
		this.listener = listener;
		videoView = new VideoView(activity);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
	}

	void setUIMode(int mode, String config)
	{
		uiMode = mode;
		uiConfig = config;
	}

	void load(String url)
	{
		videoView.setVideoURI(Uri.parse(url));
	}

	void show()
	{
		// A second show while shown does nothing.
		if (layout != null)
		{
			return;
		}
		layout = new FrameLayout(activity);
		layout.setBackgroundColor(Color.BLACK);
		layout.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		// Only the ads mode gets the overlay UI; any other mode plays the bare video.
		if (uiMode == UI_MODE_ADS)
		{
			ui = new VideoAdsUI(activity, videoView, uiConfig);
			ui.setSkipListener(new Runnable() {
				public void run() {
					// A skip is not an error; it reports the share actually played.
					end(false, getPlaybackPercentage());
				}
			});
			ui.setGotoListener(new Runnable() {
				public void run() {
					listener.onCustomControlClicked(GOTO_CONTROL, getPlaybackPercentage());
				}
			});
			ui.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ui.toggleToolbar();
				}
			});
			layout.addView(ui, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (ui != null)
		{
			ui.requestFocus();
		}
	}

	/** Stops playback and removes the player without reporting. */
	void destroy()
	{
		// Without a show there is nothing to stop or remove.
		if (layout == null)
		{
			return;
		}
		videoView.stopPlayback();
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null)
		{
			parent.removeView(layout);
		}
		layout = null;
	}

	float getPlaybackPercentage()
	{
		int duration = videoView.getDuration();
		// For example 15000 ms played of 60000 ms gives 25.0. With no known duration (0 or less)
		// it gives 0.
		return duration > 0 ? 100.0f * videoView.getCurrentPosition() / duration : 0.0f;
	}

	void end(boolean hasError, float playbackPercentage)
	{
		// The end is reported at most once: destroy clears layout, so a later skip, completion or
		// error is ignored.
		if (layout == null)
		{
			return;
		}
		// The player is removed before the listener hears of the end, so the listener can start
		// another video.
		destroy();
		listener.onVideoEnded(hasError, playbackPercentage);
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer)
	{
		videoView.start();
		if (ui != null)
		{
			ui.startTimers();
			// the toolbar shows the progress from the start; a tap hides it
			ui.toggleToolbar();
		}
		listener.onVideoTrackEvent("start");
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		// Completion always counts as 100 percent.
		end(false, 100.0f);
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
	{
		end(true, getPlaybackPercentage());
		// True marks the error as handled, so VideoView does not show its own error dialog.
		return true;
	}

	/**
	 * Events of a video ad from its player. A playback percentage is the share of the video played,
	 * from 0 to 100.
	 */
	interface VideoPlayerListener
	{
		/** "start" when playback begins. */
		void onVideoTrackEvent(String event);

		/**
		 * hasError is true only when the end came from onError.
		 */
		void onVideoEnded(boolean hasError, float playbackPercentage);

		/** A control of the video UI was clicked, e.g. "goto" for the link button. */
		void onCustomControlClicked(String controlId, float playbackPercentage);

		/**
		 * VideoPlayer itself never calls the two end card methods.
		 */
		void onEndCardTrackEvent(String trackingData, String trackUrl);

		void onEndCardClick(String clickUrl);
	}
}
