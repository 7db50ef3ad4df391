/*
 * Holds one shared instance whose Activity must be set with setContext before doPayDialog, since
 * both the item labels and the dialog are built from it. Items keep payMethodList order, so the
 * tapped index maps straight back to the PayMethodType given to payHelper.pay. A cancel instead
 * reports a PayResultBean with the order number under callback type 3.
 */
package com.qualatec.securitypay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qualatec.securitypay.MobilePayerImpl.PayMethodType;
import com.qualatec.securitypay.PayHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.twOfflineSdk.bean.PayResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.util.ArrayList;

/**
 * 支付方式选择对话框：商品有多种支付方式时由用户选择，选中后交给 PayHelper 支付，
 * 取消时回调 2000（取消支付）。
 */
public class TwOfflinePayUtil {
	private static TwOfflinePayUtil twPayUtil;
	/**
	 * Shared by every user of the singleton; the last setContext call wins.
	 */
	private Activity context;

	public static synchronized TwOfflinePayUtil getTwPayUtil() {
		if (twPayUtil == null) {
			twPayUtil = new TwOfflinePayUtil();
		}
		return twPayUtil;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public void doPayDialog(String payCode, final String orderNumber, final TwOfflineCallback callback,
			final PayHelper payHelper, final ArrayList<PayMethodType> payMethodList) {
		String[] items = new String[payMethodList.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = payMethodList.get(i).toString(context);
		}
		new AlertDialog.Builder(context)
				.setTitle(Resource.getString(context, "tw_paymethod_title"))
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Dismissing rather than cancelling keeps the cancel listener from also
						// reporting 2000 after a method is chosen.
						dialog.dismiss();
						payHelper.pay(payMethodList.get(which));
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						PayResultBean result = new PayResultBean();
						result.code = 2000;
						result.msg = Resource.getString(context, "tw_paying_canceled");
						result.orderId = orderNumber;
						callback.onResponse(3, Tools.ToJson(result));
					}
				})
				.show();
	}
}
