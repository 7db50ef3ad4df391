package com.cydevan.rcs.ads;

import com.cydevan.fusion.Globals;

/**
 * The handle through which a video ad is played: a player in the game's activity (as the engine
 * hands it out) that reports to the given listener.
 */
class VideoPlayerBridge$VideoPlayerWrapper
{
	final VideoPlayer player;

	VideoPlayerBridge$VideoPlayerWrapper(VideoPlayer.VideoPlayerListener listener)
	{
		// The activity is the one Globals holds now, not necessarily the ad's. Globals must hold
		// an activity before this is built.
		player = new VideoPlayer(Globals.getActivity(), listener);
	}

	void destroy()
	{
		// Removes the player without reporting an end to the listener.
		player.destroy();
	}

	/** mode VideoPlayer.UI_MODE_ADS shows the ads UI that config (JSON) describes. */
	void setUIMode(int mode, String config)
	{
		player.setUIMode(mode, config);
	}

	void load(String url)
	{
		player.load(url);
	}

	void show()
	{
		player.show();
	}
}
