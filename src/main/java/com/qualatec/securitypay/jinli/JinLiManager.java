/*
 * Drives an offline game-payment SDK. createJL registers the API and private keys with the
 * platform from an Application, and initJL loads its plugin for an Activity. alipayJL and wxPayJL
 * build an OrderInfo with pay method 1 or 2 and hand it to pay. pay passes the order to
 * GamePlatform.getInstance() and turns the outcome into a Handler message: 9999 with the success
 * string, or 1000 with the failure string after a toast showing the error code and description.
 * Static state is limited to the plugin callback.
 */
package com.qualatec.securitypay.jinli;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import com.gionee.game.offlinesdk.AppInfo;
import com.gionee.game.offlinesdk.GamePlatform;
import com.gionee.game.offlinesdk.InitPluginCallback;
import com.gionee.game.offlinesdk.OrderInfo;
import com.gionee.game.offlinesdk.PayCallback;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

public class JinLiManager {

	public static void createJL(String jinliKey,String jinliSecretKey,Application application) {
		AppInfo appInfo = new AppInfo();
		appInfo.setApiKey(jinliKey);
		appInfo.setPrivateKey(jinliSecretKey);
		appInfo.setSpecificPayMode();
		GamePlatform.init(application, appInfo);
		System.out.println("JinLi Init----");
	}

	/**
	 * Shared by every initJL call; only state 0 is logged and any other state is ignored without a
	 * message.
	 */
	private static InitPluginCallback mInitPluginCallback = new InitPluginCallback() {
		@Override
		public void onEvent(int state) {
			if (state == 0) {
				System.out.println("JinLi 插件 Success----");
			}
		}
	};

	public static void initJL(final Activity activity) {
		// The success line below is printed as soon as initPlugin returns, before the callback
		// reports any state.
		GamePlatform.getInstance().initPlugin(activity, mInitPluginCallback);
		System.out.println("JinLi Init Success----");
	}

	public static void alipayJL(Activity activity, String orderNum,
			String productName, String totalFee,Handler handler) {
		// 1: 支付宝
		OrderInfo orderInfo = createOrderInfo(1,
				orderNum, productName, totalFee);
		pay(activity, orderInfo,handler);
	}

	public static void wxPayJL(Activity activity, String orderNum,
			String productName, String totalFee,Handler handler) {
		// 2: 微信支付
		OrderInfo orderInfo = createOrderInfo(2,
				orderNum, productName, totalFee);
		pay(activity, orderInfo,handler);
	}

	/**
	 * Fee, order number and name are passed through as strings without checks, and the order is
	 * logged before it is returned.
	 */
	public static OrderInfo createOrderInfo(int payMethod, String cpOrderNum,
			String productName, String totalFee) {
		final OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderNum(cpOrderNum);
		orderInfo.setProductName(productName);
		orderInfo.setTotalFee(totalFee);
		orderInfo.setPayMethod(payMethod);
		System.out.println("orderNum-" + cpOrderNum + ",productName-"
				+ productName + ",totalFee-" + totalFee);
		return orderInfo;
	}

	/**
	 * Each call builds its own PayCallback bound to this activity and handler, so each order's
	 * result reaches the handler passed with it.
	 */
	public static void pay(final Activity activity, OrderInfo orderInfo,final Handler callback) {
		GamePlatform.getInstance().pay(activity, orderInfo, new PayCallback() {
			@Override
			public void onSuccess() {
				System.out.println("JinLi Pay Success----");
				RequestHelper.sendMessage(callback, 9999,Resource.getString(activity,"tw_paying_success"));
			}

			@Override
			public void onFail(String errorCode, String msg) {
				// The toast is shown before the handler message, so the user sees the raw code and
				// description even if the handler ignores failures.
				Toast.makeText(activity, "支付失败：code：" + errorCode + "， des：" + msg,
						Toast.LENGTH_SHORT).show();
				System.out.println("JinLi Pay Fail code----" + errorCode + ",des：" + msg);
				RequestHelper.sendMessage(callback, 1000,Resource.getString(activity,"tw_paying_failed"));
			}
		});
	}

}
