package com.qualatec.twOfflineSdk.bean;

/**
 * 登录结果，以 JSON 交给 TwOfflineCallback
 */
public class LoginResultBean {
	/**
	 * 3000 is success, 3002 cancelled and 3004 failed. userId is set only on 3000.
	 */
	public int code;
	public String msg;
	public String userId;
}
