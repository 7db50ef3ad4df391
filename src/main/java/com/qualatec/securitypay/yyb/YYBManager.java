/*
 * Drives login and payment through the game SDK and its payment plugin, keeping all shared state
 * in static fields. initYYB must run first: it records the activity, offer id and payment
 * environment, initialises the SDK and registers MsdkCallback. onQQPay and onWXPay store the
 * amount and the result handler. If the stored login already matches the platform they go straight
 * to letUserLogin; otherwise they ask the SDK to log in, and MsdkCallback calls letUserLogin
 * afterwards. letUserLogin sets up the payment plugin and launches the payment, whose result
 * travels through unipayStubCallBack to handler and then to the caller's handler.
 */
package com.qualatec.securitypay.yyb;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.plugsdk.UnipayResponse;
import com.tencent.unipay.request.UnipayGameRequest;
import com.tencent.unipay.request.UnipayUserInfo;

public class YYBManager {

    private static UnipayPlugAPI unipayAPI = null;

    /**
     * Written by the payment callback and read by handler. -100 is only the starting value and
     * would fall into the generic failure branch.
     */
    private static int retCode = -100;
    private static String retMessage = "";

    public static String yybEnvironment;
    public static Activity mContext;

    /**
     * Set true by onQQLogin or onWXLogin and false by onQQPay or onWXPay. letUserLogin launches a
     * payment only while it is false, so the same login callback serves both plain login and
     * paying.
     */
    public static boolean loginType = false;
    /**
     * Amount of the pending payment, sent as decimal text in saveValue; for example, 60 becomes
     * "60".
     */
    public static int number = 0;
    /**
     * Replaced by each pay request, so only the latest caller hears the outcome.
     */
    public static Handler callback;
    public static String offerId;

    public static String qqPayToken;

