package com.gh.assist;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.View;

import java.io.File;

public final class FloatWindow$12
        implements View.OnClickListener {
    public FloatWindow$12() {
    }

    public void onClick(View view) {
        double currentVC = FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter");
        // newer game center versions handle the request via broadcast
        if (currentVC > 1.51) {
            Intent filterIntent = new Intent(FloatWindow.GHDownloadAction);
            filterIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            filterIntent.putExtra("from", "游戏插件");
            filterIntent.putExtra("packageName", (String) FloatWindow.pluginMap.get("package"));
            filterIntent.putExtra("to", "DownloadManagerActivity");
            FloatWindow.S_ACTIVITY.sendBroadcast(filterIntent);
        } else {
            try {
                File dowloadDirectory =  new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath());
                File[] files = dowloadDirectory.listFiles();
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
            Intent _Intent = new Intent( Intent.ACTION_VIEW);
            String isOpenBrowser = (String) FloatWindow.pluginMap.get("url");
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
