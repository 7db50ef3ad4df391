// Stand-in for the app store's game center SDK (com.nearme.game.sdk) that OppoManager calls: a
// billing service, not rebuilt. doSinglePay answers unpaid (onFailure with 1004, the user leaving
// the payment) unless a test's own call set setPaid(true); onExit answers exitGame, the user
// confirming the exit. Answers come on the main thread, as the store's screens give them.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
	private static GameCenterSDK instance;
	private static boolean paid;

	private GameCenterSDK() {
	}

	/** A test's own call: the next payments are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(GameCenterSettings settings, Application application) {
		instance = new GameCenterSDK();
	}

	/** Null until init ran. */
	public static GameCenterSDK getInstance() {
		return instance;
	}

	public void doSinglePay(Activity activity, PayInfo payInfo, final SinglePayCallback callback) {
		final boolean isPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (isPaid) {
					callback.onSuccess("paid");
				} else {
					callback.onFailure("not paid", 1004);
				}
			}
		});
	}

	public void onExit(Activity activity, final GameExitCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.exitGame();
			}
		});
	}
}
