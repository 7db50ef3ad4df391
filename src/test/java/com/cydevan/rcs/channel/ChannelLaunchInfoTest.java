/*
 * Checks the launch info built for the registered game activity: it is one shared instance,
 * carries the bundle id, and reports a navigation bar height that drops to 0 only once the decor
 * view hides navigation. NavBarActivity makes the framework's navigation bar flag read true.
 */
package com.cydevan.rcs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.cydevan.fusion.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelLaunchInfoTest {
	/** A game activity on a device whose framework shows a navigation bar. */
	public static class NavBarActivity extends Activity {
		private Resources resources;

		@Override
		public Resources getResources() {
			// Built once and cached, so every call gets the same wrapped Resources, which answers
			// true for config_showNavigationBar and defers all other ids.
			if (resources == null) {
				final Resources base = super.getResources();
				final int showNavigationBar = base.getIdentifier("config_showNavigationBar", "bool", "android");
				resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public boolean getBoolean(int id) {
						return id == showNavigationBar || super.getBoolean(id);
					}
				};
			}
			return resources;
		}
	}

	@Test
	public void testLaunchInfoOfTheGameActivity() {
		Activity activity = Robolectric.buildActivity(NavBarActivity.class).setup().get();
		Globals.setActivity(activity);
		ChannelLaunchInfo info = ChannelLaunchInfo.createChannelLaunchInfo();
		assertSame(info, ChannelLaunchInfo.createChannelLaunchInfo());
		assertEquals("com.cydevan.angrybirds.chinatelecom", info.getClientBundleId());

		Resources framework = Resources.getSystem();
		int height = framework.getDimensionPixelSize(framework.getIdentifier("navigation_bar_height", "dimen", "android"));
		assertEquals(height, info.getNavBarHeight());
		// Layout and low-profile flags leave the bar on screen, so its height is still reported.
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
		assertEquals(height, info.getNavBarHeight());
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		assertEquals(0, info.getNavBarHeight());
	}
}
