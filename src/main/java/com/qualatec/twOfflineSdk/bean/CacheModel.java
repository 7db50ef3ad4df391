/*
 * Write-only holder: a key and its data can be set here but not read back.
 */
package com.qualatec.twOfflineSdk.bean;

/**
 * 存到服务端的一条数据（set 时加密后上传）
 */
public class CacheModel {
	private String key;
	private String data;

	public void setKey(String key) {
		this.key = key;
	}

	public void setData(String data) {
		this.data = data;
	}

}
