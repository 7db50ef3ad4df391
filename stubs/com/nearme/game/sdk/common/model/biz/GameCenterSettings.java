// Stand-in for the game center SDK's settings holder (see GameCenterSDK): keeps what it is given.
package com.nearme.game.sdk.common.model.biz;

public class GameCenterSettings {
	private final boolean debug;
	private final String appKey;
	private final String appSecret;
	private final boolean option1;
	private final boolean option2;

	public GameCenterSettings(boolean debug, String appKey, String appSecret, boolean option1, boolean option2) {
		this.debug = debug;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.option1 = option1;
		this.option2 = option2;
	}
}
