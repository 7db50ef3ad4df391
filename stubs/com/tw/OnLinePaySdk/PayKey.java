// Stand-in for the online pay SDK's order extras (see TwOnlineSDK): the keys of the order intent.
package com.tw.OnLinePaySdk;

public class PayKey {
	public static final String GoodId = "GoodId";
	public static final String OrderSerial = "OrderSerial";
}
