package com.qualatec.securitypay.txbox;

import com.tencent.androidtvpayclient.MLoginCallBack;

class TxBoxManager$2 implements MLoginCallBack {

	@Override
	public void onHandlerLoginCallBack(int code, String result) {
		// The code goes into both arg1 and arg2; the handler reads arg1 as 0 for success.
		TxBoxManager.mHandler.sendMessage(TxBoxManager.mHandler.obtainMessage(1, code, code, result));
	}
}
