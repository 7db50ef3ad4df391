// Stand-in for the mobile games SDK's wake-up result (see WGPlatform); no hall app wakes the game.
package com.tencent.msdk.api;

public class WakeupRet {
	public int flag;
	public String desc;
	public int platform;
}
