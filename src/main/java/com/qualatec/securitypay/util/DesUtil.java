/*
 * Builds a fresh Cipher on every call from the UTF-8 bytes of key, so the two methods round-trip
 * only with the same key. DESedeKeySpec throws InvalidKeyException for keys shorter than 24 bytes.
 * Output is unwrapped Base64; decoding uses DEFAULT, which also accepts line-wrapped input.
 */
package com.qualatec.securitypay.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES 加解密（DESede/ECB/PKCS5Padding），密钥取前 24 字节，密文为 Base64 文本。
 */
public class DesUtil {

	private static Cipher getCipher(int mode, String key) throws Exception {
		SecretKey secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(
				new DESedeKeySpec(key.getBytes("UTF-8")));
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(mode, secretKey);
		return cipher;
	}

	public static String encrypt3des(String data, String key) throws Exception {
		byte[] bytes = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static String decrypt3des(String data, String key) throws Exception {
		byte[] bytes = getCipher(Cipher.DECRYPT_MODE, key).doFinal(
				Base64.decode(data, Base64.DEFAULT));
		return new String(bytes, "UTF-8");
	}
}
