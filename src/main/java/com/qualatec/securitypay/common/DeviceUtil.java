/*
 * Reads device, SIM, network and signature facts, each method fetching its own system service from
 * the given context. getDeviceInfo and getSignature swallow exceptions and fall back to empty
 * strings. getOperatorCode and getSimState catch nothing.
 */
package com.qualatec.securitypay.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.qualatec.securitypay.util.MD5;

/**
 * 设备信息：imei、imsi、mac，运营商，SIM 卡状态，网络和应用签名
 */
public class DeviceUtil {

	/**
	 * @return {imei, imsi, mac}，取不到的项为空串
	 */
	public static String[] getDeviceInfo(Context context) {
		// Pre-filled with empty strings so a failure leaves a slot empty rather than null. imei
		// and imsi share one try block, so if getDeviceId throws, imsi is skipped as well.
		String[] data = new String[] { "", "", "" };
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			data[0] = nonNull(tm.getDeviceId());
			data[1] = nonNull(tm.getSubscriberId());
		} catch (Exception e) {
			// 没有读手机状态的权限
		}
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// A null connection info raises an exception that is caught. A null address is turned
			// into "" by nonNull.
			data[2] = nonNull(wm.getConnectionInfo().getMacAddress());
		} catch (Exception e) {
		}
		return data;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	/**
	 * SIM 卡的运营商代码（MCC+MNC，如 46003），与 ICCID.OPERATOR 的代码相同
	 */
	public static String getOperatorCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Some raw codes are folded onto the enum codes: "46002" or "46007" becomes "46000", and
		// "46011" becomes "46003". Any other value, such as "46001", is returned unchanged.
		String code = tm.getSimOperator();
		if ("46002".equals(code) || "46007".equals(code)) {
			code = ICCID.OPERATOR.CHINAMOBILE.getCode();
		} else if ("46011".equals(code)) {
			code = ICCID.OPERATOR.CHINATELECOM.getCode();
		}
		return code;
	}

	public static boolean getSimState(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts. An absent, locked or unknown SIM gives false.
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean haveInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null ConnectivityManager, or no active network, gives false instead of throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 应用签名的 MD5，取不到时为空串
	 */
	public static String getSignature(Context context) {
		try {
			Signature[] signs = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signs != null && signs.length > 0) {
				// Only the first signature is hashed, taken as the hex text from toCharsString.
				return MD5.getMD5(signs[0].toCharsString());
			}
		} catch (Exception e) {
		}
		return "";
	}
}
