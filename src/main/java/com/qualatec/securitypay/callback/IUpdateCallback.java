/*
 * Single-method callback that receives the outcome of one update check.
 */
package com.qualatec.securitypay.callback;

/**
 * 检查应用更新的回调：hasUpdate 为是否有新版本，url 为新版本的下载地址
 */
public interface IUpdateCallback {
	public void onCheckResult(int updateType, boolean hasUpdate, String url);
}
