// Stand-in for the online pay SDK (com.tw.OnLinePaySdk) that OnlineManager and MobilePayerImpl
// call: a sign-in and billing service, not rebuilt. Every answer goes to the TWCallback handed in,
// on the main thread, as responseData(kind, json) with kind 1 init, 2 login, 3 pay, 4 exit and
// json {"code":n,...} in the codes its callers read: login answers not signed in (3004) unless a
// test's own call named an account (signIn), then 3000 with its userId; pay answers unpaid (2)
// unless a test's own call set setPaid(true), then 1; init answers 4000 and exit 5000.
package com.tw.OnLinePaySdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tw.OnLinePaySdk.callback.ChannelSpecialCallback;
import com.tw.OnLinePaySdk.callback.TWCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TwOnlineSDK {
	private static boolean paid;
	private static String account;

	/** A test's own call: the next payments are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** A test's own call: the user id a login signs in with, or null for no account. */
	public static void signIn(String userId) {
		account = userId;
	}

	public static void initSDK(Activity activity, String appId, boolean landscape, TWCallback callback,
			ChannelSpecialCallback special) {
		answer(callback, 1, 4000, "appId", appId);
	}

	public static void loginSDK(Context context, TWCallback callback) {
		answer(callback, 2, account != null ? 3000 : 3004, "userId", account);
	}

	public static void pay(Context context, Intent intent, TWCallback callback) {
		answer(callback, 3, paid ? 1 : 2, "orderSerial", intent.getStringExtra(PayKey.OrderSerial));
	}

	public static void destroySDK(Context context, TWCallback callback) {
		answer(callback, 4, 5000, null, null);
	}

	public static void onDestroy(Activity activity) {
	}

	private static void answer(final TWCallback callback, final int kind, int code, String key, String value) {
		final JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			if (key != null && value != null) {
				json.put(key, value);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.responseData(kind, json.toString());
			}
		});
	}
}
