/*
 * Bridges the game to ChannelService under the tag "XM" for login and payment. Login turns the
 * channel's answer into a LoginResultBean, updates the shared PaySettings login flags and reports
 * through TwOfflineCallback with type 2. Payment takes the product code from the payInfo JSON and
 * hands a listener built by RequestHelper.payAnswer from the caller's Handler to the channel.
 */
package com.qualatec.securitypay.third;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米渠道登录与支付接入类
 * 支付信息格式: {"appId":"..","appKey":"..","productCode":"<计费编码>"}
 */
public class MiManager {

	private static final String CHANNEL = "XM";

	/**
	 * 小米账号登录：成功返回3000及userId，失败返回3004
	 */
	public static void doMiLogin(Activity activity, final TwOfflineCallback callback) {
		ChannelService.login(activity, CHANNEL, new ChannelService.Listener() {
			public void onAnswer(int answer, String data) {
				LoginResultBean loginResultBean = new LoginResultBean();
				// Any answer other than ChannelService.OK counts as failure, and a failed login
				// passes false to both PaySettings flags.
				boolean logined = answer == ChannelService.OK;
				if (logined) {
					loginResultBean.code = 3000;
					loginResultBean.userId = data;
				} else {
					loginResultBean.code = 3004;
				}
				PaySettings.getInstance().setThirdPartLogined(logined);
				PaySettings.getInstance().setLogin(logined);
				callback.onResponse(2, Tools.ToJson(loginResultBean));
			}
		});
	}

	/**
	 * 小米支付，结果通过callback返回：9999成功，1000失败，2000取消
	 */
	public static void doMiPay(final Activity activity, String orderNumber, String payInfo, final Handler callback) {
		// Any null argument returns without reporting anything to the Handler.
		if (null == activity || null == orderNumber || null == payInfo || null == callback) {
			return;
		}
		String productCode;
		try {
			// getString throws JSONException when the key is absent, so payInfo without
			// productCode also ends in 1000.
			productCode = new JSONObject(payInfo).getString("productCode");
		} catch (JSONException e) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, productCode, RequestHelper.payAnswer(activity, callback));
	}
}
