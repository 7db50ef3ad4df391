/*
 * Runs the assistant's floating icon over a game activity. The server is either an AssistServer
 * started in this process from a data directory or, with assist.port set, one already running,
 * reached by pointing the JVM's HTTP proxy at that port. After each step the test reads
 * FloatWindow's static state (icon, panels, titles, messages), so the step only works once settle
 * has let the server's answers arrive. The finally block stops the server only when this test
 * started it.
 */
package com.gh.assist;

import static com.gh.assist.AssistTesting.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.gh.assist.server.AssistServer;
import com.qualatec.securitypay.TwApplication;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The assistant over a game activity: starts the server stand-in with the data in
 * src/examples/assist-server (-Dassist.data=DIR for other data), or uses one already running
 * (-Dassist.port=PORT), shows the icon, drags it, opens the panel and presses its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TwApplication.class) // the app as shipped, not the tests' TestTwApplication
public class AssistExample {
    private static void say(String line) {
        System.out.println("  " + line);
    }

    /**
     * Loops 100 rounds of idling the main looper then sleeping 20 ms, about 2 s in all. This lets
     * work on other threads, such as server requests, post back and be run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * getNextStartedActivity consumes the intent, so each press prints only the activity it
     * started itself.
     */
    private static void pressAndShow(Activity game, Dialog dialog, String button) {
        say("press \"" + button + "\"");
        click(dialog, button);
        Intent started = shadowOf(game).getNextStartedActivity();
        if (started != null) {
            say("  opens " + started.getAction() + " " + started.getDataString());
        }
    }

    @Test
    public void run() throws Exception {
        reset();
        Activity game = game();
        String port = System.getProperty("assist.port");
        AssistServer server = null;
        // No port given: start a server from the data directory, which may be set with
        // assist.data.
        if (port == null) {
            String dir = System.getProperty("assist.data", "src/examples/assist-server");
            server = server(AssistServer.readData(Paths.get(dir)));
            say("assist server stand-in on 127.0.0.1:" + server.port() + ", data from " + dir);
        } else {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            say("assist server at 127.0.0.1:" + port);
        }
        try {
            FloatWindow.show(game);
            WindowManager.LayoutParams lp = FloatWindow.floatIcon.getWindow().getAttributes();
            say("game " + game.getPackageName() + ": icon \"助手\" shown over it at " + lp.x + "," + lp.y);
            settle();
            say("toast: " + ShadowToast.getTextOfLatestToast() + " (settings: sub panel " + FloatWindow.soIsShowSubPanel + ")");
            // Returning here still runs the finally block, so the server is stopped.
            if (!FloatWindow.floatIcon.isShowing()) {
                say("the server said \"hide\": the icon is gone");
                return;
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            // A dialog other than the icon is a pop-up from the server's answer, and its named
            // button is pressed.
            if (latest != FloatWindow.floatIcon) {
                say("pop-up: " + texts(latest));
                pressAndShow(game, latest, "下载");
            }

            // lp is the icon window's attributes object, read again after the drag, so its x and y
            // show where the drag left the icon.
            touch(MotionEvent.ACTION_DOWN, 10, 10);
            touch(MotionEvent.ACTION_MOVE, 130, 90);
            touch(MotionEvent.ACTION_UP, 130, 90);
            say("dragged: icon now at " + lp.x + "," + lp.y);

            tapIcon();
            Dialog panel = FloatWindow.getGhPanel();
            say("tap: panel " + texts(panel));
            if (FloatWindow.emergencyTitle != null) {
                pressAndShow(game, panel, FloatWindow.emergencyTitle);
            }
            if (FloatWindow.bbsMap.get("text") != null) {
                pressAndShow(game, panel, FloatWindow.bbsMap.get("text"));
            }
            pressAndShow(game, panel, "反馈");
            // Only with this sort does the panel hold the message at index 3. The test opens it,
            // presses the list's first entry, then cancels the list to get back to the panel.
            if (FloatWindow.currentSort() == 3) {
                pressAndShow(game, panel, FloatWindow.getMessages().get(3));
                say("news list: " + texts(FloatWindow.normalPanel));
                pressAndShow(game, FloatWindow.normalPanel, texts(FloatWindow.normalPanel).get(0));
                FloatWindow.normalPanel.cancel();
                say("back: panel " + texts(FloatWindow.getGhPanel()));
            }
        } finally {
            // server stays null when an already running server was used; that one is left alone.
            if (server != null) {
                say("requests the server got: " + server.requests);
                stop(server);
            }
        }
    }
}
