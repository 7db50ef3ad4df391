// Stand-in for the game center SDK's order (see GameCenterSDK): takes what it is given; the
// stand-in reads none of it.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
	public PayInfo(String orderId, String attach, int amount) {
	}

	public void setProductDesc(String productDesc) {
	}

	public void setProductName(String productName) {
	}

	public void setOrder(String order) {
	}

	public void setCallbackUrl(String callbackUrl) {
	}
}
