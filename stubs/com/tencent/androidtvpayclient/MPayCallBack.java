// Stand-in for the TV box pay client's pay listener (see PayUtils).
package com.tencent.androidtvpayclient;

public interface MPayCallBack {
	void onHandlerPayCallBack(int code, String result);
}
