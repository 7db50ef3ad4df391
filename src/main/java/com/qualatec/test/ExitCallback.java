/*
 * Reacts to an exit request's result. The result string is parsed into an ExitResultBean, and its
 * code picks the response: 5000 shows a toast and then ends the process through System.exit, 5001
 * shows a cancel toast, and any other code does nothing.
 */
package com.qualatec.test;

import android.widget.Toast;

import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

class ExitCallback implements TwOfflineCallback {
	final MainActivity activity;
	ExitCallback(MainActivity activity) {
		this.activity = activity;
	}
	public void onResponse(int code, String result) {
		System.out.println("onResponse result is " + result);
		ExitResultBean exitResultBean = Tools.ToObject(result, ExitResultBean.class);
		switch (exitResultBean.code) {
		case 5000:
			Toast.makeText(activity, "User exited games",Toast.LENGTH_LONG).show();
			System.exit(0);
			activity.finish();
			break;
		case 5001:
			Toast.makeText(activity, "User canceled exit ",Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
};
