/*
 * Default Baidu init callback that only logs the result; callers override Init.
 */
package com.qualatec.securitypay.bdpx;

import android.util.Log;

/**
 * 百度SDK结果回调，调用方按需重写
 */
public class BaiDuSdkCallBack {

	/**
	 * 初始化结果
	 */
	public void Init(Boolean isSuccess) {
		Log.i("BaiDuSdkCallBack", "Init " + isSuccess);
	}
}
