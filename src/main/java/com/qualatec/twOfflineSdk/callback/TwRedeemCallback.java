/*
 * Success carries two strings; failure carries a numeric error code with a message.
 */
package com.qualatec.twOfflineSdk.callback;

/**
 * 激活码兑换的回调
 */
public interface TwRedeemCallback {
	public void onSuccess(String code, String result);

	public void onError(int errorCode, String errorMsg);
}
