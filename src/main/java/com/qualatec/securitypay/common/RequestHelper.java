/*
 * Connects channel-service listeners to the SDK's result paths. sendMessage wraps a code and text
 * into a Handler message, payAnswer maps each ChannelService answer onto it, and exitAnswer
 * reports the exit choice to a TwOfflineCallback as JSON under code 4.
 */
package com.qualatec.securitypay.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import channel.stand.ChannelService;

import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

/**
 * 向支付结果 Handler 发消息：what 为结果码，obj 为结果说明；渠道服务的应答由这里转为支付和退出结果
 */
public class RequestHelper {
	public static void sendMessage(Handler handler, int what, String info) {
		// handler must be non-null. info may be null, since Resource.getString returns null for a
		// missing string.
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

	/**
	 * 渠道退出的应答转为退出结果：确认退出时结束Activity并返回5000，取消返回5001
	 */
	public static ChannelService.Listener exitAnswer(final Activity activity, final TwOfflineCallback callback) {
		return new ChannelService.Listener() {
			public void onAnswer(int answer, String data) {
				ExitResultBean exitResultBean = new ExitResultBean();
				if (answer == ChannelService.OK) {
					exitResultBean.code = 5000;
					// finish is called before the callback runs, so the game receives 5000 after
					// its activity has begun finishing.
					activity.finish();
				} else {
					exitResultBean.code = 5001;
				}
				// callback is not null-checked. The result is sent under response code 4.
				callback.onResponse(4, Tools.ToJson(exitResultBean));
			}
		};
	}
}
