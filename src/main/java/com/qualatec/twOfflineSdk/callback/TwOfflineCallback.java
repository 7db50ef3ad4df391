package com.qualatec.twOfflineSdk.callback;

/**
 * SDK对外的回调接口：code 为接口类型（1 初始化，2 登录，3 支付，4 退出），
 * result 为对应结果 bean 的 JSON 字符串。
 */
public interface TwOfflineCallback {
	/**
	 * Codes 1 to 4 decide which result bean the string holds.
	 */
	public void onResponse(int code, String result);
}
