package com.qualatec.securitypay.common;

import android.os.Handler;
import android.os.Message;

/**
 * 向支付结果 Handler 发消息：what 为结果码，obj 为结果说明
 */
public class RequestHelper {
	public static void sendMessage(Handler handler, int what, String info) {
		Message msg = handler.obtainMessage(what, info);
		handler.sendMessage(msg);
	}
}
