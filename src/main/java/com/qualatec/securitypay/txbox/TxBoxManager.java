/*
 * Wraps the Tencent TV pay client's PayUtils singleton for init, release, login and two kinds of
 * pay. Every SDK callback posts a message with what = 1 to the shared static mHandler. The handler
 * parses a JSON string into the static user fields nID, nNick, nSex and nImagePath. wxPay sends
 * nID, so it relies on an earlier login having filled that field.
 */
package com.qualatec.securitypay.txbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.androidtvpayclient.MLoginCallBack;
import com.tencent.androidtvpayclient.MPayCallBack;
import com.tencent.androidtvpayclient.PayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TxBoxManager {

	public static String nID;
	public static String nImagePath;
	public static String nNick;
	public static String nSex;
	
	/**
	 * Creating a Handler with no arguments binds it to the looper of the thread that loads this
	 * class, so that thread must have a Looper, such as the main thread.
	 */
	public static Handler mHandler = new LoginResultHandler();

	public static void onCreate(Context context, String appName,int appId){
		// 初始化Tx SDK
		PayUtils.getInstance().Init(context, "DemoTest", 10101010);
	}
	
	public static void onTerminate(){
		// 回收Tx SDK
		PayUtils.getInstance().Release();
	}
	
	public static void qqLogin(int loginType){
		// Caller type 0 becomes SDK login type 1, and any other value becomes 0.
		int nLoginType = 0;
		if (loginType == 0) {
			nLoginType = 1;
		} else {
			nLoginType = 0;
		}
		PayUtils.getInstance().SendLoginRequest(nLoginType, new LoginCallback());
	}
	
	public static void qqPay(String toast,int loginType){
		// The body is {"toast": toast, "paymode": "1"}; if building it throws, the request goes
		// out with an empty body.
		String mBody = "";
		try {
			JSONObject mJsonBody = new JSONObject();
			mJsonBody.put("toast", toast);
			mJsonBody.put("paymode", "1");
			mBody = mJsonBody.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PayUtils.getInstance().SendPayRequestNoUserInfo(loginType, mBody, new NoUserInfoPayCallback());

	}
	
	public static void wxPay(String payInfo,int loginType){
		// nID stays null until the login handler has parsed an openid.
		PayUtils.getInstance().SendPayRequest(
				nID,
				loginType,
				payInfo,
				new PayCallback());
	}

	@SuppressLint("HandlerLeak")
	private static final class LoginResultHandler extends Handler {

		@Override
		public void handleMessage(Message m) {
			super.handleMessage(m);
			switch (m.what) {
			case 1: {

				// arg1 holds the SDK code, and only code 0 is parsed. Pay callbacks also post with
				// what 1 and arg1 0, so their result strings are parsed here too, and a
				// JSONException on a missing key is caught.
				if (m.arg1 == 0) {
					String nJsonStr = m.obj.toString();
					try {
						Log.e("XXXXXX", "nJsonStr=" + nJsonStr);
						JSONObject nJsonObject = new JSONObject(nJsonStr);
						TxBoxManager.nID = nJsonObject.getString("openid");
						TxBoxManager.nNick = nJsonObject.getString("nick");
						TxBoxManager.nSex = nJsonObject.getString("gender");
						TxBoxManager.nImagePath = nJsonObject.getString("imgpath");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			}

			default:
				break;
			}

		}

	}

	private static final class LoginCallback implements MLoginCallBack {

		@Override
		public void onHandlerLoginCallBack(int code, String result) {
			// The SDK code goes into both arg1 and arg2, and the result string goes into obj.
			TxBoxManager.mHandler.sendMessage(TxBoxManager.mHandler.obtainMessage(1, code, code, result));
		}
	}

	private static final class NoUserInfoPayCallback implements MPayCallBack {
	
		@Override
		public void onHandlerPayCallBack(int code, String result) {
			// No code is passed, so arg1 is 0 and the handler treats the result like a successful
			// login string.
			TxBoxManager.mHandler.sendMessage(TxBoxManager.mHandler.obtainMessage(1, result));
		}
	}

	private static final class PayCallback implements MPayCallBack {
	
		@Override
		public void onHandlerPayCallBack(int code, String result) {
			TxBoxManager.mHandler.sendMessage(TxBoxManager.mHandler.obtainMessage(1, result));
		}
	}

}
