/*
 * Reports only a boolean, so a caller cannot tell why the old configuration was kept.
 */
package com.qualatec.twOfflineSdk.callback;

/**
 * twpay 配置同步结束的回调，success 表示是否换用了新的配置
 */
public interface TwsyncTwpayCallback {
	public void syncFinished(boolean success);
}
