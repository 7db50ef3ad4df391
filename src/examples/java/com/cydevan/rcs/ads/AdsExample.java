/*
 * Exercises WebViewAd on a test activity, one scenario per test. WebView runs no script here, so
 * each test builds an ad with pageAd and then acts as the page would. It does that by calling the
 * JavaScript objects the ad registered (fetched by pageObject) or the ad's WebViewClient callbacks
 * (via client). It advances the main looper with idleFor and prints bounds and visibility. Every
 * ad reports to the one AdEventLog, which is passed as its WebViewAdListener.
 */
package com.cydevan.rcs.ads;

import static com.cydevan.rcs.ads.AdTesting.client;
import static com.cydevan.rcs.ads.AdTesting.idleFor;
import static com.cydevan.rcs.ads.AdTesting.pageObject;
import static com.cydevan.rcs.ads.AdTesting.pressBack;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydevan.fusion.Globals;
import com.qualatec.securitypay.TwApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Ads over a game activity, one job per method (-Dtest=AdsExample#video for one): a banner and an
 * interstitial from a page, its links and tracking, closing, MRAID calls and a video ad. WebView
 * runs no script here, so what the page does is done by calling the objects the ad put on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TwApplication.class) // the app as shipped, not the tests' TestTwApplication
public class AdsExample
{
	/**
	 * The script calls the tracking interface, but nothing runs it here, so linksAndTracking makes
	 * the same call by hand.
	 */
	static final String PAGE = "data:text/html,<a href='http://127.0.0.1/offer'>Play now</a>"
			+ "<script>cydevanAds.cydevanTrackEvent('impression','http://127.0.0.1/track')</script>";
	Activity game;
	AdEventLog log = new AdEventLog(true);

	static void say(String line)
	{
		System.out.println(line);
	}

	/**
	 * Only VISIBLE reads "shown"; INVISIBLE and GONE both read "not shown".
	 */
	static String shown(View view)
	{
		return view.getVisibility() == View.VISIBLE ? "shown" : "not shown";
	}

	@Before
	public void setUp()
	{
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// VideoPlayerBridge$VideoPlayerWrapper takes its activity from Globals.getActivity(), so
		// the video test needs this before any video plays.
		Globals.setActivity(game);
	}

	/**
	 * The successful-load callbacks must be armed before loadContent so that its loadUrl runs
	 * onPageFinished. For CYDEVAN bindings that calls setLoaded(true), and the contentLoaded it
	 * sets is what shouldOverrideUrlLoading needs. With MRAID bindings onPageFinished skips
	 * setLoaded, so the page must call reportLoaded.
	 */
	WebViewAd pageAd(boolean interstitial, WebViewAd.JSBindings bindings, boolean closable, int closeDelay)
	{
		WebViewAd ad = new WebViewAd(game, log, interstitial, bindings, closable, closeDelay);
		shadowOf(ad.mainWebView).performSuccessfulPageLoadClientCallbacks();
		ad.loadContent(PAGE);
		idleFor(0);
		return ad;
	}

