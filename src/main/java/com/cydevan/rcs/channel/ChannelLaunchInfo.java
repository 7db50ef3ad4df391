/*
 * Reports two facts about the running app: the package name of the activity held by Globals, and
 * the pixel size of the system navigation bar. createChannelLaunchInfo hands out one lazily
 * created instance. Each query reads the current activity from Globals at call time, so an
 * activity must be set before any call. getNavBarHeight works in three steps: it returns 0 if the
 * decor view hides navigation, then decides whether a bar exists, then picks a platform dimension
 * resource by screen size and orientation.
 */
package com.cydevan.rcs.channel;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.cydevan.fusion.Globals;

public class ChannelLaunchInfo {
	private static ChannelLaunchInfo instance = null;

	private static final boolean ENABLE_LOGGING = false;
	
	private ChannelLaunchInfo() {}

	/**
	 * True for the large and xlarge size classes, because only the size bits of screenLayout are
	 * compared.
	 */
	private boolean isLargeScreen() {
		return (Globals.getActivity().getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	static public ChannelLaunchInfo createChannelLaunchInfo() {
		if (instance == null)
			instance = new ChannelLaunchInfo();
		return instance;
	}

	public String getClientBundleId() {
		return Globals.getActivity().getPackageName();
	}

	public int getNavBarHeight() {
		boolean hasNavBar;
		int navBarHeight = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			int decorSystemUiVisibility = Globals.getActivity().getWindow().getDecorView().getSystemUiVisibility();
			int systemUiHideFlags = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_LOW_PROFILE;
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_FULLSCREEN;
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				systemUiHideFlags |= decorSystemUiVisibility&View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			// Of the collected flags, only HIDE_NAVIGATION decides the result here, and a hidden
			// bar counts as zero height.
			if ((systemUiHideFlags&View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
				return 0;
			}
		}
		Resources resources = Globals.getActivity().getResources();
		// getIdentifier returns 0 when the platform lacks this resource, which leads to the
		// hardware key check below.
		int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavBar = resources.getBoolean(id);
		} else {
			boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
			// A bar is assumed when either key is missing; for example, a back key without a home
			// key gives true.
			hasNavBar = !hasBackKey || !hasHomeKey;
		}
		if (hasNavBar) {
			int orientation = resources.getConfiguration().orientation;
			boolean isLargeScreen = isLargeScreen();
			int resourceId = 0;
			// Landscape reads navigation_bar_height_landscape on large screens but
			// navigation_bar_width on smaller ones.
			if (isLargeScreen) {
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				} else {
					resourceId = resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
				}
			} else {
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				} else {
					resourceId = resources.getIdentifier("navigation_bar_width", "dimen", "android");
				}
			}
			// If no dimension resource is found, navBarHeight stays 0.
			if (resourceId > 0) {
				navBarHeight = resources.getDimensionPixelSize(resourceId);
			}
		}
		return navBarHeight;
	}
}
