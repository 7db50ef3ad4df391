package com.qualatec.twOfflineSdk.bean;

/**
 * InitResult结果，以 JSON 交给 TwOfflineCallback
 */
public class InitResultBean {
	/**
	 * code starts at 0 and msg at null until they are filled.
	 */
	public int code;
	public String msg;
}
