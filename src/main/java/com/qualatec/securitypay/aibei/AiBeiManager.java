/*
 * Passes AiBei init and payment on to ChannelService under the "AB" channel code. Invalid pay
 * input is reported to the Handler at once, and valid requests go to the channel with the result
 * mapped by RequestHelper.payAnswer.
 */
package com.qualatec.securitypay.aibei;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

/**
 * 爱贝支付接入类
 */
public class AiBeiManager {

	private static final String CHANNEL = "AB";

	/**
	 * 初始化本地秘钥与支付服务
	 */
	public static void initAB(Activity activity, String appId, String publicKey, String privateKey) {
		ChannelService.init(activity, CHANNEL);
	}

	/**
	 * 爱贝支付，结果通过callback返回：9999成功，1000失败，2000取消
	 * 
	 * @param pid 爱贝计费点
	 * @param price 金额
	 */
	public static void payAB(final Activity activity, int pid, float price, String orderNumber, final Handler callback) {
		// With no activity or no Handler there is nowhere to report to, so the call just returns.
		if (null == activity || null == callback) {
			return;
		}
		// Written as !(price > 0) so that 0, negatives and NaN are all rejected, since a NaN
		// comparison is false.
		if (pid <= 0 || !(price > 0) || null == orderNumber) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, String.valueOf(pid), RequestHelper.payAnswer(activity, callback));
	}
}
