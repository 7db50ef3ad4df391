/*
 * Connects the app to the OPPO GameCenterSDK for init, the exit dialog and single pay. Each method
 * first looks up the SDK class by name, so an absent SDK ends in the exception handler. Init runs
 * only in the named process and then marks PaySettings as initialized. Pay results reach the
 * caller's Handler as 9999 for success, 2000 for result code 1004, 1000 for other failures and
 * 3001 when an exception is thrown.
 */
package com.qualatec.securitypay.oppo;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;
import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.util.Random;

/**
 * @Description Oppo支付集成接入类
 */
public class OppoManager {

	/**
	 * 加载OPPO的SDK
	 * 
	 * @param processName
	 * @param application
	 */
	public static void onInit(String processName, Application application) {
		// Any exception, including ClassNotFoundException when the SDK is absent, is only logged,
		// so init is skipped and PaySettings stays uninitialized.
		try {
			if (Class.forName("com.nearme.game.sdk.GameCenterSDK") != null) {
				// Other processes of the same app skip the SDK init because the current process
				// name must equal processName.
				if (processName.equals(AppUtil.getCurrentProcessName(application))) {// 只在指定进程中初始化SDK
					// The key and secret come from the InitPayService singleton.
					String oppoAppKey = InitPayService.getInstance().getOppoAppKey();
					String oppoAppSecret = InitPayService.getInstance().getOppoAppSecret();
					GameCenterSDK.init(new GameCenterSettings(true, oppoAppKey, oppoAppSecret, false, false), application);
					// This is the only path here that marks pay as initialized.
					PaySettings.getInstance().setInit(true);
					System.err.println("OPPO初始化成功！-----------");
				}
			}
		} catch (Exception e) {
			Log.i("OppoManager", "Oppo com.nearme.game.sdk.GameCenterSDK " + "Not Find !");
		}
	}
	/**
	 * 弹出退出页的OPPO的SDK
	 * 
	 * @param context
	 * @param callback
	 */
	public static void onExitGame(final Activity context, final TwOfflineCallback callback) {
		try {
			if (Class.forName("com.nearme.game.sdk.GameCenterSDK") != null) {
				// When the user confirms exit in the SDK dialog, the bean code becomes 5000, the
				// activity finishes, and then the callback gets code 4 with the bean as JSON.
				final ExitResultBean exitResultBean = new ExitResultBean();
				GameCenterSDK.getInstance().onExit(context, new GameExitCallback() {
					public void exitGame() {
						exitResultBean.code = 5000;
						context.finish();
						callback.onResponse(4, Tools.ToJson(exitResultBean));
					}
				});
			}
		} catch (Exception e) {
		}
	}

	/**
	 * OPPO支付
	 * @param context 调用者的上下文
	 * @param productDesc 商品代码
	 * @param amount 支付金额
	 * @param productName 商品名称
	 * @param callbackCommitUrl 未使用
	 * @param callbackUrl 支付回调地址
	 * @param callback 支付回调
	 */
	public static void doPay(final Activity context, String productDesc, int amount, String productName,
			String callbackCommitUrl, String callbackUrl, final Handler callback) {

		try {
			if (Class.forName("com.nearme.game.sdk.GameCenterSDK") != null) {
				Random random = new Random();
				// The order id adds the current millis to a random value from 0 to 999 before
				// string concatenation, because left-to-right evaluation does long + int first.
				// For example, 1000000 + 42 gives "1000042".
				PayInfo payInfo = new PayInfo(System.currentTimeMillis() + random.nextInt(1000) + "", "自定义字段", amount);
				payInfo.setProductDesc(productDesc);
				payInfo.setProductName(productName);
				// The order field repeats productDesc rather than a separate order number.
				payInfo.setOrder(productDesc);
				System.out.println("callbackUrl is " + callbackUrl);
				payInfo.setCallbackUrl(callbackUrl);
				System.out.println("productDesc" + productDesc + ",productName-" + productName + ",orderNumber-"
						+ productDesc + ",callbackUrl-" + callbackUrl + ",amout-" + amount);

				GameCenterSDK.getInstance().doSinglePay(context, payInfo, new SinglePayCallback() {
					public void onSuccess(String resultInfo) {
						RequestHelper.sendMessage(callback, 9999, Resource.getString(context, "tw_paying_success"));
					}

					public void onFailure(String resultInfo, int resultCode) {
						// SDK code 1004 maps to 2000 with the in-progress text; every other
						// failure code maps to 1000.
						if (1004 != resultCode) {
							RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_paying_failed"));
						} else {
							RequestHelper.sendMessage(callback, 2000, Resource.getString(context, "tw_alipay_paying"));
						}
					}

					@Override
					public void onCallCarrierPay(PayInfo info) {

					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("OppoManager", "Oppo com.nearme.game.sdk.GameCenterSDK " + "Not Find ! " + e.getMessage());
			RequestHelper.sendMessage(callback, 3001, Resource.getString(context, "tw_paying_other"));
		}

	}
}
