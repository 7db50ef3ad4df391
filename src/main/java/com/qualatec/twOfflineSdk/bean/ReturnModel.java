package com.qualatec.twOfflineSdk.bean;

/**
 * 服务端对 set/get 的应答：code 为 "0000" 表示成功，content 为已存的加密内容
 */
public class ReturnModel {
	/**
	 * code is text, so compare it with equals("0000"), not as a number.
	 */
	private String code;
	private String content;

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

}
