/*
 * Each method gets the requested key back, so one instance can serve several get calls.
 */
package com.qualatec.twOfflineSdk.callback;

/**
 * 获取数据（get）的回调
 */
public interface TwStorageGetCallBack {
	public String onSuccess(String key, String storedValue);

	public String onError(String key, int errorCode);
}
