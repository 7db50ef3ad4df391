/*
 * Scans a text file line by line and returns the parsed number after the comma on the first line
 * whose prefix starts the given number.
 */
package com.qualatec.securitypay.common;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 号段文件查找：文件每行为 "号段,省份代码"（号段为手机号的前几位），返回手机号所属号段的省份代码。
 */
public class SegmentFinder {
	/**
	 * @return 省份代码，文件中没有该号段时为 0
	 * @throws Exception 文件不存在或格式错误
	 */
	public int readFile(String number, String path) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split(",");
				// The first match wins, not the longest. With lines "138,19" and then "1380,10",
				// the number "13800000000" gives 19. Lines without exactly two parts, or with an
				// empty prefix, are skipped.
				if (parts.length == 2 && parts[0].length() > 0 && number.startsWith(parts[0])) {
					// A non-numeric second field throws NumberFormatException to the caller.
					return Integer.parseInt(parts[1].trim());
				}
			}
			return 0;
		} finally {
			// Closes the file on every path, including early returns and exceptions.
			reader.close();
		}
	}
}
