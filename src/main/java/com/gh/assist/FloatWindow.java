/*
 * Puts a draggable assistant icon over the game activity and builds its panels and dialogs from
 * state shared in static fields. show must run first: it stores the activity that every view and
 * dialog is built on, records the game package, queues message 0 for the handler, shows the icon
 * and starts background requests to the server. A tap on the icon opens a panel whose top is
 * filled from the notice messages, the forum map and the emergency title, which the handler and
 * request classes set through the accessors here. The click classes then send a broadcast to the
 * helper app, open an installer or open a browser page, choosing by the installed helper app's
 * version.
 */
package com.gh.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The floating assistant over the game activity: its icon, its panels and dialogs, and the
 * requests to its server. The game activity starts it with FloatWindow.show(this).
 */
public class FloatWindow {
    /**
     * The activity every view and dialog here is built on; it stays null until show runs, so the
     * panels and clicks depend on show having been called.
     */
    public static Activity S_ACTIVITY;
    /**
     * Gets message 0 from show; the answers of the notice, news and plugin-check requests arrive
     * as messages 1, 2 and 3.
     */
    public static Handler handler = new AssistHandler();
    /**
     * Only one icon is kept: showFloatIcon dismisses the previous dialog before it builds a new
     * one, so repeated show calls still leave a single icon.
     */
    public static Dialog floatIcon;
    /**
     * The install or download dialog opened last; the install branches of HelperInstallClick and
     * PluginDownloadClick cancel it, which runs its OwnDialogCancel listener.
     */
    public static Dialog mOwnDialog;
    /**
     * The news list dialog that showNormalPanel builds in place of the panel.
     */
    public static Dialog normalPanel;
    /**
     * The panel's top layout (id 0). fillPanelTop looks it up before setPanelTop rebuilds it, so
     * setPanelTop needs a panel to have been opened first.
     */
    public static LinearLayout top;
    /**
     * The notice as loaded. While it is null, fillPanelTop asks for the notice again instead of
     * filling the top.
     */
    public static String jsonData;
    public static String pluginUpdateJson = "";
    /**
     * The newer plugin's fields: showHintDialog reads name, version and size, and
     * PluginDownloadClick reads package and url.
     */
    public static HashMap<String, String> pluginMap = new HashMap<String, String>();
    /**
     * Id of the emergency news item; EmergencyNewsClick puts it in the broadcast or in the article
     * address.
     */
    public static String newsId;
    // the helper app's broadcast that takes a download or a page to open
    public static String GHDownloadAction = "com.gh.gamecenter.DOWNLOAD";

    // the settings of the native library, or the handler's defaults
    public static boolean soIsShowSubPanel;
    public static boolean soIsShowCkBox;
    /**
     * Shown under the panel's top by showSubGhPanel, and again in its pop-up while isShowPopTips
     * is true.
     */
    public static String soMsg;
    public static int soMaxSpeed;
    public static boolean soIsNormalVersion;

    public static boolean isLoad;
    /**
     * Becomes true once a press has moved past the touch slop; it is reset on every down, up and
     * cancel.
     */
    public static boolean isMoving;
    /**
     * Reset on every down, up and cancel; a press ends in a tap only while this and isMoving are
     * both false at ACTION_UP.
     */
    public static boolean isLongPress;
    /**
     * While true, every showSubGhPanel call also pops an alert with soMsg; its "不再提示" button goes
     * to NoMoreTipsClick.
     */
    public static boolean isShowPopTips = true;

