// Stand-in for the mobile games SDK's app settings (see WGPlatform): keeps what it is given.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String msdkKey;
	public String offerId;
	public String appVersionName;
	public int appVersionCode;
}
