// Stand-in for the operate center's recharge order (see cn.m4399.operate.SingleOperateCenter).
package cn.m4399.recharge;

public class RechargeOrder {
	public final String orderId;
	public final String price;
	public final String productName;

	public RechargeOrder(String orderId, String price, String productName) {
		this.orderId = orderId;
		this.price = price;
		this.productName = productName;
	}
}
