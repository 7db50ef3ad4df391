package com.qualatec.securitypay.txbox;

import android.content.Context;
import android.os.Handler;

import com.tencent.androidtvpayclient.PayUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds the logged-in user fields as static state shared by every caller.
 */
public class TxBoxManager {

	/**
	 * This value stays null until a successful login message is handled, and wxPay sends it as-is.
	 */
	public static String nID;
	public static String nImagePath;
	public static String nNick;
	public static String nSex;
	
	public static Handler mHandler = new TxBoxManager$1();

	public static void onCreate(Context context, String appName,int appId){
		// 初始化Tx SDK
		PayUtils.getInstance().Init(context, "DemoTest", 10101010);
	}
	
	public static void onTerminate(){
		// 回收Tx SDK
		PayUtils.getInstance().Release();
	}
	
	public static void qqLogin(int loginType){
		int nLoginType = 0;
		// Login type 0 maps to SDK type 1; every other value maps to 0.
		if (loginType == 0) {
			nLoginType = 1;
		} else {
			nLoginType = 0;
		}
		PayUtils.getInstance().SendLoginRequest(nLoginType, new TxBoxManager$2());
	}
	
	public static void qqPay(String toast,int loginType){
		String mBody = "";
		try {
			JSONObject mJsonBody = null;
			mJsonBody = new JSONObject();
			mJsonBody.put("toast", toast);
			mJsonBody.put("paymode", "1");
			mBody = mJsonBody.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If building the JSON fails, an empty body is still sent.
		PayUtils.getInstance().SendPayRequestNoUserInfo(loginType, mBody, new TxBoxManager$3());

	}
	
	public static void wxPay(String payInfo,int loginType){
		PayUtils.getInstance().SendPayRequest(
				nID,
				loginType,
				payInfo,
				new TxBoxManager$4());
	}
	
}
