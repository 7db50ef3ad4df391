// Stand-in for the TV box pay client (com.tencent.androidtvpayclient) that TxBoxManager calls: a
// sign-in and billing service, not rebuilt. A login answers not signed in (code -1) unless a test's
// own call named an account (signIn), then code 0 with the account as JSON (openid, nick, gender,
// imgpath). A payment answers unpaid (code -1) unless a test's own call set setPaid(true); a
// payment for a user needs a signed-in openid. Nothing answers before Init or after Release.
// Answers come on the main thread, as JSON strings.
package com.tencent.androidtvpayclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
	private static PayUtils instance;
	private static boolean paid;
	private static JSONObject account;

	private boolean ready;
	private String signedIn;

	/** A test's own call: the next payments are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** A test's own call: the account a login signs in with (openid null: no account). */
	public static void signIn(String openid, String nick, String gender, String imgpath) {
		if (openid == null) {
			account = null;
			return;
		}
		try {
			account = new JSONObject().put("openid", openid).put("nick", nick).put("gender", gender)
					.put("imgpath", imgpath);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static PayUtils getInstance() {
		if (instance == null) {
			instance = new PayUtils();
		}
		return instance;
	}

	public void Init(Context context, String appName, int appId) {
		ready = true;
	}

	public void Release() {
		ready = false;
		signedIn = null;
	}

	public void SendLoginRequest(int loginType, final MLoginCallBack callback) {
		if (!ready) {
			return;
		}
		final JSONObject user = account;
		signedIn = user == null ? null : user.optString("openid");
		post(new Runnable() {
			public void run() {
				if (user != null) {
					callback.onHandlerLoginCallBack(0, user.toString());
				} else {
					callback.onHandlerLoginCallBack(-1, result(-1, "not signed in"));
				}
			}
		});
	}

	public void SendPayRequestNoUserInfo(int loginType, String body, MPayCallBack callback) {
		answerPay(true, callback);
	}

	public void SendPayRequest(String openid, int loginType, String payInfo, MPayCallBack callback) {
		answerPay(openid != null && openid.equals(signedIn), callback);
	}

	private void answerPay(boolean userOk, final MPayCallBack callback) {
		if (!ready) {
			return;
		}
		final int code = userOk && paid ? 0 : -1;
		final String msg = !userOk ? "not signed in" : paid ? "paid" : "not paid";
		post(new Runnable() {
			public void run() {
				callback.onHandlerPayCallBack(code, result(code, msg));
			}
		});
	}

	private static String result(int code, String msg) {
		try {
			return new JSONObject().put("code", code).put("msg", msg).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
