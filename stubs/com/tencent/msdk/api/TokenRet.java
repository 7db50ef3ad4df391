// Stand-in for the mobile games SDK's login token (see LoginRet).
package com.tencent.msdk.api;

public class TokenRet {
	public int type;
	public String value;
	public long expiration;

	public TokenRet(int type, String value) {
		this.type = type;
		this.value = value;
	}
}
