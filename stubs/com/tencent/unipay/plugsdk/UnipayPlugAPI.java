// Stand-in for the game pay plugin (com.tencent.unipay) that YYBManager calls: a billing service,
// not rebuilt. LaunchPay answers the callback handed in: UnipayNeedLogin when init was given no
// user, else UnipayCallBack with resultCode -1 (unpaid) unless a test's own call set
// setPaid(true), then 0. It answers on the main thread.
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.unipay.request.UnipayGameRequest;
import com.tencent.unipay.request.UnipayUserInfo;

public class UnipayPlugAPI {
	private static boolean paid;

	private UnipayUserInfo userInfo;

	/** A test's own call: the next payments are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public UnipayPlugAPI(Context context) {
	}

	public void init(UnipayUserInfo userInfo, String env) {
		this.userInfo = userInfo;
	}

	public void setEnv(String env) {
	}

	public void setLogEnable(boolean logEnable) {
	}

	public void LaunchPay(final UnipayGameRequest request, final IUnipayServiceCallBackPro callback) {
		final boolean signedIn = userInfo != null && userInfo.userId != null && userInfo.userId.length() > 0;
		final boolean isPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					if (!signedIn) {
						callback.UnipayNeedLogin();
						return;
					}
					UnipayResponse response = new UnipayResponse();
					response.resultCode = isPaid ? 0 : -1;
					response.resultMsg = isPaid ? "paid" : "not paid";
					response.payState = isPaid ? 0 : -1;
					response.extendInfo = request.saveValue;
					callback.UnipayCallBack(response);
				} catch (RemoteException e) {
					Log.w("UnipayPlugAPI", e);
				}
			}
		});
	}
}
