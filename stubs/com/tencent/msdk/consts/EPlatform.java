// Stand-in for the mobile games SDK's sign-in platforms (see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.consts;

import com.tencent.msdk.WeGame;

public enum EPlatform {
	ePlatform_None(0), ePlatform_Weixin(WeGame.WXPLATID), ePlatform_QQ(WeGame.QQPLATID);

	private final int value;

	EPlatform(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static EPlatform getEnum(int value) {
		for (EPlatform p : values()) {
			if (p.value == value) {
				return p;
			}
		}
		return ePlatform_None;
	}
}
