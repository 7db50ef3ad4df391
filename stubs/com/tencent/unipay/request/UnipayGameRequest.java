// Stand-in for the game pay plugin's order (see com.tencent.unipay.plugsdk.UnipayPlugAPI).
package com.tencent.unipay.request;

public class UnipayGameRequest {
	public String offerId;
	public String openId;
	public String openKey;
	public String sessionId;
	public String sessionType;
	public String zoneId;
	public String pf;
	public String pfKey;
	public String acctType;
	public boolean isCanChange;
	public String saveValue;
	public ExtendInfo extendInfo = new ExtendInfo();

	public static class ExtendInfo {
		public String unit;
	}
}
