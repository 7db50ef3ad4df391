// Stand-in for the game portal's single-player operate center (cn.m4399) that GameManager calls: a
// billing service, not rebuilt. recharge answers unpaid (notifyDeliverGoods(false, ..), then
// onRechargeFinished(false, ..)) unless a test's own call set setPaid(true). Answers come on the
// main thread, to the listener handed to init; before init nothing answers.
package cn.m4399.operate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
	private static SingleOperateCenter instance;
	private static boolean paid;
	private static int orderCount;

	private SingleRechargeListener listener;

	public interface SingleRechargeListener {
		boolean notifyDeliverGoods(boolean success, RechargeOrder order);

		void onRechargeFinished(boolean success, String orderId);
	}

	/** A test's own call: the next recharges are paid (true) or left unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static SingleOperateCenter getInstance() {
		if (instance == null) {
			instance = new SingleOperateCenter();
		}
		return instance;
	}

	public void init(Activity activity, SingleRechargeListener listener) {
		this.listener = listener;
	}

	public void recharge(Activity activity, String price, String productName) {
		final SingleRechargeListener l = listener;
		if (l == null) {
			return;
		}
		final boolean isPaid = paid;
		final RechargeOrder order = new RechargeOrder("" + (++orderCount));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				l.notifyDeliverGoods(isPaid, order);
				l.onRechargeFinished(isPaid, order.orderId);
			}
		});
	}
}
