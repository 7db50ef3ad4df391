/*
 * Drives FloatWindow's floating icon, its panels and its dialogs against an AssistServer built for
 * each test over the map data. Tests put the switch, update, news and notice answers in data
 * before calling FloatWindow.show(game). Loading runs asynchronously, so tests poll FloatWindow's
 * static fields with await and idle the main looper before reading dialogs, toasts, started
 * intents and broadcasts through Robolectric shadows. FloatWindow keeps its state in statics that
 * tests also write by hand, so start() calls reset() before building the server and the game, and
 * every test stops its server afterwards.
 */
package com.gh.assist;

import static com.gh.assist.AssistTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.gh.assist.server.AssistServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    /**
     * The last two notice() arguments are raw JSON. OFF is the JSON string off. BBS is an entry
     * whose text, Forum, the panel lists and whose url a click opens. EMERGENCY is a news item
     * whose title, Maintenance, is listed and whose news_id 77 chooses the article page a click
     * opens.
     */
    private static final String OFF = "\"off\"";
    private static final String BBS = "{\"status\":\"on\",\"text\":\"Forum\",\"url\":\"http://bbs.game.example/f\"}";
    private static final String EMERGENCY = "{\"news_id\":\"77\",\"title\":\"Maintenance\"}";

    /**
     * The server is handed this map itself, so a value put mid-test changes the next answer; tests
     * rely on that when they swap the notice, update or news entry and call show again. It is a
     * concurrent map because tests write it while loads started by show() may still be running.
     */
    private final Map<String, String> data = new ConcurrentHashMap<String, String>();
    private AssistServer server;
    private Activity game;

    @Before
    public void start() throws Exception {
        reset();
        // These defaults hold for every test: the icon switch is on, and the update and news lists
        // are empty. Notice has no default, so each test that loads the notice puts its own.
        data.put("switch", "show");
        data.put("update", "[]");
        data.put("news", "[]");
        server = server(data);
        game = game();
    }

    @After
    public void stopServer() {
        stop(server);
    }

    /**
     * Returns the icon window's current layout; its x and y are the values a drag changes.
     */
    private static WindowManager.LayoutParams iconPosition() {
        return FloatWindow.floatIcon.getWindow().getAttributes();
    }

    @Test
    public void iconShowsOverTheGameMovesAndOpensThePanels() throws Exception {
        data.put("notice", notice("off", "off", "off", "off", "off", OFF, OFF));
        FloatWindow.show(game);
        assertTrue(FloatWindow.floatIcon.isShowing());
        // FLAG_NOT_TOUCH_MODAL lets touches outside the icon's window reach the game underneath.
        assertNotEquals(0, iconPosition().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Once the settings have loaded, the toast checked next has been shown and
        // soIsShowSubPanel is false.
        await("the settings", () -> FloatWindow.isLoad);
        assertEquals("lib读取失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(FloatWindow.soIsShowSubPanel);

        // a long press is no tap
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Idling the main looper for one second while the finger is down lets the delayed work
        // posted on DOWN run, which sets isLongPress; the UP that follows then opens no panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(FloatWindow.isLongPress);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertNull(FloatWindow.getGhPanel());

        // a drag moves the icon and opens nothing
        int x = iconPosition().x, y = iconPosition().y;
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 110, 60);
        touch(MotionEvent.ACTION_UP, 110, 60);
        assertEquals(x + 100, iconPosition().x);
        assertEquals(y + 50, iconPosition().y);
        assertNull(FloatWindow.getGhPanel());

        // A quick DOWN then UP through tapIcon opens the main panel; it is cancelled so that the
        // next tap builds it again.
        tapIcon();
        Dialog panel = FloatWindow.getGhPanel();
        assertTrue(panel.isShowing());
        assertTrue(texts(panel).contains("反馈"));
        panel.cancel();

        // the sub panel, as the settings say, with its tips until "don't show again"
        FloatWindow.soIsShowSubPanel = true;
        FloatWindow.soMsg = "speed up stops payments";
        tapIcon();
        assertTrue(texts(FloatWindow.getGhPanel()).contains("speed up stops payments"));
        click(ShadowDialog.getLatestDialog(), "不再提示");
        assertFalse(FloatWindow.isShowPopTips);
    }

    @Test
    public void noticeFillsThePanelTopAndABrokenOneLeavesIt() throws Exception {
        data.put("notice", notice("Crash on level 3", "off", "off", "off", "off", BBS, EMERGENCY));
        FloatWindow.show(game);
        tapIcon();
        Dialog panel = FloatWindow.getGhPanel();
        // Right after the tap the top area is still empty, because the notice is fetched
        // asynchronously and filled in when it arrives.
        assertEquals(0, FloatWindow.top.getChildCount());
        await("the notice", () -> FloatWindow.jsonData != null);
        // The top area lists the crush alert text, then the forum text, then the emergency title.
        // Cancelling and tapping again shows the same three entries.
        assertEquals("[Crash on level 3, Forum, Maintenance]", texts(FloatWindow.top).toString());
        panel.cancel();
        tapIcon();
        assertEquals("[Crash on level 3, Forum, Maintenance]", texts(FloatWindow.top).toString());

        // A truncated notice body: the await holds until jsonData equals exactly this text, which
        // proves it was fetched, yet the open panel keeps the entries from the last good notice.
        data.put("notice", "{\"crush_alert\":");
        FloatWindow.show(game);
        await("the broken notice", () -> data.get("notice").equals(FloatWindow.jsonData));
        assertTrue(FloatWindow.getGhPanel().isShowing());
        assertEquals("[Crash on level 3, Forum, Maintenance]", texts(FloatWindow.top).toString());
    }

    @Test
    public void newerPluginShowsTheHintDialogAndItsButtonsDownloadOrCancel() throws Exception {
        // The fifth notice field is on and the update list holds a version 2 plugin. The hint
        // dialog counts as shown once its 下载 button can be found, and the update request carries
        // the game's package.
        data.put("notice", notice("off", "off", "off", "off", "on", OFF, OFF));
        data.put("update", plugin("2"));
        FloatWindow.show(game);
        await("the hint dialog", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("下载"));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(server.requests.toString(), server.requests.toString().contains("/update?package=" + GAME));

        // no helper app: the browser opens the plugin's address
        click(hint, "下载");
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://dl.example/helper.apk", browser.getDataString());
        assertFalse(hint.isShowing());

        // the helper app takes it by broadcast
        PackageInfo helper = new PackageInfo();
        helper.packageName = "com.gh.gamecenter";
        helper.versionName = "2.0";
        helper.applicationInfo = new ApplicationInfo();
        helper.applicationInfo.packageName = helper.packageName;
        shadowOf(game.getPackageManager()).installPackage(helper);
        // showHintDialog opens the dialog again without a new show().
        FloatWindow.showHintDialog();
        hint = ShadowDialog.getLatestDialog();
        click(hint, "下载");
        Intent broadcast = shadowOf(game).getBroadcastIntents().get(0);
        assertEquals(FloatWindow.GHDownloadAction, broadcast.getAction());
        assertEquals("com.gh.plugin.demo", broadcast.getStringExtra("packageName"));
        assertFalse(hint.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        FloatWindow.showHintDialog();
        hint = ShadowDialog.getLatestDialog();
        // 取消 only dismisses the dialog.
        click(hint, "取消");
        assertFalse(hint.isShowing());

        // a plugin no newer than this one asks nothing
        data.put("update", plugin("1"));
        FloatWindow.show(game);
        await("the plugin list", () -> "1".equals(FloatWindow.pluginMap.get("gh_version")));
        assertEquals("", FloatWindow.pluginUpdateJson);
        assertSame(FloatWindow.floatIcon, ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverHideRemovesTheIconAndShowKeepsIt() throws Exception {
        // With switch set to hide, the icon is dismissed once the switch answer is processed. With
        // show, isShowIcon turns true first, and the icon is checked as showing only after the
        // main looper is idled.
        data.put("switch", "hide");
        FloatWindow.show(game);
        await("the hide", () -> !FloatWindow.floatIcon.isShowing());

        data.put("switch", "show");
        FloatWindow.show(game);
        await("the show", () -> FloatWindow.isShowIcon);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FloatWindow.floatIcon.isShowing());
    }

    @Test
    public void newsFeedbackForumAndInstallButtonsStartTheirIntents() throws Exception {
        data.put("notice", notice("off", "Get the helper app", "off", "off", "off", BBS, EMERGENCY));
        FloatWindow.show(game);
        await("the notice", () -> FloatWindow.jsonData != null);
        tapIcon();
        Dialog panel = FloatWindow.getGhPanel();

        // Each panel entry opens its own page. The emergency title opens the article for news_id
        // 77, 反馈 opens a fixed feedback page, and the forum entry opens its url in a new task.
        click(panel, "Maintenance");
        assertEquals("http://www.helper-site.example/article/77.html", shadowOf(game).getNextStartedActivity().getDataString());
        click(panel, "反馈");
        assertEquals("http://www.assist-portal.example/door/feedback.html", shadowOf(game).getNextStartedActivity().getDataString());
        click(panel, "Forum");
        Intent forum = shadowOf(game).getNextStartedActivity();
        assertEquals("http://bbs.game.example/f", forum.getDataString());
        assertNotEquals(0, forum.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // install: its dialog over the panel; done, the panel comes back renewed
        click(panel, "Get the helper app");
        click(FloatWindow.mOwnDialog, "安装");
        assertEquals("http://download.helper-site.example/ghzs?channel=GH_204", shadowOf(game).getNextStartedActivity().getDataString());
        assertFalse(FloatWindow.mOwnDialog.isShowing());
        assertNotSame(panel, FloatWindow.getGhPanel());
        assertTrue(FloatWindow.getGhPanel().isShowing());

        // the normal message opens the news list; an item opens its article; closing the list brings the panel back
        data.put("notice", notice("off", "off", "off", "2 new articles", "off", OFF, OFF));
        data.put("news", "[{\"news_id\":\"9\",\"title\":\"Patch notes\"}]");
        FloatWindow.show(game);
        await("the news", () -> texts(FloatWindow.top).contains("2 new articles") && String.valueOf(FloatWindow.getNewsList()).contains("Patch"));
        // Clicking the message hides the panel and shows normalPanel, where each item opens the
        // article for its news_id. Cancelling the list and idling brings the main panel back.
        click(FloatWindow.getGhPanel(), "2 new articles");
        assertFalse(FloatWindow.getGhPanel().isShowing());
        click(FloatWindow.normalPanel, "Patch notes");
        assertEquals("http://www.helper-site.example/article/9.html", shadowOf(game).getNextStartedActivity().getDataString());
        FloatWindow.normalPanel.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FloatWindow.getGhPanel().isShowing());
    }

    @Test
    public void aNoticeThatStallsMidwayEndsSoTheNextShowAsksAgain() throws Exception {
        data.put("notice", notice("Crash on level 3", "off", "off", "off", "off", OFF, OFF));
        // held keeps every accepted socket open, so the client's reads block instead of seeing the
        // connection close; the finally closes them.
        List<Socket> held = new CopyOnWriteArrayList<Socket>();
        // Port 0 picks a free loopback port. Leaving the try closes this server socket, which
        // makes the blocked accept throw and ends the thread through the catch outside the loop.
        try (ServerSocket stalling = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // a server that sends the head and the start of each answer, then nothing more
            new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = stalling.accept();
                        held.add(socket);
                        // The header promises 100 bytes, but only the 15-byte start of a notice
                        // follows, so a reader waiting for the full body stalls.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"crush_alert\":".getBytes());
                    }
                } catch (IOException closed) {
                }
            }).start();
            // http.proxyPort points at the stalling socket; the await that follows confirms that
            // the notice, news and switch requests all arrived there.
            System.setProperty("http.proxyPort", String.valueOf(stalling.getLocalPort()));
            FloatWindow.show(game);
            await("the notice, news and switch requests", () -> held.size() == 3);
            // The five-second sleep and the wait for isNoticeLoading to clear require the stalled
            // notice load to end without a full answer. The next show() must then fetch the notice
            // again and set jsonData.
            server.pointJvmHere();
            Thread.sleep(5000);
            await("the stalled notice to end", () -> !FloatWindow.isNoticeLoading);
            FloatWindow.show(game);
            await("the notice", () -> FloatWindow.jsonData != null);
        } finally {
            for (Socket socket : held) {
                socket.close();
            }
        }
    }

    @Test
    public void withoutTheStockBrowserEachPageOpensInAnyBrowser() throws Exception {
        // a device with some browser but not the stock one, where a start that no activity takes fails
        ComponentName browser = new ComponentName("org.browser.demo", "org.browser.demo.Browse");
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addCategory(Intent.CATEGORY_BROWSABLE);
        http.addDataScheme("http");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(browser, http);
        shadowOf(game.getApplication()).checkActivities(true);
        // The listeners read these statics, so they are set by hand instead of through show(): the
        // activity to start from, a dialog, the plugin url and emergency news id 77. The item map
        // supplies news_id 9.
        FloatWindow.S_ACTIVITY = game;
        FloatWindow.mOwnDialog = new Dialog(game);
        FloatWindow.pluginMap.put("url", "http://dl.example/helper.apk");
        FloatWindow.newsId = "77";
        HashMap<String, String> item = new HashMap<String, String>();
        item.put("news_id", "9");

        // plugin pop-up, helper app install, plugin download, news item, emergency news
        View.OnClickListener[] buttons = {new HintDownloadClick(new Dialog(game)), new FloatWindow.HelperInstallClick(),
                new FloatWindow.PluginDownloadClick(), new FloatWindow.NewsItemClick(item), new FloatWindow.EmergencyNewsClick()};
        String[] pages = {"http://dl.example/helper.apk", "http://download.helper-site.example/ghzs?channel=GH_204",
                "http://dl.example/helper.apk", "http://www.helper-site.example/article/9.html", "http://www.helper-site.example/article/77.html"};
        for (int i = 0; i < buttons.length; i++) {
            // A null view is passed because the listeners are called directly.
            buttons[i].onClick(null);
            Intent started = shadowOf(game).getNextStartedActivity();
            assertEquals(pages[i], started.getDataString());
            assertEquals(browser, started.resolveActivity(game.getPackageManager()));
        }
    }
}
