package com.qualatec.twOfflineSdk.bean;

/**
 * 支付结果，以 JSON 交给 TwOfflineCallback
 */
public class PayResultBean {
	/**
	 * 9999 is success, 1000 failure and 2000 cancelled. orderId echoes the game's order number.
	 */
	public int code;
	public String msg;
	public String orderId;
	public String tradeId;
}
