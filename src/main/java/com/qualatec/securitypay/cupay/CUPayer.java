/*
 * Adapts the China Unicom channel to ChannelService under the fixed name CUCC. It offers
 * pause/resume forwarding and pay; there is no init, exit or more-games helper in this class.
 */
package com.qualatec.securitypay.cupay;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中国联通计费接入类
 * 支付信息格式: {"gameName":"..","companyName":"..","cpServiceTel":"..","Chinaunicon_cpId":"..",
 * "Chinaunicon_appId":"..","buyName":"..","buyMoney":"..","cuccCode":"<计费编码>","cpCode":".."}
 */
public class CUPayer {

	private static final String CHANNEL = "CUCC";

	public static void onPause(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "pause");
	}

	public static void onResume(Activity activity) {
		ChannelService.activityState(activity, CHANNEL, "resume");
	}

	/**
	 * 联通计费支付，结果通过callback返回：9999成功，1000失败，2000取消
	 */
	public void pay(String productInfo, final Activity activity, final Handler callback) {
		// Any null argument returns silently, and no result message is sent.
		if (null == productInfo || null == activity || null == callback) {
			return;
		}
		String cuccCode;
		try {
			// Only cuccCode is read, even though the documented pay info lists more keys.
			cuccCode = new JSONObject(productInfo).getString("cuccCode");
		} catch (JSONException e) {
			// Malformed JSON or a missing cuccCode fails the payment with 1000, and the channel is
			// never called.
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, cuccCode, RequestHelper.payAnswer(activity, callback));
	}
}
