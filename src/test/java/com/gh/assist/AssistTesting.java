/*
 * Shared helpers for the assistant's tests: a game activity, the local server started with given
 * data, JSON payloads for it, a reset of FloatWindow's statics, waiting on background work, and
 * touching or reading the float icon and dialogs. await and click idle the main looper so posted
 * UI work has run before they return.
 */
package com.gh.assist;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.assist.server.AssistServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The assistant's test and example: a game activity, the server stand-in, touches and views. */
final class AssistTesting {
    static final String GAME = "com.cydevan.angrybirds.chinatelecom";

    static Activity game() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static AssistServer server(Map<String, String> data) throws Exception {
        return AssistServer.start(0, GAME, data).pointJvmHere();
    }

    // the proxy setting stays on the closed loopback port: a late request fails here, never resolves the real host
    static void stop(AssistServer server) {
        server.stop();
    }

    static String notice(String crash, String install, String plugin, String normal, String popUp, String bbs, String emergency) {
        // bbs and emergency go in unquoted, so callers pass raw JSON values; the other fields are
        // quoted without escaping and must hold no quote characters.
        return "{\"crush_alert\":\"" + crash + "\",\"ghassist_install\":\"" + install + "\",\"plugin_upate\":\"" + plugin
                + "\",\"normal_message\":\"" + normal + "\",\"plugin_update_pop_up\":\"" + popUp
                + "\",\"button_bbs\":" + bbs + ",\"emergency\":" + emergency + "}";
    }

    static String plugin(String ghVersion) {
        // A one-entry plugin list in which only gh_version varies between calls.
        return "[{\"game_id\":\"7\",\"name\":\"Helper\",\"package\":\"com.gh.plugin.demo\",\"version\":\"2.0\","
                + "\"url\":\"http://dl.example/helper.apk\",\"platform\":\"android\",\"size\":\"3MB\",\"icon\":\"i\","
                + "\"etag\":\"e\",\"gh_version\":\"" + ghVersion + "\"}]";
    }

    // the statics one run leaves behind in the sandbox the next one shares
    static void reset() {
        // Each static goes back to its starting value: nulls, empty collections, an empty
        // pluginUpdateJson, sort -1 and isShowPopTips true.
        FloatWindow.floatIcon = FloatWindow.mOwnDialog = FloatWindow.normalPanel = FloatWindow.ghPanel = null;
        FloatWindow.jsonData = FloatWindow.newsList = FloatWindow.newsId = FloatWindow.emergencyTitle = null;
        FloatWindow.pluginUpdateJson = "";
        FloatWindow.pluginMap.clear();
        FloatWindow.bbsMap.clear();
        FloatWindow.messages.clear();
        FloatWindow.sort = -1;
        FloatWindow.isLoad = FloatWindow.soIsShowSubPanel = FloatWindow.isShowIcon = false;
        FloatWindow.isNoticeLoading = FloatWindow.isNewsLoading = false;
        FloatWindow.isShowPopTips = true;
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 5000 ms of wall time, idling the main looper before each
        // check so work posted from other threads runs; fail throws, ending the loop on timeout.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            Thread.sleep(20);
        }
    }

    static View icon() {
        // The icon view is the first child of the float window's content view.
        return ((ViewGroup) FloatWindow.floatIcon.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void touch(int action, float x, float y) {
        // Down time is 0 and event time is now; the event is recycled after dispatch, so listeners
        // must not keep it.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        icon().dispatchTouchEvent(event);
        event.recycle();
    }

    static void tapIcon() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
    }

    /**
     * Depth-first walk collecting each TextView's text in child order; buttons are TextViews, so
     * their labels are included.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals the given string, or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Dialog dialog, String text) {
        // On a miss it fails listing every text in the dialog; after the click it idles so the
        // click's posted work completes.
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            fail("no " + text + " in " + texts(dialog));
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
