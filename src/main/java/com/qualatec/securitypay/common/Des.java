/*
 * Encrypts and decrypts text with DES in ECB mode with PKCS5 padding, using a fixed key. Text is
 * converted with UTF-8, and ciphertext is carried as Base64.
 */
package com.qualatec.securitypay.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * SDK 的 DES 加解密：配置文件（twpay.xml）、上传记录和本地存储都用它，密文为 Base64 文本。
 */
public class Des {
	private static final String KEY = "tWoFf1iN";

	/**
	 * A new Cipher is built on every call. Cipher objects hold state, so none is shared between
	 * calls or threads.
	 */
	private static Cipher getCipher(int mode) throws Exception {
		SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(
				new DESKeySpec(KEY.getBytes("UTF-8")));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, key);
		return cipher;
	}

	public static String encryption(String data) throws Exception {
		byte[] bytes = getCipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes("UTF-8"));
		// NO_WRAP keeps the Base64 output on a single line with no line breaks.
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static String decrypt(String data) throws Exception {
		// A wrong key or corrupted input makes doFinal throw, and the exception propagates to the
		// caller.
		byte[] bytes = getCipher(Cipher.DECRYPT_MODE).doFinal(
				Base64.decode(data, Base64.DEFAULT));
		return new String(bytes, "UTF-8");
	}
}
