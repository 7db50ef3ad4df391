/*
 * Each test drives one channel manager's static calls and passes a Handler on the main looper that
 * records every message; messages arrive only when the looper is idled. The SDK classes keep paid
 * switches and signed-in users in statics that tests turn on, and reset() clears all of them after
 * every test so test order does not matter. Codes seen are 9999 for success, 1000 for failure and
 * 2000 for a payment in progress.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.m4399.operate.SingleOperateCenter;

import com.gionee.game.offlinesdk.GamePlatform;
import com.nearme.game.sdk.GameCenterSDK;
import com.qualatec.securitypay.game4399.GameManager;
import com.qualatec.securitypay.jinli.JinLiManager;
import com.qualatec.securitypay.mmpay.MMPayer;
import com.qualatec.securitypay.online.OnlineManager;
import com.qualatec.securitypay.oppo.OppoManager;
import com.qualatec.securitypay.txbox.TxBoxManager;
import com.qualatec.securitypay.yyb.YYBManager;
import com.qualatec.test.MainActivity;
import com.tencent.androidtvpayclient.PayUtils;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tw.OnLinePaySdk.TwOnlineSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The channel managers' public calls, each against its SDK's stand-in: unpaid by default, paid only when set here. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagersTest {
	private Activity activity;
	private final List<String> got = new ArrayList<String>();
	/**
	 * Appends "what obj", for example "9999 Payment succeeded", so a test can compare the whole
	 * sequence in order.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message m) {
			got.add(m.what + " " + m.obj);
		}
	};

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void reset() {
		GameCenterSDK.setPaid(false);
		GamePlatform.setPaid(false);
		SingleOperateCenter.setPaid(false);
		TwOnlineSDK.setPaid(false);
		TwOnlineSDK.signIn(null);
		PayUtils.setPaid(false);
		PayUtils.signIn(null, null, null, null);
		WGPlatform.signIn(EPlatform.ePlatform_QQ, null);
		UnipayPlugAPI.setPaid(false);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void oppoPaymentIsCancelledUnlessPaid() {
		// onInit marks PaySettings as initialised. Both doPay calls run before idling: the unpaid
		// one answers 2000 and, after setPaid, the second answers 9999, in call order.
		OppoManager.onInit(activity.getPackageName(), RuntimeEnvironment.getApplication());
		assertTrue(PaySettings.getInstance().isInit());
		OppoManager.doPay(activity, "14010001", 200, "100 coins", "desc", "http://127.0.0.1/notify", handler);
		GameCenterSDK.setPaid(true);
		OppoManager.doPay(activity, "14010001", 200, "100 coins", "desc", "http://127.0.0.1/notify", handler);
		idle();
		assertEquals("[2000 Payment is in progress, 9999 Payment succeeded]", got.toString());
	}

	@Test
	public void jinLiPaymentFailsWithAToastUnlessPaid() {
		// After createJL and initJL, an unpaid alipayJL answers 1000 and shows a toast whose text
		// begins with code -1. wxPayJL after GamePlatform.setPaid answers 9999.
		JinLiManager.createJL("key", "secret", activity.getApplication());
		JinLiManager.initJL(activity);
		JinLiManager.alipayJL(activity, "o1", "100 coins", "2", handler);
		idle();
		assertEquals("[1000 Payment failed]", got.toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败：code：-1"));
		GamePlatform.setPaid(true);
		JinLiManager.wxPayJL(activity, "o2", "100 coins", "2", handler);
		idle();
		assertEquals("9999 Payment succeeded", got.get(1));
	}

	@Test
	public void game4399RechargeFailsBeforeInitAndUnlessPaid() {
		// With mOpeCenter set to null the manager is uninitialised, so the first payGame fails.
		// After initGame the unpaid pay also fails, and the third succeeds once
		// SingleOperateCenter is set to paid.
		GameManager.mOpeCenter = null;
		GameManager.payGame(activity, "2", "100 coins", handler);
		GameManager.initGame(activity, "key", "game");
		GameManager.payGame(activity, "2", "100 coins", handler);
		idle();
		SingleOperateCenter.setPaid(true);
		GameManager.payGame(activity, "2", "100 coins", handler);
		idle();
		assertEquals("[1000 Payment failed, 1000 Payment failed, 9999 Payment succeeded]", got.toString());
	}

	@Test
	public void onlinePaymentLogsInFirstAndFailsWithoutAnAccountOrUnlessPaid() {
		// With third-party login cleared, the first pay tries to log in and, with no TwOnlineSDK
		// user, answers Login failed. Once a user is signed in, the second pay logs in and sets
		// the third-party flag but fails unpaid; the third succeeds once paid.
		PaySettings.getInstance().setThirdPartLogined(false);
		OnlineManager.doOnlinePay(activity, "g1", "o1", handler);
		idle();
		TwOnlineSDK.signIn("online-user");
		OnlineManager.doOnlinePay(activity, "g1", "o2", handler);
		idle();
		assertTrue(MobilePayerImpl.isThirdPartAccoutLogined());
		TwOnlineSDK.setPaid(true);
		OnlineManager.doOnlinePay(activity, "g1", "o3", handler);
		idle();
		assertEquals("[1000 Login failed, 1000 Payment failed, 9999 Payment succeeded]", got.toString());
	}

	@Test
	public void txBoxLoginFillsTheUserOnlyWhenSignedInAndPayResultsLeaveIt() {
		// Clearing nID means the check below sees only this login. Without a PayUtils user,
		// qqLogin leaves nID null; after signIn it fills nID and nNick with open-1 and nick.
		TxBoxManager.nID = null;
		TxBoxManager.onCreate(activity, "game", 1);
		TxBoxManager.qqLogin(0);
		idle();
		assertNull(TxBoxManager.nID);
		PayUtils.signIn("open-1", "nick", "1", "img");
		TxBoxManager.qqLogin(0);
		idle();
		// Clearing the log leaves only the pay answers under the tag read below. qqPay and wxPay
		// both log the same unpaid JSON with code -1.
		ShadowLog.clear();
		TxBoxManager.qqPay("toast", 1);
		TxBoxManager.wxPay("{}", 1);
		idle();
		// the handler logs each answer it reads: both pays (wxPay for the signed-in user) unpaid
		List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("XXXXXX");
		assertEquals(2, answers.size());
		assertEquals("nJsonStr={\"code\":-1,\"msg\":\"not paid\"}", answers.get(0).msg);
		assertEquals(answers.get(0).msg, answers.get(1).msg);
		assertEquals("open-1 nick", TxBoxManager.nID + " " + TxBoxManager.nNick);
		// released, the client answers nothing more
		TxBoxManager.onTerminate();
		TxBoxManager.qqPay("toast", 1);
		idle();
		assertEquals(2, ShadowLog.getLogsForTag("XXXXXX").size());
	}

	@Test
	public void yybPayNeedsAQqLoginThenIsUnpaidUnlessPaid() {
		// Before WGPlatform has a user signed in under ePlatform_QQ, onQQPay sends the handler
		// nothing and shows a toast starting with 登录失败. After signIn the unpaid pay fails, and
		// after UnipayPlugAPI.setPaid the next one succeeds, giving two messages in all.
		YYBManager.initYYB(activity, "qq", "qqkey", "wx", "msdk", "offer");
		YYBManager.onQQPay(10, handler);
		idle();
		assertTrue(got.isEmpty());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
		WGPlatform.signIn(EPlatform.ePlatform_QQ, "qq-open");
		YYBManager.onQQPay(10, handler);
		idle();
		UnipayPlugAPI.setPaid(true);
		YYBManager.onQQPay(10, handler);
		idle();
		assertEquals("[1000 Payment failed, 9999 Payment succeeded]", got.toString());
	}

	@Test
	public void mmPayRefusesBadPayInfoAndFailsWithoutItsSdk() {
		// init returns false. Pay info without appkey, paycode and orderNumber is refused as
		// invalid, while complete info fails with the text mm.purchasesdk.Purchase as its message.
		assertFalse(MMPayer.init(activity, "appid", "appkey"));
		new MMPayer().pay("{\"appid\":\"a\"}", activity, handler);
		new MMPayer().pay("{\"appid\":\"a\",\"appkey\":\"k\",\"paycode\":\"p\",\"orderNumber\":\"o\"}", activity, handler);
		idle();
		assertEquals("[1000 Invalid pay information, 1000 mm.purchasesdk.Purchase]", got.toString());
	}
}
