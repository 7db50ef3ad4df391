/*
 * Tests press MainActivity's init, login and pay buttons, or call MobilePayerImpl.pay directly,
 * then idle the main looper. They check toasts, callback results and stored pay records found by
 * order number through PayResultHelper. Some tests add Paytype entries for goods 14010001 to the
 * TwPayConfig that PayHelper holds in a static field reached by reflection, and remove them in a
 * finally. PaySettings flags are reset before each test and ChannelService's paid switch after it;
 * some tests also change InitPayService settings.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import channel.stand.ChannelService;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.bean.Paygoods;
import com.qualatec.securitypay.bean.Paytype;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.record.PayResultHelper;
import com.qualatec.securitypay.yyb.YYBManager;
import com.qualatec.test.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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

/** Pay goods and the explicit pay method: the test app's pay button through PayHelper to the channel's billing stand-in. */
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

	/**
	 * Idles after the click so that the toasts and results the click posts are in place before
	 * asserting.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Scans every record stored under PayRecord and returns the first whose orderNumber matches.
	 * It returns null when none matches, so callers fail with a NullPointerException on optString.
	 */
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
		// Paying before login is refused with a toast. After login the channel is unpaid, so the
		// toast reports Payment failed.
		click(R.id.twoffline_pay);
		assertTrue(ShadowToast.showedToast("failed error msg is not logined"));

		click(R.id.twoffline_login);
		click(R.id.twoffline_pay);
		assertEquals("failed error msg is Payment failed", ShadowToast.getTextOfLatestToast());
		// The unknown goods id 99990000 answers once through the callback with code 1000, Unknown
		// goods and the order id.
		MobilePayerImpl.pay("99990000", "order-unknown", activity, (code, result) -> results.add(result));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, results.size());
		assertTrue(results.get(0), results.get(0).contains("\"code\":1000,\"msg\":\"Unknown goods\",\"orderId\":\"order-unknown\""));

		// Once paid, the toast ends with the order number, which locates the stored record:
		// payStat 0000, pay type 100004, goods 14010001.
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
		// Method 5000 reaches the operator and fails unpaid, stored with payStat 1000; method 42
		// is refused as invalid. The refusal is the first result even though it was requested
		// second.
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
		// With the config's portal set to null, a pay with no method answers Pay method not
		// supported and method 2000 answers Invalid pay information. Results are matched by order
		// id, not by position.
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
		// Adding a second pay type, 100000 at price 2 for goods 14010001, together with
		// thirdOpenedPrice 1, makes the pay button ask which method to use in a two-item list.
		Paytype wallet = paytype("100000", "2");
		try {
			click(R.id.twoffline_init);
			click(R.id.twoffline_login);
			InitPayService.getInstance().twOfflineSetting.setThirdOpenedPrice("1");
			click(R.id.twoffline_pay);

			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			CharSequence[] items = shadowOf(dialog).getItems();
			assertEquals(2, items.length);
			// The list order is not relied on; the wanted item is found by its label, and paying
			// through it records payTypeId 100000, the added type.
			int wanted = "Alipay".equals(items[0].toString()) ? 0 : 1;
			assertEquals("Alipay", items[wanted].toString());
			ChannelService.setPaid(true);
			shadowOf(dialog).clickOnItem(wanted);
			shadowOf(Looper.getMainLooper()).idle();
			String toast = ShadowToast.getTextOfLatestToast();
			assertTrue(toast, toast.startsWith("successful orderNumber is "));
			assertEquals("100000", record(toast.substring("successful orderNumber is ".length())).optString("payTypeId"));
		} finally {
			// The added type is removed even when an assert fails, because the config list
			// outlives the test.
			paytypes().remove(wallet);
		}
	}

	/** The pay types PayHelper reads; a case adds one for goods 14010001 and removes it after. */
	private static List<Paytype> paytypes() throws Exception {
		// get(null) reads a static field; setAccessible lets it be read whatever its access
		// modifier.
		Field f = PayHelper.class.getDeclaredField("twPayConfig");
		f.setAccessible(true);
		return ((TwPayConfig) f.get(null)).getPaytypes();
	}

	/**
	 * Builds a pay type with the given id whose paygoods map holds goods 14010001 at the given
	 * money. It appends the type to PayHelper's list and returns it so the caller can remove it.
	 */
	private static Paytype paytype(String id, String money) throws Exception {
		Paytype paytype = new Paytype();
		paytype.setId(id);
		Paygoods goods = new Paygoods();
		goods.setGoodsId("14010001");
		goods.setMoney(money);
		paytype.getPaygoods().put("14010001", goods);
		paytypes().add(paytype);
		return paytype;
	}

	@Test
	public void channelsBesideThePhoneGetTheOrderNumberAndTheWholeOrFractionalPrice() throws Exception {
		click(R.id.twoffline_init);
		click(R.id.twoffline_login);
		InitPayService.getInstance().twOfflineSetting.setThirdOpenedPrice("1");
		InitPayService.getInstance().twOfflineSetting.setOnlyThirdPrice("1");
		// online WeChat: the online pay gets the order number (OnlineManager logs what it sends)
		Paytype added = paytype("100014", "2");
		// System.err is swapped for a buffer around the pay with method 13000, so the order number
		// OnlineManager prints there can be checked. The finally restores it, the login flag, the
		// online setting and the pay list before the assert runs.
		PrintStream err = System.err;
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		try {
			InitPayService.getInstance().twOfflineSetting.setTwOnline(true);
			PaySettings.getInstance().setThirdPartLogined(true);
			System.setErr(new PrintStream(sent, true));
			MobilePayerImpl.pay("14010001", "order-wx", activity, (code, result) -> results.add(result), 13000);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setErr(err);
			PaySettings.getInstance().setThirdPartLogined(false);
			InitPayService.getInstance().twOfflineSetting.setTwOnline(false);
			paytypes().remove(added);
		}
		assertTrue(sent.toString(), sent.toString().contains("---orderNumber---order-wx"));
		// QQ on the YYB channel: a price with no decimal point, 6, is 60 in the pay request
		added = paytype("100023", "6");
		// channelid is static, so the channel from getChannelYYB is set only around this pay and
		// restored in the finally.
		String channel = TwApplication.channelid;
		try {
			TwApplication.channelid = InitPayService.getInstance().twOfflineSetting.getChannelYYB();
			MobilePayerImpl.pay("14010001", "order-qq", activity, (code, result) -> results.add(result));
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			TwApplication.channelid = channel;
			paytypes().remove(added);
		}
		assertEquals(60, YYBManager.number);
		// Zhuoyi: a fractional price reaches the channel, which answers unpaid
		added = paytype("112", "2.5");
		try {
			MobilePayerImpl.pay("14010001", "order-zy", activity, (code, result) -> results.add(result));
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			paytypes().remove(added);
		}
		// Earlier pays also appended results, so only the last one, from order-zy, is checked.
		String last = results.get(results.size() - 1);
		assertTrue(last, last.contains("\"code\":1000,\"msg\":\"Payment failed\",\"orderId\":\"order-zy\""));
	}

	@Test
	public void phonePayOnASimOfUnknownOperatorAnswersNotSupported() throws Exception {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("");
		Paytype wallet = paytype("100000", "2");
		try {
			click(R.id.twoffline_init);
			click(R.id.twoffline_login);
			InitPayService.getInstance().twOfflineSetting.setThirdOpenedPrice("1");
			MobilePayerImpl.pay("14010001", "order-sim", activity, (code, result) -> results.add(result));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			CharSequence[] items = shadowOf(dialog).getItems();
			// The item that does not match the label is chosen. With the SIM operator set above,
			// the single result is Pay method not supported for order-sim.
			shadowOf(dialog).clickOnItem("Alipay".equals(items[0].toString()) ? 1 : 0);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			paytypes().remove(wallet);
		}
		assertEquals(1, results.size());
		assertTrue(results.get(0), results.get(0).contains("\"code\":1000,\"msg\":\"Pay method not supported\",\"orderId\":\"order-sim\""));
	}
}
