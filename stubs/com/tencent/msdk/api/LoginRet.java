// Stand-in for the mobile games SDK's login result (see WGPlatform): flag 0 is signed in, -1 not.
// Token types: 1 QQ access, 2 QQ pay, 3 WeChat access.
package com.tencent.msdk.api;

import java.util.Vector;

public class LoginRet {
	public int flag = -1;
	public String desc = "not signed in";
	public int platform;
	public String open_id = "";
	public String user_id = "";
	public String pf = "";
	public String pf_key = "";
	public Vector<TokenRet> token = new Vector<TokenRet>();

	/** The value of the access token (type 1 or 3), or "" when there is none. */
	public String getAccessToken() {
		for (TokenRet t : token) {
			if (t.type == 1 || t.type == 3) {
				return t.value;
			}
		}
		return "";
	}
}
