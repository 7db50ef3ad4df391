/*
 * Covers a WebViewAd with the default tracking bindings: loading, showing at given bounds, hiding,
 * link handling, tracking calls and closing by button or back key. loadedAd builds an ad, makes
 * the shadow report a successful load, loads the asset page and idles, so "loaded true" is the
 * first logged event. Animations and close delays run on the main looper's clock through idleFor.
 */
package com.cydevan.rcs.ads;

import static com.cydevan.rcs.ads.AdTesting.client;
import static com.cydevan.rcs.ads.AdTesting.idleFor;
import static com.cydevan.rcs.ads.AdTesting.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewAdTest
{
	static final String PAGE = "file:///android_asset/ad.html";
	Activity activity;
	AdEventLog log = new AdEventLog(false);

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	WebViewAd loadedAd(boolean interstitial, boolean closable, int closeDelay)
	{
		WebViewAd ad = new WebViewAd(activity, log, interstitial, WebViewAd.JSBindings.CYDEVAN, closable, closeDelay);
		// Must precede loadContent so that load fires the client's page callbacks instead of
		// staying pending.
		shadowOf(ad.mainWebView).performSuccessfulPageLoadClientCallbacks();
		ad.loadContent(PAGE);
		idleFor(0);
		return ad;
	}

	@Test
	public void testBannerShowsAtItsBoundsAndHides()
	{
		WebViewAd ad = loadedAd(false, false, 0);
		assertEquals(PAGE, shadowOf(ad.mainWebView).getLastLoadedUrl());
		// Loaded but not yet shown, the root stays invisible.
		assertEquals(View.INVISIBLE, ad.rootLayout.getVisibility());
		ad.show(10, 400, 300, 50, WebViewAd.BannerAnimation.VERTICAL_SLIDE);
		idleFor(0);
		assertEquals(Arrays.asList("loaded true", "visible"), log.events);
		assertEquals(10, ad.contentLayout.getLeft());
		assertEquals(400, ad.contentLayout.getTop());
		assertEquals(50, ad.contentLayout.getHeight());
		assertEquals(View.GONE, ad.closeButton.getVisibility());

		// The fade keeps the root visible until it runs; after 500 ms the root is invisible and
		// "hidden" follows "visible".
		ad.hide(WebViewAd.BannerAnimation.FADE);
		assertEquals(View.VISIBLE, ad.rootLayout.getVisibility());
		idleFor(500);
		assertEquals(View.INVISIBLE, ad.rootLayout.getVisibility());
		assertEquals("hidden", log.events.get(2));
	}

	@Test
	public void testInterstitialFillsTheScreenAndReportsFailureOnce()
	{
		WebViewAd ad = new WebViewAd(activity, log, true, WebViewAd.JSBindings.CYDEVAN, true, 0);
		ad.loadContent(PAGE);
		// An error before the page finish makes the single load report "loaded false"; the finish
		// that follows adds no second report.
		client(ad).onReceivedError(ad.mainWebView, -2, "host lookup", PAGE);
		client(ad).onPageFinished(ad.mainWebView, PAGE);
		ad.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		idleFor(0);
		assertEquals(Arrays.asList("loaded false", "visible"), log.events);
		assertEquals(ad.rootLayout.getHeight(), ad.contentLayout.getHeight());
		assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
	}

	@Test
	public void testLinkClicksAndTrackingFromThePage()
	{
		WebViewAd banner = new WebViewAd(activity, log, false, WebViewAd.JSBindings.CYDEVAN, false, 0);
		banner.loadContent(PAGE);
		// a redirect while loading stays in the view
		assertFalse(client(banner).shouldOverrideUrlLoading(banner.mainWebView, "http://127.0.0.1/redirect"));
		client(banner).onPageFinished(banner.mainWebView, PAGE);
		assertTrue(client(banner).shouldOverrideUrlLoading(banner.mainWebView, "http://127.0.0.1/offer"));
		((WebViewAd.CydevanTrackingInterface) AdTesting.pageObject(banner, WebViewAd.TRACKING_INTERFACE_NAME)).cydevanTrackEvent("impression", "http://127.0.0.1/t");
		assertEquals(Arrays.asList("loaded true", "link http://127.0.0.1/offer", "track impression http://127.0.0.1/t"), log.events);

		// an interstitial's page navigates on its own until the user touches it
		WebViewAd ad = loadedAd(true, true, 0);
		// Before any touch, an interstitial lets the page navigate on its own; ACTION_DOWN marks
		// it touched, so the next navigation is taken over and logged.
		assertFalse(client(ad).shouldOverrideUrlLoading(ad.mainWebView, "http://127.0.0.1/auto"));
		long now = SystemClock.uptimeMillis();
		ad.mainWebView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(client(ad).shouldOverrideUrlLoading(ad.mainWebView, "http://127.0.0.1/tapped"));
		assertEquals("link http://127.0.0.1/tapped", log.events.get(log.events.size() - 1));
	}

	@Test
	public void testCloseByControlBackKeyAndNotBeforeTheDelay()
	{
		// With a 3000 ms delay, back is consumed but closes nothing at 0 and 2900 ms; at 3000 the
		// button shows and back closes the ad, clearing rootLayout.
		WebViewAd ad = loadedAd(true, true, 3000);
		ad.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		assertTrue(pressBack(ad.mainWebView));
		idleFor(2900);
		assertTrue(pressBack(ad.mainWebView));
		assertEquals(View.GONE, ad.closeButton.getVisibility());
		assertEquals(Arrays.asList("loaded true", "visible"), log.events);
		idleFor(100);
		assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
		assertTrue(pressBack(ad.mainWebView));
		assertNull(ad.rootLayout);
		assertEquals("hidden", log.events.get(2));

		WebViewAd byControl = loadedAd(true, true, 0);
		byControl.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		FrameLayout content = activity.findViewById(android.R.id.content);
		View root = byControl.rootLayout;
		// The shown root is the content view's last child, drawn over the game; the button click
		// removes it.
		assertEquals(root, content.getChildAt(content.getChildCount() - 1));
		assertTrue(byControl.closeButton.performClick());
		assertEquals(-1, content.indexOfChild(root));
		assertEquals("hidden", log.events.get(log.events.size() - 1));

		// a non-closable interstitial swallows the key; a banner lets it through to the game
		WebViewAd locked = loadedAd(true, false, 0);
		locked.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		assertTrue(pressBack(locked.mainWebView));
		assertEquals(View.VISIBLE, locked.rootLayout.getVisibility());
		WebViewAd banner = loadedAd(false, true, 0);
		banner.show(0, 0, 320, 50, WebViewAd.BannerAnimation.NONE);
		assertFalse(pressBack(banner.mainWebView));
		assertEquals(View.VISIBLE, banner.rootLayout.getVisibility());
	}
}
