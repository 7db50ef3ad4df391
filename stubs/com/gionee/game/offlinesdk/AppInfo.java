// Stand-in for the offline game SDK's app settings (see GamePlatform): takes what it is given; the
// stand-in reads none of it.
package com.gionee.game.offlinesdk;

public class AppInfo {
	public void setApiKey(String apiKey) {
	}

	public void setPrivateKey(String privateKey) {
	}

	public void setSpecificPayMode() {
	}
}
