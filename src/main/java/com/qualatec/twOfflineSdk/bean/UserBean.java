/*
 * Round-trips a user through Gson. toString serialises every field to JSON, and toBean parses such
 * text into a new instance, leaving the receiver untouched.
 */
package com.qualatec.twOfflineSdk.bean;

import com.google.gson.Gson;

/**
 * 登录用户，以 JSON 加密后存在本地（Tools.setLoginUserBean / getLoginUserBean）
 */
public class UserBean {
	public String userId;
	public String token;
	public String userPwd;

	public UserBean toBean(String str) {
		return new Gson().fromJson(str, UserBean.class);
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
