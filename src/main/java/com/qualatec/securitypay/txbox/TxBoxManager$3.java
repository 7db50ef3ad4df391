package com.qualatec.securitypay.txbox;

import com.tencent.androidtvpayclient.MPayCallBack;

class TxBoxManager$3 implements MPayCallBack {
	
	@Override
	public void onHandlerPayCallBack(int code, String result) {
		// Pay results go out with arg1 = 0 and no result code.
		TxBoxManager.mHandler.sendMessage(TxBoxManager.mHandler.obtainMessage(1, result));
	}
}
