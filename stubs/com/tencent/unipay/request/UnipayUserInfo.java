// Stand-in for the game pay plugin's user (see com.tencent.unipay.plugsdk.UnipayPlugAPI).
package com.tencent.unipay.request;

public class UnipayUserInfo {
	public String userId;
	public String userKey;
	public String sessionId;
	public String sessionType;
	public String pf;
	public String pfKey;
	public String offerid;
}
