/*
 * Each test builds MainActivity with PaySettings' init, login and third-party-login flags cleared,
 * clicks the init button and idles the main looper. Some tests then pick a channel on
 * InitPayService before calling MobilePayerImpl. Each callback's code and result are joined into
 * one string in results, and ChannelService's signed-in user is cleared after each test.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channel.stand.ChannelService;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.oppo.OppoManager;
import com.qualatec.test.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exit for a channel family other than the shipped telecom one (its exit: MainActivityTest), and the channel login (100) for both. */
@RunWith(RobolectricTestRunner.class)
public class ChannelExitLoginTest {
	private MainActivity activity;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void start() {
		// PaySettings is one shared instance, so its flags are reset before the activity is built.
		PaySettings.getInstance().setInit(false);
		PaySettings.getInstance().setLogin(false);
		PaySettings.getInstance().setThirdPartLogined(false);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.twoffline_init).performClick();
		// Idling runs the work posted by the init click before any test calls in.
		idle();
	}

	@After
	public void signOut() {
		// Clears the user a test may have signed in, so a later test starts with none.
		ChannelService.signIn(null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void oppoChannelExitsThroughItsGameCenter() {
		// On the getChannelOppo channel, with OppoManager initialised, twExit calls back once with
		// code 4 and {"code":5000} and finishes the activity.
		InitPayService.getInstance().setChannelsId(InitPayService.getInstance().twOfflineSetting.getChannelOppo());
		OppoManager.onInit(activity.getPackageName(), RuntimeEnvironment.getApplication());
		MobilePayerImpl.twExit(activity, (code, result) -> results.add(code + result));
		idle();
		assertEquals("[4{\"code\":5000}]", results.toString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void telecomLoginMarksLoggedInWithoutAnAnswer() {
		// Under the channel that init leaves in place, login method 100 calls back nothing and
		// sets PaySettings' login flag.
		MobilePayerImpl.doLoginWithoutUI(activity, (code, result) -> results.add(code + result), 100);
		idle();
		assertTrue(results.isEmpty());
		assertTrue(PaySettings.getInstance().isLogin());
	}

	@Test
	public void miLoginIsRefusedUntilTheUserHasAnAccount() {
		// On the getChannelXM channel with no ChannelService user, login answers code 2 with 3004
		// and leaves login unset. After signIn, the second answer, results.get(1), carries 3000
		// and the user id, and both login flags are set.
		InitPayService.getInstance().setChannelsId(InitPayService.getInstance().twOfflineSetting.getChannelXM());
		MobilePayerImpl.doLoginWithoutUI(activity, (code, result) -> results.add(code + result), 100);
		idle();
		assertEquals("[2{\"code\":3004}]", results.toString());
		assertFalse(PaySettings.getInstance().isLogin());

		ChannelService.signIn("mi-user");
		MobilePayerImpl.doLoginWithoutUI(activity, (code, result) -> results.add(code + result), 100);
		idle();
		assertEquals("2{\"code\":3000,\"userId\":\"mi-user\"}", results.get(1));
		assertTrue(MobilePayerImpl.isThirdPartAccoutLogined());
		assertTrue(PaySettings.getInstance().isLogin());
	}
}
