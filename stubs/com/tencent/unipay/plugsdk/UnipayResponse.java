// Stand-in for the game pay plugin's answer (see UnipayPlugAPI): resultCode 0 is paid.
package com.tencent.unipay.plugsdk;

public class UnipayResponse {
	public int resultCode;
	public String resultMsg;
	public int payChannel;
	public int payState;
	public int provideState;
	public String extendInfo;
}