	@Test
	public void bannerAndInterstitial()
	{
		say("== banner at (0,400) 320x50, sliding in");
		WebViewAd banner = pageAd(false, WebViewAd.JSBindings.CYDEVAN, false, 0);
		// setViewBounds sets left margin 0, top margin 400 and size 320x50. The slide moves only
		// the drawing, so after layout the view reads 320x50 at y 400.
		banner.show(0, 400, 320, 50, WebViewAd.BannerAnimation.VERTICAL_SLIDE);
		idleFor(0);
		say("  ad view " + banner.contentLayout.getWidth() + "x" + banner.contentLayout.getHeight() + " at y " + banner.contentLayout.getTop());
		say("  hide, fading");
		// With FADE, HideOnAnimationEnd calls setVisible(false) once the 300 ms animation ends, so
		// the looper is run for 500 ms.
		banner.hide(WebViewAd.BannerAnimation.FADE);
		idleFor(500);
		say("== interstitial whose page fails to load");
		WebViewAd failing = new WebViewAd(game, log, true, WebViewAd.JSBindings.CYDEVAN, true, 0);
		failing.loadContent("http://127.0.0.1:9/missing.html");
		// The error on the main view calls setLoaded(false), which reports onUrlLoaded(false).
		// show never checks contentLoaded, so the ad still appears.
		client(failing).onReceivedError(failing.mainWebView, -6, "connection refused", "http://127.0.0.1:9/missing.html");
		// The ad is closable with no delay, so show calls showCloseButton(true) at once. FADE_IN
		// animates only the way in.
		failing.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.FADE_IN);
		idleFor(0);
		say("  ad view " + failing.contentLayout.getWidth() + "x" + failing.contentLayout.getHeight() + ", close control " + shown(failing.closeButton));
	}

	@Test
	public void linksAndTracking()
	{
		say("== banner page: its script tracks, then the user taps its link");
		WebViewAd banner = pageAd(false, WebViewAd.JSBindings.CYDEVAN, false, 0);
		banner.show(0, 0, 320, 50, WebViewAd.BannerAnimation.NONE);
		((WebViewAd.CydevanTrackingInterface) pageObject(banner, WebViewAd.TRACKING_INTERFACE_NAME)).cydevanTrackEvent("impression", "http://127.0.0.1/track");
		// True here: the view is the main one, contentLoaded was set in pageAd and a banner needs
		// no touch. The URL goes to onLinkClicked instead of loading.
		boolean kept = client(banner).shouldOverrideUrlLoading(banner.mainWebView, "http://127.0.0.1/offer");
		say("  link kept out of the ad view: " + kept);
	}

	@Test
	public void close()
	{
		say("== closable interstitial with a 3 s close delay");
		// A 3000 ms delay creates a CloseDelay. show posts it for 3 s and leaves the close control
		// GONE until then.
		WebViewAd ad = pageAd(true, WebViewAd.JSBindings.CYDEVAN, true, 3000);
		ad.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		// While closeDelay is pending, BackKeyListener still consumes back on an interstitial but
		// does not close it.
		pressBack(ad.mainWebView);
		say("  back at 0 s: ad " + (ad.rootLayout != null ? "still open" : "closed") + ", close control " + shown(ad.closeButton));
		// CloseDelay runs, clears closeDelay and shows the control, so the next back calls close()
		// and rootLayout becomes null.
		idleFor(3000);
		say("  at 3 s: close control " + shown(ad.closeButton));
		pressBack(ad.mainWebView);
		say("  back: ad " + (ad.rootLayout != null ? "still open" : "closed"));
		say("== another one, closed by its close control");
		// A delay of 0 creates no CloseDelay, so the control shows at once and its click closes
		// the ad.
		WebViewAd other = pageAd(true, WebViewAd.JSBindings.CYDEVAN, true, 0);
		other.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		other.closeButton.performClick();
		say("  ad " + (other.rootLayout != null ? "still open" : "closed"));
	}

	@Test
	public void mraid()
	{
		say("== MRAID banner at (20,300) 200x50");
		WebViewAd ad = pageAd(false, WebViewAd.JSBindings.MRAID, false, 0);
		ad.show(20, 300, 200, 50, WebViewAd.BannerAnimation.NONE);
		idleFor(0);
		WebViewAd.MraidInterface mraid = (WebViewAd.MraidInterface) pageObject(ad, WebViewAd.MRAID_INTERFACE_NAME);
		// An MRAID page reports its own load, because onPageFinished does not for these bindings.
		mraid.reportLoaded();
		mraid.expand(null);
		idleFor(0);
		say("  expand(): ad view " + ad.contentLayout.getWidth() + "x" + ad.contentLayout.getHeight());
		// With allowOffscreen false the bounds are kept inside the root, so the print shows the
		// root size to compare with.
		mraid.setExpandedBounds(300, 10, 100, 80, false);
		idleFor(0);
		say("  resize to (300,10) 100x80 within the root " + ad.rootLayout.getWidth() + "x" + ad.rootLayout.getHeight()
				+ ": at (" + ad.contentLayout.getLeft() + "," + ad.contentLayout.getTop() + ") " + ad.contentLayout.getWidth() + "x" + ad.contentLayout.getHeight());
		mraid.collapse();
		idleFor(0);
		say("  collapse(): ad view at (" + ad.contentLayout.getLeft() + "," + ad.contentLayout.getTop() + ") " + ad.contentLayout.getWidth() + "x" + ad.contentLayout.getHeight());
		mraid.expand("http://127.0.0.1/expanded.html");
		say("  expand(url): second view loads " + shadowOf(ad.expandedWebView).getLastLoadedUrl());
		mraid.setCloseControl(true, WebViewAd.CLOSE_BUTTON_VISIBLE);
		say("  setCloseControl(left): close control " + shown(ad.closeButton) + " on the left");
		// BOTH_VIEWS is mask 3 in loadViews' numbering: main and expanded views.
		mraid.loadViews("http://127.0.0.1/both.html", WebViewAd$MraidListener.BOTH_VIEWS);
		say("  loadViews(both): main " + shadowOf(ad.mainWebView).getLastLoadedUrl() + ", expanded " + shadowOf(ad.expandedWebView).getLastLoadedUrl());
		mraid.collapse();
		say("  collapse(): second view " + (ad.expandedWebView == null ? "gone" : "still there"));
	}

	@Test
	public void video()
	{
		say("== the page plays a 60 s video ad");
		WebViewAd ad = pageAd(false, WebViewAd.JSBindings.CYDEVAN, false, 0);
		ad.show(0, 0, 320, 50, WebViewAd.BannerAnimation.NONE);
		WebViewAd.CydevanTrackingInterface page = (WebViewAd.CydevanTrackingInterface) pageObject(ad, WebViewAd.TRACKING_INTERFACE_NAME);
		// The call reaches playVideo, whose PlayVideoTask builds the player only while the root is
		// shown and no video plays. A non-empty link URL gives "linkDisabled": false.
		page.cydevanPlayVideo("http://127.0.0.1/ad.mp4", "http://127.0.0.1/offer", "http://127.0.0.1/end", "video-ad");
		VideoPlayer player = ad.videoPlayer.player;
		ShadowVideoView video = shadowOf(player.videoView);
		// getPlaybackPercentage divides by the duration and returns 0 for a duration of 0, so the
		// duration is set before onPrepared. onPrepared starts playback and the UI timers, and
		// reports "start", which becomes onVideoStarted while the ad is visible.
		video.setDuration(60000);
		video.getOnPreparedListener().onPrepared(null);
		say("  playing " + video.getVideoURIString() + ", skip button " + shown(player.ui.findViewWithTag("skip_btn")));
		for (int second = 15; second <= 30; second += 15)
		{
			// Each seek is followed by a second of looper time so the UI's timers update the
			// toolbar before it is read.
			player.videoView.seekTo(second * 1000);
			idleFor(1000);
			say("  at " + second + " s the toolbar shows " + ((TextView) player.ui.findViewWithTag("progress_timer")).getText() + " left");
		}
		say("  the user taps the link button, then skips");
		// The link button reports onLinkClicked with the offer URL and a "click" track event
		// carrying "video-ad". The skip button then calls end(), e.g. 30000 of 60000 ms gives 50,
		// and onVideoEnded gets the end URL.
		player.ui.findViewWithTag("goto_btn").performClick();
		player.ui.findViewWithTag("skip_btn").performClick();
		say("== a video with a 5 s skip countdown (UI mode JSON from the bridge)");
		// The wrapper is built directly around a task with empty URLs, so its events still go
		// through the forwarder to this ad's listener. Its UI config is the JSON given here.
		VideoPlayerBridge$VideoPlayerWrapper wrapper = new VideoPlayerBridge$VideoPlayerWrapper(new WebViewAd.PlayVideoTask.VideoEventForwarder(new WebViewAd.PlayVideoTask(ad, "", "", "", "")));
		wrapper.setUIMode(VideoPlayer.UI_MODE_ADS, "{\"userClosable\": true, \"minViewTimeSeconds\": 5}");
		wrapper.load("http://127.0.0.1/ad2.mp4");
		wrapper.show();
		shadowOf(wrapper.player.videoView).setDuration(60000);
		shadowOf(wrapper.player.videoView).getOnPreparedListener().onPrepared(null);
		for (int second = 0; second <= 6; second += 2)
		{
			wrapper.player.videoView.seekTo(second * 1000);
			idleFor(1000);
			TextView timer = (TextView) wrapper.player.ui.findViewWithTag("skip_timer");
			// While the countdown view exists its text is printed; once it is gone, the skip
			// button's state is printed instead.
			say("  at " + second + " s: " + (timer != null ? "skip in " + timer.getText() : "skip button " + shown(wrapper.player.ui.findViewWithTag("skip_btn"))));
		}
		// Completion ends the video with 100 percent, whatever the position.
		shadowOf(wrapper.player.videoView).getOnCompletionListener().onCompletion(null);
	}
}
