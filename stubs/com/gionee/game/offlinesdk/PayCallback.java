// Stand-in for the offline game SDK's pay listener (see GamePlatform).
package com.gionee.game.offlinesdk;

public interface PayCallback {
	void onSuccess();

	void onFail(String errorCode, String msg);
}
