/*
 * Storage helpers for the app's private files directory and for files at given paths. The static
 * state field holds the 1/2 code, but fileSystemState only returns that code and does not assign
 * state itself.
 */
package com.qualatec.securitypay.common;

import android.content.Context;

import com.qualatec.twOfflineSdk.tools.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 应用私有目录下的配置文件读写；state：1 存储可用，2 存储异常
 */
public class FileControl {
	public static int state;

	public static int fileSystemState(Context context) {
		File dir = context.getFilesDir();
		// Creates the directory when it is missing. 1 means the directory exists and is writable;
		// a null directory, a failed mkdirs or no write access gives 2.
		return dir != null && (dir.exists() || dir.mkdirs()) && dir.canWrite() ? 1 : 2;
	}

	/**
	 * 文件不存在或读取失败时返回空串
	 */
	public static String readFile(String path) {
		String content = FileUtil.readSDFile(path);
		// A null from FileUtil.readSDFile becomes "", so an empty file and a missing file look the
		// same to callers.
		return content == null ? "" : content;
	}

	public static boolean writeFile(InputStream in, String path) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			byte[] buf = new byte[4096];
			int n;
			// The copy stops when read returns 0 or -1. An existing file at the path is
			// overwritten.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
