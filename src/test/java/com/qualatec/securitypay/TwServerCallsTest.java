/*
 * Drives the SDK's HTTP calls against the TwPayServer started by TwServerTesting. Each test
 * presses the app's buttons or calls MobilePayerImpl, then runs the main looper so posted answers
 * arrive. Pay and init records are waited on until the server's answer marks them synced. Redeem
 * and login answers are caught in one-slot arrays that the anonymous callbacks write into.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.record.PayResultHelper;
import com.qualatec.test.TwServerTesting;
import com.qualatec.twOfflineSdk.bean.UserBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.callback.TwRedeemCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import twpay.server.TwPayServer;

/** The SDK's calls to the TW server stand-in: records, redeem codes and the session check. */
@RunWith(RobolectricTestRunner.class)
public class TwServerCallsTest extends TwServerTesting {
	/**
	 * The record kinds that awaitSynced expects the upload to clear.
	 */
	private static final String[] TYPES = { "PayRecord", "InitRecord" };
	private void press(int button) {
		activity.findViewById(button).performClick();
		// Clicks post work to the main looper, so it is drained before the caller checks results.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The app's start uploads from a pool thread: wait until its answer has marked the records. */
	private void awaitSynced() throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (about 5 s), because the upload runs on a pool
		// thread. Idling lets its answer, posted to the main thread, mark the records.
		for (int i = 0; i < 100 && !PayResultHelper.getAllRecords(activity, TYPES).isEmpty(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(PayResultHelper.getAllRecords(activity, TYPES).isEmpty());
	}

	private static boolean serverHolds(String part) {
		for (String record : server.records()) {
			if (record.contains(part)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void testInitAndPayRecordsAreUploadedThenMarkedSynced() throws Exception {
		awaitSynced();
		// The app start's own upload already carries a record with payStat 9999 before any button
		// is pressed.
		assertTrue(serverHolds("\"payStat\":\"9999\""));
		press(R.id.twoffline_init);
		press(R.id.twoffline_login);
		press(R.id.twoffline_pay);
		assertTrue(serverHolds("\"goodsId\":\"14010001\""));
		awaitSynced();
		// After the pay record's upload, the settings also record that the pay sync has ended.
		assertTrue(PaySettings.getInstance().isEndPaySync());
	}

	private String redeem(String code) {
		// The array lets the anonymous callback hand its answer back. It stays null if no answer
		// is posted.
		final String[] got = new String[1];
		MobilePayerImpl.redeemCode(code, new TwRedeemCallback() {
			public void onSuccess(String code, String result) {
				got[0] = "ok " + code;
			}

			public void onError(int errorCode, String errorMsg) {
				got[0] = errorCode + " " + errorMsg;
			}
		});
		idle();
		return got[0];
	}

	@Test
	public void testRedeemCodeOnceThenUsedUpUnknownAndServerDown() throws Exception {
		press(R.id.twoffline_init);
		server.addRedeemCode("GIFT-1", 1);
		assertEquals("ok GIFT-1", redeem("GIFT-1"));
		// The code was added with one use, so a second redeem is refused as exceeded.
		assertEquals("10052 MaxRedeemsExceeded", redeem("GIFT-1"));
		assertEquals("10051 CodeNotFound", redeem("NO-SUCH"));
		// A server that is started and then stopped leaves a url with nothing listening, so the
		// call fails at the network level (10060).
		TwPayServer down = TwPayServer.start("");
		down.stop();
		System.setProperty("tw.server.url", down.url());
		try {
			assertEquals("10060 ERROR_NETWORK_FAILURE", redeem("GIFT-1"));
		} finally {
			// Puts back the shared server's url, even if the assert fails, for the later tests in
			// the class.
			System.setProperty("tw.server.url", server.url());
		}
	}

	@Test
	public void testGuestLoginWithStoredUserChecksItsSession() {
		press(R.id.twoffline_init);
		// The server is given the verify code the SDK loaded, so the session check it receives
		// passes.
		server.setVerifyCode(InitPayService.getInstance().twOfflineSetting.getVerifyCode());
		UserBean user = new UserBean();
		user.userId = "u42";
		user.token = "session-7";
		user.userPwd = "pw";
		// Stores u42 as the logged-in user, so the guest login checks that user's session instead
		// of making a new guest.
		Tools.setLoginUserBean(activity, user, true);
		final int[] code = new int[1];
		MobilePayerImpl.doLoginWithoutUI(activity, new TwOfflineCallback() {
			public void onResponse(int type, String result) {
				code[0] = Tools.ToObject(result, com.qualatec.twOfflineSdk.bean.LoginResultBean.class).code;
			}
		}, 101);
		idle();
		// 3006 is the guest-login answer, and the server saw exactly one session check, for u42,
		// which passed.
		assertEquals(3006, code[0]);
		assertEquals(Arrays.asList("u42 ok"), server.sessionChecks());
	}
}
