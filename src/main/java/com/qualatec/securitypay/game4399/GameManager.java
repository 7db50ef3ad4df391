/*
 * Sets up a payment SDK and starts recharges through it. initGame builds a config from the
 * activity's orientation and the game key and name, fetches the singleton operate center and
 * registers a recharge listener. payGame stores the caller's Handler in the shared static callback
 * and starts a recharge. The listener is created once, in initGame, and reports through whichever
 * Handler the latest payGame stored: 9999 with the success string, or 1000 with the failure
 * string. If initGame never succeeded, payGame reports failure at once.
 */
package com.qualatec.securitypay.game4399;

import android.app.Activity;
import android.os.Handler;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.qualatec.securitypay.common.MobileUtil;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

public class GameManager {

	/**
	 * Shared state: each payGame call overwrites it, and the listener built in initGame reads it
	 * when a delivery result arrives, so overlapping payments all report to the last handler set.
	 */
	public static Handler callback;

	public static SingleOperateCenter mOpeCenter;

	/**
	 * 初始化4399SDK
	 * 
	 * @param activity
	 * @param gameKey
	 * @param gameName
	 */
	public static void initGame(Activity activity, String gameKey,
			String gameName) {
		try {
			System.out.println("m4399 init");
			System.out.println("gameKey---" + gameKey + "gameName---"
					+ gameName);
			// Class.forName throws rather than return null when the SDK class is absent, so a
			// missing SDK ends in the catch block below with mOpeCenter left null.
			Class<?> operateCenterClass = Class.forName("cn.m4399.operate.SingleOperateCenter");
			if (null != operateCenterClass) {
				// Landscape maps to orientation 0 and portrait to 1.
				int orient = MobileUtil.isLandScape(activity)?0:1;
				mOpeCenter = SingleOperateCenter.getInstance();
				OperateCenterConfig config = new OperateCenterConfig.Builder(
						activity)
						.setDebugEnabled(false)
						.setOrientation(orient)
						.setSupportExcess(false)
						.setGameKey(gameKey)
						.setGameName(gameName).build();
 
				// The activity captured here stays the one used for result strings, whatever
				// activity later calls payGame.
				SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
 
					@Override
					public boolean notifyDeliverGoods(boolean success,
							RechargeOrder order) {
						 
						if (success) {
							System.out.println("Pay Success-------");
							RequestHelper.sendMessage(callback, 9999,
									Resource.getString(activity,
											"tw_paying_success"));
							return true;
						} else {
							System.out.println("Pay Failed----------");
							RequestHelper.sendMessage(callback, 1000,
									Resource.getString(activity,
											"tw_paying_failed"));
							return false;
						}
					}

					@Override
					public void onRechargeFinished(boolean success,
							String orderId) {
						System.out.println("Pay: [" + success + ", " + orderId
								+ "]");
					}
				};
				mOpeCenter.init(activity, singleRechargeListener);
			} else {
				System.out.println("m4399 gameCs is null");
			}
		} catch (Exception e) {
			System.out
					.println("cn.m4399.operate.SingleOperateCenter Not faild Class!");
		}
	}

	public static void payGame(Activity activity, String price, String productName,Handler handler) {
		callback=handler;
		// Null when initGame was never called or threw; the failure goes to the handler passed in
		// this call.
		if (null == mOpeCenter) {
			System.out.println("mOpeCenter is " + mOpeCenter + " ,price"
					+ price);
			RequestHelper.sendMessage(handler, 1000,
					Resource.getString(activity, "tw_paying_failed"));
			return;
		}
		mOpeCenter.recharge(activity, price, productName);
	}

}
