/*
 * Checks an order's JSON pay info, then starts an Alipay payment through ChannelService under the
 * "ALIPAY" channel, passing the order number as the item.
 */
package com.qualatec.securitypay.alipay;

import android.app.Activity;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付接入类
 * 支付信息格式: {"op":"200001","merchantId":"..","orderNumber":"<订单号>","applicationId":"..",
 * "payTypeId":"..","goodsId":"..","totalFee":"<金额>","subject":"..","body":"..",...}
 */
public class AliPayer {

	private static final String CHANNEL = "ALIPAY";

	/**
	 * 支付宝支付，结果通过callback返回：9999成功，1000失败，2000取消
	 */
	public void pay(String productInfo, final Activity activity, final Handler callback) {
		if (null == productInfo || null == activity || null == callback) {
			return;
		}
		String orderNumber;
		try {
			JSONObject jsonPayInfo = new JSONObject(productInfo);
			orderNumber = jsonPayInfo.getString("orderNumber");
			// 金额须为正数
			if (!(Float.parseFloat(jsonPayInfo.getString("totalFee")) > 0)) {
				throw new JSONException("totalFee");
			}
		} catch (JSONException | NumberFormatException e) {
			// A missing orderNumber or totalFee key also ends here with code 1000.
			RequestHelper.sendMessage(callback, 1000, Resource.getString(activity, "tw_err_pay_invalidpayinfo"));
			return;
		}
		ChannelService.pay(activity, CHANNEL, orderNumber, RequestHelper.payAnswer(activity, callback));
	}
}
