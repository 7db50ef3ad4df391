/*
 * Checks the storage set and get buttons against the TwPayServer from TwServerTesting, reading
 * each answer from the latest toast. Setting a stored key to another value gives a conflict.
 * Missing keys give 1001 and blank fields give 1002. An app with a different head sees none of the
 * other app's keys. A server that cannot be reached gives 1005.
 */
package com.qualatec.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.common.TwPaySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import twpay.server.TwPayServer;

/** Storage set and storage get, through the test app's buttons and the TW server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TwStorageTest extends TwServerTesting {
	/**
	 * Fills both fields before the click, so every call sets the value field even for a get, which
	 * ignores it.
	 */
	private String press(int button, String key, String value) {
		((EditText) activity.findViewById(R.id.key)).setText(key);
		((EditText) activity.findViewById(R.id.value)).setText(value);
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void testSetStoresAndGetReadsItBackConflictOnOtherValue() {
		assertEquals("onSuccess key is level", press(R.id.twoffline_set, "level", "7"));
		assertEquals("onSuccess key is level value is 7", press(R.id.twoffline_get, "level", ""));
		// The key already holds 7 on the server, so setting 8 reports a conflict showing both
		// values and stores nothing. The next get still reads 7.
		assertEquals("onConflict key is level localValue is 8 remoteValue is 7",
				press(R.id.twoffline_set, "level", "8"));
		assertEquals("onSuccess key is level value is 7", press(R.id.twoffline_get, "level", ""));
		// A key that was never set answers 1001, and the toast shows an empty key.
		assertEquals("onError key is  errorCode is 1001", press(R.id.twoffline_get, "coins", ""));

		long appId = TwPaySetting.appId;
		TwPaySetting.appId = 211; // the head of another app: its keys are its own
		// setHead must run after appId changes so that the requests carry the new app's head. The
		// finally block restores both for the later tests.
		TwPaySetting.setHead();
		try {
			assertEquals("onError key is  errorCode is 1001", press(R.id.twoffline_get, "level", ""));
		} finally {
			TwPaySetting.appId = appId;
			TwPaySetting.setHead();
		}
	}

	@Test
	public void testEmptyFieldsAre1002() {
		// A value of a single space counts as empty and is rejected with 1002.
		assertEquals("onError key is key or value can not be null value errorCode is 1002",
				press(R.id.twoffline_set, "name", " "));
		assertEquals("onError key is key can not be null value errorCode is 1002",
				press(R.id.twoffline_get, "", ""));
	}

	@Test
	public void testSetWithServerDownIs1005() throws Exception {
		// Stopping a freshly started server leaves a url that refuses connections, so the set
		// fails with 1005.
		TwPayServer down = TwPayServer.start("");
		down.stop();
		System.setProperty("tw.server.url", down.url());
		try {
			assertEquals("onError key is score errorCode is 1005", press(R.id.twoffline_set, "score", "5"));
		} finally {
			System.setProperty("tw.server.url", server.url());
		}
	}
}
