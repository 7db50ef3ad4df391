// Stand-in for the mobile games SDK's logger (see com.tencent.msdk.api.WGPlatform): logcat.
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
	public static void d(Object msg) {
		Log.d("MSDK", String.valueOf(msg));
	}
}
