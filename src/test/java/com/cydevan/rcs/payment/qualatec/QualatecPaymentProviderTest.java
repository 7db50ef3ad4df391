/*
 * Buys a fixed product through QualatecPaymentProvider and reads the engine callback from
 * Globals.received. purchaseResponse carries the request id given to initialize, a result code and
 * the order number. The test expects code 1 before the SDK is logged in, and until ChannelService
 * reports payment; after that, 0.
 */
package com.cydevan.rcs.payment.qualatec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import channel.stand.ChannelService;

import com.cydevan.fusion.Globals;
import com.qualatec.twOfflineSdk.TwOfflineSDK;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Purchases as the game engine makes them; the engine's native library notes each answer. */
@RunWith(RobolectricTestRunner.class)
public class QualatecPaymentProviderTest {
	private static final TwOfflineCallback IGNORE = new TwOfflineCallback() {
		public void onResponse(int code, String result) {
		}
	};

	@After
	public void tearDown() {
		// The paid flag is static, so it is reset for later tests.
		ChannelService.setPaid(false);
	}

	private static String purchase(String orderNumber) {
		Globals.received.clear();
		// A null order number comes back to the engine as an empty string.
		QualatecPaymentProvider.purchase("14010001", orderNumber);
		shadowOf(Looper.getMainLooper()).idle();
		return Globals.received.toString();
	}

	@Test
	public void testPurchaseAnswersTheEngineWithTheBillingResult() throws Exception {
		Globals.loadEngine();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		Globals.setActivity(game);
		QualatecPaymentProvider.initialize(42);
		assertEquals("[purchaseResponse(42, 1, \"\")]", purchase(null));

		// the SDK's own init and login, which QualaTec.initialize does not reach with its app id
		TwOfflineSDK.init(game, "210", IGNORE);
		shadowOf(Looper.getMainLooper()).idle();
		TwOfflineSDK.login(game, IGNORE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[purchaseResponse(42, 1, \"order-1\")]", purchase("order-1"));
		ChannelService.setPaid(true);
		assertEquals("[purchaseResponse(42, 0, \"order-2\")]", purchase("order-2"));
	}
}
