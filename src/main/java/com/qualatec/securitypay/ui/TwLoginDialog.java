/*
 * Builds one button per entry of MobilePayerImpl.getLoginType and starts the chosen login through
 * MobilePayerImpl.doLoginWithoutUI, passing on the callback given at construction. Closing the
 * dialog by cancel reports a LoginResultBean with code 3002 under callback type 2 instead.
 */
package com.qualatec.securitypay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualatec.securitypay.MobilePayerImpl;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.bean.LoginTypeBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.util.List;

/**
 * 登录方式选择对话框（设置 TwEnterGame 为 true 时由 doLogin 打开）：每种登录方式
 * （MobilePayerImpl.getLoginType）一个按钮，按下后按该方式登录；取消时回调 3002。
 */
public class TwLoginDialog extends Dialog {
	private final Activity activity;
	private final TwOfflineCallback callback;

	public TwLoginDialog(Activity activity, int theme, String channelsId, TwOfflineCallback callback) {
		super(activity, theme);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.getLayout(activity, "tw_login_dialog"));
		// The tw_login_dialog layout must contain a LinearLayout with the id tw_login_types;
		// buttons are added to it in list order.
		LinearLayout types = (LinearLayout) findViewById(Resource.getId(activity, "tw_login_types"));
		List<LoginTypeBean> list = MobilePayerImpl.getLoginType();
		for (final LoginTypeBean type : list) {
			Button button = new Button(activity);
			button.setText(type.getLoginTypeName());
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Using dismiss rather than cancel keeps the cancel listener from also
					// reporting 3002 once a type is chosen.
					dismiss();
					MobilePayerImpl.doLoginWithoutUI(activity, callback, type.getLoginType());
				}
			});
			types.addView(button);
		}
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				LoginResultBean result = new LoginResultBean();
				result.code = 3002;
				callback.onResponse(2, Tools.ToJson(result));
			}
		});
	}
}
