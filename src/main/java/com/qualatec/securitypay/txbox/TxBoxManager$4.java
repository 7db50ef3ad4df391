package com.qualatec.securitypay.txbox;

import com.tencent.androidtvpayclient.MPayCallBack;

class TxBoxManager$4 implements MPayCallBack {
	
	@Override
	public void onHandlerPayCallBack(int code, String result) {
		// The same as the no-user-info pay: arg1 stays 0 and the code is dropped.
		TxBoxManager.mHandler.sendMessage(TxBoxManager.mHandler.obtainMessage(1, result));
	}
}
