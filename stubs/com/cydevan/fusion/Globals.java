// Stand-in for the game engine's Java side (the host program, not rebuilt): the engine keeps the
// game activity it runs in and hands it out to the Java bridges (QualaTec, QualatecPaymentProvider,
// ChannelLaunchInfo). The engine's native half is stubs/native/engine.c, a library that prints each
// callback it receives and notes it here through engineReceived.
package com.cydevan.fusion;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Globals {
	private static Activity activity;
	private static boolean engineLoaded;
	/** What the engine's native callbacks received, one line per call, in order. */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public static Activity getActivity() {
		return activity;
	}

	/** The host gives the engine the activity the game runs in. */
	public static void setActivity(Activity gameActivity) {
		activity = gameActivity;
	}

	/**
	 * Loads the engine's native library (path in the system property engine.lib, set by the build).
	 * A JVM binds a library to one class loader, so each Robolectric sandbox loads its own copy.
	 */
	public static synchronized void loadEngine() throws Exception {
		if (engineLoaded) {
			return;
		}
		File copy = File.createTempFile("engine", ".so");
		copy.deleteOnExit();
		Files.copy(new File(System.getProperty("engine.lib")).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		System.load(copy.getAbsolutePath());
		engineLoaded = true;
	}

	/** Called by the native library for each callback it receives. */
	static void engineReceived(String line) {
		received.add(line);
	}
}
