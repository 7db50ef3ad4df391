// Stand-in for the mobile games SDK's platform ids (see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk;

public class WeGame {
	public static final int WXPLATID = 1;
	public static final int QQPLATID = 2;
}
