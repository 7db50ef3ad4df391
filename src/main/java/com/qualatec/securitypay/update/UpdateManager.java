/*
 * Lazily creates one shared instance under the class lock. checkAppUpdate answers at once on the
 * calling thread, passing back updateType with false and null, and does nothing when callback is
 * null.
 */
package com.qualatec.securitypay.update;

import android.app.Activity;

import com.qualatec.securitypay.callback.IUpdateCallback;

/**
 * 应用更新检查。本 SDK 的服务端没有下发新版本的接口，所以检查结果总是没有更新。
 */
public class UpdateManager {
	private static UpdateManager updateManager;

	public static synchronized UpdateManager getUpdateManager() {
		if (updateManager == null) {
			updateManager = new UpdateManager();
		}
		return updateManager;
	}

	public void checkAppUpdate(Activity activity, IUpdateCallback callback, int updateType) {
		if (callback != null) {
			callback.onCheckResult(updateType, false, null);
		}
	}
}
