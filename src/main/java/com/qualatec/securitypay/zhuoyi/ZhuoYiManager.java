/*
 * Checks a ZY payment request and, if valid, passes orderNumber as the item to ChannelService
 * under the tag "ZY". The result is delivered to the Handler through RequestHelper.payAnswer.
 */
package com.qualatec.securitypay.zhuoyi;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

/**
 * 卓易支付接入类
 */
public class ZhuoYiManager {

	private static final String CHANNEL = "ZY";

	/**
	 * 卓易支付，结果通过callback返回：9999成功，1000失败，2000取消
	 * 
	 * @param money 金额（整数）
	 */
	public static void zyPay(final Activity activity, String goodsName, String orderNumber, int money,
			final Handler callback) {
		if (null == activity || null == callback) {
			return;
		}
		// money must be at least 1. Zero or a negative amount reports 1000, just like a missing
		// order number.
		if (null == orderNumber || money <= 0) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, orderNumber, RequestHelper.payAnswer(activity, callback));
	}
}
