/*
 * Wraps the online pay SDK (TwOnlineSDK) for init, login, pay and exit. Pay outcomes go to the
 * caller's Handler through RequestHelper.sendMessage with code 9999 for success, 2000 for cancel
 * and 1000 for the other failures. doOnlinePay checks the network first. If no third-party account
 * is logged in, it logs in and pays only when the login result code is 3000. Init, login and exit
 * each replace the shared static callback with a new instance before calling the SDK.
 */
package com.qualatec.securitypay.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.qualatec.securitypay.MobilePayerImpl;
import com.qualatec.securitypay.callback.TwOnlinecallBack;
import com.qualatec.securitypay.common.DeviceUtil;
import com.qualatec.securitypay.common.MobileUtil;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;
import com.tw.OnLinePaySdk.PayKey;
import com.tw.OnLinePaySdk.TwOnlineSDK;
import com.tw.OnLinePaySdk.callback.ChannelSpecialCallback;
import com.tw.OnLinePaySdk.callback.TWCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 在线支付SDK集成接入类
 */
public class OnlineManager {

	/**
	 * Only the instance from the most recent init, login or exit call is held here; earlier
	 * instances stay referenced only by the SDK.
	 */
	private static TwOnlinecallBack twOnlineCallback;

	/**
	 * 在线SDK的支付
	 * 
	 * @param goodsCode
	 *            商品代码
	 * @param orderNumber
	 *            订单号码
	 * @param callback
	 *            回调句柄
	 * @param context
	 *            调用者上下文
	 */
	public static void doOnlinePay(final Context context, final String goodsCode, final String orderNumber,
			final Handler callback) {
		
		// With no network, the caller gets code 1000 and a toast, and neither login nor pay is
		// attempted.
		if (!DeviceUtil.haveInternet(context)) {
			RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_err_network"));
			Toast.makeText(context, Resource.getString(context, "tw_err_network"), Toast.LENGTH_SHORT).show();
			return;
		}
		
			// Login runs before pay only when MobilePayerImpl reports no logged-in third-party
			// account; otherwise pay starts directly.
			if(!MobilePayerImpl.isThirdPartAccoutLogined()){
				// 未登录时先登录，登录成功后再支付
			doOnlineSdkLogin(context, new TwOfflineCallback() {

				public void onResponse(int code, String message) {
					// Only callback code 2 is acted on, so other codes leave the pay Handler
					// without any message.
					if (code == 2) {
						// The message is JSON mapped onto LoginResultBean; 3000 counts as login
						// success, and any other code sends 1000 with the login error text.
						LoginResultBean result = Tools.ToObject(message, LoginResultBean.class);
						if (result.code == 3000) {
							pay(context, goodsCode, orderNumber, callback);
						} else {
							RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_err_login_error"));
						}
					}
				}
			});
		} else {
			pay(context, goodsCode, orderNumber, callback);
		}
	}

	/**
	 * 在线SDK的退出
	 * 
	 * @param context
	 */
	public static void doOnlineSdkExit(Context context) {
		twOnlineCallback = new TwOnlinecallBack();
		TwOnlineSDK.destroySDK(context, twOnlineCallback);
	}

	/**
	 * 在线SDK的初始化
	 * 
	 * @param activity
	 * @param appId
	 */
	public static void doOnlineSdkInit(Activity activity, String appId) {
		twOnlineCallback = new TwOnlinecallBack();
		try {
			// Class.forName throws ClassNotFoundException instead of returning null when the SDK
			// class is missing, so that case ends in the catch below.
			if (Class.forName("com.tw.OnLinePaySdk.TwOnlineSDK") != null) {
				// Screen orientation comes from MobileUtil.isLandScape; the logout, switch-account
				// and other channel callbacks do nothing.
				TwOnlineSDK.initSDK(activity, appId, MobileUtil.isLandScape(activity), twOnlineCallback,
						new ChannelSpecialCallback() {
							public void logoutAccount(int code, String message) {
							}

							public void switchAccount(int code, String message) {
							}

							public void otherHandler(int code, String message) {
							}
						});
			}
			System.err.println("使用网游SDK初始化成功！----------");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			System.err.println("没有发现类com.tw.OnLinePaySdk.TwOnlineSDK");
		}
	}

	/**
	 * 在线SDK的登陆
	 * 
	 * @param context
	 * @param callback
	 */
	public static void doOnlineSdkLogin(Context context, TwOfflineCallback callback) {
		twOnlineCallback = new TwOnlinecallBack();
		// The cast requires an Activity; any other Context type throws ClassCastException before
		// the SDK login starts.
		twOnlineCallback.setCallBack(callback, (Activity) context);

		TwOnlineSDK.loginSDK(context, twOnlineCallback);
	}

	/**
	 * The pay request is an Intent whose extras carry the goods code and order number under the
	 * SDK's PayKey names.
	 */
	private static Intent getRechargeIntent(String goodsCode, String orderNumber, Context context) {
		Bundle bundle = new Bundle();
		bundle.putString(PayKey.GoodId, goodsCode);// 商品代码
		bundle.putString(PayKey.OrderSerial, orderNumber);// 订单号码

		// The target component is the caller's own class, taken from context.getClass().
		Intent intent = new Intent(context, context.getClass());
		intent.putExtras(bundle);
		return intent;
	}

	private static void pay(final Context context, String goodsCode, String orderNumber, final Handler callback) {
		System.err.println("goodsCode----"+goodsCode+"---orderNumber---"+orderNumber);
		TwOnlineSDK.pay(context, getRechargeIntent(goodsCode, orderNumber, context), new TWCallback() {

			@Override
			public void responseData(int resultCode, String data) {
				// Only resultCode 3 carries a pay outcome; the default branch drops every other
				// code.
				switch (resultCode) {
				case 3: {

					try {

						// The "code" string maps 1 to 9999 and 5 to 2000; 2, 3, 4 and any other
						// number map to 1000 with matching text. For example, {"code":"5"} sends
						// 2000 with the canceled text.
						JSONObject jsonObject = new JSONObject(data);
						System.out.println("message " + data);
						String payResult = jsonObject.getString("code");
						switch (Integer.parseInt(payResult)) {
						case 1:
							//支付成功
							RequestHelper.sendMessage(callback, 9999, Resource.getString(context, "tw_paying_success"));
							break;
						case 2:
							//支付失败
							RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_paying_failed"));
							break;
						case 3:
							//网络错误
							RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_err_network"));
							break;
						case 4:
							//支付宝支付中
							RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_alipay_paying"));
							break;
						case 5:
							//支付宝取消支付中
							RequestHelper.sendMessage(callback, 2000, Resource.getString(context, "tw_paying_canceled"));
							break;

						default:
							RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_paying_failed"));
							break;
						}

					} catch (JSONException e) {
						e.printStackTrace();
						// Malformed JSON or a missing "code" key is reported as a pay failure with
						// code 1000.
						RequestHelper.sendMessage(callback, 1000, Resource.getString(context, "tw_paying_failed"));
					}
					break;
				}
				default: {
					// 其他返回 不处理
					break;
				}
				}
			}
		});
	}

}
