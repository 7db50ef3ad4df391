/*
 * Delays initialisation behind a splash screen. Only appId comes from the intent; the main
 * activity, callback, MM keys and settings are all read from the InitPayService singleton, so the
 * singleton must hold them before this activity starts.
 */
package com.qualatec.securitypay.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.common.DeviceUtil;
import com.qualatec.securitypay.common.Resource;

/**
 * 启动页：设置 SplashTime（秒）不为 0 时由 MobilePayerImpl.init 打开。到时后执行
 * InitPayService.doInit（结果交给游戏 init 时的回调），成功时再初始化 MM 和广告，然后关闭。
 */
public class TwSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.getLayout(this, "tw_splash"));
		final String appId = getIntent().getStringExtra("appId");
		final InitPayService service = InitPayService.getInstance();
		// Defaults to 1 second when SplashTime is missing or not a whole number. For example, "3"
		// waits 3000 ms.
		int seconds = 1;
		try {
			seconds = Integer.parseInt(service.twOfflineSetting.getSplashTime());
		} catch (Exception e) {
		}
		new Handler().postDelayed(new Runnable() {
			public void run() {
				service.doInit(TwSplashActivity.this, service.getMainActivity(), appId, service.getCallBack());
				// 没有启动页时 doInit 自己做的 MM 和广告初始化，有启动页时在这里做
				if (PaySettings.getInstance().isInit()) {
					service.doMMinit(service.getMMAppId(), service.getMMAppKey(),
							DeviceUtil.getOperatorCode(TwSplashActivity.this));
					if (service.twOfflineSetting.getTwAdOpen()) {
						service.doLoadAdTable(service.getMainActivity());
					}
				}
				if (!isFinishing()) {
					finish();
				}
			}
		}, seconds * 1000L);
	}
}
