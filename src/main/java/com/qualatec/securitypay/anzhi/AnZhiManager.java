/*
 * Wraps AnZhi init, login and pay over ChannelService with the "AZ" channel code, and reports
 * every result to an AnZhiSdkCallBack. One shared instance keeps the newest non-null Activity, and
 * all three calls use it. The pay answer is turned into a JSON string of code, description, both
 * order numbers and pay type before it reaches payAZ.
 */
package com.qualatec.securitypay.anzhi;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安智渠道接入类：初始化、登录与支付，结果通过AnZhiSdkCallBack返回
 */
public class AnZhiManager {

	private static final String CHANNEL = "AZ";
	private static AnZhiManager instance;

	private Activity activity;

	private AnZhiManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The first call's activity is kept, and later calls replace it only when they pass a non-null
	 * one. This is not synchronized, unlike PaySettings.getInstance.
	 */
	public static AnZhiManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new AnZhiManager(activity);
		} else if (activity != null) {
			instance.activity = activity;
		}
		return instance;
	}

	public void initAnzhi(String appKey, String appSecret, AnZhiSdkCallBack callBack, String appName) {
		// The boolean result of the channel init goes straight to initAZ.
		callBack.initAZ(ChannelService.init(activity, CHANNEL));
	}

	/**
	 * 安智账号登录：成功调用loginSuccessAZ(userId)，失败调用loginErroAZ
	 */
	public void loginAnZhi(final AnZhiSdkCallBack callBack) {
		ChannelService.login(activity, CHANNEL, new ChannelService.Listener() {
			// On success data is passed as the user id; any other answer goes to loginErroAZ with
			// that answer code.
			public void onAnswer(int answer, String data) {
				if (answer == ChannelService.OK) {
					callBack.loginSuccessAZ(data);
				} else {
					callBack.loginErroAZ(answer, "not logined");
				}
			}
		});
	}

	/**
	 * 安智支付：订单或金额无效时直接向callback返回1000，否则结果交给payAZ
	 */
	public void payAnZhi(String goodsName, float money, String desc, final String orderNumber, Handler callback,
			final AnZhiSdkCallBack callBack) {
		// A missing order or a zero, negative or NaN amount never reaches the channel; the failure
		// goes to the Handler, not to payAZ.
		if (null == orderNumber || !(money > 0)) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, orderNumber, new ChannelService.Listener() {
			public void onAnswer(int answer, String data) {
				JSONObject json = new JSONObject();
				try {
					// 1成功，3取消，4失败
					json.put("code", answer == ChannelService.OK ? 1 : answer == ChannelService.CANCELLED ? 3 : 4);
					// Only OK counts as "paid"; a cancel gets code 3 but still the text "not
					// paid".
					json.put("code_desc", answer == ChannelService.OK ? "paid" : "not paid");
					json.put("cpOrder", orderNumber);
					// A null channel order becomes "" so the key is always present.
					json.put("azOrder", data == null ? "" : data);
					json.put("paytype", 0);
				} catch (JSONException e) {
					// If a put fails, payAZ still gets the fields that were added before it.
					e.printStackTrace();
				}
				callBack.payAZ(json.toString());
			}
		});
	}
}
