/*
 * Connects the TwOfflineSDK pay flow to native code. initialize stores a native handle, and
 * purchase starts the SDK payment on the UI thread. Its callback converts the response string to a
 * PayResultBean, maps the bean's code to a PurchaseStatus, and sends the status and order id to
 * the native purchaseResponse with the stored handle. initialize must run before purchase, because
 * the callback passes whatever classHandle holds at that moment.
 */
package com.cydevan.rcs.payment.qualatec;

import android.util.Log;

import com.cydevan.fusion.Globals;
import com.cydevan.rcs.payment.Payment;
import com.qualatec.twOfflineSdk.TwOfflineSDK;
import com.qualatec.twOfflineSdk.bean.PayResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

public class QualatecPaymentProvider {

	private static final String TAG = "### QualatecPaymentProvider";
	private static final boolean ENABLE_LOGGING = true;
	/**
	 * Written by initialize and read from the SDK callback.
	 */
	static long classHandle;
	
	static void log(String message) {
		if (ENABLE_LOGGING) {
			Log.d(TAG, message);
		}
	}

	public static void initialize(long classHandle) {
		log("initialize payment provider");
		QualatecPaymentProvider.classHandle = classHandle;
	}
	
	public static void purchase(final String productCode, final String orderNumber) {
		Globals.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				log("QualatecPaymentProvider: make purchase payment, orderNumber: " + orderNumber);
				TwOfflineSDK.pay(productCode, orderNumber, Globals.getActivity(), new TwOfflineCallback() {

					@Override
					public void onResponse(int responseCode, String response) {
						PayResultBean payResultBean = (PayResultBean) Tools.ToObject(
								response, PayResultBean.class);
						Payment.PurchaseStatus purchaseStatus;
						// 9999 maps to SUCCESS and 2000 to CANCELED, while any other code maps to
						// FAILED.
						switch (payResultBean.code) {
						case 9999:
							log("transaction succeeded: " + payResultBean.orderId);
							purchaseStatus = Payment.PurchaseStatus.SUCCESS;
							break;
						case 2000:
							log("transaction canceled " + payResultBean.orderId);
							purchaseStatus = Payment.PurchaseStatus.CANCELED;
							break;
						default:
							log("transaction failed: " + payResultBean.orderId + ", message: " + payResultBean.msg);
							purchaseStatus = Payment.PurchaseStatus.FAILED;
						}
						// A null order id is replaced with an empty string before it reaches
						// native code.
						if (payResultBean.orderId == null) {
							log("TwOfflineCallback: Error, payResultBean.orderId is NULL");
							payResultBean.orderId = "";
						}
						QualatecPaymentProvider.purchaseResponse(classHandle, purchaseStatus.intValue(), payResultBean.orderId);
					}
				});
			}
		});
	}

	/**
	 * Implemented natively and receives the handle given to initialize.
	 */
	static native void purchaseResponse(long classHandle, int status, String orderId);
}
