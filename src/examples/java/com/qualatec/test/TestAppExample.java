/*
 * Drives MainActivity by names from -Dpress. For each name, press finds a target in this order: a
 * button in a showing dialog by its text, then a text field for key=/value=, then a view id.
 * settle drains the main looper and plays through any activity the app starts, and print dumps the
 * visible text and any new toasts. A SecurityManager is installed around the presses so that
 * System.exit in the app throws ProcessEnded instead of ending the JVM; the loop then stops and
 * the old manager is restored.
 */
package com.qualatec.test;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatec.securitypay.TwApplication;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the SDK test app (MainActivity) under Robolectric and presses the buttons named in
 * -Dpress, in order, printing the screen's text and the new toasts after each press:
 *
 *   mvn -q test -Dtest=TestAppExample -Dpress=init,login,pay,disclaimer,exit
 *
 * Names: init, login, pay, disclaimer, exit, set, get, refresh; key=TEXT and value=TEXT type into
 * the two fields; while a dialog shows, a name may also be the text of one of its buttons
 * (e.g. Cancel, Exit).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TwApplication.class) // the app as shipped, not the tests' TestTwApplication
public class TestAppExample {
	/**
	 * Counts toasts already printed, so each print lists only the ones shown since.
	 */
	private int toastsSeen;

	/**
	 * Unchecked, so it leaves System.exit through checkExit and up through the app's code to run's
	 * catch.
	 */
	static class ProcessEnded extends SecurityException {
		ProcessEnded(int status) {
			super("the app ended the process: System.exit(" + status + ")");
		}
	}

	@Test
	public void run() throws Exception {
		// The default "" splits to one blank name, which the loop skips, so only the start screen
		// is printed.
		String press = System.getProperty("press", "");
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(screen);
		print("start", screen);
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, including the setSecurityManager call in finally.
		// Only exit is refused.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new ProcessEnded(status);
			}
		});
		String step = "start";
		try {
			// Blank entries such as in "init,,pay" are skipped. step keeps the last name so the
			// exit message says which press ended the app.
			for (String name : press.split(",")) {
				if (name.trim().length() > 0) {
					step = name.trim();
					press(screen, step);
					settle(screen);
					print(name.trim(), screen);
				}
			}
		} catch (ProcessEnded e) {
			System.out.println("== after " + step + ":");
			newToasts();
			System.out.println("== " + e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	private void press(Activity screen, String name) {
		// Buttons in a showing dialog are matched first, ignoring case, so "Cancel" presses the
		// dialog's button before any id lookup.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View b = findByText(dialog.getWindow().getDecorView(), name);
			if (b != null) {
				b.performClick();
				return;
			}
		}
		// The split is at the first '=', so "value=a=b" puts "a=b" in the field with id value.
		if (name.startsWith("key=") || name.startsWith("value=")) {
			int eq = name.indexOf('=');
			EditText field = (EditText) screen.findViewById(id(screen, name.substring(0, eq)));
			field.setText(name.substring(eq + 1));
			return;
		}
		// Aliases map to fixed ids; any other name is used as is when such an id exists, else with
		// the twoffline_ prefix, e.g. init to twoffline_init.
		String idName = name;
		if (name.equals("disclaimer") || name.equals("declare") || name.equals("decMsg")) {
			idName = "twoffline_decMsg";
		} else if (name.equals("refresh")) {
			idName = "updateTwpayInfo";
		} else if (id(screen, name) == 0) {
			idName = "twoffline_" + name;
		}
		int id = id(screen, idName);
		// An unknown name is printed and skipped, so the remaining presses still run.
		if (id == 0 || screen.findViewById(id) == null) {
			System.out.println("== no button named " + name);
			return;
		}
		screen.findViewById(id).performClick();
	}

	/**
	 * getIdentifier returns 0 when the package has no id of that name.
	 */
	private static int id(Activity a, String name) {
		return a.getResources().getIdentifier(name, "id", a.getPackageName());
	}

	/**
	 * Depth-first in child order; the first shown button whose text matches wins.
	 */
	private static View findByText(View v, String text) {
		if (v instanceof Button && ((Button) v).getText().toString().equalsIgnoreCase(text) && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findByText(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Lets the app's threads, server answers and timed steps (the splash) run. */
	private static void settle(Activity screen) throws Exception {
		// Runs 60 rounds with a 20 ms sleep each. Only intents naming a component are built and
		// run. The opened activity is given up to 100 steps of 100 ms looper time, 10 s, to
		// finish.
		for (int i = 0; i < 60; i++) {
			shadowOf(getMainLooper()).idle();
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				System.out.println("== opens " + next.getComponent().getShortClassName());
				Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				Activity opened = Robolectric.buildActivity(c, next).setup().get();
				for (int s = 0; s < 100 && !opened.isFinishing(); s++) {
					shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
				}
				System.out.println("== " + next.getComponent().getShortClassName() + (opened.isFinishing() ? " closed" : " still open"));
			}
			Thread.sleep(20);
		}
	}

	private void print(String step, Activity screen) {
		System.out.println("== after " + step + ":");
		StringBuilder sb = new StringBuilder();
		texts(screen.getWindow().getDecorView(), sb);
		System.out.println("screen: " + sb.toString().trim());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			sb = new StringBuilder();
			texts(dialog.getWindow().getDecorView(), sb);
			System.out.println("dialog: " + sb.toString().trim());
		}
		newToasts();
	}

	private void newToasts() {
		// The shown-toast list only grows, so printing from toastsSeen to its end gives just the
		// new ones. The text is read by reflection from the toast's shadow field "text".
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
			System.out.println("toast: " + text);
		}
	}

	/**
	 * Hidden views are skipped with their subtrees. Button and EditText are TextView subclasses,
	 * so they are tested first. Output looks like " [Init] | Title", with fields as " hint:
	 * 'text'".
	 */
	private static void texts(View v, StringBuilder sb) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof Button) {
			sb.append(" [").append(((Button) v).getText()).append(']');
		} else if (v instanceof EditText) {
			EditText e = (EditText) v;
			sb.append(" ").append(e.getHint()).append(": '").append(e.getText()).append('\'');
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(" | ").append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), sb);
			}
		}
	}
}
