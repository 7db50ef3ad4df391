// Stand-in for the offline game SDK's order (see GamePlatform): keeps what it is given.
package com.gionee.game.offlinesdk;

public class OrderInfo {
	private String cpOrderNum;
	private String productName;
	private String totalFee;
	private int payMethod;

	public void setCpOrderNum(String cpOrderNum) {
		this.cpOrderNum = cpOrderNum;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}
}
