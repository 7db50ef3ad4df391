package com.gh.assist;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import java.util.HashMap;

public final class FloatWindow$13
        implements View.OnClickListener {
    public final HashMap newMap;

    public FloatWindow$13(HashMap map) {
        newMap = map;
    }

    public void onClick(View view) {
        double currentVC = FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter");
        // newer game center versions handle the request via broadcast
        if (currentVC > 1.51) {
            Intent filterIntent = new Intent(FloatWindow.GHDownloadAction);
            filterIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            filterIntent.putExtra("from", "游戏插件");
            filterIntent.putExtra("to", "NewsActivity");
            filterIntent.putExtra("newsId", (String) newMap.get("news_id"));
            filterIntent.putExtra("entrance", "游戏插件");
            FloatWindow.S_ACTIVITY.sendBroadcast(filterIntent);
        } else {
            Intent _Intent = new Intent( Intent.ACTION_VIEW);
            String isOpenBrowser = "http://www.helper-site.example/article/" + (String) newMap.get("news_id") + ".html";
            Uri _Uri = Uri.parse(Html.fromHtml(isOpenBrowser).toString());
            _Intent.setData(_Uri);
            //限制系统浏览器打开网页
            _Intent.setPackage("com.google.android.browser");
            _Intent.addCategory(Intent.CATEGORY_BROWSABLE);
            _Intent.setComponent(new ComponentName(
                    "com.android.browser","com.android.browser.BrowserActivity"));
            FloatWindow.startBrowser(_Intent);
        }
    }
}
