package com.qualatec.securitypay.common;

/**
 * 网络请求的回调：HttpAsyncTask 在请求结束后把服务端返回的字符串交给 responseData，
 * 请求失败时交给 null。
 */
public interface TwCallback {
	/**
	 * data may be null, so implementations must check it before parsing.
	 */
	public void responseData(String data);
}
