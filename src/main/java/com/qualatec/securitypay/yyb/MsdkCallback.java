/*
 * Receives login, wake-up, share, relation and crash-report callbacks from the game SDK once
 * YYBManager.initYYB registers an instance as its observer. Creating an instance stores the
 * activity and its local broadcast manager in static fields. The toast in OnLoginNotify and every
 * broadcast in sendResult depend on those fields. A successful login hands control back to
 * YYBManager.letUserLogin, which decides whether to start a payment. Share and relation results go
 * out as local broadcasts, while wake-up results are only logged.
 */
package com.qualatec.securitypay.yyb;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MsdkCallback implements WGPlatformObserver {

    public static final String LOCAL_ACTION = "com.example.wegame";
    public static Activity mainActivity = null;
    private static LocalBroadcastManager localBroadcastManager = null;

    /**
     * Each construction replaces both static fields, so the latest instance serves all static
     * users.
     */
    MsdkCallback(Activity activity) {
        mainActivity = activity;
        localBroadcastManager = LocalBroadcastManager.getInstance(mainActivity.getApplicationContext());
    }

    /**
     * Does nothing until a constructor has run, since the broadcast manager is still null then.
     * Otherwise the text travels in the "Result" extra under LOCAL_ACTION; for example, a
     * successful share arrives as "Share success" followed by the result's text.
     */
    public static void sendResult(String message) {
        if (null != localBroadcastManager) {
            Intent intent = new Intent(LOCAL_ACTION);
            intent.putExtra("Result", message);
            Logger.d("send: " + message);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public String OnCrashExtMessageNotify() {
        Logger.d(String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
        // The returned string is handed back to the SDK for its crash report, stamped with the
        // device clock in the default time zone.
        Date curDate = new Date(System.currentTimeMillis());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(curDate);
        // 如果有异常错误的时候 会上传当前时间到 Bugly 后台
        return "new Upload extra crashing message for bugly on " + time;
    }

    @Override
    public void OnLoginNotify(LoginRet loginRet) {
        Logger.d("called");

        Logger.d("ret.flag" + loginRet.flag);
        System.err.println("ret.flag-----------" + loginRet.flag);
        // Flag 0 is the only success path. Every other flag, listed or not, ends in the failure
        // toast, and the listed ones log the description first.
        switch (loginRet.flag) {
            case -2:
            case 1002:
            case 1003:

            case 2000:
            case 2001:
            case 2002:
            case 2004:
                Logger.d(loginRet.desc);
                // falls through to the failure toast
            default: {
                String msg = "登录失败！ret.flag----" + loginRet.flag;
                Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
            }
            break;

            case 0: {
                String openID = loginRet.open_id;
                String pf = loginRet.pf;
                String userId = loginRet.user_id;

                System.err.println("openID---" + openID + "---pf---" + pf + "----serId---" + userId);

                for (TokenRet token : loginRet.token) {
                    switch (token.type) {
                        case 3: {
                            String value = token.value;
                            long expiration = token.expiration;
                        }
                        break;
                        case 5: {
                            String value = token.value;
                            long expiration = token.expiration;
                        }
                        break;
                        default: {

                        }
                        break;
                    }
                }

                // Reads the stored login record again and starts a payment only if one was
                // requested through onQQPay or onWXPay.
                YYBManager.letUserLogin();
            }
            break;


        }
    }

    @Override
    public void OnWakeupNotify(WakeupRet wakeupRet) {
        Logger.d("called");

        Logger.d(wakeupRet.toString() + ":flag:" + wakeupRet.flag);
        Logger.d(wakeupRet.toString() + "desc:" + wakeupRet.desc);
        Logger.d(wakeupRet.toString() + "platform:" + wakeupRet.platform);

        // Only produces log lines: 0 and 3004 log success, 3003 and 3001 log their own lines, 3002
        // is silent and any other flag logs a logout.
        if ((wakeupRet.flag == 0)
                || (3004 == wakeupRet.flag)) {
            Logger.d("login success" + " flag:" + wakeupRet.flag);

        } else if (3003 == wakeupRet.flag) {
            Logger.d("diff account");
        } else if (3001 == wakeupRet.flag) {
            Logger.d("need login");

        } else if (3002 != wakeupRet.flag) {
            Logger.d("logout");
        }
    }

    @Override
    public void OnShareNotify(ShareRet shareRet) {
        Logger.d("called");
        // Both outcomes are broadcast, so listeners also see failures.
        switch (shareRet.flag) {
            case 0: {
                String msg = "Share success\n" + shareRet.toString();
                sendResult(msg);
            }
            break;
            default: {
                Logger.d(shareRet.desc);

                String msg = "Share faild: \n" + shareRet.toString();
                sendResult(msg);
            }
            break;
        }
    }

    @Override
    public void OnRelationNotify(RelationRet relationRet) {
        // Broadcast as text without checking the flag.
        String msg = relationRet.toString();
        Logger.d("OnRelationNotify" + msg);
        sendResult(msg);
    }
}
