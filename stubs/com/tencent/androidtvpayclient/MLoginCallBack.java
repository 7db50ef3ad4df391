// Stand-in for the TV box pay client's login listener (see PayUtils).
package com.tencent.androidtvpayclient;

public interface MLoginCallBack {
	void onHandlerLoginCallBack(int code, String result);
}
