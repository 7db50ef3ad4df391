/*
 * Holds process-wide static request parameters. setHead takes a snapshot of them into head, so
 * head goes stale if the fields change later and setHead is not called again.
 */
package com.qualatec.securitypay.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求服务端时所带的游戏参数，由 InitPayService 读完配置后填入；setHead 据此生成请求头 head（JSON 文本）
 */
public class TwPaySetting {
	public static long appId;
	public static String appKey;
	public static long channelId;
	public static String sdkVersion;
	public static String head;

	public static void setHead() {
		JSONObject json = new JSONObject();
		try {
			json.put("appId", appId);
			json.put("appKey", appKey);
			json.put("channelId", channelId);
			// org.json drops a key whose value is null, so a null appKey or sdkVersion is left out
			// of head.
			json.put("sdkVersion", sdkVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		head = json.toString();
	}
}
