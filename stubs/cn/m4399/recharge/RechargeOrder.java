// Stand-in for the operate center's recharge order (see cn.m4399.operate.SingleOperateCenter).
package cn.m4399.recharge;

public class RechargeOrder {
	public final String orderId;

	public RechargeOrder(String orderId) {
		this.orderId = orderId;
	}
}
