/*
 * Keeps payment and init records in a SharedPreferences file named "tw_" plus the type until a
 * sync removes them. getAllRecords gathers the readable records of the given types into one map
 * keyed by storage key. updateSyncRecords takes that same map back and deletes only those keys, so
 * records added in between survive.
 */
package com.qualatec.securitypay.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualatec.securitypay.common.Des;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 支付和初始化记录：每类记录存在同名的 SharedPreferences 里，直到同步成功后删除。
 */
public class PayResultHelper {

	/**
	 * @param type      记录类型，如 "PayRecord"、"InitRecord"
	 * @param encrypted 是否以 Des 密文保存
	 */
	public static void addRecord(Context context, JSONObject record, String type, boolean encrypted) {
		String value = record.toString();
		// A leading "1" marks Des ciphertext and "0" marks plain JSON. If encryption throws, the
		// record is kept as plain text rather than lost.
		if (encrypted) {
			try {
				value = "1" + Des.encryption(value);
			} catch (Exception e) {
				value = "0" + value;
			}
		} else {
			value = "0" + value;
		}
		// The random UUID keeps two records of the same type from overwriting each other.
		prefs(context, type).edit().putString(type + "_" + UUID.randomUUID(), value).commit();
	}

	/**
	 * 取出各类型中所有未同步的记录，键为记录的存储键
	 */
	public static HashMap<String, JSONObject> getAllRecords(Context context, String[] types) {
		HashMap<String, JSONObject> records = new HashMap<String, JSONObject>();
		for (String type : types) {
			for (Map.Entry<String, ?> e : prefs(context, type).getAll().entrySet()) {
				try {
					String value = (String) e.getValue();
					// A value that fails to decrypt or parse is logged and left out of the map, so
					// updateSyncRecords never deletes it and it is read again next time.
					String json = value.startsWith("1") ? Des.decrypt(value.substring(1)) : value.substring(1);
					records.put(e.getKey(), new JSONObject(json));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return records;
	}

	/**
	 * 同步成功：删除已上传的记录
	 */
	public static void updateSyncRecords(Context context, HashMap<String, JSONObject> records, String[] types) {
		for (String type : types) {
			SharedPreferences.Editor editor = prefs(context, type).edit();
			for (String key : records.keySet()) {
				if (key.startsWith(type + "_")) {
					editor.remove(key);
				}
			}
			editor.commit();
		}
	}

	private static SharedPreferences prefs(Context context, String type) {
		return context.getSharedPreferences("tw_" + type, Context.MODE_PRIVATE);
	}
}
