package com.qualatec.securitypay.txbox;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
class TxBoxManager$1 extends Handler {

	@Override
	public void handleMessage(Message m) {
		super.handleMessage(m);
		// Login and pay results both arrive with what = 1, so both are routed through this case.
		switch (m.what) {
		case 1: {

			// Pay results are posted with arg1 = 0, so a pay result also enters this parsing path
			// and overwrites the user fields if it happens to contain them.
			if (m.arg1 == 0) {
				String nJsonStr = m.obj.toString();
				try {
					Log.e("XXXXXX", "nJsonStr=" + nJsonStr);
					JSONObject nJsonObject = new JSONObject(nJsonStr);
					TxBoxManager.nID = nJsonObject.getString("openid");
					TxBoxManager.nNick = nJsonObject.getString("nick");
					TxBoxManager.nSex = nJsonObject.getString("gender");
					TxBoxManager.nImagePath = nJsonObject.getString("imgpath");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}

		default:
			break;
		}

	}

}
