/*
 * Every path is fixed at class load from Environment.getExternalStorageDirectory plus /twOffline/.
 * They are plain strings; creating the folders is left to writers such as FileUtil.writeSDFile.
 */
package com.qualatec.twOfflineSdk.tools;

import android.os.Environment;

/**
 * SDK 在存储卡上的文件位置（多个游戏共用设备的 UUID 和登录账号）
 */
public class FilePath {
	public static final String ROOT_Path = Environment.getExternalStorageDirectory().getPath() + "/twOffline/";
	public static final String UUID_Path = ROOT_Path + "uuid.data";
	public static final String DATE_Path = ROOT_Path + "date.data";
	public static final String User_Path = ROOT_Path + "user.data";
	public static final String ThirdUser_Path = ROOT_Path + "thirduser.data";
	/** 后加 appId/版本号/渠道号/版本.data */
	public static final String TWPAY_Path = ROOT_Path + "twpay/";
}
