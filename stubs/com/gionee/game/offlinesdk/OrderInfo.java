// Stand-in for the offline game SDK's order (see GamePlatform): takes what it is given; the
// stand-in reads none of it.
package com.gionee.game.offlinesdk;

public class OrderInfo {
	public void setCpOrderNum(String cpOrderNum) {
	}

	public void setProductName(String productName) {
	}

	public void setTotalFee(String totalFee) {
	}

	public void setPayMethod(int payMethod) {
	}
}
