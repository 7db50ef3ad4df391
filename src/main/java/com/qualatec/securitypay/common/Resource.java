/*
 * Resolves resources by name through getIdentifier, against the app's own package. getString turns
 * a missing id (0) into null. getStyle, getLayout and getId return 0 for missing names, so callers
 * must check the id before using it.
 */
package com.qualatec.securitypay.common;

import android.content.Context;

/**
 * 按名字取应用包里的资源（SDK 不依赖某个应用的 R 类）
 */
public class Resource {
	/**
	 * 没有该名字的字符串时返回 null
	 */
	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		// Checking the id first avoids the exception context.getString would throw for id 0.
		return id == 0 ? null : context.getString(id);
	}

	public static int getStyle(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	public static int getLayout(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
