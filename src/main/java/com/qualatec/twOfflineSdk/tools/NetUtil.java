package com.qualatec.twOfflineSdk.tools;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.qualatec.securitypay.common.HttpAsyncTask;
import com.qualatec.securitypay.common.TwCallback;

/**
 * 网络请求工具：按操作码向 TW 支付服务端发送请求
 */
public class NetUtil {

	/**
	 * @param op       操作码（16: twpay 版本检查，17: twpay 文件下载 ...）
	 * @param param    请求内容
	 * @param callback 返回服务端应答，失败时为 null
	 */
	@SuppressLint("NewApi")
	public static void doRequest(int op, String param, TwCallback callback) {
		// The pool executor lets requests run side by side instead of queueing one behind another.
		new HttpAsyncTask(callback, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, op);
	}
}
