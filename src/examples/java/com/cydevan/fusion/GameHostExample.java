package com.cydevan.fusion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cydevan.fusion.QualatecModule.QualaTec;
import com.cydevan.rcs.channel.ChannelLaunchInfo;
import com.cydevan.rcs.payment.qualatec.QualatecPaymentProvider;
import com.qualatec.securitypay.TwApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game engine's part as a host: loads the engine's native library (stubs/native), gives Globals
 * the game activity and calls the game bridge as the engine does. The library prints each callback
 * it receives ("engine received ..."); the bridge's log is printed too.
 * Run: mvn -q test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TwApplication.class) // the app as shipped, not the tests' TestTwApplication
public class GameHostExample {
	@Test
	public void run() throws Exception {
		// The engine's library is loaded before anything else, so the callbacks the bridge makes
		// have somewhere to go and get printed.
		Globals.loadEngine();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The bridge finds the game activity through Globals, so it must be set before the first
		// bridge call.
		Globals.setActivity(activity);
		// Sends android.util.Log output to stdout, which is how the bridge's log reaches the
		// console.
		ShadowLog.stream = System.out;

		System.out.println("== QualaTec.initialize (its app id is the literal YOUR_QUALATEC_APP_ID)");
		QualaTec.initialize();
		// Runs what the call posted to the main looper, so its output appears under its own
		// heading.
		idle();
		System.out.println("== QualaTec.getNotice");
		QualaTec.getNotice();
		idle();
		System.out.println("== QualaTec.exitGame, the user answers Cancel");
		exitGame(DialogInterface.BUTTON_NEGATIVE);
		System.out.println("== QualatecPaymentProvider.initialize(7), purchase(\"14010001\", \"order-1\")");
		QualatecPaymentProvider.initialize(7);
		QualatecPaymentProvider.purchase("14010001", "order-1");
		idle();
		System.out.println("== ChannelLaunchInfo");
		ChannelLaunchInfo info = ChannelLaunchInfo.createChannelLaunchInfo();
		System.out.println("getClientBundleId: " + info.getClientBundleId());
		System.out.println("getNavBarHeight: " + info.getNavBarHeight());
		System.out.println("== QualaTec.exitGame, the user answers Exit");
		exitGame(DialogInterface.BUTTON_POSITIVE);
		System.out.println("game activity finishing: " + activity.isFinishing());
	}

	/**
	 * Starts the exit flow, prints the dialog's message and answers it with the given button. The
	 * latest dialog is taken to be the one exitGame raised.
	 */
	private static void exitGame(int answer) {
		QualaTec.exitGame();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("dialog: " + shadowOf(dialog).getMessage());
		// answer is one of the DialogInterface.BUTTON_* constants.
		dialog.getButton(answer).performClick();
		idle();
	}

	/**
	 * Runs only the tasks that are due now; delayed ones stay queued.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
