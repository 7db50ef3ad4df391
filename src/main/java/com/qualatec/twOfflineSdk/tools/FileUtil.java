/*
 * Reads and writes whole files as UTF-8 text and reports failure by return value instead of
 * throwing: null from reading, false from writing.
 */
package com.qualatec.twOfflineSdk.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 存储卡文件读写
 */
public class FileUtil {

	/**
	 * 文件不存在或读取失败时返回 null
	 */
	public static String readSDFile(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Each read takes at most 4096 bytes, so a 10000-byte file needs at least three passes
			// before read returns -1.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 写入文件，目录不存在时先创建
	 */
	public static boolean writeSDFile(String path, String content) {
		if (content == null) {
			return false;
		}
		try {
			File file = new File(path);
			// If mkdirs cannot create the folders, the FileOutputStream below throws and the
			// method returns false.
			File dir = file.getParentFile();
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			// FileOutputStream truncates an existing file, so the content replaces it rather than
			// being appended.
			FileOutputStream out = new FileOutputStream(file);
			out.write(content.getBytes("UTF-8"));
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 删除目录下的所有文件
	 */
	public static void cleanFiles(String dirPath) {
		File[] files = new File(dirPath).listFiles();
		if (files != null) {
			for (File f : files) {
				// Only plain files are deleted; subfolders stay. A missing folder makes listFiles
				// return null, and then nothing happens.
				if (f.isFile()) {
					f.delete();
				}
			}
		}
	}
}
