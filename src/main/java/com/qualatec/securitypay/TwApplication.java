/*
 * Runs at process start, before any Activity, to load the SDK settings from assets and the pay
 * configuration into the shared InitPayService and PaySettings objects. It then records the
 * package's channel id in the static channelid and starts the Oppo channel when that id matches
 * the configured Oppo channel.
 */
package com.qualatec.securitypay;

import android.app.Application;

import com.qualatec.securitypay.oppo.OppoManager;
import com.qualatec.twOfflineSdk.tools.Tools;

/**
 * SDK 的 Application：进程启动时读入 SDK 设置（twOfflinePay.xml）和支付配置（twpay.xml），
 * 使游戏的 Activity 和 TwOfflineSDK.init 一开始就能用到它们；channelid 为本包的渠道号。
 */
public class TwApplication extends Application {
	public static String channelid;

	@Override
	public void onCreate() {
		super.onCreate();
		InitPayService service = InitPayService.getInstance();
		service.setContext(this);
		PaySettings.getInstance().setContext(this);
		service.twOfflineSetting = Tools.getSettingFromAssets(this);
		PaySettings.getInstance().setDistributionChannels(service.twOfflineSetting.getChannelId());
		service.cancelTimer();
		service.initTwConfig();
		channelid = service.getChannelsId();
		// channelid can be null, so the null test comes first; with no channel id the Oppo init is
		// skipped.
		if (channelid != null && channelid.equals(service.twOfflineSetting.getChannelOppo())) {
			OppoManager.onInit(getPackageName(), this);
		}
	}
}
