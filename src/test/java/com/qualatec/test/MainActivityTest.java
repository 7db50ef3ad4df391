/*
 * Presses the test screen's buttons the way a user would and checks the toasts, dialogs, started
 * activities and PaySettings flags that follow. Before each test, the stored twpay files are
 * deleted, the application's onCreate is rerun, and the init and login flags are cleared, because
 * the SDK's singletons and stored files outlast a single test. Some tests swap the setup: the
 * login-dialog test runs MainActivity over a copied resource apk whose settings say TwEnterGame
 * true. The exit test traps System.exit with a SecurityManager, and the lifecycle test counts the
 * ChannelService log lines.
 */
package com.qualatec.test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.ui.TwLoginDialog;
import com.qualatec.securitypay.ui.TwSplashActivity;
import com.qualatec.twOfflineSdk.TwOfflineSDK;
import com.qualatec.twOfflineSdk.tools.FilePath;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The SDK test screen's jobs, pressed as a user presses them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Deletes depth first, since File.delete fails on a directory that is not empty. listFiles
	 * gives null for a plain file, which ends the recursion.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	@Before
	public void firstStartOfTheApp() {
		// the SDK's state (singletons, twpay files stored on the shared storage) outlasts one test
		// here: drop what other tests stored and load as a first start does
		delete(new File(FilePath.TWPAY_Path));
		RuntimeEnvironment.getApplication().onCreate();
		PaySettings.getInstance().setInit(false);
		PaySettings.getInstance().setLogin(false);
	}

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void press(Activity a, int id) {
		a.findViewById(id).performClick();
		// The SDK answers through the main looper, so it is drained before a test reads toasts or
		// flags.
		shadowOf(getMainLooper()).idle();
	}

	private static String shown(Activity a) {
		return ((TextView) a.findViewById(R.id.showTwpayInfo)).getText().toString();
	}

	@Test
	public void startShowsTheShippedVersionTimeAndRefreshShowsTheConfigLoadedNow() throws Exception {
		MainActivity a = start();
		// The shipped config's versionTime, shown as the start left it.
		assertEquals("Twpay文件的VersionTime参数为：2026-12-01 10:00:00", shown(a));

		// a config sync replaces the loaded config; the screen shows it on refresh only
		TwPayConfig newer = new TwPayConfig();
		newer.setVersionTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-12 08:30:00"));
		InitPayService.getInstance().getpSettings().setTwPayConfig(newer);
		// Replacing the config does not update the text by itself, so it still shows the old time
		// until refresh is pressed.
		assertEquals("Twpay文件的VersionTime参数为：2026-12-01 10:00:00", shown(a));
		press(a, R.id.updateTwpayInfo);
		assertEquals("Twpay文件的VersionTime参数为：2026-12-12 08:30:00", shown(a));
	}

	@Test
	public void initAnswers4000ForTheShippedAppIdAnd4001ForAnother() {
		MainActivity a = start();
		press(a, R.id.twoffline_init);
		assertEquals("Init game successful", ShadowToast.getTextOfLatestToast());
		assertTrue(PaySettings.getInstance().isInit());

		// An app id other than the shipped 210 fails init (4001), and the init flag goes back to
		// false.
		TwOfflineSDK.init(a, "211", new InitCallback(a));
		assertEquals("Init game failed ", ShadowToast.getTextOfLatestToast());
		assertFalse(PaySettings.getInstance().isInit());
	}

	@Test
	public void initWithASplashTimeAnswersFromTheSplashWhenItsTimeIsUp() {
		MainActivity a = start();
		// A splash time of "2" makes init start TwSplashActivity instead of answering at once.
		InitPayService.getInstance().twOfflineSetting.setSplashTime("2");
		press(a, R.id.twoffline_init);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(TwSplashActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("210", intent.getStringExtra("appId"));

		ActivityController<TwSplashActivity> splash = Robolectric.buildActivity(TwSplashActivity.class, intent).setup();
		// At 1900 ms the 2 s splash has not ended, so no toast has been shown and the splash is
		// still open.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(splash.get().isFinishing());
		// Another 200 ms brings the total to 2100 ms, past 2000, so the splash answers init
		// successful and finishes.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("Init game successful", ShadowToast.getTextOfLatestToast());
		assertTrue(PaySettings.getInstance().isInit());
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void loginFailsBeforeInitThenLogsInAsGuest() {
		MainActivity a = start();
		press(a, R.id.twoffline_login);
		assertTrue(ShadowToast.showedToast("login failed"));
		assertFalse(PaySettings.getInstance().isLogin());

		press(a, R.id.twoffline_init);
		press(a, R.id.twoffline_login);
		// the shipped settings say TwEnterGame false: a guest login (3006) with no dialog
		assertEquals("login success", ShadowToast.getTextOfLatestToast());
		// A guest login with TwEnterGame false shows no dialog.
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(PaySettings.getInstance().isLogin());
	}

	/** MainActivity over a copy of the resource apk whose settings say TwEnterGame true. */
	public static class EnterGameActivity extends MainActivity {
		static Resources resources;

		@Override
		public Resources getResources() {
			return resources;
		}
	}

	/**
	 * Copies the resource apk entry by entry and rewrites only assets/twOfflinePay.xml so that
	 * TwEnterGame is true. It returns Resources over the copy that use the shipped display metrics
	 * and configuration.
	 */
	private static Resources enterGameSettings(Resources shipped) throws Exception {
		Properties config = new Properties();
		// The resource apk's path is read from the test_config.properties that the Android test
		// build puts on the classpath.
		config.load(MainActivityTest.class.getResourceAsStream("/com/android/tools/test_config.properties"));
		File apk = File.createTempFile("enter-game", ".apk");
		apk.deleteOnExit();
		try (ZipFile in = new ZipFile(config.getProperty("android_resource_apk"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
			for (ZipEntry e : Collections.list(in.entries())) {
				byte[] bytes = in.getInputStream(e).readAllBytes();
				ZipEntry copy = new ZipEntry(e);
				// Clears the copied compressed size so that ZipOutputStream works it out again
				// when it recompresses; keeping the old size could fail the write.
				copy.setCompressedSize(-1);
				if (e.getName().equals("assets/twOfflinePay.xml")) {
					bytes = new String(bytes, "UTF-8").replace("<TwEnterGame>false<", "<TwEnterGame>true<").getBytes("UTF-8");
					// The edited bytes change the size and CRC, so a fresh entry without the old
					// metadata is used instead of the copy.
					copy = new ZipEntry(e.getName());
				}
				out.putNextEntry(copy);
				out.write(bytes);
			}
		}
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		return new Resources(assets, shipped.getDisplayMetrics(), shipped.getConfiguration());
	}

	@Test
	public void loginOpensTheLoginDialogWhenTheSettingsSaySoAndItsChoicesAnswer() throws Exception {
		// Must be set before the activity is built, since EnterGameActivity reads the static field
		// from getResources.
		EnterGameActivity.resources = enterGameSettings(RuntimeEnvironment.getApplication().getResources());
		MainActivity a = Robolectric.buildActivity(EnterGameActivity.class).setup().get();
		// Confirms that the rewritten asset, not the shipped one, is the one being read.
		assertTrue(Tools.getSettingFromAssets(a).isEnterGameShow());
		press(a, R.id.twoffline_init);
		press(a, R.id.twoffline_login);
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first instanceof TwLoginDialog && first.isShowing());
		// Cancelling the dialog answers as a cancelled login and leaves the login flag false.
		first.cancel();
		shadowOf(getMainLooper()).idle();
		assertEquals("login cancer", ShadowToast.getTextOfLatestToast());
		assertFalse(PaySettings.getInstance().isLogin());

		press(a, R.id.twoffline_login);
		Dialog second = ShadowDialog.getLatestDialog();
		// Each login press builds a new dialog rather than showing the cancelled one again.
		assertNotSame(first, second);
		// the first choice under the title is the guest login
		((ViewGroup) second.findViewById(R.id.tw_login_types)).getChildAt(1).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(second.isShowing());
		assertEquals("login success", ShadowToast.getTextOfLatestToast());
		assertTrue(PaySettings.getInstance().isLogin());
	}

	@Test
	public void disclaimerToastsTheShippedDeclareMsg() {
		MainActivity a = start();
		press(a, R.id.twoffline_decMsg);
		String shipped = Tools.getSettingFromAssets(a).getDeclareMsg();
		assertTrue(shipped.length() > 0);
		assertEquals("declareMsg is " + shipped, ShadowToast.getTextOfLatestToast());
	}

	private static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
		// exit runs on a thread of its own and comes back to the UI thread
		for (int i = 0; i < 500; i++) {
			shadowOf(getMainLooper()).idle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d != previous && d.isShowing()) {
				return d;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no exit dialog");
	}

	/**
	 * Extends SecurityException so that it can be thrown from checkExit and carries the exit
	 * status out to the test.
	 */
	static class ExitTrapped extends SecurityException {
		final int status;

		ExitTrapped(int status) {
			this.status = status;
		}
	}

	@Test
	public void exitCancelledAnswers5001AndConfirmedAnswers5000AndEndsTheProcess() throws Exception {
		MainActivity a = start();
		press(a, R.id.twoffline_exit);
		AlertDialog first = awaitDialog(null);
		first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("User canceled exit ", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		press(a, R.id.twoffline_exit);
		AlertDialog second = awaitDialog(first);
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, including restoring the old manager below. checkExit
		// throws, so System.exit unwinds to the catch instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new ExitTrapped(status);
			}
		});
		try {
			second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
			// Reached only if confirming the exit never called System.exit.
			fail("5000 did not end the process");
		} catch (ExitTrapped e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(before);
		}
		// The exit toast and finishing the activity both happen before the exit call.
		assertEquals("User exited games", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void everyActivityHookRunsThroughTheSdk() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		Intent request = new Intent(a, MainActivity.class);
		// Runs the activity-result path through the SDK along with the lifecycle hooks below.
		a.startActivityForResult(request, 1);
		shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent());
		// Clears the log so that only the lifecycle calls that follow are counted.
		ShadowLog.clear();
		// This run holds two pauses and one resume, so the channel is told pause, resume, pause:
		// three lines.
		c.newIntent(new Intent(a, MainActivity.class)).pause().stop().restart().start().resume()
				.pause().stop().destroy();
		assertNotNull(InitPayService.getInstance().getChannelsId());
		assertTrue(a.isDestroyed());
		// the shipped telecom channel's service is told of each pause and resume, in order
		List<ShadowLog.LogItem> told = ShadowLog.getLogsForTag("ChannelService");
		assertEquals(3, told.size());
		assertTrue(told.get(0).msg.startsWith("CTCC pause"));
		assertTrue(told.get(1).msg.startsWith("CTCC resume"));
		assertTrue(told.get(2).msg.startsWith("CTCC pause"));

		// a pay config without a channel id (a state twExit has its own flow for): no channel is told
		InitPayService.getInstance().setChannelsId(null);
		Robolectric.buildActivity(MainActivity.class).setup().newIntent(new Intent()).pause().stop().restart()
				.start().resume().pause().stop().destroy();
		assertEquals(3, ShadowLog.getLogsForTag("ChannelService").size());
	}
}
