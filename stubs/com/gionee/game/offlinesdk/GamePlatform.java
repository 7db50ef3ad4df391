// Stand-in for the phone maker's offline game SDK (com.gionee.game.offlinesdk) that JinLiManager
// calls: a billing service, not rebuilt. initPlugin answers state 0 (ready); pay answers unpaid
// (onFail) unless a test's own call set setPaid(true). Answers come on the main thread.
package com.gionee.game.offlinesdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class GamePlatform {
	private static GamePlatform instance;
	private static boolean paid;

	private GamePlatform() {
	}

	/** A test's own call: the next payments are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Application application, AppInfo appInfo) {
		instance = new GamePlatform();
	}

	/** Null until init ran. */
	public static GamePlatform getInstance() {
		return instance;
	}

	public void initPlugin(Activity activity, final InitPluginCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onEvent(0);
			}
		});
	}

	public void pay(Activity activity, OrderInfo orderInfo, final PayCallback callback) {
		final boolean isPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (isPaid) {
					callback.onSuccess();
				} else {
					callback.onFail("-1", "not paid");
				}
			}
		});
	}
}
