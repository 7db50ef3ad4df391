package com.qualatec.securitypay.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import channel.stand.ChannelService;

/**
 * 向支付结果 Handler 发消息：what 为结果码，obj 为结果说明
 */
public class RequestHelper {
	public static void sendMessage(Handler handler, int what, String info) {
		Message msg = handler.obtainMessage(what, info);
		handler.sendMessage(msg);
	}

	/**
	 * 渠道计费的应答转为支付结果发给 Handler：9999成功，2000取消，1000失败
	 */
	public static ChannelService.Listener payAnswer(final Context context, final Handler callback) {
		return new ChannelService.Listener() {
			public void onAnswer(int answer, String data) {
				if (answer == ChannelService.OK) {
					sendMessage(callback, 9999, Resource.getString(context, "tw_paying_success"));
				} else if (answer == ChannelService.CANCELLED) {
					sendMessage(callback, 2000, Resource.getString(context, "tw_paying_canceled"));
				} else {
					sendMessage(callback, 1000, Resource.getString(context, "tw_paying_failed"));
				}
			}
		};
	}
}
