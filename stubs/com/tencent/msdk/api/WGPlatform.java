// Stand-in for the mobile games SDK's platform entry (com.tencent.msdk) that YYBManager calls: a
// sign-in service, not rebuilt. WGLogin answers the observer handed to WGSetObserver with
// OnLoginNotify on the main thread: not signed in (flag -1) unless a test's own call named an
// account for that platform (signIn), then flag 0 with that account, which WGGetLoginRecord then
// reports. No hall app is present, and a launch intent carries no login.
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.msdk.consts.EPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WGPlatform {
	private static final Map<EPlatform, String> accounts = new HashMap<EPlatform, String>();
	private static WGPlatformObserver observer;
	private static LoginRet record;

	/** A test's own call: the open id a login on that platform signs in with (null: none). */
	public static void signIn(EPlatform platform, String openId) {
		if (openId == null) {
			accounts.remove(platform);
		} else {
			accounts.put(platform, openId);
		}
		record = null;
	}

	public static void Initialized(Activity activity, MsdkBaseInfo info) {
	}

	public static void WGSetPermission(int permissions) {
	}

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	public static boolean wakeUpFromHall(Intent intent) {
		return false;
	}

	public static void handleCallback(Intent intent) {
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		LoginRet from = record != null ? record : new LoginRet();
		ret.flag = from.flag;
		ret.desc = from.desc;
		ret.platform = from.platform;
		ret.open_id = from.open_id;
		ret.user_id = from.user_id;
		ret.pf = from.pf;
		ret.pf_key = from.pf_key;
		ret.token = from.token;
	}

	public static void WGLogin(EPlatform platform) {
		final LoginRet ret = new LoginRet();
		String openId = accounts.get(platform);
		if (openId != null) {
			ret.flag = 0;
			ret.desc = "signed in";
			ret.platform = platform.value();
			ret.open_id = openId;
			ret.user_id = openId;
			ret.pf = "stand-in";
			ret.pf_key = UUID.randomUUID().toString();
			ret.token.add(new TokenRet(platform == EPlatform.ePlatform_QQ ? 1 : 3, UUID.randomUUID().toString()));
			if (platform == EPlatform.ePlatform_QQ) {
				ret.token.add(new TokenRet(2, UUID.randomUUID().toString()));
			}
			record = ret;
		}
		final WGPlatformObserver o = observer;
		if (o != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					o.OnLoginNotify(ret);
				}
			});
		}
	}
}
