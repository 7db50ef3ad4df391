/*
 * Provides two context lookups: the app's versionName, with "" on any failure, and whether the
 * current configuration is landscape.
 */
package com.qualatec.securitypay.common;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 应用和屏幕信息
 */
public class MobileUtil {
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isLandScape(Context context) {
		// Portrait, square or undefined orientations all give false.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