    // the notice's messages in the order getSort reads them: crash alert, helper app install,
    // plugin update, normal message
    static ArrayList<String> messages = new ArrayList<String>();
    static String pluginUpdate;
    static String pluginPopUp;
    /**
     * Forum entry with the keys status, text and url; its button is added only when status is
     * present and is not "off".
     */
    static HashMap<String, String> bbsMap = new HashMap<String, String>();
    /**
     * When not null, setPanelTop adds a button with this title that opens the news item newsId.
     */
    static String emergencyTitle;
    /**
     * The panel opened last; each showGhPanel or showSubGhPanel call builds a new one and stores
     * it here.
     */
    static Dialog ghPanel;
    // index in messages of the one the panel's top shows, -1 for none
    static int sort = -1;
    /**
     * JSON array of news items, each with news_id and title, parsed by showNormalPanel. While it
     * is null, a normal message (sort 3) leaves the top unfilled.
     */
    static String newsList;
    /**
     * Set before the notice thread starts, so a second requestNotice call in the meantime does not
     * start a duplicate request; setNoticeLoading clears it.
     */
    static boolean isNoticeLoading;
    /**
     * Same guard as isNoticeLoading for the news request; setNewsLoading clears it.
     */
    static boolean isNewsLoading;
    /**
     * While false, show asks the server's /switch address each time it runs.
     */
    static boolean isShowIcon;
    /**
     * Raw screen position of the finger at ACTION_DOWN; each move is measured as an offset from
     * it.
     */
    private static float downX, downY;
    /**
     * Position of the icon's window at ACTION_DOWN, to which the finger's offset is added while
     * dragging.
     */
    private static int startX, startY;

    /** Shows the assistant over the activity: loads the settings, shows the icon, asks the server. */
    public static void show(Activity activity) {
        // This comes first because every following step builds views or addresses on the activity.
        S_ACTIVITY = activity;
        // Every request address ends with this package, e.g. api_url + "/notice?package=" + the
        // game's package name.
        DataManager.game_package = activity.getPackageName();
        // Message 0 is queued, not handled here; the field comment says the handler fills the so
        // settings, which a tap on the icon reads later.
        handler.sendEmptyMessage(0);
        showFloatIcon();
        requestNotice();
        // The switch request runs on its own thread, so show returns without waiting for the
        // network.
        if (!isShowIcon) {
            new Thread(new IconSwitchRequest(DataManager.api_url + "/switch?package=" + DataManager.game_package)).start();
        }
    }

