// Stand-in for the online pay SDK's answer listener (see com.tw.OnLinePaySdk.TwOnlineSDK for the
// kinds and data it is given).
package com.tw.OnLinePaySdk.callback;

public interface TWCallback {
	void responseData(int resultCode, String data);
}
