/*
 * Default AnZhi result handler, where each method only logs its arguments at info level under one
 * tag. AnZhiManager calls these methods, and callers subclass this class to act on the results.
 */
package com.qualatec.securitypay.anzhi;

import android.util.Log;

/**
 * 安智SDK结果回调，调用方按需重写
 */
public class AnZhiSdkCallBack {

	private static final String TAG = "AnZhiSdkCallBack";

	/**
	 * 初始化结果
	 */
	public void initAZ(boolean result) {
		Log.i(TAG, "initAZ " + result);
	}

	/**
	 * 登录成功
	 */
	public void loginSuccessAZ(String userId) {
		Log.i(TAG, "loginSuccessAZ " + userId);
	}

	/**
	 * 登录失败
	 */
	public void loginErroAZ(int retryCode, String msg) {
		Log.i(TAG, "loginErroAZ " + retryCode + " " + msg);
	}

	/**
	 * 支付结果，data格式: {"code":<1成功,3取消,其他失败>,"code_desc":"..","cpOrder":"<订单号>",
	 * "azOrder":"..","paytype":0}
	 */
	public void payAZ(String data) {
		Log.i(TAG, "payAZ " + data);
	}
}
