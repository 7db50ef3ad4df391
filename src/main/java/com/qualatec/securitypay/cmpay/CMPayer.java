/*
 * Adapts the China Mobile channel to the SDK. Every helper passes the fixed channel name CMCC to
 * ChannelService, and pay sends the channel's answer through RequestHelper.payAnswer to the
 * caller's Handler. cmccExit sends the exit choice through RequestHelper.exitAnswer to the game's
 * TwOfflineCallback with code 4.
 */
package com.qualatec.securitypay.cmpay;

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
 * 中国移动计费接入类
 * 支付信息格式: {"gameName":"..","companyName":"..","cpServiceTel":"..","buyName":"..",
 * "buyMoney":"..","cmccCode":"<计费编码>","isRepeat":"..","orderNumber":"<订单号>"}
 */
public class CMPayer {

	private static final String CHANNEL = "CMCC";

	/**
	 * 初始化移动计费
	 */
	public static boolean init(Activity activity) {
		return ChannelService.init(activity, CHANNEL);
	}

	/**
	 * 移动渠道是否开启游戏音效
	 */
	public static boolean isCmccMusicEnabled() {
		return ChannelService.musicEnabled(CHANNEL);
	}

	/**
	 * 移动的更多游戏
	 */
	public static void cmccViewMoreGames(Context context) {
		ChannelService.moreGames(context, CHANNEL);
	}

	/**
	 * 移动渠道的退出：确认退出时结束Activity并返回5000，取消返回5001
	 */
	public static void cmccExit(final Activity activity, final TwOfflineCallback callback) {
		ChannelService.exit(activity, CHANNEL, RequestHelper.exitAnswer(activity, callback));
	}

	/**
	 * 移动计费支付，结果通过callback返回：9999成功，1000失败，2000取消
	 */
	public void pay(String productInfo, final Activity activity, final Handler callback) {
		// Any null argument returns silently. No message is sent, so the Handler never hears back
		// for this call.
		if (null == productInfo || null == activity || null == callback) {
			return;
		}
		String cmccCode;
		try {
			JSONObject jsonPayInfo = new JSONObject(productInfo);
			cmccCode = jsonPayInfo.getString("cmccCode");
			// The value is fetched only so that a missing orderNumber throws and the payment fails
			// with 1000 before the channel is called.
			jsonPayInfo.getString("orderNumber");
		} catch (JSONException e) {
			// Malformed JSON, a missing cmccCode or a missing orderNumber all end here. The
			// message text is null if the app has no string with that name.
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		// The result arrives later through the listener, not from this call.
		ChannelService.pay(activity, CHANNEL, cmccCode, RequestHelper.payAnswer(activity, callback));
	}
}
