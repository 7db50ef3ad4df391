/*
 * Forwards the UC channel's init, activity lifecycle, exit and payment calls to ChannelService
 * under the tag "UC". Each lifecycle method reports one activity state to the channel by name.
 * Exit and pay report asynchronously: exit through the game's TwOfflineCallback with type 4, and
 * pay through a Handler wrapped by RequestHelper.payAnswer.
 */
package com.qualatec.securitypay.uc;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

/**
 * UC渠道接入类：初始化、生命周期、退出与支付
 */
public class UcManager {

	private static final String CHANNEL = "UC";

	public static void init(Activity activity, String appId, String appKey) {
		ChannelService.init(activity, CHANNEL);
	}

	public static void onStart(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "start");
	}

	public static void onRestart(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "restart");
	}

	public static void onResume(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "resume");
	}

	public static void onPause(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "pause");
	}

	public static void onStop(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "stop");
	}

	public static void onDestroy(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "destroy");
	}

	public static void onNewIntent(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "newIntent");
	}

	/**
	 * UC渠道的退出：确认退出时结束Activity并返回5000，取消返回5001
	 */
	public static void ucExit(final Activity activity, final ExitResultBean exitResultBean,
			final TwOfflineCallback callback) {
		ChannelService.exit(activity, CHANNEL, new ChannelService.Listener() {
			public void onAnswer(int answer, String data) {
				// Only ChannelService.OK sets 5000 and finishes the activity; every other answer
				// sets 5001 and leaves it running. The caller's ExitResultBean is filled in place,
				// so any msg it already holds is sent along.
				if (answer == ChannelService.OK) {
					exitResultBean.code = 5000;
					// finish only schedules the activity's end, so the callback below still runs.
					activity.finish();
				} else {
					exitResultBean.code = 5001;
				}
				callback.onResponse(4, Tools.ToJson(exitResultBean));
			}
		});
	}

	/**
	 * UC支付，结果通过callback返回：9999成功，1000失败，2000取消
	 */
	public static void pay(final Activity activity, String orderNumber, String appName, String goodsName,
			String money, String payCode, final Handler callback) {
		// Without an activity or Handler nothing is reported. A missing order number or pay code
		// is reported as 1000 with the tw_err_pay_invalidpayinfo text.
		if (null == activity || null == callback) {
			return;
		}
		if (null == orderNumber || null == payCode) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, payCode, RequestHelper.payAnswer(activity, callback));
	}
}