    private static void showFloatIcon() {
        if (floatIcon != null) {
            floatIcon.dismiss();
        }
        // The icon is a 48dp square; at density 2.0, dip2px gives 96 px.
        int size = dip2px(S_ACTIVITY, 48.0F);
        TextView icon = new TextView(S_ACTIVITY);
        icon.setText("助手");
        icon.setTextColor(Color.WHITE);
        icon.setGravity(Gravity.CENTER);
        icon.setBackgroundColor(0xFF2E7D32);
        icon.setOnLongClickListener(new IconLongClick());
        // a drag moves the icon; a tap that was neither a drag nor a long press opens the panel
        icon.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Dragging moves the icon's dialog window through its layout params; the view
                // itself stays in place inside the window.
                Window window = floatIcon.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMoving = false;
                        isLongPress = false;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // The window position is saved so that every move is applied relative to
                        // where the press began.
                        startX = lp.x;
                        startY = lp.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        // A drag starts only once |dx| + |dy| exceeds the touch slop: with a slop
                        // of 16, dx 10 and dy 7 sum to 17 and start it, while smaller jitter still
                        // ends as a tap.
                        if (!isMoving && Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(S_ACTIVITY).getScaledTouchSlop()) {
                            isMoving = true;
                        }
                        if (isMoving) {
                            // With LEFT|TOP gravity, x and y are offsets from the top-left corner,
                            // so adding the finger's offset moves the icon with the finger.
                            lp.x = startX + dx;
                            lp.y = startY + dy;
                            window.setAttributes(lp);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The tap decision is taken before the flags are reset below.
                        boolean tap = !isMoving && !isLongPress;
                        isMoving = false;
                        isLongPress = false;
                        if (tap) {
                            // The so setting decides which panel a tap opens.
                            if (soIsShowSubPanel) {
                                showSubGhPanel();
                            } else {
                                showGhPanel();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isMoving = false;
                        isLongPress = false;
                        break;
                }
                // Returning false leaves the event to the view's own handling, which is what lets
                // the long-click listener still fire.
                return false;
            }
        });
        floatIcon = new Dialog(S_ACTIVITY);
        floatIcon.requestWindowFeature(Window.FEATURE_NO_TITLE);
        floatIcon.setContentView(icon);
        // With cancel disabled, the back key does not remove the icon.
        floatIcon.setCancelable(false);
        Window window = floatIcon.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No dimming, so the game stays fully visible behind the icon.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // touches outside the icon go on to the game
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Starts at the left edge, 100dp from the top.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = 0;
        lp.y = dip2px(S_ACTIVITY, 100.0F);
        lp.width = size;
        lp.height = size;
        window.setAttributes(lp);
        floatIcon.show();
    }

    // asks for the notice (message 1) and the news list (message 2), one request of each at a time
    private static void requestNotice() {
        // Each request starts only if the same kind is not already running; both flags are cleared
        // through their setters.
        if (!isNoticeLoading) {
            isNoticeLoading = true;
            new Thread(new NoticeRequest(DataManager.api_url + "/notice?package=" + DataManager.game_package)).start();
        }
        if (!isNewsLoading) {
            isNewsLoading = true;
            new Thread(new NewsRequest(DataManager.api_url + "/news?package=" + DataManager.game_package)).start();
        }
    }

    public static void showGhPanel() {
        ghPanel = newPanel();
        // 111 is the id newPanel gives to the button row.
        LinearLayout container = (LinearLayout) ghPanel.findViewById(111);
        container.addView(newButton("反馈", new FeedbackClick()));
        container.addView(newButton("论坛", new ForumClick()));
        ghPanel.show();
        // The top is filled after show, from whatever notice is already loaded.
        fillPanelTop();
    }

    public static void showSubGhPanel() {
        ghPanel = newPanel();
        LinearLayout container = (LinearLayout) ghPanel.findViewById(111);
        ((LinearLayout) container.getParent()).addView(newText(soMsg, Color.DKGRAY), 1);
        container.addView(newButton("反馈", new SubPanelFeedbackClick()));
        container.addView(newButton("论坛", new ForumClick()));
        ghPanel.show();
        fillPanelTop();
        // The pop-up appears on every open of this panel until isShowPopTips is cleared.
        if (isShowPopTips) {
            new AlertDialog.Builder(S_ACTIVITY).setMessage(soMsg)
                    .setPositiveButton("不再提示", new NoMoreTipsClick())
                    .setNegativeButton("知道了", null).show();
        }
    }

    private static Dialog newPanel() {
        Dialog panel = new Dialog(S_ACTIVITY);
        panel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(S_ACTIVITY);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The panel background's click listener; PanelClick does nothing while its $change is
        // null.
        root.setOnClickListener(new PanelClick());
        LinearLayout panelTop = new LinearLayout(S_ACTIVITY);
        panelTop.setOrientation(LinearLayout.VERTICAL);
        // Ids 0 and 111 are how fillPanelTop and the show methods find these two layouts again.
        panelTop.setId(0);
        LinearLayout container = new LinearLayout(S_ACTIVITY);
        container.setId(111);
        // 7dp above and 15dp below the buttons; fillPanelTop replaces this with 12dp below when it
        // fills the top.
        container.setPadding(0, dip2px(S_ACTIVITY, 7.0F), 0, dip2px(S_ACTIVITY, 15.0F));
        root.addView(panelTop);
        root.addView(container);
        panel.setContentView(root);
        panel.setCanceledOnTouchOutside(true);
        return panel;
    }

    // the panel's top from the notice already loaded, as the handler fills it when one arrives
    private static void fillPanelTop() {
        // top must be found here, because setPanelTop writes into whatever top holds.
        top = (LinearLayout) ghPanel.findViewById(0);
        // No notice yet: ask for it and leave the top empty; the handler fills it once the notice
        // arrives.
        if (jsonData == null) {
            requestNotice();
            return;
        }
        getSort();
        // The normal message (sort 3) opens the news list, so it is shown only when a list exists.
        // With messages [off, off, off, "x"] and newsList null, sort is 3 and the top stays empty.
        // A sort of -1 still fills the top with the forum and emergency buttons.
        if (sort != 3 || newsList != null) {
            setPanelTop();
            ((LinearLayout) ghPanel.findViewById(111)).setPadding(0, 0, 0, dip2px(S_ACTIVITY, 12.0F));
        }
    }

    /** Picks the first of the notice's messages that is not "off". */
    public static void getSort() {
        // Reset first, so an empty list or one where every message is "off" leaves sort at -1 and
        // setPanelTop shows no message.
        sort = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (!"off".equals(messages.get(i))) {
                sort = i;
                break;
            }
        }
    }

    /** Fills the panel's top: the message getSort picked, the forum button and the emergency news. */
    public static void setPanelTop() {
        // Cleared first, so repeated fills do not stack buttons.
        top.removeAllViews();
        switch (sort) {
            case 0:
                // The crash alert is plain red text with no action.
                top.addView(newText(messages.get(0), Color.RED));
                break;
            case 1:
                top.addView(newButton(messages.get(1), new View.OnClickListener() {
                    public void onClick(View v) {
                        // The message becomes the dialog's text and the install button's action.
                        showOwnDialog(messages.get(1), "安装", new HelperInstallClick());
                    }
                }));
                break;
            case 2:
                top.addView(newButton(messages.get(2), new View.OnClickListener() {
                    public void onClick(View v) {
                        showOwnDialog(messages.get(2), "下载", new PluginDownloadClick());
                    }
                }));
                break;
            case 3:
                top.addView(newButton(messages.get(3), new View.OnClickListener() {
                    public void onClick(View v) {
                        showNormalPanel();
                    }
                }));
                break;
        }
        // A missing status counts as off, so no forum button is added.
        String bbsStatus = bbsMap.get("status");
        if (bbsStatus != null && !"off".equals(bbsStatus)) {
            top.addView(newButton(bbsMap.get("text"), new BbsClick(bbsMap.get("url"))));
        }
        if (emergencyTitle != null) {
            top.addView(newButton(emergencyTitle, new EmergencyNewsClick()));
        }
    }

    // the helper app install or plugin download, over the panel; closing it renews the panel
    private static void showOwnDialog(String message, String label, View.OnClickListener listener) {
        // Each call replaces mOwnDialog, and that field is what the click classes cancel.
        mOwnDialog = new Dialog(S_ACTIVITY);
        mOwnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(S_ACTIVITY);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(newText(message, Color.BLACK));
        root.addView(newButton(label, listener));
        mOwnDialog.setContentView(root);
        mOwnDialog.setOnCancelListener(new OwnDialogCancel());
        mOwnDialog.show();
    }

    // the news list in place of the panel; closing it brings the panel back
    private static void showNormalPanel() {
        // The panel is dismissed first; the news list's cancel listener brings it back.
        ghPanel.dismiss();
        normalPanel = new Dialog(S_ACTIVITY);
        normalPanel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(S_ACTIVITY);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        try {
            JSONArray news = new JSONArray(newsList);
            for (int i = 0; i < news.length(); i++) {
                JSONObject item = news.getJSONObject(i);
                HashMap<String, String> map = new HashMap<String, String>();
                // A missing news_id or title makes getString throw, which ends the loop; the items
                // already added stay in the list.
                map.put("news_id", item.getString("news_id"));
                map.put("title", item.getString("title"));
                // Each item gets its own map, so each button keeps its own id.
                list.addView(newButton(map.get("title"), new NewsItemClick(map)));
            }
        } catch (JSONException e) {
            Utils.log("news", e.toString());
        }
        normalPanel.setContentView(list);
        normalPanel.setOnCancelListener(new NewsListCancel());
        normalPanel.show();
    }

    /** The pop-up for a newer plugin: cancel, or download it. */
    public static void showHintDialog() {
        Dialog hintDialog = new Dialog(S_ACTIVITY);
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(S_ACTIVITY);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Missing pluginMap keys show as "null" in the text.
        root.addView(newText("发现新版插件：" + pluginMap.get("name") + " " + pluginMap.get("version")
                + " (" + pluginMap.get("size") + ")", Color.BLACK));
        LinearLayout buttons = new LinearLayout(S_ACTIVITY);
        // Each button is given the dialog so that it can close it.
        buttons.addView(newButton("取消", new HintCancelClick(hintDialog)));
        buttons.addView(newButton("下载", new HintDownloadClick(hintDialog)));
        root.addView(buttons);
        hintDialog.setContentView(root);
        hintDialog.show();
    }

    private static TextView newText(String text, int color) {
        TextView view = new TextView(S_ACTIVITY);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    private static Button newButton(String text, View.OnClickListener listener) {
        Button button = new Button(S_ACTIVITY);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 7dp at density 1.5 gives 10.5 +
        // 0.5, so 11 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** The installed version of the package as major.minor, or 0 when it is not installed. */
    public static double isAppInstalled(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Keeps the leading major.minor only: "1.5.2" gives 1.5, "2" gives 2.0, and a name
            // such as "v1.6" does not match and gives 0.
            Matcher m = Pattern.compile("^\\d+(\\.\\d+)?").matcher(String.valueOf(info.versionName));
            return m.find() ? Double.parseDouble(m.group()) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Opens a page intent in the stock browser that it names, or in any browser where that one is absent. */
    static void startBrowser(Intent intent) {
        try {
            S_ACTIVITY.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the component and package lets any browser take the page; if none exists,
            // this second start throws to the caller.
            intent.setComponent(null);
            intent.setPackage(null);
            S_ACTIVITY.startActivity(intent);
        }
    }

    // the plugin check; its answer comes back as message 3
    public static void checkPluginUpdate(String url) {
        // The check runs on its own thread; the handler gets the answer.
        new Thread(new PluginCheckRequest(url)).start();
    }

    public static ArrayList<String> getMessages() {
        return messages;
    }

    /**
     * Replaces the whole list; getSort reads entries by index, so the order in the field comment
     * must be kept.
     */
    public static ArrayList<String> setMessages(ArrayList<String> value) {
        return messages = value;
    }

    public static String getPluginUpdate() {
        return pluginUpdate;
    }

    /**
     * Each setter here returns the value it stores.
     */
    public static String setPluginUpdate(String value) {
        return pluginUpdate = value;
    }

    public static String getPluginPopUp() {
        return pluginPopUp;
    }

    public static String setPluginPopUp(String value) {
        return pluginPopUp = value;
    }

    public static HashMap<String, String> getBbsMap() {
        return bbsMap;
    }

    public static String setNewsId(String value) {
        return newsId = value;
    }

    public static String setEmergencyTitle(String value) {
        return emergencyTitle = value;
    }

    public static Dialog getGhPanel() {
        return ghPanel;
    }

    public static int currentSort() {
        return sort;
    }

    public static String getNewsList() {
        return newsList;
    }

    public static String setNewsList(String value) {
        return newsList = value;
    }

    public static boolean setNoticeLoading(boolean value) {
        return isNoticeLoading = value;
    }

    public static boolean setNewsLoading(boolean value) {
        return isNewsLoading = value;
    }

    public static boolean setShowIcon(boolean value) {
        return isShowIcon = value;
    }

    public static String getDownloadAction() {
        return GHDownloadAction;
    }

    public static final class PanelClick implements View.OnClickListener {
        /**
         * When set, onClick and the constructor pass their calls to this object, named by
         * signature strings.
         */
        public static volatile IncrementalChange $change;

        public PanelClick() {
            init$0();
        }

        @Override
        public void onClick(View v) {
            IncrementalChange change = $change;
            if(change != null) {
                change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
            }
        }

        PanelClick(Object[] os, InstantReloadException e) {
            init$1(os, e);
        }

        /**
         * Maps the string hash of an Object method's name to that method on o, with os as its
         * arguments; an unknown name throws InstantReloadException.
         */
        public static Object access$super(PanelClick o, String s, Object... os) {
            try {
                Object result;
                switch (s.hashCode()) {
                    case -2128160755:
                        result = o.super$toString();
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
                    case -712101345:
                        o.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = o.super$getClass();
                        break;
                    case 244142972:
                        o.super$wait();
                        result = null;
                        break;
                    case 1403628309:
                        result = new Integer(o.super$hashCode());
                        break;
                    case 1814730534:
                        result = new Boolean(o.super$equals(os[0]));
                        break;
                    case 2025021518:
                        result = o.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                s, Integer.valueOf(s.hashCode()), "com/gh/assist/FloatWindow$PanelClick"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * With $change null, neither branch runs and construction does nothing more.
         */
        private void init$0() {
            IncrementalChange change = $change;
            if(change != null) {
                Object[] args = new Object[1];
                // The array is passed as its own first element, and the object's answer is handed
                // to init$1.
                args[0] = args;
                init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
            }
            if(change != null) {
                change._access$dispatch("init$body.(Lcom/gh/assist/FloatWindow$PanelClick;)V", new Object[]{this});
            }
        }

        /**
         * Chooses the constructor path by the string hash of os[0]; an unknown string throws
         * InstantReloadException.
         */
        private void init$1(Object[] os, InstantReloadException e) {
            String s = (String) os[0];
            switch (s.hashCode()) {
                case -1968665286:
                    break;
                case 1023656196:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/gh/assist/FloatWindow$PanelClick"));
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Each super$ method forwards to Object's version, for use by access$super.
         */
        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long p0, int p1) throws InterruptedException {
            super.wait(p0, p1);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long p0) throws InterruptedException {
            super.wait(p0);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object p0) {
            return super.equals(p0);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Installs the helper app from an apk already in the public Download folder, or else opens its
     * download page. If the folder cannot be listed, listFiles returns null, the loop throws, and
     * the catch falls through to the download page.
     */
    public static final class HelperInstallClick
            implements View.OnClickListener {
        public HelperInstallClick() {
        }

        public void onClick(View view) {

            try {
                File downloadDirectory = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath());
                File[] files = downloadDirectory.listFiles();
                for(File file:files){
                    if(file.getName().endsWith(".apk")) {
                        PackageManager pm = FloatWindow.S_ACTIVITY.getPackageManager();
                        // Reads the package of an apk file without installing it; the result is
                        // null for a file it cannot parse.
                        PackageInfo info = pm.getPackageArchiveInfo(file.getPath(),PackageManager.GET_ACTIVITIES);
                        if(info != null && "com.gh.gamecenter".equals(info.applicationInfo.packageName)) {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            //指定类型
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            FloatWindow.S_ACTIVITY.startActivity(intent);
                            // Cancelling rather than dismissing runs OwnDialogCancel.
                            FloatWindow.mOwnDialog.cancel();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            String url = "http://download.helper-site.example/ghzs?channel=GH_204";
            // Html.fromHtml turns entities such as &amp; into characters before the address is
            // parsed.
            browserIntent.setData(Uri.parse(Html.fromHtml(url).toString()));
            //限制系统浏览器打开网页
            browserIntent.setPackage("com.google.android.browser");
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            browserIntent.setComponent(new ComponentName(
                    "com.android.browser","com.android.browser.BrowserActivity"));
            FloatWindow.startBrowser(browserIntent);
            FloatWindow.mOwnDialog.cancel();
        }
    }

    /**
     * When the helper app's version is above 1.51 (1.6 passes, 1.5 does not, 0 means absent), asks
     * it by broadcast to download the plugin's package. Otherwise installs a downloaded apk whose
     * package is the game's own, or opens pluginMap's url in a browser. Only the install branch
     * cancels mOwnDialog.
     */
    public static final class PluginDownloadClick
            implements View.OnClickListener {
        public PluginDownloadClick() {
        }

        public void onClick(View view) {
            double helperVersion = FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter");
            // newer game center versions handle the request via broadcast
            if (helperVersion > 1.51) {
                Intent broadcast = new Intent(FloatWindow.GHDownloadAction);
                broadcast.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                broadcast.putExtra("from", "游戏插件");
                // The helper app is told which package to download through this extra.
                broadcast.putExtra("packageName", FloatWindow.pluginMap.get("package"));
                broadcast.putExtra("to", "DownloadManagerActivity");
                FloatWindow.S_ACTIVITY.sendBroadcast(broadcast);
            } else {
                try {
                    File downloadDirectory = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).getPath());
                    File[] files = downloadDirectory.listFiles();
                    for(File file:files){
                        if(file.getName().endsWith(".apk")) {
                            PackageManager pm = FloatWindow.S_ACTIVITY.getPackageManager();
                            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(),PackageManager.GET_ACTIVITIES);
                            if(info != null && DataManager.game_package.equals(info.applicationInfo.packageName)) {
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Intent.ACTION_VIEW);
                                //指定类型
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                FloatWindow.S_ACTIVITY.startActivity(intent);
                                FloatWindow.mOwnDialog.cancel();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                String url = FloatWindow.pluginMap.get("url");
                browserIntent.setData(Uri.parse(Html.fromHtml(url).toString()));
                //限制系统浏览器打开网页
                browserIntent.setPackage("com.google.android.browser");
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setComponent(new ComponentName(
                        "com.android.browser","com.android.browser.BrowserActivity"));
                FloatWindow.startBrowser(browserIntent);
            }
        }
    }

    /**
     * Opens one news item: by broadcast to the helper app's NewsActivity when its version is above
     * 1.51, otherwise as an article page in a browser.
     */
    public static final class NewsItemClick
            implements View.OnClickListener {
        public final HashMap<String, String> newsItem;

        public NewsItemClick(HashMap<String, String> newsItem) {
            this.newsItem = newsItem;
        }

        public void onClick(View view) {
            double helperVersion = FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter");
            // newer game center versions handle the request via broadcast
            if (helperVersion > 1.51) {
                Intent broadcast = new Intent(FloatWindow.GHDownloadAction);
                broadcast.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                broadcast.putExtra("from", "游戏插件");
                broadcast.putExtra("to", "NewsActivity");
                broadcast.putExtra("newsId", newsItem.get("news_id"));
                broadcast.putExtra("entrance", "游戏插件");
                FloatWindow.S_ACTIVITY.sendBroadcast(broadcast);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                // The article page address is built from the item's news_id.
                String url = "http://www.helper-site.example/article/" + newsItem.get("news_id") + ".html";
                browserIntent.setData(Uri.parse(Html.fromHtml(url).toString()));
                //限制系统浏览器打开网页
                browserIntent.setPackage("com.google.android.browser");
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setComponent(new ComponentName(
                        "com.android.browser","com.android.browser.BrowserActivity"));
                FloatWindow.startBrowser(browserIntent);
            }
        }
    }

    /**
     * Opens the emergency news item newsId, choosing by the same helper version test as
     * NewsItemClick.
     */
    public static final class EmergencyNewsClick
            implements View.OnClickListener {
        public EmergencyNewsClick() {
        }

        public void onClick(View view) {
            double helperVersion = FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter");
            // newer game center versions handle the request via broadcast
            if (helperVersion > 1.51) {
                Intent broadcast = new Intent(FloatWindow.GHDownloadAction);
                broadcast.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                broadcast.putExtra("from", "游戏插件");
                broadcast.putExtra("to", "NewsActivity");
                // The empty string in front makes the extra a String even when newsId is null, in
                // which case it carries the text "null".
                broadcast.putExtra("newsId", "" + FloatWindow.newsId);
                broadcast.putExtra("entrance", "游戏插件");
                FloatWindow.S_ACTIVITY.sendBroadcast(broadcast);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                String url = "http://www.helper-site.example/article/" + FloatWindow.newsId + ".html";
                browserIntent.setData(Uri.parse(Html.fromHtml(url).toString()));
                //限制系统浏览器打开网页
                browserIntent.setPackage("com.google.android.browser");
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setComponent(new ComponentName(
                        "com.android.browser","com.android.browser.BrowserActivity"));
                FloatWindow.startBrowser(browserIntent);
            }
        }
    }
}