    public static IUnipayServiceCallBackPro.Stub unipayStubCallBack = new IUnipayServiceCallBackPro.Stub() {

        @Override
        public void UnipayNeedLogin() throws RemoteException {
            Log.i("UnipayPlugAPI", "UnipayNeedLogin");
        }

        // Copies the result into static fields and posts a message, so reporting to the caller
        // happens in handler rather than in this callback.
        public void UnipayCallBack(UnipayResponse response) throws RemoteException {
            Log.i("UnipayPlugAPI", "UnipayCallBack \n\n" +
                    "resultCode = " + response.resultCode + "\n" +
                    "payChannel = " + response.payChannel + "\n" +
                    "payState = " + response.payState + "\n" +
                    "providerState = " + response.provideState + "\n" +
                    "savetype = " + response.extendInfo);

            retCode = response.resultCode;
            retMessage = response.resultMsg;
            handler.sendEmptyMessage(0);
        }
    };

    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 sends 9999 with the success string. 1004, 1018 and every other code send 1000
            // with the same failure string, so callers receive identical results for them.
            if (retCode == 0) {
                System.out.println("pay success!------------");
                RequestHelper.sendMessage(callback, 9999, Resource.getString(mContext, "tw_paying_success"));
            } else if (retCode == 1004) {
                System.out.println("pay fauild  余额不足!------------");
                RequestHelper.sendMessage(callback, 1000, Resource.getString(mContext, "tw_paying_failed"));
            } else if (retCode == 1018) {
                System.out.println("pay fauild 登录校验失败!------------");
                RequestHelper.sendMessage(callback, 1000, Resource.getString(mContext, "tw_paying_failed"));
            } else {
                System.out.println("pay fauild !------------");
                RequestHelper.sendMessage(callback, 1000, Resource.getString(mContext, "tw_paying_failed"));
            }
        }
    };


    public static void initYYB(Activity context, String qqAppId, String qqAppKey, String wxAppId, String msdkKey, String appofferId) {
        // Passed unchanged to the plugin's init and setEnv; only the printed line depends on
        // whether it equals "text".
        yybEnvironment = InitPayService.getInstance().twOfflineSetting.getYybEnvironment();
        System.out.println(yybEnvironment.equals("text") ? "当前使用的是测试环境" : "当前使用的是正式环境");
        mContext = context;
        offerId = appofferId;
        try {
            // If the class cannot be found, forName throws and the catch prints a failure line, so
            // nothing below runs and the caller gets no exception.
            Class<?> baseInfoClass = Class.forName("com.tencent.msdk.api.MsdkBaseInfo");
            if (baseInfoClass != null) {
                MsdkBaseInfo baseinfo = new MsdkBaseInfo();
                baseinfo.qqAppId = qqAppId;
                baseinfo.qqAppKey = qqAppKey;
                baseinfo.wxAppId = wxAppId;
                baseinfo.msdkKey = msdkKey;
                baseinfo.offerId = offerId;
                baseinfo.appVersionName = "2.8.2";
                baseinfo.appVersionCode = 282;

                WGPlatform.Initialized(context, baseinfo);

                WGPlatform.WGSetPermission(16777215);

                WGPlatform.WGSetObserver(new MsdkCallback(context));

                // 如果存在 增加移动客户端的支持 处理好登录回调
                if (WGPlatform.wakeUpFromHall(context.getIntent())) {
                    Logger.d("LoginPlatform is Hall");
                    Logger.d(context.getIntent());
                } else {
                    Logger.d("LoginPlatform is not Hall");
                    Logger.d(context.getIntent());
                    WGPlatform.handleCallback(context.getIntent());
                }
                System.err.println("YYB INIT SUCCES!------");
            }
        } catch (Exception e) {
            System.out.println("YYB INIT FAIULD!-------");
        }
    }

    public static EPlatform getPlatform() {
        LoginRet ret = new LoginRet();
        // Filled in place. A flag other than 0 maps to ePlatform_None, which makes the callers
        // start a fresh login.
        WGPlatform.WGGetLoginRecord(ret);

        EPlatform platform = EPlatform.ePlatform_None;
        if (ret.flag == 0) {
            platform = EPlatform.getEnum(ret.platform);
        }
        return platform;
    }

    public static void letUserLogin() {
        LoginRet ret = new LoginRet();
        WGPlatform.WGGetLoginRecord(ret);
        Logger.d("flag: " + ret.flag);
        Logger.d("platform: " + ret.platform);


        // Paying needs a successful record, loginType false, and platform QQ or Weixin. The plugin
        // is rebuilt before every launch because onQQpay and onWXPay both use unipayAPI.
        if (ret.flag == 0) {

            if (ret.platform == WeGame.QQPLATID && !loginType) {
                initQQPay(ret);
                System.out.println("QQ 拉起支付-------");
                onQQpay(ret);
            } else if (ret.platform == WeGame.WXPLATID && !loginType) {
                initWXPay(ret);
                System.out.println("微信 拉起支付-------");
                onWXPay(ret);
            }
        }
    }


    /**
     * Gives intents that arrive after launch the same hall check and callback handling that
     * initYYB applies to the launch intent.
     */
    public static void onNewIntent(Intent intent) {
        if (WGPlatform.wakeUpFromHall(intent)) {
            Logger.d("LoginPlatform is Hall");
            Logger.d(intent);
        } else {
            Logger.d("LoginPlatform is not Hall");
            Logger.d(intent);
            WGPlatform.handleCallback(intent);
        }
    }

    /**
     * Because loginType is now true, the later letUserLogin call, whether direct or through
     * MsdkCallback, launches no payment.
     */
    public static void onQQLogin() {
        loginType = true;
        if (getPlatform() == EPlatform.ePlatform_QQ) {
            letUserLogin();
        } else {
            WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
        }
    }

    public static void onWXLogin() {
        loginType = true;
        if (getPlatform() == EPlatform.ePlatform_Weixin) {
            letUserLogin();
        } else {
            WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
        }
    }

    /**
     * Creates a new plugin each time, replacing any earlier one. The access token is the user key,
     * and the session id and type recur in onWXPay's request.
     */
    public static void initWXPay(LoginRet loginRet) {
        //初始化支付环境
        unipayAPI = new UnipayPlugAPI(mContext);
        UnipayUserInfo userInfo = new UnipayUserInfo();
        userInfo.userId = loginRet.open_id;
        userInfo.userKey = loginRet.getAccessToken();
        userInfo.sessionId = "hy_gameid";
        userInfo.sessionType = "wc_actoken";
        userInfo.pf = loginRet.pf;
        userInfo.pfKey = loginRet.pf_key;
        userInfo.offerid = offerId;
        unipayAPI.init(userInfo, yybEnvironment);
        unipayAPI.setEnv(yybEnvironment);
    }

    /**
     * Differs from initWXPay only in the session id and type. The user key here is the access
     * token, while onQQpay sends the type-2 token as open key.
     */
    public static void initQQPay(LoginRet loginRet) {
        //初始化支付环境
        unipayAPI = new UnipayPlugAPI(mContext);
        UnipayUserInfo userInfo = new UnipayUserInfo();
        userInfo.userId = loginRet.open_id;
        userInfo.userKey = loginRet.getAccessToken();
        userInfo.sessionId = "openid";
        userInfo.sessionType = "kp_actoken";
        userInfo.pf = loginRet.pf;
        userInfo.pfKey = loginRet.pf_key;
        userInfo.offerid = offerId;
        unipayAPI.init(userInfo, yybEnvironment);
        unipayAPI.setEnv(yybEnvironment);
    }

    /**
     * Stores the amount and handler before any login, since letUserLogin may run later from
     * MsdkCallback and reads them then.
     */
    public static void onWXPay(int amount, Handler payCallback) {
        loginType = false;
        number = amount;
        callback = payCallback;
        if (getPlatform() == EPlatform.ePlatform_Weixin) {
            letUserLogin();
        } else {
            WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
        }
    }

    /**
     * Relies on initWXPay having set unipayAPI, as letUserLogin ensures. Zone, account type and
     * session values are fixed strings.
     */
    public static void onWXPay(LoginRet loginRet) {
        unipayAPI.setLogEnable(true);

        UnipayGameRequest request = new UnipayGameRequest();

        request.offerId = offerId;
        request.openId = loginRet.open_id;
        request.openKey = loginRet.getAccessToken();
        request.sessionId = "hy_gameid";
        request.sessionType = "wc_actoken";
        request.zoneId = "1";
        request.pf = loginRet.pf;
        request.pfKey = loginRet.pf_key;
        request.acctType = "common";
        request.isCanChange = false;
        request.saveValue = String.valueOf(number);

        unipayAPI.LaunchPay(request, unipayStubCallBack);
    }

    public static void onQQPay(int amount, Handler payCallback) {
        loginType = false;
        number = amount;
        callback = payCallback;
        if (getPlatform() == EPlatform.ePlatform_QQ) {
            letUserLogin();
        } else {
            WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
        }
    }

    /**
     * For QQ the open key is the type-2 token, not the access token; if none is present, none is
     * sent, not one left from an earlier login.
     */
    public static void onQQpay(LoginRet loginRet) {
        unipayAPI.setLogEnable(true);

        // token type 2 carries the QQ pay token
        qqPayToken = null;
        // With several type-2 tokens, the last one wins.
        for (TokenRet token : loginRet.token) {
            switch (token.type) {
                case 2: {
                    qqPayToken = token.value;
                }
                break;
                default:
                    break;
            }
        }

        UnipayGameRequest request = new UnipayGameRequest();
        request.offerId = offerId;
        request.openId = loginRet.open_id;
        request.openKey = qqPayToken;
        request.sessionId = "openid";
        request.sessionType = "kp_actoken";
        request.zoneId = "1";
        request.pf = loginRet.pf;
        request.pfKey = loginRet.pf_key;
        request.acctType = "common";
        request.isCanChange = false;
        request.saveValue = String.valueOf(number);
        request.extendInfo.unit = "码";

        unipayAPI.LaunchPay(request, unipayStubCallBack);
    }
}
