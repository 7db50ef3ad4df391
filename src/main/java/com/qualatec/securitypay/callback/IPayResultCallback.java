/*
 * Single-method callback that receives a numeric result code together with the order id it
 * concerns.
 */
package com.qualatec.securitypay.callback;

/**
 * 查询支付结果的回调（MobilePayerImpl.queryPayResult）
 */
public interface IPayResultCallback {
	public void onPayResult(int code, String orderId);
}
