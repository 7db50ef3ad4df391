// Stand-in for the offline game SDK's app settings (see GamePlatform): keeps what it is given.
package com.gionee.game.offlinesdk;

public class AppInfo {
	private String apiKey;
	private String privateKey;
	private boolean specificPayMode;

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public void setSpecificPayMode() {
		this.specificPayMode = true;
	}
}
