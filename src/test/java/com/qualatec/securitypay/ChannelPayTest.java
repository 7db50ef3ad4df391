package com.qualatec.securitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import channel.stand.ChannelService;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.bean.Paygoods;
import com.qualatec.securitypay.bean.Paytype;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.record.PayResultHelper;
import com.qualatec.test.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A5 and the explicit pay method: the test app's pay button through PayHelper to the channel's billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPayTest {
	private MainActivity activity;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void start() {
		PaySettings.getInstance().setInit(false);
		PaySettings.getInstance().setLogin(false);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		ChannelService.setPaid(false);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private JSONObject record(String orderNumber) {
		for (JSONObject r : PayResultHelper.getAllRecords(activity, new String[] { "PayRecord" }).values()) {
			if (orderNumber.equals(r.optString("orderNumber"))) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void payButtonIsRefusedBeforeLoginThenUnpaidThenPaidAndKeepsRecords() {
		click(R.id.twoffline_init);
		click(R.id.twoffline_pay);
		assertTrue(ShadowToast.showedToast("failed error msg is not logined"));

		click(R.id.twoffline_login);
		click(R.id.twoffline_pay);
		assertEquals("failed error msg is Payment failed", ShadowToast.getTextOfLatestToast());
		MobilePayerImpl.pay("99990000", "order-unknown", activity, (code, result) -> results.add(result));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, results.size());
		assertTrue(results.get(0), results.get(0).contains("\"code\":1000,\"msg\":\"Unknown goods\",\"orderId\":\"order-unknown\""));

		ChannelService.setPaid(true);
		click(R.id.twoffline_pay);
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("successful orderNumber is "));
		JSONObject paid = record(toast.substring("successful orderNumber is ".length()));
		assertEquals("0000", paid.optString("payStat"));
		assertEquals("100004", paid.optString("payTypeId"));
		assertEquals("14010001", paid.optString("goodsId"));
	}

	@Test
	public void payWithMethodCodeReachesTheOperatorAndAnUnknownCodeIsRefused() {
		click(R.id.twoffline_init);
		MobilePayerImpl.pay("14010001", "order-ct", activity, (code, result) -> results.add(result), 5000);
		MobilePayerImpl.pay("14010001", "order-x", activity, (code, result) -> results.add(result), 42);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, results.size());
		assertTrue(results.get(0), results.get(0).contains("\"msg\":\"Invalid pay information\",\"orderId\":\"order-x\""));
		assertTrue(results.get(1), results.get(1).contains("\"code\":1000,\"msg\":\"Payment failed\",\"orderId\":\"order-ct\""));
		assertEquals("1000", record("order-ct").optString("payStat"));
	}

	@Test
	public void payUnderAConfigWithoutAPortalIsRefused() {
		click(R.id.twoffline_init);
		click(R.id.twoffline_login);
		PaySettings.getInstance().getTwPayConfig().setPortal(null);
		MobilePayerImpl.pay("14010001", "order-a", activity, (code, result) -> results.add(result));
		MobilePayerImpl.pay("14010001", "order-b", activity, (code, result) -> results.add(result), 2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, results.size());
		assertTrue(results.toString(), results.toString().contains("\"msg\":\"Pay method not supported\",\"orderId\":\"order-a\""));
		assertTrue(results.toString(), results.toString().contains("\"msg\":\"Invalid pay information\",\"orderId\":\"order-b\""));
	}

	@Test
	public void goodsWithSeveralMethodsAsksForOneAndPaysThroughTheChoice() throws Exception {
		Field f = PayHelper.class.getDeclaredField("twPayConfig");
		f.setAccessible(true);
		List<Paytype> paytypes = ((TwPayConfig) f.get(null)).getPaytypes();
		Paytype wallet = new Paytype();
		wallet.setId("100000");
		Paygoods goods = new Paygoods();
		goods.setGoodsId("14010001");
		goods.setMoney("2");
		wallet.getPaygoods().put("14010001", goods);
		paytypes.add(wallet);
		try {
			click(R.id.twoffline_init);
			click(R.id.twoffline_login);
			InitPayService.getInstance().twOfflineSetting.setThirdOpenedPrice("1");
			click(R.id.twoffline_pay);

			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			CharSequence[] items = shadowOf(dialog).getItems();
			assertEquals(2, items.length);
			int wanted = "Alipay".equals(items[0].toString()) ? 0 : 1;
			assertEquals("Alipay", items[wanted].toString());
			ChannelService.setPaid(true);
			shadowOf(dialog).clickOnItem(wanted);
			shadowOf(Looper.getMainLooper()).idle();
			String toast = ShadowToast.getTextOfLatestToast();
			assertTrue(toast, toast.startsWith("successful orderNumber is "));
			assertEquals("100000", record(toast.substring("successful orderNumber is ".length())).optString("payTypeId"));
		} finally {
			paytypes.remove(wallet);
		}
	}
}
