/*
 * Checks the pay config from the TwpayManager sync against the TwPayServer and
 * InitPayService.initConfig. Test configs are made from the shipped Des-encrypted twpay.xml with
 * only the versionTime changed, so they match the shipped format. The loaded config is read
 * through the refresh button's text. A sync reports true only when the server holds a newer
 * config, which it then stores and uses. initConfig takes a saved twConfig.xml only when it is
 * newer than the shipped one.
 */
package com.qualatec.twOfflineSdk.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.common.Des;
import com.qualatec.test.TwServerTesting;
import com.qualatec.twOfflineSdk.callback.TwsyncTwpayCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay config: TwpayManager's sync with the TW server stand-in, and InitPayService.initConfig. */
@RunWith(RobolectricTestRunner.class)
public class TwpayConfigSyncTest extends TwServerTesting {
	/**
	 * The versionTime in the shipped twpay.xml. Its length (19) also fixes how much of the shown
	 * text is the time.
	 */
	private static final String SHIPPED = "2026-12-01 10:00:00";

	@Before
	public void stopSyncTimer() {
		// Stops the timed sync, so the only syncs are the ones the tests call.
		InitPayService.getInstance().cancelTimer();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shipped twpay.xml with another versionTime, in the same Des text. */
	private String twpayAt(String versionTime) throws Exception {
		// The \A delimiter makes next() return the whole asset in one token.
		String shipped = new Scanner(activity.getAssets().open("twpay.xml"), "UTF-8").useDelimiter("\\A").next();
		// Decrypts, replaces the shipped time and encrypts again, so the result reads like the
		// shipped file.
		return Des.encryption(Des.decrypt(shipped.trim()).replace(SHIPPED, versionTime));
	}

	/** What the app's refresh button shows. */
	private String shownVersionTime() {
		activity.findViewById(R.id.updateTwpayInfo).performClick();
		String shown = ((TextView) activity.findViewById(R.id.showTwpayInfo)).getText().toString();
		// The time is the last 19 characters of the text, after its label.
		return shown.substring(shown.length() - SHIPPED.length());
	}

	private Boolean sync() {
		// The value stays null if syncFinished was never posted, which the Boolean return keeps
		// visible.
		final Boolean[] got = new Boolean[1];
		new TwpayManager().syncTwpayWithoutRetry(new TwsyncTwpayCallback() {
			public void syncFinished(boolean success) {
				got[0] = success;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		return got[0];
	}

	@Test
	public void testSyncKeepsLocalConfigUntilServerHoldsNewerThenStoresAndUsesIt() throws Exception {
		String before = shownVersionTime();
		// The server holds no config yet, so the sync answers false and the shown time is
		// unchanged.
		assertEquals(false, sync());
		assertEquals(before, shownVersionTime());

		server.putTwpay(5, twpayAt("2026-12-10 08:00:00"));
		assertEquals(true, sync());
		assertEquals("2026-12-10 08:00:00", shownVersionTime());
		// The stored config is written to a file named after the id 5 given to putTwpay.
		assertTrue(new File(FilePath.TWPAY_Path + "210/1/103/5.data").exists());

		// The server's config is no newer than the one now loaded, so the sync answers false.
		assertEquals(false, sync());
		assertEquals("2026-12-10 08:00:00", shownVersionTime());
	}

	private String initConfigWithSaved(String versionTime) throws Exception {
		File saved = new File(activity.getApplicationContext().getFilesDir(), "twConfig.xml");
		// Removes any file a previous call left, so a null versionTime means no saved config.
		saved.delete();
		if (versionTime != null) {
			FileOutputStream out = new FileOutputStream(saved);
			out.write(twpayAt(versionTime).getBytes("UTF-8"));
			out.close();
		}
		InitPayService.getInstance().initConfig();
		return shownVersionTime();
	}

	@Test
	public void testInitConfigLoadsAssetsOrANewerSavedConfig() throws Exception {
		assertEquals(SHIPPED, initConfigWithSaved(null));
		// A saved config newer than the shipped one is loaded; one older than the shipped one is
		// ignored.
		assertEquals("2026-12-05 09:30:00", initConfigWithSaved("2026-12-05 09:30:00"));
		assertEquals(SHIPPED, initConfigWithSaved("2026-11-20 09:30:00"));
	}
}
