package com.qualatec.twOfflineSdk.bean;

/**
 * ExitResult结果，以 JSON 交给 TwOfflineCallback
 */
public class ExitResultBean {
	/**
	 * 5000 means exit confirmed and 5001 means cancelled, as set in ucExit.
	 */
	public int code;
	public String msg;
}
