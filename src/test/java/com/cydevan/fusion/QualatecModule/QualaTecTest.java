/*
 * Drives the static QualaTec entry points the way the engine does, then idles the main looper so
 * any posted UI work runs. Results are read from the Robolectric log or from Globals.received,
 * where the loaded engine library records each callback. setUp loads the engine, empties received
 * and registers a fresh activity as the game, so every test starts with that activity current.
 */
package com.cydevan.fusion.QualatecModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cydevan.fusion.Globals;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** QualaTec as the game engine calls it; the engine's native library notes what it receives. */
@RunWith(RobolectricTestRunner.class)
public class QualaTecTest {
	/**
	 * The game activity's controller, kept so tests can pause and resume it and check isFinishing.
	 */
	private ActivityController<Activity> game;

	@Before
	public void setUp() throws Exception {
		Globals.loadEngine();
		Globals.received.clear();
		game = Robolectric.buildActivity(Activity.class).setup();
		Globals.setActivity(game.get());
	}

	/** The engine calls from its own thread; the call runs once the UI thread gets to it. */
	private static void callFromEngineThread(Runnable call) throws InterruptedException {
		// The thread is joined before returning, so only the posting has happened; the work itself
		// waits in the main looper's queue until a test idles it.
		Thread engine = new Thread(call);
		engine.start();
		engine.join();
	}

	private static List<String> uiLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("(UI) QualaTec")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void testInitializeRunsInitOnTheUiThreadAndStopsAt4001() throws Exception {
		callFromEngineThread(new Runnable() {
			public void run() {
				QualaTec.initialize();
			}
		});
		// An empty log here proves initialize only posted its work and ran nothing on the engine
		// thread.
		assertTrue(uiLog().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		List<String> log = uiLog();
		// The second UI log line carries the init result as JSON; the test expects code 4001 there
		// and no login logged after it.
		assertTrue(log.toString(), log.get(1).matches("initialize completed, .*\"code\":4001.*"));
		assertFalse(log.contains("login"));
	}

	@Test
	public void testGetNoticeHandsTheShippedDisclaimerToTheEngine() throws Exception {
		callFromEngineThread(new Runnable() {
			public void run() {
				QualaTec.getNotice();
			}
		});
		assertTrue(Globals.received.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		String line = Globals.received.get(0);
		assertTrue(line, line.startsWith("onContentReceived("));
		// "onContentReceived(" is 18 characters, so substring(18, length - 1) strips it and the
		// closing parenthesis, leaving the JSON array argument.
		JSONObject notice = new JSONArray(line.substring(18, line.length() - 1)).getJSONObject(0);
		InputStream settings = game.get().getAssets().open("twOfflinePay.xml");
		// The \A delimiter makes Scanner return the whole asset as one token; group 1 is the
		// DeclareMsg text the notice must equal.
		Matcher shipped = Pattern.compile("<DeclareMsg>(.*)</DeclareMsg>").matcher(new Scanner(settings, "UTF-8").useDelimiter("\\A").next());
		assertTrue(shipped.find());
		assertEquals(1, notice.getInt("type"));
		assertEquals(shipped.group(1), notice.getString("msg"));
	}

	/**
	 * Clearing first leaves only this exit's callback in the result; the first idle shows the
	 * dialog and the second delivers the click's result.
	 */
	private String exitWith(int button) {
		Globals.received.clear();
		QualaTec.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return Globals.received.toString();
	}

	@Test
	public void testExitGameTellsTheEngineWhetherTheUserLeft() {
		assertEquals("[onExitResult(false)]", exitWith(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(game.get().isFinishing());
		assertEquals("[onExitResult(true)]", exitWith(DialogInterface.BUTTON_POSITIVE));
		assertTrue(game.get().isFinishing());
	}

	private static List<String> channelLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelService")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void testListenerPassesPauseAndResumeOfTheGameActivityToTheSdk() {
		QualaTec.initialize();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		// A second, unregistered activity pausing must log nothing, so only the activity set in
		// setUp is forwarded.
		Robolectric.buildActivity(Activity.class).setup().pause();
		assertTrue(channelLog().toString(), channelLog().isEmpty());
		// Exactly two entries are expected, pause then resume, in that order.
		game.pause().resume();
		assertEquals(2, channelLog().size());
		assertTrue(channelLog().get(0).contains(" pause"));
		assertTrue(channelLog().get(1).contains(" resume"));
	}
}
