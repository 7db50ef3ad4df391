/*
 * Base for test classes that call the TW server. Once per class it starts a TwPayServer on
 * loopback and points the tw.server.url property at it, and it clears the property at the end.
 * Before each test it makes AsyncTasks run inline and starts MainActivity.
 */
package com.qualatec.test;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import twpay.server.TwPayServer;

/** Runs a test class against the TW server stand-in on loopback, with the test app started. */
public abstract class TwServerTesting {
	protected static TwPayServer server;
	protected MainActivity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		server = TwPayServer.start("");
		// The SDK reads this property for its server url, which is the same property
		// TestTwApplication sets when none is given.
		System.setProperty("tw.server.url", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("tw.server.url");
	}

	@Before
	public void startApp() {
		// AsyncTasks run on the calling thread, so their work is done when the click returns and
		// only posted answers need idling.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		activity = Robolectric.setupActivity(MainActivity.class);
	}
}
