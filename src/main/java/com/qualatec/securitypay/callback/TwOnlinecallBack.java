/*
 * Only responses with code 2 are inspected. Their data is parsed into LoginResultBean, and
 * PaySettings' third-party-login flag becomes true only for a non-null result whose code is 3000.
 * A parse exception clears the flag. Forwarding runs after this step, so the flag is already
 * updated when the game receives the login response.
 */
package com.qualatec.securitypay.callback;

import android.app.Activity;

import com.qualatec.securitypay.PaySettings;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;
import com.tw.OnLinePaySdk.callback.TWCallback;

/**
 * 交给在线SDK（TwOnlineSDK）的回调：把在线SDK的结果原样转给游戏的 TwOfflineCallback，
 * 登录结果（code 2）同时记下是否已用三方账号登录。
 */
public class TwOnlinecallBack implements TWCallback {
	private TwOfflineCallback callback;

	/**
	 * Replaces any earlier callback, so only the most recent one receives responses.
	 */
	public void setCallBack(TwOfflineCallback callback, Activity activity) {
		this.callback = callback;
	}

	@Override
	public void responseData(int code, String data) {
		if (code == 2) {
			try {
				LoginResultBean result = Tools.ToObject(data, LoginResultBean.class);
				PaySettings.getInstance().setThirdPartLogined(result != null && result.code == 3000);
			} catch (Exception e) {
				PaySettings.getInstance().setThirdPartLogined(false);
			}
		}
		// With no callback set, the response is dropped. The login flag above is still updated.
		if (callback != null) {
			callback.onResponse(code, data);
		}
	}
}
