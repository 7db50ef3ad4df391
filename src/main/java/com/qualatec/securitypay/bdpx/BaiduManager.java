/*
 * Wraps Baidu init, lifecycle events, the float window, exit and pay over ChannelService with the
 * "BD" channel code. init must run first, because it stores the Activity and the pay-support flag
 * in static fields that BaiDuPay reads. Lifecycle events are sent as the strings "pause", "resume"
 * and "stopFloatService", and exit and pay results are mapped by RequestHelper.
 */
package com.qualatec.securitypay.bdpx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import channel.stand.ChannelService;

import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;

/**
 * 百度渠道接入类：初始化、生命周期、悬浮窗、退出与支付
 */
public class BaiduManager {

	private static final String CHANNEL = "BD";

	/**
	 * Set only by init and shared by every later BaiDuPay call, so it stays null until init runs.
	 */
	private static Activity activity;
	// 是否开通百度支付（配置BdPaySupport）
	private static boolean paySupport;

	public static void init(Activity mainActivity, boolean bdPaySupport, BaiDuSdkCallBack callBack) {
		activity = mainActivity;
		paySupport = bdPaySupport;
		// The boolean result of ChannelService.init is passed to the callback.
		callBack.Init(ChannelService.init(mainActivity, CHANNEL));
	}

	public static void onPause(Context context) {
		ChannelService.activityState(context, CHANNEL, "pause");
	}

	public static void onResume(Context context) {
		ChannelService.activityState(context, CHANNEL, "resume");
	}

	/**
	 * 关闭百度悬浮窗服务
	 */
	public static void stopSuspenstionService(Context context) {
		ChannelService.activityState(context, CHANNEL, "stopFloatService");
	}

	/**
	 * 百度渠道的退出：确认退出时结束Activity并返回5000，取消返回5001
	 */
	public static void baiduExit(final Activity activity, final TwOfflineCallback callback) {
		ChannelService.exit(activity, CHANNEL, RequestHelper.exitAnswer(activity, callback));
	}

	/**
	 * 百度支付，结果通过callback返回：9999成功，1000失败，2000取消；未初始化时说明为空
	 * 
	 * @param goodsDesc 商品代码
	 * @param money 金额（整数）
	 */
	public static void BaiDuPay(String goodsDesc, String money, String goodsName, final Handler callback,
			String orderId) {
		if (null == callback) {
			return;
		}
		// Read once into a local so that each check and the pay call below use the same Activity.
		final Activity context = activity;
		if (null == context) {
			// No Activity means init has not run, and there is no context to load a text resource
			// from.
			RequestHelper.sendMessage(callback, 1000, null);
			return;
		}
		if (!paySupport) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_err_paymethod_notsupport"));
			return;
		}
		try {
			// A null order is thrown as a NumberFormatException so that it shares the catch with
			// bad amounts; for example "0", "-5" or "6.5" fail, and "6" passes.
			if (null == orderId || Integer.parseInt(money) <= 0) {
				throw new NumberFormatException(money);
			}
		} catch (NumberFormatException e) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_err_pay_invalidpayinfo"));
			return;
		}
		// The item code goodsDesc is what is sent to the channel; money and orderId are only
		// checked.
		ChannelService.pay(context, CHANNEL, goodsDesc, RequestHelper.payAnswer(context, callback));
	}
}
