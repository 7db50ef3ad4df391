/*
 * Reads the SIM serial once, at construction, and derives the operator and province from fixed
 * character positions in it. getArea relies on getOperator, so only serials that map to the China
 * Mobile code can yield a province; every other case gives "00".
 */
package com.qualatec.securitypay.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM 卡的 ICCID 及由它得出的运营商和省份。
 * ICCID 形如 8986 XX ...：第 5、6 位为运营商，移动卡的第 9、10 位为省份。
 */
public class ICCID {

	public static enum OPERATOR {
		CHINAMOBILE("46000"), CHINAUNICOM("46001"), CHINATELECOM("46003");
		private final String code;

		private OPERATOR(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	/**
	 * 省份代码；UNKNOWN 表示不分省份
	 */
	public static enum AREA {
		/**
		 * UNKNOWN ("00") also serves as the fallback whenever no province can be derived.
		 */
		UNKNOWN("00"), BEIJING("01"), TIANJIN("02"), HEBEI("03"), SHANXI("04"), NEIMENGGU("05"),
		LIAONING("06"), JILIN("07"), HEILONGJIANG("08"), SHANGHAI("09"), JIANGSU("10"),
		ZHEJIANG("11"), ANHUI("12"), FUJIAN("13"), JIANGXI("14"), SHANDONG("15"), HENAN("16"),
		HUBEI("17"), HUNAN("18"), GUANGDONG("19"), GUANGXI("20"), HAINAN("21"), SICHUAN("22"),
		GUIZHOU("23"), YUNNAN("24"), XIZANG("25"), SHAANXI("26"), GANSU("27"), QINGHAI("28"),
		NINGXIA("29"), XINJIANG("30"), CHONGQING("31");
		private final String code;

		private AREA(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	private String iccid;

	public ICCID(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Both a missing SIM and a permission failure can leave iccid null. Every later method
			// checks for null first.
			iccid = tm.getSimSerialNumber();
		} catch (Exception e) {
			// 没有读手机状态的权限
			iccid = null;
		}
	}

	public String getIccid() {
		return iccid;
	}

	public String getOperator() {
		if (iccid == null || iccid.length() < 6) {
			return null;
		}
		// Takes the characters at indexes 4 and 5. For example, "8986021234" gives "02", which
		// maps to "46000". Any pair not listed returns null.
		String op = iccid.substring(4, 6);
		if (op.equals("00") || op.equals("02") || op.equals("07")) {
			return OPERATOR.CHINAMOBILE.getCode();
		} else if (op.equals("01") || op.equals("09")) {
			return OPERATOR.CHINAUNICOM.getCode();
		} else if (op.equals("03") || op.equals("11")) {
			return OPERATOR.CHINATELECOM.getCode();
		}
		return null;
	}

	public String getArea() {
		if (iccid == null || iccid.length() < 10
				|| !OPERATOR.CHINAMOBILE.getCode().equals(getOperator())) {
			return AREA.UNKNOWN.getCode();
		}
		// Takes the characters at indexes 8 and 9. For example, "8986001219" has operator "00"
		// (mobile) and area "19", which matches an AREA code and is returned. A value such as "32"
		// matches none and falls back to "00".
		String code = iccid.substring(8, 10);
		for (AREA area : AREA.values()) {
			if (area.getCode().equals(code)) {
				return code;
			}
		}
		return AREA.UNKNOWN.getCode();
	}
}
