/*
 * Calls the MRAID bridge a WebViewAd exposes, using the interface object the ad registered on its
 * view, as page script would. setUp builds an MRAID banner, loads a local page and shows it at 20,
 * 300 sized 200 by 50, so each test starts with a visible banner and "visible" first in the log.
 * Layout is read from the content layout's params and from the web views' shadows.
 */
package com.cydevan.rcs.ads;

import static com.cydevan.rcs.ads.AdTesting.client;
import static com.cydevan.rcs.ads.AdTesting.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MRAID calls as page script makes them through the bridge the ad puts on the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewAdMraidTest
{
	static final String PAGE = "file:///android_asset/mraid.html";
	AdEventLog log = new AdEventLog(false);
	WebViewAd ad;
	WebViewAd.MraidInterface mraid;

	@Before
	public void setUp()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ad = new WebViewAd(activity, log, false, WebViewAd.JSBindings.MRAID, false, 0);
		mraid = (WebViewAd.MraidInterface) AdTesting.pageObject(ad, WebViewAd.MRAID_INTERFACE_NAME);
		ad.loadContent(PAGE);
		ad.show(20, 300, 200, 50, WebViewAd.BannerAnimation.NONE);
		// Runs what show posted, so "visible" is logged before each test.
		idleFor(0);
	}

	FrameLayout.LayoutParams bounds()
	{
		return (FrameLayout.LayoutParams) ad.contentLayout.getLayoutParams();
	}

	@Test
	public void testThePageReportsItsOwnLoad()
	{
		// For an MRAID ad, a finished page load alone logs no "loaded"; only the page's
		// reportLoaded call does.
		client(ad).onPageFinished(ad.mainWebView, PAGE);
		assertEquals(Arrays.asList("visible"), log.events);
		mraid.reportLoaded();
		assertTrue(ad.contentLoaded);
		assertEquals(Arrays.asList("visible", "loaded true"), log.events);
	}

	@Test
	public void testExpandWithUrlCloseControlAndCollapse()
	{
		// Expanding with a URL opens a separate web view in the root layout and leaves the banner
		// in place.
		mraid.expand("http://127.0.0.1/expanded.html");
		AdsWebView expanded = ad.expandedWebView;
		assertEquals(ad.rootLayout, expanded.getParent());
		assertEquals("http://127.0.0.1/expanded.html", shadowOf(expanded).getLastLoadedUrl());
		// a second expand keeps the open view
		mraid.expand("http://127.0.0.1/other.html");
		// The repeated expand still logs "expanded", as the final event list shows, but keeps the
		// same view.
		assertEquals(expanded, ad.expandedWebView);

		// True with 0 shows the button top left; false with CLOSE_BUTTON_HIDDEN moves it top right
		// and hides it.
		mraid.setCloseControl(true, 0);
		assertEquals(ad.rootLayout, ad.closeButton.getParent());
		assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) ad.closeButton.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, ad.closeButton.getVisibility());
		mraid.setCloseControl(false, WebViewAd.CLOSE_BUTTON_HIDDEN);
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) ad.closeButton.getLayoutParams()).gravity);
		assertEquals(View.GONE, ad.closeButton.getVisibility());
		mraid.setCloseControl(false, WebViewAd.CLOSE_BUTTON_VISIBLE);

		// Collapse detaches and destroys the expanded view and hides the close button.
		mraid.collapse();
		assertNull(ad.expandedWebView);
		assertEquals(null, expanded.getParent());
		assertTrue(shadowOf(expanded).wasDestroyCalled());
		assertEquals(View.GONE, ad.closeButton.getVisibility());
		assertEquals(Arrays.asList("visible", "expanded", "expanded", "collapsed"), log.events);
	}

	@Test
	public void testExpandWithoutUrlResizeWithinTheRootAndCollapse()
	{
		mraid.expand(null);
		assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, bounds().width);
		assertEquals(0x77000000, shadowOf(ad.mainWebView).getBackgroundColor());

		int rootWidth = ad.rootLayout.getWidth();
		assertTrue(rootWidth > 100);
		// Unless the last argument is true, the box is kept inside the root: x of rootWidth with
		// width 100 moves to rootWidth - 100, y -5 becomes 0, and height 0 becomes 1. With true, x
		// and y stay as given.
		mraid.setExpandedBounds(rootWidth, -5, 100, 0, false);
		assertEquals(rootWidth - 100, bounds().leftMargin);
		assertEquals(0, bounds().topMargin);
		assertEquals(1, bounds().height);
		mraid.setExpandedBounds(rootWidth, -5, 100, 40, true);
		assertEquals(rootWidth, bounds().leftMargin);
		assertEquals(-5, bounds().topMargin);

		// Collapse restores the bounds given to show and the transparent background; each
		// setExpandedBounds call also logged "expanded".
		mraid.collapse();
		assertEquals(20, bounds().leftMargin);
		assertEquals(300, bounds().topMargin);
		assertEquals(200, bounds().width);
		assertEquals(50, bounds().height);
		assertEquals(WebViewAd.TRANSPARENT_COLOR, shadowOf(ad.mainWebView).getBackgroundColor());
		assertEquals(Arrays.asList("visible", "expanded", "expanded", "expanded", "collapsed"), log.events);
	}

	@Test
	public void testLoadIntoMainAndExpandedViews()
	{
		// BOTH_VIEWS loads the main view even with nothing expanded; EXPANDED_VIEW and MAIN_VIEW
		// each leave the other view's last URL unchanged.
		mraid.loadViews("http://127.0.0.1/both.html", WebViewAd$MraidListener.BOTH_VIEWS);
		assertEquals("http://127.0.0.1/both.html", shadowOf(ad.mainWebView).getLastLoadedUrl());
		mraid.expand("http://127.0.0.1/expanded.html");
		mraid.loadViews("http://127.0.0.1/second.html", WebViewAd$MraidListener.EXPANDED_VIEW);
		assertEquals("http://127.0.0.1/second.html", shadowOf(ad.expandedWebView).getLastLoadedUrl());
		assertEquals("http://127.0.0.1/both.html", shadowOf(ad.mainWebView).getLastLoadedUrl());
		mraid.loadViews("http://127.0.0.1/main.html", WebViewAd$MraidListener.MAIN_VIEW);
		assertEquals("http://127.0.0.1/main.html", shadowOf(ad.mainWebView).getLastLoadedUrl());
		assertEquals("http://127.0.0.1/second.html", shadowOf(ad.expandedWebView).getLastLoadedUrl());
	}

	@Test
	public void testCloseControlWaitsForTheCloseDelay()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With a 2000 ms close delay, the page's request to show the control is held until the
		// delay passes, then applied with its top-left placement.
		WebViewAd delayed = new WebViewAd(activity, log, true, WebViewAd.JSBindings.MRAID, true, 2000);
		delayed.show(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, WebViewAd.BannerAnimation.NONE);
		((WebViewAd.MraidInterface) AdTesting.pageObject(delayed, WebViewAd.MRAID_INTERFACE_NAME)).setCloseControl(true, 0);
		assertEquals(View.GONE, delayed.closeButton.getVisibility());
		idleFor(2000);
		assertEquals(View.VISIBLE, delayed.closeButton.getVisibility());
		assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) delayed.closeButton.getLayoutParams()).gravity);
	}
}
