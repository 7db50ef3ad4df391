/*
 * Plays ad videos through two routes: a page calling a WebViewAd's tracking interface, and the
 * bridge wrapper in ads UI mode. The VideoView is driven by hand: prepare sets a duration and
 * fires the prepared listener, seekTo moves the position, and idling the main looper runs the
 * player's timed UI updates. Events are checked through AdEventLog or a local list of listener
 * calls.
 */
package com.cydevan.rcs.ads;

import static com.cydevan.rcs.ads.AdTesting.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydevan.fusion.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest
{
	static final String VIDEO = "http://127.0.0.1/ad.mp4";
	Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Registered as the game activity; the player attaches its layout to this activity's
		// content view, as the first test asserts.
		Globals.setActivity(activity);
	}

	/** The player starts as the media player reports it ready, with the video's length. */
	static ShadowVideoView prepare(VideoPlayer player, int duration)
	{
		ShadowVideoView video = shadowOf(player.videoView);
		// Set before the prepared callback so the length is in place when the player starts.
		video.setDuration(duration);
		video.getOnPreparedListener().onPrepared(null);
		return video;
	}

	@Test
	public void testPageVideoPlaysSkipsGoesToLinkAndFreesTheNextRequest()
	{
		AdEventLog log = new AdEventLog(false);
		WebViewAd ad = new WebViewAd(activity, log, false, WebViewAd.JSBindings.CYDEVAN, false, 0);
		ad.show(0, 0, 320, 50, WebViewAd.BannerAnimation.NONE);
		WebViewAd.CydevanTrackingInterface page = (WebViewAd.CydevanTrackingInterface) AdTesting.pageObject(ad, WebViewAd.TRACKING_INTERFACE_NAME);
		page.cydevanPlayVideo(VIDEO, "http://127.0.0.1/offer", "http://127.0.0.1/end", "ad7");
		VideoPlayer player = ad.videoPlayer.player;
		assertEquals(VIDEO, shadowOf(player.videoView).getVideoURIString());
		assertSame(activity.findViewById(android.R.id.content), player.layout.getParent());

		ShadowVideoView video = prepare(player, 120000);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertTrue(player.ui.isSkipButtonVisible());
		assertNull(player.ui.findViewWithTag("skip_timer"));
		player.videoView.seekTo(30000);
		// The 1100 ms idle lets a timed update run; with 30000 of 120000 ms played, the test
		// expects 1:30 left (90 s) and the bar at 25 percent.
		idleFor(1100);
		assertEquals("1:30", ((TextView) player.ui.findViewWithTag("progress_timer")).getText().toString());
		assertEquals(25, ((ProgressBar) player.ui.findViewWithTag("progress_bar")).getProgress());
		// a second request while one plays is refused
		page.cydevanPlayVideo("http://127.0.0.1/other.mp4", "", "", "");
		assertSame(player, ad.videoPlayer.player);

		// The link click logs "link" plus a "track click" with the ad id; the skip then tears the
		// player down and reports the 25 percent reached.
		player.ui.findViewWithTag("goto_btn").performClick();
		player.ui.findViewWithTag("skip_btn").performClick();
		assertNull(player.layout);
		assertEquals(Arrays.asList("visible", "video started", "link http://127.0.0.1/offer", "track click ad7",
				"video ended http://127.0.0.1/end 25.0"), log.events);

		// the end frees the next request; an MRAID page's video has no link to go to
		page.cydevanPlayVideo("http://127.0.0.1/next.mp4", "", "", "");
		VideoPlayer next = ad.videoPlayer.player;
		assertNotSame(player, next);
		assertNull(next.ui.findViewWithTag("goto_btn"));
		prepare(next, 10000);
		// Completing without a skip reports 100 percent, and the empty end URL leaves a double
		// space in the logged line.
		shadowOf(next.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals("video ended  100.0", log.events.get(log.events.size() - 1));
		assertFalse(ad.videoPlaying);
	}

	@Test
	public void testSkipCountdownAndBackKey()
	{
		final List<String> heard = new ArrayList<String>();
		VideoPlayerBridge$VideoPlayerWrapper wrapper = new VideoPlayerBridge$VideoPlayerWrapper(new VideoPlayer.VideoPlayerListener() {
			public void onVideoTrackEvent(String event) { heard.add(event); }
			public void onVideoEnded(boolean hasError, float share) { heard.add("ended " + hasError + " " + share); }
			public void onCustomControlClicked(String controlId, float share) { heard.add(controlId); }
			public void onEndCardTrackEvent(String trackingData, String trackUrl) {}
			public void onEndCardClick(String clickUrl) {}
		});
		// The options make the video closable after a five-second minimum view and show the ads
		// label.
		wrapper.setUIMode(VideoPlayer.UI_MODE_ADS, "{\"userClosable\": true, \"minViewTimeSeconds\": 5, \"showAdsLabel\": true}");
		wrapper.load(VIDEO);
		wrapper.show();
		VideoPlayer player = wrapper.player;
		prepare(player, 50000);
		TextView skipTimer = (TextView) player.ui.findViewWithTag("skip_timer");
		assertEquals("5", skipTimer.getText().toString());
		assertEquals("Ad", ((TextView) player.ui.findViewWithTag("ads_label")).getText().toString());
		// Halfway through the minimum, 2.5 s are left, shown as 3; the skip stays hidden and back
		// is ignored, so only "start" is heard.
		player.videoView.seekTo(2500);
		idleFor(1000);
		assertEquals("3", skipTimer.getText().toString());
		assertFalse(player.ui.isSkipButtonVisible());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("start"), heard);

		// At 5000 ms the minimum is reached: the timer hides, skip shows, and back ends the video
		// with share 10.0, which is 5000 of 50000 ms.
		player.videoView.seekTo(5000);
		idleFor(1000);
		assertTrue(player.ui.isSkipButtonVisible());
		assertEquals(View.GONE, skipTimer.getVisibility());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("start", "ended false 10.0"), heard);
		assertNull(player.layout);
	}
}
