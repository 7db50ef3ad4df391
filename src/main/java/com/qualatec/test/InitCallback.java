/*
 * Reacts to an init request's result. The result string is parsed into an InitResultBean: code
 * 4000 shows a success toast, 4001 shows a failure toast, and other codes are ignored.
 */
package com.qualatec.test;

import android.widget.Toast;

import com.qualatec.twOfflineSdk.bean.InitResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

class InitCallback implements TwOfflineCallback {
	/**
	 * The context in which the toasts are shown; it is set once in the constructor.
	 */
	final MainActivity activity;
	InitCallback(MainActivity activity) {
		this.activity = activity;
	}
	public void onResponse(int code, String result) {
		System.out.println("onResponse result is " + result);
		InitResultBean initResultBean = Tools.ToObject(result, InitResultBean.class);
		switch (initResultBean.code) {
		case 4000:
			Toast.makeText(activity, "Init game successful",Toast.LENGTH_LONG).show();
			break;
		case 4001:
			Toast.makeText(activity, "Init game failed ",Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
};
