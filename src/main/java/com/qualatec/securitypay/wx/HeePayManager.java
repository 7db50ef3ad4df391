/*
 * Validates a HeePay request, then passes goodsCode to ChannelService under the tag "HEEPAY", with
 * the result delivered to the Handler through RequestHelper.payAnswer.
 */
package com.qualatec.securitypay.wx;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

/**
 * HeePay（微信支付）接入类
 */
public class HeePayManager {

	private static final String CHANNEL = "HEEPAY";
	private static HeePayManager instance;

	public static HeePayManager getInstance() {
		if (instance == null) {
			instance = new HeePayManager();
		}
		return instance;
	}

	/**
	 * 微信支付，结果通过callback返回：9999成功，1000失败，2000取消
	 * 
	 * @param price 折扣后的金额
	 */
	public void doHeePay(String appId, String goodsCode, String channelId, String subChannelId, String goodsVersion,
			String sdkVersion, String orderNumber, final Activity activity, final Handler callback, String price) {
		if (null == activity || null == callback) {
			return;
		}
		try {
			// One check covers all bad input, and every failure reports 1000. For example, "6.00"
			// passes, while "0", "-1", "NaN", "abc" or a null price all fail, as does a null
			// goodsCode or orderNumber.
			if (null == goodsCode || null == orderNumber || !(Float.parseFloat(price) > 0)) {
				throw new NumberFormatException(price);
			}
		} catch (NumberFormatException | NullPointerException e) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, goodsCode, RequestHelper.payAnswer(activity, callback));
	}
}
