/*
 * onConflict passes both the local and the remote value for the key; every method returns a
 * String.
 */
package com.qualatec.twOfflineSdk.callback;

/**
 * 保存数据（set）的回调
 */
public interface TwStorageSetCallBack {
	public String onSuccess(String key);

	public String onError(String key, int errorCode);

	public String onConflict(String key, String localValue, String remoteValue);
}
