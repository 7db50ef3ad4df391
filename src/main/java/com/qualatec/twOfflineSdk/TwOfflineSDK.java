/*
 * Forwards each call to the static MobilePayerImpl method for the same job and holds no state of
 * its own, so every rule about call order or arguments lives in MobilePayerImpl. Only destory adds
 * behaviour: it runs the exit flow on the activity's UI thread, and its result arrives through the
 * callback.
 */
package com.qualatec.twOfflineSdk;

import android.app.Activity;
import android.content.Intent;

import com.qualatec.securitypay.MobilePayerImpl;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.callback.TwStorageGetCallBack;
import com.qualatec.twOfflineSdk.callback.TwStorageSetCallBack;

/**
 * 游戏调用的 SDK 接口，交给 MobilePayerImpl 处理。设置和支付配置在进程启动时由
 * TwApplication 读入。
 */
public class TwOfflineSDK {

	public static void init(Activity activity, String appId, TwOfflineCallback callback) {
		MobilePayerImpl.init(activity, appId, callback);
	}

	public static void login(Activity activity, TwOfflineCallback callback) {
		MobilePayerImpl.doLogin(activity, callback);
	}

	public static void pay(String payCode, String orderNumber, Activity activity, TwOfflineCallback callback) {
		MobilePayerImpl.pay(payCode, orderNumber, activity, callback);
	}

	/**
	 * Unlike the other calls, this returns its result directly rather than through a callback.
	 */
	public static String getDeclareMsg() {
		return MobilePayerImpl.getDeclareMsg();
	}

	/**
	 * 退出：渠道的退出流程会弹出界面，所以在 UI 线程上执行，游戏可以在任何线程调用
	 */
	public static void destory(final Activity activity, final TwOfflineCallback callback) {
		// runOnUiThread runs the task at once when already on the UI thread and otherwise queues
		// it, so destory may return before the exit flow starts.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				MobilePayerImpl.twExit(activity, callback);
			}
		});
	}

	/**
	 * set and get report their outcome only through the callbacks; neither returns a value.
	 */
	public static void set(String key, String value, TwStorageSetCallBack callback) {
		MobilePayerImpl.set(key, value, callback);
	}

	public static void get(String key, TwStorageGetCallBack callback) {
		MobilePayerImpl.get(key, callback);
	}

	public static void onCreate(Activity activity) {
		MobilePayerImpl.onCreate(activity);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		MobilePayerImpl.onActivityResult(requestCode, resultCode, data);
	}

	public static void onDestroy(Activity activity) {
		MobilePayerImpl.onDestroy(activity);
	}

	public static void onNewIntent(Intent intent) {
		MobilePayerImpl.onNewIntent(intent);
	}

	public static void onPause(Activity activity) {
		MobilePayerImpl.onPause(activity);
	}

	public static void onRestart(Activity activity) {
		MobilePayerImpl.onRestart(activity);
	}

	public static void onResume(Activity activity) {
		MobilePayerImpl.onResume(activity);
	}

	public static void onStart(Activity activity) {
		MobilePayerImpl.onStart(activity);
	}

	public static void onStop(Activity activity) {
		MobilePayerImpl.onStop(activity);
	}
}
