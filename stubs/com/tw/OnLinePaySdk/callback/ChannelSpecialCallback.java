// Stand-in for the online pay SDK's account-event listener (see com.tw.OnLinePaySdk.TwOnlineSDK);
// the stand-in has no account events to report.
package com.tw.OnLinePaySdk.callback;

public interface ChannelSpecialCallback {
	void logoutAccount(int code, String message);

	void switchAccount(int code, String message);

	void otherHandler(int code, String message);
}
