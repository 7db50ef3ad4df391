/*
 * Adapts the China Telecom channel to ChannelService under the fixed name CTCC. Unlike CMPayer, it
 * also forwards the activity's pause and resume states. pay needs only feeCode from the pay info,
 * and its answer reaches the Handler through RequestHelper.payAnswer.
 */
package com.qualatec.securitypay.ctpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中国电信计费接入类
 * 支付信息格式: {"feeName":"..","feeCode":"<计费编码>","tip":"..","okInfo":"..","isRepeat":"..",
 * "telecom_cpId":".."}
 */
public class CTPayer {

	private static final String CHANNEL = "CTCC";

	/**
	 * 初始化电信计费
	 */
	public static boolean init(Activity activity) {
		return ChannelService.init(activity, CHANNEL);
	}

	public static void onPause(Activity activity) {
		// The state is passed as the literal text "pause"; onResume sends "resume".
		ChannelService.activityState(activity, CHANNEL, "pause");
	}

	public static void onResume(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "resume");
	}

	/**
	 * 电信的更多游戏
	 */
	public static void ctccViewMoreGames(Context context) {
		ChannelService.moreGames(context, CHANNEL);
	}

	/**
	 * 电信渠道的退出：确认退出时结束Activity并返回5000，取消返回5001
	 */
	public static void ctccExit(final Activity activity, final TwOfflineCallback callback) {
		ChannelService.exit(activity, CHANNEL, RequestHelper.exitAnswer(activity, callback));
	}

	/**
	 * 电信计费支付，结果通过callback返回：9999成功，1000失败，2000取消
	 */
	public void pay(String productInfo, final Activity activity, final Handler callback) {
		// Any null argument returns silently, and no message reaches the Handler.
		if (null == productInfo || null == activity || null == callback) {
			return;
		}
		String feeCode;
		try {
			// Only feeCode is required; other keys in the pay info are not read here.
			feeCode = new JSONObject(productInfo).getString("feeCode");
		} catch (JSONException e) {
			// Malformed JSON or a missing feeCode fails the payment with 1000 before the channel
			// is called.
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, feeCode, RequestHelper.payAnswer(activity, callback));
	}
}
