// Stand-in for the mobile games SDK's share result (see WGPlatform); the stand-in shares nothing.
package com.tencent.msdk.api;

public class ShareRet {
	public int flag;
	public String desc;
}
