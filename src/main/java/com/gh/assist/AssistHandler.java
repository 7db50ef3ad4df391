/*
 * Receives main-thread messages that load settings from a native library, parse a remote
 * configuration JSON, store a news list and check a plugin update list, writing every result into
 * static fields of FloatWindow. The message code picks the branch: 0 loads native settings once, 1
 * parses the configuration and refreshes the open panel, 2 stores news and refreshes the panel,
 * and 3 compares plugin versions and may show a hint dialog. Branches 1 and 2 coordinate through
 * FloatWindow.jsonData and the news list, so either arrival order ends with one panel refresh. The
 * static $change field, access$super and the super$ helpers let an IncrementalChange object from
 * the Android tools runtime replace method bodies while still reaching Handler and Object methods.
 */
package com.gh.assist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Printer;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Handler made with the no-argument constructor binds to the Looper of the creating thread and
 * throws if that thread has none, so messages run on that thread; the Toast and view calls below
 * need it to be the UI thread.
 */
public final class AssistHandler extends Handler {
    /**
     * When non-null, every body here is skipped and the call is handed to this object with a
     * signature string and the arguments, receiver first; volatile so a value set on another
     * thread is seen on the next call.
     */
    public static volatile IncrementalChange $change;

    /**
     * Does nothing unless $change is set, in which case the constructor body is delegated with
     * this as the only argument.
     */
    public AssistHandler() {
        IncrementalChange change = $change;
        if(change != null) {
            Object[] args = new Object[]{this};
            change._access$dispatch("init$body.(Lcom/gh/assist/AssistHandler;)V", args);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        IncrementalChange change = $change;
        if(change != null) {
            change._access$dispatch("handleMessage.(Landroid/os/Message;)V", new Object[]{this, msg});
        } else {
            // The base Handler implementation is empty, so this call adds no behavior before the
            // switch.
            super.handleMessage(msg);
            switch(msg.what) {
                case 0:
                    // Read the settings from the native library once; fall back to defaults if it fails
                    if(!FloatWindow.isLoad) {
                        // Catching Throwable also catches link errors raised when the native
                        // library or one of its methods cannot be found, so a missing library
                        // yields the defaults below instead of a crash.
                        try {
                            FloatWindow.soIsShowSubPanel = SoManager.isShowSubPanel();
                            FloatWindow.soIsShowCkBox = SoManager.isShowSubPanel();
                            FloatWindow.soMsg = SoManager.msg();
                            FloatWindow.soMaxSpeed = SoManager.maxSpeed();
                            FloatWindow.soIsNormalVersion = SoManager.isNormalVersion();
                            // Set on success and again in the catch, so the native library is
                            // queried at most once per process, even after a failure.
                            FloatWindow.isLoad = true;
                        } catch (Throwable e) {
                            FloatWindow.soIsShowSubPanel = false;
                            FloatWindow.soIsShowCkBox = false;
                            FloatWindow.soMsg = "开启加速会引起充值失败，重启游戏即可恢复充值功能。";
                            FloatWindow.soMaxSpeed = 50;
                            FloatWindow.soIsNormalVersion = true;
                            // S_ACTIVITY supplies the Context for the toast, so it must already be
                            // set when message 0 arrives.
                            Toast.makeText(FloatWindow.S_ACTIVITY, "lib读取失败！", Toast.LENGTH_SHORT).show();
                            FloatWindow.isLoad = true;
                        }
                    }
                    break;
                case 1:
                    // The update request is started before this message's JSON is stored in
                    // jsonData, so the check does not depend on the parse below.
                    FloatWindow.checkPluginUpdate("http://api.updates.example/v1d45/support/package/update?package=" + DataManager.game_package);
                    Utils.log("Updatejosn", "http://api.updates.example/v1d45/support/package/update?package=" + DataManager.game_package);
                    FloatWindow.jsonData = (String)msg.obj;
                    // A fresh list is installed before parsing, so if any key is missing the list
                    // stays empty instead of keeping the previous messages.
                    FloatWindow.setMessages(new ArrayList<String>());
                    String crush_alert;
                    if(FloatWindow.jsonData != null) {
                        try {
                            // Each getString and getJSONObject throws JSONException when its key
                            // is absent or has the wrong type, which skips all remaining steps and
                            // lands in the catch with only the earlier fields updated.
                            JSONObject jsonObject = new JSONObject(FloatWindow.jsonData);
                            crush_alert = jsonObject.getString("crush_alert");
                            String normal_message = jsonObject.getString("normal_message");
                            String ghassist_install = jsonObject.getString("ghassist_install");
                            FloatWindow.setPluginUpdate(jsonObject.getString("plugin_upate"));
                            FloatWindow.setPluginPopUp(jsonObject.getString("plugin_update_pop_up"));
                            JSONObject jsonBbs;
                            String bbsStatus;
                            String bbsText;
                            // button_bbs holds either the string off or an object; a non-off value
                            // is read as an object with status, text and url, while off is stored
                            // alone as the status so readers of the map can test it.
                            if(!"off".equals(jsonObject.getString("button_bbs"))) {
                                jsonBbs = jsonObject.getJSONObject("button_bbs");
                                bbsStatus = jsonBbs.getString("status");
                                bbsText = jsonBbs.getString("text");
                                String bbsUrl = jsonBbs.getString("url");
                                FloatWindow.getBbsMap().put("status", bbsStatus);
                                FloatWindow.getBbsMap().put("text", bbsText);
                                FloatWindow.getBbsMap().put("url", bbsUrl);
                            } else {
                                FloatWindow.getBbsMap().put("status", jsonObject.getString("button_bbs"));
                            }

                            // Same off-or-object pattern as button_bbs; when emergency is off the
                            // news id and title keep whatever values they had before.
                            String emergency = jsonObject.getString("emergency");
                            if(!"off".equals(emergency)) {
                                JSONObject objEmergency = jsonObject.getJSONObject("emergency");
                                FloatWindow.setNewsId(objEmergency.getString("news_id"));
                                FloatWindow.setEmergencyTitle(objEmergency.getString("title"));
                            }

                            // Messages are added in a fixed order (crash alert, install notice,
                            // plugin update, normal message), so code reading them by index
                            // depends on this order.
                            FloatWindow.getMessages().add(crush_alert);
                            FloatWindow.getMessages().add(ghassist_install);
                            FloatWindow.getMessages().add(FloatWindow.getPluginUpdate());
                            FloatWindow.getMessages().add(normal_message);
                            // The panel is only refreshed when it exists and is showing; otherwise
                            // the parsed values wait in the static fields for the next time it is
                            // drawn.
                            if(FloatWindow.getGhPanel() != null && FloatWindow.getGhPanel().isShowing()) {
                                FloatWindow.top = (LinearLayout)FloatWindow.getGhPanel().findViewById(0);
                                FloatWindow.getSort();
                                // Reads as sort not 3, or news loaded and sort 3: the panel
                                // refreshes now unless sort 3 is selected and the news list from
                                // message 2 has not arrived yet, in which case message 2 performs
                                // the refresh.
                                if(FloatWindow.currentSort() != 3 || FloatWindow.getNewsList() != null && FloatWindow.currentSort() == 3) {
                                    FloatWindow.setPanelTop();
                                    // The container is looked up by its numeric view id; a missing
                                    // view gives null and setPadding would then throw, because no
                                    // check is made.
                                    LinearLayout container = (LinearLayout)FloatWindow.getGhPanel().findViewById(111);
                                    if (FloatWindow.jsonData != null) {
                                        // Bottom padding of 12 dp is converted to pixels for the
                                        // current display density by dip2px.
                                        container.setPadding(0, 0, 0, FloatWindow.dip2px(FloatWindow.S_ACTIVITY, 12.0F));
                                    } else {
                                        container.setPadding(0, FloatWindow.dip2px(FloatWindow.S_ACTIVITY, 7.0F), 0, FloatWindow.dip2px(FloatWindow.S_ACTIVITY, 15.0F));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.log("isON", "错误：：" + e.toString());
                        }
                    }
                    break;
                case 2:
                    // The news string is stored first so a later message 1 can see it through
                    // getNewsList in its sort-3 test.
                    FloatWindow.setNewsList((String)msg.obj);
                    // Until message 1 has stored the configuration JSON there is nothing to lay
                    // out, so the refresh is left to message 1 when it arrives.
                    if(FloatWindow.jsonData != null) {
                        FloatWindow.getSort();
                        // Only sort 3 depends on the news list; for other sorts message 1 has
                        // already refreshed the panel.
                        if(FloatWindow.currentSort() == 3 && FloatWindow.getGhPanel() != null && FloatWindow.getGhPanel().isShowing()) {
                            FloatWindow.top = (LinearLayout)FloatWindow.getGhPanel().findViewById(0);
                            FloatWindow.setPanelTop();
                            LinearLayout container = (LinearLayout)FloatWindow.getGhPanel().findViewById(111);
                            if(FloatWindow.jsonData != null) {
                                container.setPadding(0, 0, 0, FloatWindow.dip2px(FloatWindow.S_ACTIVITY, 12.0F));
                            } else {
                                container.setPadding(0, FloatWindow.dip2px(FloatWindow.S_ACTIVITY, 7.0F), 0, FloatWindow.dip2px(FloatWindow.S_ACTIVITY, 15.0F));
                            }
                        }
                    }
                    break;
                case 3:
                    // The raw JSON is kept even if parsing fails, so other code reading
                    // pluginUpdateJson sees it until it is cleared below.
                    FloatWindow.pluginUpdateJson = (String)msg.obj;
                    Utils.log("Updatejosn", FloatWindow.pluginUpdateJson);
                    // Short replies are skipped without parsing; for example an empty array "[]"
                    // has length 2 and leaves the plugin map untouched.
                    if(FloatWindow.pluginUpdateJson.length() > 10) {
                        try {
                            JSONArray jsonArray = new JSONArray(FloatWindow.pluginUpdateJson);

                            // Each element overwrites the same keys in the single pluginMap, so
                            // after the loop the map holds only the values of the last element.
                            for(int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject pluginJson = (JSONObject)jsonArray.get(i);
                                FloatWindow.pluginMap.put("id", pluginJson.getString("game_id"));
                                FloatWindow.pluginMap.put("name", pluginJson.getString("name"));
                                FloatWindow.pluginMap.put("package", pluginJson.getString("package"));
                                FloatWindow.pluginMap.put("version", pluginJson.getString("version"));
                                FloatWindow.pluginMap.put("url", pluginJson.getString("url"));
                                FloatWindow.pluginMap.put("platform", pluginJson.getString("platform"));
                                FloatWindow.pluginMap.put("size", pluginJson.getString("size"));
                                FloatWindow.pluginMap.put("icon", pluginJson.getString("icon"));
                                FloatWindow.pluginMap.put("etag", pluginJson.getString("etag"));
                                FloatWindow.pluginMap.put("gh_version", pluginJson.getString("gh_version"));
                            }
                        } catch (JSONException e) {
                            // Breaking out of the switch on a parse error skips the version
                            // comparison, leaving pluginMap with whatever was written before the
                            // failing element.
                            Log.e("Updatejosn", e.toString());
                            e.printStackTrace();
                            break;
                        }

                        // Both versions are parsed as decimal integers; a non-numeric value throws
                        // NumberFormatException, which is not caught here.
                        int currentVersion = Integer.parseInt(DataManager.gh_version);
                        int requiredVersion = Integer.parseInt(FloatWindow.pluginMap.get("gh_version"));
                        // For example installed version 12 and required 15 means an update is due,
                        // and the hint dialog appears only if the pop-up setting from message 1 is
                        // the string on.
                        if(currentVersion < requiredVersion) {
                            if("on".equals(FloatWindow.getPluginPopUp())) {
                                FloatWindow.showHintDialog();
                            }
                        } else {
                            // Clearing the stored JSON when no update is due marks that nothing is
                            // pending; when an update is due but the pop-up is off the JSON is
                            // kept.
                            FloatWindow.pluginUpdateJson = "";
                        }
                    }
            }

        }
    }

    /**
     * Invokes the superclass method chosen by the hash code of the signature string s, unboxing
     * Number arguments to the needed primitive types and boxing primitive results as Boolean or
     * Integer; void methods return null.
     */
    public static Object access$super(AssistHandler o, String s, Object... os) {
        try {
            Object result;
            // Switching on hashCode compares only the hash, so each case trusts that s is the
            // exact signature that hash stands for.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -2100490980:
                    o.super$removeCallbacksAndMessages(os[0]);
                    result = null;
                    break;
                case -1943593085:
                    result = new Boolean(o.super$postAtTime((Runnable) os[0], ((Number) os[1]).longValue()));
                    break;
                case -1921215897:
                    result = new Boolean(o.super$postAtTime((Runnable) os[0], os[1], ((Number) os[2]).longValue()));
                    break;
                case -1829913693:
                    result = o.super$getLooper();
                    break;
                case -1759533234:
                    result = new Boolean(o.super$sendEmptyMessageAtTime(((Number) os[0]).intValue(),
                            ((Number) os[1]).longValue()));
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -842766737:
                    result = o.super$obtainMessage(((Number) os[0]).intValue());
                    break;
                case -756875587:
                    result = new Boolean(o.super$sendMessage((Message) os[0]));
                    break;
                case -732574752:
                    result = o.super$obtainMessage();
                    break;
                case -712101345:
                    o.super$notifyAll();
                    result = null;
                    break;
                case -686646420:
                    o.super$removeMessages(((Number) os[0]).intValue());
                    result = null;
                    break;
                case -580870615:
                    result = new Boolean(o.super$post((Runnable) os[0]));
                    break;
                case -430052461:
                    result = o.super$obtainMessage(((Number) os[0]).intValue(), os[1]);
                    break;
                case -99070389:
                    o.super$removeCallbacks((Runnable) os[0], os[1]);
                    result = null;
                    break;
                case 40891567:
                    result = new Boolean(o.super$sendMessageAtTime((Message) os[0], ((Number) os[1]).longValue()));
                    break;
                case 72182663:
                    o.super$dispatchMessage((Message) os[0]);
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    result = null;
                    break;
                case 312901767:
                    o.super$dump((Printer) os[0], (String) os[1]);
                    result = null;
                    break;
                case 417794120:
                    o.super$removeMessages(((Number) os[0]).intValue(), os[1]);
                    result = null;
                    break;
                case 459287294:
                    result = new Boolean(o.super$sendEmptyMessage(((Number) os[0]).intValue()));
                    break;
                case 474783820:
                    result = new Boolean(o.super$sendEmptyMessageDelayed(((Number) os[0]).intValue(),
                            ((Number) os[1]).longValue()));
                    break;
                case 620931958:
                    result = new Boolean(o.super$hasMessages(((Number) os[0]).intValue(), os[1]));
                    break;
                case 655322159:
                    o.super$removeCallbacks((Runnable) os[0]);
                    result = null;
                    break;
                case 673877017:
                    o.super$handleMessage((Message) os[0]);
                    result = null;
                    break;
                case 684780417:
                    result = new Boolean(o.super$sendMessageAtFrontOfQueue((Message) os[0]));
                    break;
                case 729126170:
                    result = new Boolean(o.super$hasMessages(((Number) os[0]).intValue()));
                    break;
                case 739937715:
                    result = o.super$obtainMessage(((Number) os[0]).intValue(), ((Number) os[1]).intValue(),
                            ((Number) os[2]).intValue(), os[3]);
                    break;
                case 794156929:
                    result = new Boolean(o.super$postDelayed((Runnable) os[0], ((Number) os[1]).longValue()));
                    break;
                case 876961291:
                    result = new Boolean(o.super$sendMessageDelayed((Message) os[0], ((Number) os[1]).longValue()));
                    break;
                case 1115937034:
                    result = o.super$getMessageName((Message) os[0]);
                    break;
                case 1306133805:
                    result = new Boolean(o.super$postAtFrontOfQueue((Runnable) os[0]));
                    break;
                case 1403628309:
                    result = new Integer(o.super$hashCode());
                    break;
                case 1515933839:
                    result = o.super$obtainMessage(((Number) os[0]).intValue(), ((Number) os[1]).intValue(),
                            ((Number) os[2]).intValue());
                    break;
                case 1814730534:
                    result = new Boolean(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                // An unknown signature fails loudly with the string, its hash and this class path
                // rather than returning null.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/gh/assist/AssistHandler"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Handler or Object version of one method, bypassing any override
     * in this class, and is reached only through access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$removeCallbacksAndMessages(Object p0) {
        super.removeCallbacksAndMessages(p0);
    }

    private boolean super$postAtTime(Runnable p0, long p1) {
        return super.postAtTime(p0, p1);
    }

    private boolean super$postAtTime(Runnable p0, Object p1, long p2) {
        return super.postAtTime(p0, p1, p2);
    }

    private Looper super$getLooper() {
        return super.getLooper();
    }

    private boolean super$sendEmptyMessageAtTime(int p0, long p1) {
        return super.sendEmptyMessageAtTime(p0, p1);
    }

    /**
     * Checked exceptions declared by these helpers propagate out of access$super unchanged through
     * rethrow$.
     */
    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    /**
     * Runs Object's finalize behavior on request through access$super, not as part of garbage
     * collection of this object.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private Message super$obtainMessage(int p0) {
        return super.obtainMessage(p0);
    }

    private boolean super$sendMessage(Message p0) {
        return super.sendMessage(p0);
    }

    private Message super$obtainMessage() {
        return super.obtainMessage();
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private void super$removeMessages(int p0) {
        super.removeMessages(p0);
    }

    private boolean super$post(Runnable p0) {
        return super.post(p0);
    }

    private Message super$obtainMessage(int p0, Object p1) {
        return super.obtainMessage(p0, p1);
    }

    private void super$removeCallbacks(Runnable p0, Object p1) {
        super.removeCallbacks(p0, p1);
    }

    private boolean super$sendMessageAtTime(Message p0, long p1) {
        return super.sendMessageAtTime(p0, p1);
    }

    private void super$dispatchMessage(Message p0) {
        super.dispatchMessage(p0);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private void super$dump(Printer p0, String p1) {
        super.dump(p0, p1);
    }

    private void super$removeMessages(int p0, Object p1) {
        super.removeMessages(p0, p1);
    }

    private boolean super$sendEmptyMessage(int p0) {
        return super.sendEmptyMessage(p0);
    }

    private boolean super$sendEmptyMessageDelayed(int p0, long p1) {
        return super.sendEmptyMessageDelayed(p0, p1);
    }

    private boolean super$hasMessages(int p0, Object p1) {
        return super.hasMessages(p0, p1);
    }

    private void super$removeCallbacks(Runnable p0) {
        super.removeCallbacks(p0);
    }

    /**
     * Reaches the empty base handleMessage, not the switch above, so delegated code can call the
     * parent version without recursing.
     */
    private void super$handleMessage(Message p0) {
        super.handleMessage(p0);
    }

    private boolean super$sendMessageAtFrontOfQueue(Message p0) {
        return super.sendMessageAtFrontOfQueue(p0);
    }

    private boolean super$hasMessages(int p0) {
        return super.hasMessages(p0);
    }

    private Message super$obtainMessage(int p0, int p1, int p2, Object p3) {
        return super.obtainMessage(p0, p1, p2, p3);
    }

    private boolean super$postDelayed(Runnable p0, long p1) {
        return super.postDelayed(p0, p1);
    }

    private boolean super$sendMessageDelayed(Message p0, long p1) {
        return super.sendMessageDelayed(p0, p1);
    }

    private String super$getMessageName(Message p0) {
        return super.getMessageName(p0);
    }

    private boolean super$postAtFrontOfQueue(Runnable p0) {
        return super.postAtFrontOfQueue(p0);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Message super$obtainMessage(int p0, int p1, int p2) {
        return super.obtainMessage(p0, p1, p2);
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    /**
     * Handler does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here, and access$super rethrows it unchanged.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
