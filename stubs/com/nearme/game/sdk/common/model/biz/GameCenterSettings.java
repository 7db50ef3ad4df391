// Stand-in for the game center SDK's settings holder (see GameCenterSDK): takes what it is given;
// the stand-in reads none of it.
package com.nearme.game.sdk.common.model.biz;

public class GameCenterSettings {
	public GameCenterSettings(boolean debug, String appKey, String appSecret, boolean option1, boolean option2) {
	}
}
