/*
 * Decodes the X.509 public key and checks the UTF-8 bytes of content against the decoded
 * signature. Any error, such as bad Base64 or an unreadable key, is logged and returned as false,
 * so a caller cannot tell a mismatch from a failure.
 */
package com.qualatec.securitypay.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA 签名验证（SHA1WithRSA），公钥和签名均为 Base64 文本
 */
public class Rsa {
	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(pubKey);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
