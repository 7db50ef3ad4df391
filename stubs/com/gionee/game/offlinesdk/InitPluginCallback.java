// Stand-in for the offline game SDK's plugin listener (see GamePlatform); state 0 means ready.
package com.gionee.game.offlinesdk;

public interface InitPluginCallback {
	void onEvent(int state);
}
