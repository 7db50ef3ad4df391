/*
 * Routes a game's login, payment, cloud key-value storage, code redemption, exit and activity
 * lifecycle calls to shared SDK state and to per-channel managers. init stores the app id,
 * context, device info and callback in the PaySettings and InitPayService singletons, then either
 * runs InitPayService.doInit directly or starts TwSplashActivity; most later calls read those
 * singletons, so init must come first, then login, then pay. The channel id from InitPayService,
 * compared with the channel ids held in twOfflineSetting, decides which channel manager receives
 * lifecycle, login and exit calls. Callback results are sent as JSON from Tools.ToJson through
 * TwOfflineCallback.onResponse, tagged 2 for login, 3 for pay and 4 for exit. Network requests run
 * in an HttpAsyncTask with a separate integer argument for each request kind: 11 set, 12 get, 13
 * session check and 15 redeem.
 */
package com.qualatec.securitypay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qualatec.securitypay.anzhi.AnZhiManager;
import com.qualatec.securitypay.anzhi.AnZhiSdkCallBack;
import com.qualatec.securitypay.bdpx.BaiduManager;
import com.qualatec.securitypay.callback.IPayResultCallback;
import com.qualatec.securitypay.callback.TwOnlinecallBack;
import com.qualatec.securitypay.cmpay.CMPayer;
import com.qualatec.securitypay.common.DeviceUtil;
import com.qualatec.securitypay.common.HttpAsyncTask;
import com.qualatec.securitypay.common.ICCID;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.securitypay.common.TwCallback;
import com.qualatec.securitypay.ctpay.CTPayer;
import com.qualatec.securitypay.cupay.CUPayer;
import com.qualatec.securitypay.online.OnlineManager;
import com.qualatec.securitypay.oppo.OppoManager;
import com.qualatec.securitypay.third.MiManager;
import com.qualatec.securitypay.uc.UcManager;
import com.qualatec.securitypay.ui.TwLoginDialog;
import com.qualatec.securitypay.ui.TwSplashActivity;
import com.qualatec.securitypay.util.DesUtil;
import com.qualatec.securitypay.util.MD5;
import com.qualatec.securitypay.util.TwOfflinePayUtil;
import com.qualatec.securitypay.yyb.YYBManager;
import com.qualatec.twOfflineSdk.bean.CacheModel;
import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.bean.Goods;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.bean.LoginTypeBean;
import com.qualatec.twOfflineSdk.bean.PayResultBean;
import com.qualatec.twOfflineSdk.bean.ReturnModel;
import com.qualatec.twOfflineSdk.bean.TwOfflineSettingBean;
import com.qualatec.twOfflineSdk.bean.UserBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.callback.TwRedeemCallback;
import com.qualatec.twOfflineSdk.callback.TwStorageGetCallBack;
import com.qualatec.twOfflineSdk.callback.TwStorageSetCallBack;
import com.qualatec.twOfflineSdk.callback.TwsyncTwpayCallback;
import com.qualatec.twOfflineSdk.tools.Tools;
import com.qualatec.twOfflineSdk.tools.TwpayManager;
import com.tw.OnLinePaySdk.TwOnlineSDK;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: MobilePayerImpl
 * @Description: 支付SDK接口
 */
@SuppressLint("NewApi")
public class MobilePayerImpl {
	private static final String TAG = "MobliePayerImpl";
	/**
	 * Written by init through setAppId and read by getAppId, so redeemCode sends a null appId if
	 * init has not run.
	 */
	private static String appId;
	private static Activity activity;
	/**
	 * Replaced on every pay call, even one that is then rejected; onPayCallback reports to
	 * whichever callback the latest pay call stored here.
	 */
	private static TwOfflineCallback callback;
	/**
	 * Set only on the twExit path for the getChannel360 channel, where it is handed to
	 * TwOnlineSDK.destroySDK together with the caller's callback.
	 */
	private static TwOnlinecallBack twOnlineCallback;

	/**
	 * One bean shared by doLogin and the AnZhi login callbacks, so its fields carry over between
	 * calls: a userId set by an earlier success is still present in a later 3004 or 3006 response.
	 */
	private static LoginResultBean loginResultBean = new LoginResultBean();

	// 标识是否在支付中
	private static boolean isPaying = false;
	private static boolean twExitstat = false;
	private static boolean isinitbaidu = false;

	/**
	 * 支付方式枚举
	 */
	public static enum PayMethodType {
		/**
		 * The values PayHelper.pay receives; the two pay overloads and the payment choice dialog
		 * pick among them.
		 */
		ALIPAY, PHONEPAY, CTCC, CUCC, CMCC, MM, CMCARTOON, CUBROADBAND, MIGAME, CTESTORE, CUREADING, QIHU, YYB, WEIXIN, ANZHI, BAIDU, OPPO, ZHUOYI, AIBEI, JINLI, LESHI, TW, WDJ, GAME4399, QQ, YYBWX, MUMAYI;

		/**
		 * Only ALIPAY and PHONEPAY look up a localized label. Every other value, and either of
		 * those two when Resource.getString returns null, falls back to name(); for example CMCC
		 * gives "CMCC".
		 */
		public String toString(Context context) {
			String label = null;
			switch (this) {
			case ALIPAY:
				label = Resource.getString(context, "tw_paymethodtype_alipay");
				break;
			case PHONEPAY:
				label = Resource.getString(context, "tw_paymethodtype_phonepay");
				break;
			default:
				break;
			}
			if (label == null) {
				return name();
			}
			return label;
		}
	}

	/*
	 * 支付方式及其对应的代码
	 */
	public static enum PayMethod {
		/**
		 * Each constant carries the numeric code string that toString returns. The codes differ in
		 * length (ZHUOYI is "112" and JINLI is "11"), so a lookup has to compare the whole string.
		 */
		ALIPAY("100000"), MMPAY("100001"), CMPAY("100002"), CUPAY("100003"),
		CTPAY("100004"), CMCARTOONPAY("100005"), CUPHONEPAY("100006"), MIGAME(
				"100008"), CTESTORE("100009"), CUREADING("100010"), QIHU(
				"100013"), YYB("100012"), WEIXIN("100014"), ANZHI("100015"), BAIDU(
				"100016"), OPPO("100017"), ZHUOYI("112"), AIBEI("100019"), JINLI(
				"11"), LESHI("100018"), TW("100021"), WDJ("100020"), GAME4399(
				"100022"), QQ("100023"), YYBWX("100024"), MUMAYI("100025");
		private final String text;

		private PayMethod(String text) {
			this.text = text;
		}

		/**
		 * Scans values() in declaration order and compares each constant's code with equals. For
		 * example, "100015" returns ANZHI, while null or an unknown code returns null.
		 */
		public static PayMethod getEnum(String code) {
			if (code != null) {
				for (PayMethod method : PayMethod.values()) {
					if (method.toString().equals(code)) {
						return method;
					}
				}
			}
			return null;
		}

		/**
		 * Returns the code rather than the constant name, which lets getEnum match on toString();
		 * printing MMPAY therefore shows "100001".
		 */
		public String toString() {
			return text;
		}
	}

	public static boolean isCmccMusicEnabled() {
		return CMPayer.isCmccMusicEnabled();
	}

	/**
	 * @Title: cmccViewMoreGames
	 * @Description: 更多游戏	
	 * @param context
	 * @return void
	 */
	public static void cmccViewMoreGames(Context context) {
		CMPayer.cmccViewMoreGames(context);
	}

	/**
	 * @Title: doCheckSession
	 * @Description: 用户使用我方游戏账号登录时，将sessionCheckId传给login-session-check回调进行验证， 验证结果由服务器返回。
	 * @param userId            用户ID
	 * @param sessionCheckId    登录时得到的sessionCheckId
	 * @return void
	 */
	public static void doCheckSession(String userId, String sessionCheckId) {
		// Sends the session check off the calling thread. The server's reply is only printed, so
		// the caller gets no result, and any exception here (for example, settings not yet loaded)
		// is printed and swallowed.
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			String appId = PaySettings.getInstance().getTwPayConfig()
					.getApplicationId();
			map.put("appId", appId);
			map.put("userId", userId);
			map.put("sessionCheckId", sessionCheckId);
			// The signature is the MD5 of appId, userId, sessionCheckId and the configured verify
			// code joined with no separator. For example, "A" + "u1" + "s9" + "K" hashes the
			// string "Au1s9K", so the server has to concatenate the same four values in the same
			// order.
			map.put("verifyCode",
					MD5.getMD5(appId
							+ userId
							+ sessionCheckId
							+ InitPayService.getInstance().twOfflineSetting
									.getVerifyCode()));

			HttpAsyncTask httpAsyncTask = new HttpAsyncTask(new TwCallback() {

				@Override
				public void responseData(String resultString) {
					if (resultString != null) {
						System.out.println(resultString);
					}
				}
			}, map);

			// Build.VERSION.SDK is a string, so it is parsed first. From HONEYCOMB on, plain
			// execute() runs tasks one at a time, so the thread pool executor is chosen to keep
			// this request from waiting behind other AsyncTasks.
			if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB) {
				httpAsyncTask.execute(13);
			} else {
				httpAsyncTask.executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, 13);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @Title: getLoginType
	 * @Description: 获取登录方式
	 * @return List<LoginTypeBean>
	 */
	public static List<LoginTypeBean> getLoginType() {
		// The visitor type (101) always comes first. The third-party type (100) is added only when
		// the current channel id equals getChannel360(), and this equals call expects a non-null
		// channel id.
		List<LoginTypeBean> list = new ArrayList<LoginTypeBean>();
		LoginTypeBean visitorType = new LoginTypeBean();
		visitorType.setLoginType(101);
		visitorType.setLoginTypeName("游客登录");
		list.add(visitorType);
		if (InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannel360())) {
			LoginTypeBean online360 = new LoginTypeBean();
			online360.setLoginType(100);
			online360.setLoginTypeName("360登录");
			list.add(online360);
		}
		return list;
	}

	/**
	 * @Title: doLogin
	 * @Description: SDK提供登录方式选择的UI(即登录对话框)，使用包含登录UI的版本时调用此接口
	 * @param activity
	 *            游戏Activity
	 * @param callback
	 *            SDK对外提供的回调接口，详细参见com.qualatec.twOfflineSdk.callback.TwOfflineCallback类
	 * @return void
	 */
	public static void doLogin(Activity activity, TwOfflineCallback callback) {
		// There are three outcomes. Before init it reports 3001 and shows a toast. When the assets
		// setting isEnterGameShow is on, the dialog takes over and owns the callback. Otherwise it
		// marks the user logged in and reports 3006 at once.
		System.out.println("doLogin");
		if (!PaySettings.getInstance().isInit()) {
			LoginResultBean loginResultBean = new LoginResultBean();
			loginResultBean.code = 3001;
			callback.onResponse(2, Tools.ToJson(loginResultBean));
			Toast.makeText(activity,
					"You haven't inited, pls do init first!",
					Toast.LENGTH_SHORT).show();
			System.out.println("You haven't inited, pls do init first!");
		} else if (Tools.getSettingFromAssets(activity).isEnterGameShow()) {
			TwLoginDialog loginDialog = new TwLoginDialog(
					activity,
					Resource.getStyle(activity, "TwDialogStyle"),
					InitPayService.getInstance().getChannelsId(),
					callback);
			loginDialog.show();
		} else {
			System.out.println("isEnterGameShow is false");
			// The login flag is set before the callback fires, so a pay call made from inside that
			// callback passes the isLogin check.
			PaySettings.getInstance().setLogin(true);
			loginResultBean.code = 3006;
			callback.onResponse(2, Tools.ToJson(loginResultBean));
      }
	}
	
	
	/**
	 * 
	 * @Title: doLoginWithoutUI
	 * @Description: 多登录方式,由APP自身控制是否显示登录方式选择UI,支持游客登录(101)和三方账号登录(100)
	 */
	public static void doLoginWithoutUI(Activity activity,
			TwOfflineCallback callback, int loginType) {
		// Uses a local bean, not the shared one. A loginType other than 100 or 101 sends no
		// response at all.
		LoginResultBean loginResultBean = new LoginResultBean();
		if (!PaySettings.getInstance().isInit()) {
			loginResultBean.code = 3001;
			callback.onResponse(2, Tools.ToJson(loginResultBean));
		} else {
			switch (loginType) {
			case 100:// 第三方登录
				// The user is marked logged in as soon as the third-party login starts, before any
				// result arrives; the AnZhi error callback can later set the flag back to false.
				if (DeviceUtil.haveInternet(activity)) {
					doThirdPartLogin(activity, callback);
					PaySettings.getInstance().setLogin(true);
				} else {
					loginResultBean.code = 3001;
					callback.onResponse(2, Tools.ToJson(loginResultBean));
					Toast.makeText(activity,
							Resource.getString(activity, "tw_err_network"),
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 101:// 游客登录
				// A session check runs only when the stored visitor has a non-blank userId and
				// token. The 3006 response is sent whatever the check returns, because
				// doCheckSession only prints the server reply.
				UserBean userBean = Tools.getLoginUserBean(activity, true);
				if (userBean != null && userBean.userId != null && !userBean.userId.trim().equals("")
						&& userBean.token != null && !userBean.token.trim().equals("")) {
					doCheckSession(userBean.userId, userBean.token);
				}
				loginResultBean.code = 3006;
				callback.onResponse(2, Tools.ToJson(loginResultBean));
				PaySettings.getInstance().setLogin(true);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Starts a single config sync without retry and ignores whether it succeeded.
	 */
	private static void doSyncTwpayConfig() {

		new TwpayManager().syncTwpayWithoutRetry(new TwsyncTwpayCallback() {

			@Override
			public void syncFinished(boolean success) {
			}
		});
	}

	/**
	 * @Title: doThirdPartLogin
	 * @Description: 三方渠道登录调用
	 */
	public static void doThirdPartLogin(final Activity activity,
			final TwOfflineCallback loginCallback) {
		// Picks the login route from the channel id. Only the first comparison ignores case. A
		// channel that matches none of the four routes starts nothing, and the caller's callback
		// is never invoked. The YYB route is given no callback from here.
		if (InitPayService.getInstance().getChannelsId() != null) {
			if (InitPayService.getInstance().getChannelsId()
					.equalsIgnoreCase(
							InitPayService.getInstance().twOfflineSetting
									.getChannel360())) {
				OnlineManager.doOnlineSdkLogin(activity, loginCallback);
			} else if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannelXM())) {// 小米
				MiManager.doMiLogin(activity, loginCallback);
			} else if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannelAZ())) {// 安智
				AnZhiManager.getInstance(activity).loginAnZhi(
						new AnZhiSdkCallBack() {
							@Override
							public void loginErroAZ(int retryCode, String msg) {
								super.loginErroAZ(retryCode, msg);
								// AnZhi errors report 3004 and clear the login flag. A success
								// reports 3000 with the AnZhi userId and sets the flag, both
								// through the shared bean.
								loginResultBean.code = 3004;
								loginCallback.onResponse(
										2,
										Tools.ToJson(loginResultBean));
								PaySettings.getInstance().setLogin(false);
							}

							@Override
							public void loginSuccessAZ(String userId) {
								super.loginSuccessAZ(userId);
								loginResultBean.code = 3000;
								loginResultBean.userId = userId;
								loginCallback.onResponse(
										2,
										Tools.ToJson(loginResultBean));
								PaySettings.getInstance().setLogin(true);
							}
						});

			} else if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannelYYB())) {// 应用宝登录,只走qq登录
				YYBManager.onQQLogin();
			}

		}
	}

	/**
	 *
	 * @Title: getAppId
	 * @Description: 获取游戏appId
	 * @return String
	 */
	public static String getAppId() {
		return MobilePayerImpl.appId;
	}

	/**
	 * @param activity
	 * @Title: getOperatorCode
	 * @Description: 获取运营商信息
	 * @return String
	 */
	public static String getOperatorCode(Activity activity) {
		// Translates the device operator code into one of three fixed names; a null or
		// unrecognized code returns null.
		String code = DeviceUtil.getOperatorCode(activity);
		String operator = null;
		if (code != null) {
			if (ICCID.OPERATOR.CHINAMOBILE.getCode().equals(code)) {
				operator = "CHINAMOBILE";
			} else if (ICCID.OPERATOR.CHINAUNICOM.getCode().equals(code)) {
				operator = "CHINAUNICOM";
			} else if (ICCID.OPERATOR.CHINATELECOM.getCode().equals(code)) {
				operator = "CHINATELECOM";
			}
		}
		return operator;
	}

	/**
	 * Reaches the ad SDK only through reflection, so this class does not depend on it at compile
	 * time. A dynamic proxy implements the ad SDK's quit-callback interface so that its answers
	 * can be forwarded to the game callback as exit results.
	 */
	private static void doTwExit(final Activity activity,
			final ExitResultBean exitResultBean,
			final TwOfflineCallback exitCallback) {
		try {
			Class<?> adSdkManagerClass = Class.forName("com.qualatec.game.ad.AdSdkManager");
			Class<?> quitGameCallbackClass = Class
					.forName("com.qualatec.game.ad.listener.TwQuitGameCallback");
			if (adSdkManagerClass != null) {
				Method getInstanceMethod = adSdkManagerClass.getMethod("getInstance",
						Context.class);
				Object adSdkManager = getInstanceMethod.invoke(null, activity);
				
				// The proxy handles only no-argument quitGame and returnGame. quitGame finishes
				// the activity and reports 5000, returnGame reports 5001, and any other method
				// invoked on the proxy reports nothing and returns -1.
				Object quitGameCallback = Proxy.newProxyInstance(quitGameCallbackClass.getClassLoader(),
						new Class[] { quitGameCallbackClass }, new InvocationHandler() {
							
							@Override
							public Object invoke(Object proxy, Method method,
									Object[] args) throws Throwable {
								String methodStr = method.getName();
								Class<?>[] parameterTypes = method
										.getParameterTypes();
								int code = -1;
								if ("quitGame".equals(methodStr)
										&& parameterTypes.length == 0) {
									//退出游戏
									activity.finish();
									exitResultBean.code = 5000;
									exitCallback.onResponse(4,Tools.ToJson(exitResultBean));
									code = 1;
								}else if("returnGame".equals(methodStr)
										&& parameterTypes.length == 0){
									//直接返回游戏，包括继续游戏的情况
									exitResultBean.code = 5001;
									exitCallback.onResponse(4,Tools.ToJson(exitResultBean));
									code = 1;
								}
								return code;
							}
						});
				
				Method quitGameMethod = adSdkManagerClass.getMethod("quitGame",
						Activity.class, quitGameCallbackClass);
				quitGameMethod.invoke(adSdkManager, activity, quitGameCallback);
				Log.e("MobilePayer", "load qualatec ad exit");
			}

		} catch (Exception e) {
			// If the ad classes or methods are missing, or the reflective call fails, the game is
			// told 5000 (quit) directly, without the activity being finished here.
			e.printStackTrace();
			exitResultBean.code = 5000;
			exitCallback.onResponse(4,Tools.ToJson(exitResultBean));
		}
	}

	/**
	 * @param goodsId
	 * @Title: getGoodById
	 * @Description: 传入一个goodId获取商品对象的接口 如果goodsId为空直接返回null
	 * @return Goods
	 */
	public static Goods getGoodById(String goodsId) {
		// A null id short-circuits; any other id goes to PayHelper.getGood, which decides what an
		// unknown id yields.
		if (goodsId == null) {
			return null;
		}

		return PayHelper.getGood(goodsId);
	}

	/**
	 * @Title: getGoodsFromGoodsId
	 * @Description: 按goodsId获取单个商品信息
	 * @return String 以json格式返回商品信息
	 */
	public static String getGoodsFromGoodsId(String goodsId) {
		// 先判断是否初始化
		if (PaySettings.getInstance().isEndInit()) {
			// 如果能找到该商品则返回给调用CP商品相关信息
			if (PayHelper.getGood(goodsId) != null) {
				// Builds an object such as {"goodsId":"g1","goodsName":"Coins","price":...}. It
				// returns null before endInit, for an unknown id, or when the JSON cannot be
				// built. PayHelper.getGood is called once per field.
				JSONObject childJsonObject = null;
				try {
					childJsonObject = new JSONObject();
					childJsonObject.put("goodsId",
							PayHelper.getGood(goodsId).getGoodsId());
					childJsonObject.put("goodsName",
							PayHelper.getGood(goodsId).getGoodsName());
					childJsonObject.put("price", PayHelper.getGood(goodsId)
							.getPrice());
				} catch (JSONException e) {
					return null;
				}
				return childJsonObject.toString();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * @Title: init
	 * @Description: SDK初始化接口
	 * @param activity
	 *            android activity
	 * @param appId
	 *            计费平台分配给游戏的适用于某个渠道的唯一ID
	 * @param callback
	 *            接口返回结果的回调类
	 */
	public static void init(Activity activity, String appId, TwOfflineCallback callback) {
		// The order of these steps matters. The app id and device info are stored, then
		// InitPayService gets the context, main activity and callback, so that the splash path,
		// which passes only appId in the intent, can still reach the callback.
		setAppId(appId);
		PaySettings.getInstance().setContext(activity);

		String[] deviceInfo = DeviceUtil.getDeviceInfo(activity);
		PaySettings.getInstance().setDeviceInfo(deviceInfo);

		InitPayService payService = InitPayService.getInstance();
		payService.setContext(activity);
		payService.setMainActivity(activity);
		payService.setCallBack(callback);

		// The splash delay defaults to 1, so a missing or unparsable getSplashTime() still shows
		// the splash screen. Only a value that parses to 0 runs doInit straight away, with null as
		// its first argument.
		int sleepTime = 1;
		try {
			sleepTime = Integer
					.parseInt(InitPayService.getInstance().twOfflineSetting
							.getSplashTime());
		} catch (Exception e) {
		}
		if (sleepTime == 0) {
			payService.doInit(null, activity, appId, callback);
		} else {
			System.out.println("start TwSplashActivity");
			Intent intent = new Intent(activity, TwSplashActivity.class);
			intent.putExtra("appId", appId);
			activity.startActivity(intent);
		}

	}

	/**
	 * @Title: isThirdPartAccoutLogined
	 * @Description: 游戏使用三方账号登录SDK初始化后调用的api，判断用户此时是否使用渠道帐号登录的接口 true表示是，false表示否
	 * @return boolean
	 */
	public static boolean isThirdPartAccoutLogined() {
		return PaySettings.getInstance().isThirdPartLogined();
	}

	/**
	 * @Title: loadCatalog
	 * @Description: 获取商品信息的接口
	 * @return String 已json格式列出相关商品信息
	 */
	public static String loadCatalog() {
		// Returns null until endInit. Otherwise it serializes the configured goods in list order,
		// for example [{"goodsId":"g1","goodsName":"Coins","price":...}]; an empty list gives "[]"
		// and a JSON error gives null.
		if (!PaySettings.getInstance().isEndInit()) {
			return null;
		}
		JSONArray goodsCatalog = new JSONArray();
		// 从paySetting获取商品列表后通过json对象返回给调用CP
		List<Goods> goodses = PaySettings.getInstance().getTwPayConfig()
				.getGoodses();
		try {
			for (int i = 0; i < goodses.size(); i++) {
				JSONObject childJsonObject = new JSONObject();
				childJsonObject.put("goodsId", goodses.get(i).getGoodsId());
				childJsonObject.put("goodsName", goodses.get(i).getGoodsName());
				childJsonObject.put("price", goodses.get(i).getPrice());
				goodsCatalog.put(childJsonObject);
			}
		} catch (JSONException e) {
			System.out.println(e.toString());
			return null;
		}
		return goodsCatalog.toString();
	}

	/**
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @Title: onActivityResult
	 * @Description: 游戏Activity需要在onActivityResult调用的接口
	 */
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		System.out.println("onActivityResult");
	}

	/**
	 * @Title: onCreate
	 * @Description: 游戏Activity需要在onCreate调用的接口
	 */
	public static void onCreate(Activity activity) {
		System.out.println("onActivityResult");
	}

	/**
	 * @param activity
	 * @Title: onDestroy
	 * @Description: 游戏Activity需要在onDestroy调用的接口
	 */
	public static void onDestroy(Activity activity) {
		// For channel ids found by getChannelBD().contains, the BaiduManager stop call is reached
		// through reflection. The 360 and UC channels get their own destroy calls.
		if (InitPayService.getInstance().getChannelsId() != null
				&& InitPayService.getInstance().twOfflineSetting.getChannelBD()
				.contains(InitPayService.getInstance().getChannelsId())) {// 支持百度的一些平台
			try {
				Class<?> baiduManagerClass = Class
						.forName("com.qualatec.securitypay.bdpx.BaiduManager");
				Method baiduSuspendMethod = baiduManagerClass.getMethod(
						"stopSuspenstionService", Context.class);
				// Method.invoke ignores its first argument for a static method, which is why the
				// Class object can be passed as the target here.
				baiduSuspendMethod.invoke(baiduManagerClass, activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (InitPayService.getInstance().getChannelsId() != null) {
			if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannel360())) {
				TwOnlineSDK.onDestroy(activity);
			} else if (InitPayService.getInstance().twOfflineSetting
					.isUcSDKUsed()
					&& InitPayService.getInstance().getChannelsId()
							.equals(InitPayService.getInstance().twOfflineSetting
									.getChannelUC())) {
				UcManager.onDestroy(activity);
			}
		}
		// The Social destroy is attempted for every channel, whatever branch ran above. If the
		// class is absent, the exception is printed and ignored.
		try {
			Class<?> socialClass = Class.forName("com.qualatec.social.Social");
			Method socialDestroy = socialClass.getMethod("destroy", Activity.class);
			socialDestroy.invoke(socialClass, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * TX does nothing. UC is handed the main activity stored by init rather than the new intent.
	 * YYB receives the intent itself.
	 */
	public static void onNewIntent(Intent intent) {
		if (InitPayService.getInstance().getChannelsId() != null
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelTX())) {
			// 腾讯渠道不做处理
		} else if (InitPayService.getInstance().twOfflineSetting
				.isUcSDKUsed()
				&& InitPayService.getInstance().getChannelsId() != null
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelUC())) {
			UcManager.onNewIntent(InitPayService.getInstance()
					.getMainActivity());
		} else if (InitPayService.getInstance().getChannelsId() != null
				&& InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelYYB())) {
			YYBManager.onNewIntent(intent);
		}
	}

	/**
	 * @param activity
	 * @Title: onPause Description: 游戏Activity需要在onPause调用的接口
	 */
	public static void onPause(Activity activity) {
		System.out.println("onPause");
		// A null channel id or the TX channel returns early. After that the checks run in a fixed
		// order (MM, CUCC, BD contains, CTCC contains, UC), and the first match alone is notified.
		if (InitPayService.getInstance().getChannelsId() == null
				|| InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelTX())) {
			return;
		}
		if (InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelMM())) {// 通知MobileAgent暂停
			try {
				Class<?> mobileAgentClass = Class
						.forName("com.chinaMobile.MobileAgent");
				if (mobileAgentClass != null) {
					Method mobileAgentMethod = mobileAgentClass.getMethod(
							"onPause", android.content.Context.class);
					mobileAgentMethod.invoke(mobileAgentClass, activity);
					Log.e("MobilePayer", "calling MM opPause");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelCUCC())) {// 联通
			CUPayer.onPause(activity);
		} else if (InitPayService.getInstance().twOfflineSetting
				.getChannelBD().contains(
						InitPayService.getInstance().getChannelsId())) {// 支持百度平台
			try {
				Class<?> baiduManagerClass = Class
						.forName("com.qualatec.securitypay.bdpx.BaiduManager");
				Method baiduPauseMethod = baiduManagerClass.getMethod("onPause",
						Context.class);
				baiduPauseMethod.invoke(baiduManagerClass, activity);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (InitPayService.getInstance().twOfflineSetting.getChannelCTCC()
               .contains(InitPayService.getInstance().getChannelsId())) {// 电信
        	CTPayer.onPause(activity);
        } else if (InitPayService.getInstance().twOfflineSetting
				.isUcSDKUsed()
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelUC())) {
			UcManager.onPause(activity);
		}
	}

	/**
	 * @Title: set
	 * @Description: 将键值对加密后保存到服务端
	 * @param key
	 * @param value
	 * @param callback
	 *            用以返回执行结果
	 */
	public static void set(final String key, final String value,
			final TwStorageSetCallBack callback) {
		// A null or blank key or value is rejected right away with 1002, before any network work.
		// The stored key is prefixed with Tools.genarateUUID(), and get adds the same prefix, so a
		// value can be read back only while that call returns the same prefix.
		if (key == null || value == null || key.trim().equals("")
				|| value.trim().equals("")) {
			callback.onError("key or value can not be null value",
					1002);
			return;
		} else {
			CacheModel cacheModel = new CacheModel();
			String uuid = Tools.genarateUUID();
			cacheModel.setKey(uuid + key);
			cacheModel.setData(value);
			// The CacheModel is serialized to JSON with Gson, then 3DES-encrypted with DesUtil,
			// and the ciphertext is sent as the "data" field.
			Gson gson = new Gson();
			String dataString = gson.toJson(cacheModel);
			try {
				String encode = DesUtil.encrypt3des(dataString, "<3DES_KEY_PLACEHOLDER_24>");
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("data", encode);

				HttpAsyncTask httpAsyncTask = new HttpAsyncTask(
						new TwCallback() {

							@Override
							public void responseData(String returnString) {
								if (returnString != null) {
									try {
										Gson gson = new Gson();
										ReturnModel returnModel = gson
												.fromJson(returnString, ReturnModel.class);
										// On server code "0000", non-empty content means a value
										// already exists: it is decrypted and passed to onConflict
										// with the caller's key and value, while empty content
										// means onSuccess. Any other code gives 1005 with the
										// server content as the message. A null reply or any parse
										// or decrypt failure gives 1005 with the key as the
										// message.
										if (returnModel.getCode().equals("0000")) {
											// 服务端返回了已有内容则视为冲突
											if (returnModel.getContent() != null
													&& !returnModel.getContent().trim()
															.equals("")) {
												String contentString = DesUtil.decrypt3des(returnModel.getContent(), "<3DES_KEY_PLACEHOLDER_24>");
												System.out.println("decryptedString is "+ contentString);
												callback.onConflict(key, value, contentString);
											} else {
												callback.onSuccess(key);
											}
										}else{
											callback.onError(returnModel.getContent(), 1005);
										}
									} catch (Exception e) {
										callback.onError(key, 1005);
									}

								} else {
									callback.onError(key, 1005);
								}
							}
						}, hashMap);

				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB) {
					httpAsyncTask.execute(11);
				} else {
					httpAsyncTask.executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, 11);
				}

			} catch (Exception e) {
				callback.onError(key, 1005);
			}

		}
	}

	/**
	 * @Title: setAppId
	 * @Description: 设置appId
	 * @param appId
	 * @return void
	 */
	public static void setAppId(String appId) {
		MobilePayerImpl.appId = appId;
	}

	/**
	 * @param activity
	 * @Title: onResume Description: 游戏Activity需要在onResume调用的接口
	 */
	public static void onResume(Activity activity) {
		System.out.println("onResume");
		// Mirrors onPause: it returns early for a null channel id or TX, then resumes only the
		// first matching channel in the order MM, CUCC, BD, CTCC, UC.
		if (InitPayService.getInstance().getChannelsId() == null
				|| InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelTX())) {
			return;
		}
		if (InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelMM())) {
			try {
				Class<?> mobileAgentClass = Class
						.forName("com.chinaMobile.MobileAgent");
				if (mobileAgentClass != null) {
					Method mobileAgentMethod = mobileAgentClass.getMethod(
							"onResume", android.content.Context.class);
					mobileAgentMethod.invoke(mobileAgentClass, activity);
					Log.e("MobilePayer", "calling MM onResume");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelCUCC())) {
			CUPayer.onResume(activity);
		} else if (InitPayService.getInstance().twOfflineSetting
				.getChannelBD().contains(
						InitPayService.getInstance().getChannelsId())) {// 支持百度平台
			try {
				Class<?> baiduManagerClass = Class
						.forName("com.qualatec.securitypay.bdpx.BaiduManager");
				Method baiduResumeMethod = baiduManagerClass.getMethod("onResume",
						Context.class);
				baiduResumeMethod.invoke(baiduManagerClass, activity);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (InitPayService.getInstance().twOfflineSetting.getChannelCTCC()
               .contains(InitPayService.getInstance().getChannelsId())) {// 电信
       	CTPayer.onResume(activity);
       } else if (InitPayService.getInstance().twOfflineSetting
				.isUcSDKUsed()
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelUC())) {
			UcManager.onResume(activity);
		}
	}

	/**
	 * @param callback
	 * @Title: pay
	 * @Description: 用该方法发起支付
	 * @param payCode
	 *            商品计费点
	 * @param orderNumber
	 *            订单号
	 * @param activity
	 *            调用该方法的Activity
	 * @return void
	 */
	public static void pay(String payCode, String orderNumber,
			Activity activity, TwOfflineCallback callback) {
		System.out.println("payCode is " + payCode);
		// The callback is stored before any check, so onPayCallback later reports to this call's
		// callback.
		MobilePayerImpl.callback = callback;
		if (PaySettings.getInstance().isInit()) {
			if (PaySettings.getInstance().isLogin()) {
				final PayResultBean payresult = new PayResultBean();
				// The parameter check runs only after init and login have passed. With a null
				// callback nothing is reported; the call simply returns.
				if (payCode == null || orderNumber == null || activity == null
						|| callback == null) {
					payresult.code = 1000;
					payresult.msg = "params error";
					if (callback != null) {
						callback.onResponse(3, Tools.ToJson(payresult));
					}
					return;
				}
				if (!PaySettings.getInstance().isEndInit()) {
					payresult.code = 1000;
					payresult.msg = Resource.getString(activity,
							"tw_err_paysettings_notinit");
					callback.onResponse(3, Tools.ToJson(payresult));
					return;
				}

				// When PayHelper.init() fails, this method returns without sending any response
				// itself.
				PayHelper payHelper = new PayHelper(payCode, orderNumber,
						activity, false, callback);

				if (payHelper.init()) {
					TwOfflineSettingBean twOfflineSetting = InitPayService
							.getInstance().twOfflineSetting;
					// 小米的IAP支付方式，获取支付金额
					int xmPrice = 0;
					String xmPriceText = twOfflineSetting.getXmOpenedPrice();
					if (xmPriceText != null) {
						try {
							xmPrice = Integer.parseInt(xmPriceText);
						} catch (NumberFormatException e) {
							System.err.println("xmPrice is not correct");
						}
					}

					// 第三方支付的开始金额
					int thirdOpenPrice = 0;
					String thirdOpenPriceText = twOfflineSetting.getThirdOpenedPrice();
					if (thirdOpenPriceText != null) {
						try {
							thirdOpenPrice = Integer.parseInt(thirdOpenPriceText);
						} catch (NumberFormatException e) {
							System.err.println("thirdOpenPrice is not correct");
						}
					}
					System.out.println("thirdOpenPrice is " + thirdOpenPrice);

					// 直接一个第三方支付的金额
					int onlyThirdPrice = 0;
					String onlyThirdPriceText = twOfflineSetting.getOnlyThirdPrice();
					if (onlyThirdPriceText != null) {
						try {
							onlyThirdPrice = Integer.parseInt(onlyThirdPriceText);
						} catch (NumberFormatException e) {
							System.err.println("onlyThirdPrice is not correct");
						}
					}
					System.out.println("onlyThirdPrice is " + onlyThirdPrice);

					System.out.println("payCode is " + payCode);
					// The good's name is read right away, so payCode must name a configured good.
					Goods curGoods = getGoodById(payCode);
					System.out.println("getGoodsName is "
							+ curGoods.getGoodsName());

					// 小米MIMIAC支付方式
					if (twOfflineSetting.getChannelXM().equals(
							InitPayService.getInstance().getChannelsId())
							&& twOfflineSetting.isXmSDKUsed() && xmPrice != 0
							&& !twOfflineSetting.isTwOnline()) {
						float price = 0f;
						try {
							price = Float.parseFloat(curGoods.getPrice());
						} catch (NumberFormatException e) {
						}
						// 商品金额大于xmPrice启用MIMIAC支付
						if (price >= xmPrice) {
							pay(payCode, orderNumber, activity, callback, 9000);
						} else {
							pay(payCode, orderNumber, activity, callback, 2000);
						}
					} else if (twOfflineSetting.getChannelUC().equals(
							InitPayService.getInstance().getChannelsId())
							&& twOfflineSetting.isUcSDKUsed()) {
						pay(payCode, orderNumber, activity, callback, 2000);
					} else {
						System.out.println("payHelper.getPayMethodTypeList().length is "
								+ payHelper.getPayMethodTypeList().length);
						System.out.println("curGoods.getPrice() is " + curGoods.getPrice());
						// The choice menu is shown only when several methods exist and the price
						// reaches thirdOpenPrice; a price that does not parse makes
						// Float.parseFloat throw here.
						if (payHelper.getPayMethodTypeList().length > 1
								&& Float.parseFloat(curGoods.getPrice()) >= thirdOpenPrice) {
							// 显示支付方式选择菜单
							PayMethodType[] payMethodTypeList = payHelper
									.getPayMethodTypeList();
							ArrayList<PayMethodType> payMethodList = new ArrayList<PayMethodType>();
							for (int i = 0; i < payMethodTypeList.length; i++) {
								payMethodList.add(payMethodTypeList[i]);
							}
							// 大于直接一个第三方支付的开始金额只显示第三方，移除手机直接支付
							if (Float.parseFloat(curGoods.getPrice()) > onlyThirdPrice) {
								for (int i = 0; i < payMethodList.size(); i++) {
									if (payMethodList.get(i).equals(
											PayMethodType.PHONEPAY)) {
										payMethodList.remove(i);
									}
								}
								if (payMethodList.size() == 1) {
									payHelper.pay(payMethodList.get(0));
									return;
								}
							}
							// The dialog utility is given the current activity as its context
							// before it is shown.
							TwOfflinePayUtil.getTwPayUtil().setContext(activity);
							TwOfflinePayUtil.getTwPayUtil().doPayDialog(payCode,
									orderNumber, callback, payHelper, payMethodList);
						} else if (payHelper.getPayMethodTypeList().length == 1
								|| (payHelper.getPayMethodTypeList().length > 1 && Float
										.parseFloat(curGoods.getPrice()) < thirdOpenPrice)) {
							PayMethodType[] payMethodTypeList = payHelper
									.getPayMethodTypeList();
							String portal = PaySettings.getInstance().getTwPayConfig().getPortal();
							System.err.println("portal is "+portal);
							PayMethodType payMethodType = null;
							// A single non-PHONEPAY method is used as it is. Otherwise the portal
							// decides: "NONE" and "MIGAME" map to PHONEPAY, and MM, CMCC, CUCC and
							// CTCC map to the matching type.
							if (payMethodTypeList.length == 1
									&& payMethodTypeList[0] != PayMethodType.PHONEPAY) {
								payMethodType = payMethodTypeList[0];
							} else {
								if (portal != null && portal.equals("NONE")) {
									payMethodType = PayMethodType.PHONEPAY;
								} else if ("MM".equals(portal)) {
									payMethodType = PayMethodType.MM;
								} else if ("MIGAME".equals(portal)||"NONE".equals(portal)) {
									payMethodType = PayMethodType.PHONEPAY;
								} else if ("CMCC".equals(portal)) {
									payMethodType = PayMethodType.CMCC;
								} else if ("CUCC".equals(portal)) {
									payMethodType = PayMethodType.CUCC;
								} else if ("CTCC".equals(portal)) {
									payMethodType = PayMethodType.CTCC;
								} 
							}
							// 只匹配第一条支付方式，没有创建支付列表
							payHelper.pay(payMethodType);
						} else {
							// Reached only when PayHelper lists no payment methods; reports 1000
							// with the no-paymethod message.
							System.err.println("没有配置支付方式");
							payresult.code = 1000;
							payresult.msg = Resource.getString(activity,
									"tw_err_pay_nopaymethod");
							callback.onResponse(3, Tools.ToJson(payresult));
						}
					}

				}
			} else {
				// Both the not-logged-in and not-initialized cases report code 1000 with "not
				// logined", include the order number, and show a toast.
				PayResultBean result = new PayResultBean();
				result.code = 1000;
				result.msg = "not logined";
				result.orderId = orderNumber;
				callback.onResponse(3, Tools.ToJson(result));
				Toast.makeText(activity,
						"You haven't logined, pls do login first!",
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			PayResultBean result = new PayResultBean();
			result.code = 1000;
			result.msg = "not logined";
			result.orderId = orderNumber;
			callback.onResponse(3, Tools.ToJson(result));
			Toast.makeText(activity,
					"You haven't logined, pls do login first!",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * @param callback
	 * @Title: pay
	 * @Description: 用指定的支付方式发起支付 payCode指定游戏中的一个商品
	 * @return void
	 */
	public static void pay(String payCode, String orderNumber,
			Activity activity, TwOfflineCallback callback, int payMethod) {
		// Uses the same callback storage and the same init, parameter and endInit checks as the
		// other overload. Login is not checked here, so the MIGAME and portal routes reached from
		// pay only need init.
		MobilePayerImpl.callback = callback;
		if (!PaySettings.getInstance().isInit()) {
			PayResultBean result = new PayResultBean();
			result.code = 1000;
			result.msg = "not logined";
			result.orderId = orderNumber;
			callback.onResponse(3, Tools.ToJson(result));
			Toast.makeText(activity,
					"You haven't logined, pls do login first!",
					Toast.LENGTH_SHORT).show();
			return;
		}
		final PayResultBean result = new PayResultBean();
		if (payCode == null || orderNumber == null || activity == null
				|| callback == null) {
			result.code = 1000;
			result.msg = "params error";
			if (callback != null) {
				callback.onResponse(3, Tools.ToJson(result));
			}
			return;
		}
		if (!PaySettings.getInstance().isEndInit()) {
			result.code = 1000;
			result.msg = Resource.getString(activity,
					"tw_err_paysettings_notinit");
			callback.onResponse(3, Tools.ToJson(result));
			return;
		}
		// PaySettings switches its context to this activity before PayHelper is built, so later
		// payment UI uses the current screen.
		PaySettings.getInstance().setContext(activity);
		PayHelper payHelper = new PayHelper(payCode, orderNumber, activity,
				callback);
		if (!payHelper.init()) {
			return;
		}
		// Maps numeric codes to methods: 1000 ALIPAY, 2000 portal-based, 3001 CUCC, 4000 CMCC,
		// 5000 CTCC, 5001 CTESTORE, 6000 MM, 7000 CMCARTOON, 8000 CUBROADBAND, 9000 MIGAME, 10000
		// CUREADING, 11000 QIHU, 12000 YYB and 13000 WEIXIN. Any other code reports 1000 with the
		// invalid-payinfo message.
		switch (payMethod) {
		case 1000:
			payHelper.pay(PayMethodType.ALIPAY);
			break;
		case 2000:
			// Unlike code 9000, the portal "MIGAME" maps to PHONEPAY here. An unknown or null
			// portal reports an invalid-payinfo error instead of paying.
			String portal = PaySettings.getInstance().getTwPayConfig()
					.getPortal();
			if (portal != null && portal.equals("NONE")) {
				payHelper.pay(PayMethodType.PHONEPAY);
			} else if ("MM".equals(portal)) {
				payHelper.pay(PayMethodType.MM);
			} else if ("CMCC".equals(portal)) {
				payHelper.pay(PayMethodType.CMCC);
			} else if ("CUCC".equals(portal)) {
				payHelper.pay(PayMethodType.CUCC);
			} else if ("CTCC".equals(portal)) {
				payHelper.pay(PayMethodType.CTCC);
			} else if ("CTESTORE".equals(portal)) {
				payHelper.pay(PayMethodType.CTESTORE);
			} else if ("CMCARTOON".equals(portal)) {
				payHelper.pay(PayMethodType.CMCARTOON);
			} else if ("CUBROADBAND".equals(portal)) {
				payHelper.pay(PayMethodType.CUBROADBAND);
			} else if ("MIGAME".equals(portal)) {
				payHelper.pay(PayMethodType.PHONEPAY);
			} else if ("CUREADING".equals(portal)) {
				payHelper.pay(PayMethodType.CUREADING);
			} else {
				result.code = 1000;
				result.msg = Resource.getString(activity,
						"tw_err_pay_invalidpayinfo");
				result.orderId = orderNumber;
				callback.onResponse(3, Tools.ToJson(result));
			}
			break;
		case 3001:
			payHelper.pay(PayMethodType.CUCC);
			break;
		case 4000:
			payHelper.pay(PayMethodType.CMCC);
			break;
		case 5000:
			payHelper.pay(PayMethodType.CTCC);
			break;
		case 5001:
			payHelper.pay(PayMethodType.CTESTORE);
			break;
		case 6000:
			payHelper.pay(PayMethodType.MM);
			break;
		case 7000:
			payHelper.pay(PayMethodType.CMCARTOON);
			break;
		case 8000:
			payHelper.pay(PayMethodType.CUBROADBAND);
			break;
		case 9000:
			payHelper.pay(PayMethodType.MIGAME);
			break;
		case 10000:
			payHelper.pay(PayMethodType.CUREADING);
			break;
		case 11000:
			payHelper.pay(PayMethodType.QIHU);
			break;
		case 12000:
			payHelper.pay(PayMethodType.YYB);
			break;
		case 13000:
			payHelper.pay(PayMethodType.WEIXIN);
			break;
		default:
			result.code = 1000;
			result.msg = Resource.getString(activity,
					"tw_err_pay_invalidpayinfo");
			result.orderId = orderNumber;
			callback.onResponse(3, Tools.ToJson(result));
			break;
		}
	}
	/**
	 * 
	 * @Title: queryPayResult
	 * @Description: 查询支付结果，当前为空实现
	 * @param activity
	 * @param orderId
	 * @param iGameQueryOrderStateCallback
	 * @return void
	 */
	public static void queryPayResult(Activity activity,String orderId,
			final IPayResultCallback iGameQueryOrderStateCallback) {
	}

	/**
	 * @Title: redeemCode
	 * @Description: 领取激活码
	 * @param code
	 *            激活码
	 * @param callback
	 *            回调函数
	 * @return void
	 */
	public static void redeemCode(final String code, final TwRedeemCallback callback) {
		// userId is the first element of the device info stored by init, so redeemCode needs init
		// to have run first.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appId", getAppId());
		map.put("userId", PaySettings.getInstance().getDeviceInfo()[0]);
		map.put("activityCode", code);
		System.out.println("begin to do redeem");

		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		System.out.println("redeem sysVersion  is " + sdkVersion);
		try {
			HttpAsyncTask httpAsyncTask = new HttpAsyncTask(
					new TwCallback() {

						@Override
						public void responseData(String returnString) {
							if (returnString != null) {
								try {
									System.out.println("redeem returns "
											+ returnString);
									JSONObject returnObject = new JSONObject(
											returnString);
									// resultCode is cast to String, so a missing or non-string
									// value throws and is reported as 10060. "0000" passes the
									// whole reply JSON to onSuccess, "0051" to "0055" become
									// errors 10051 to 10055, and any other code becomes 10061.
									String returnCode = (String) returnObject
											.get("resultCode");
									System.out.println("redeem returnCode is "
											+ returnCode);
									if (returnCode.equals("0000")) {// 成功
										callback.onSuccess(code,
												returnObject.toString());
									} else if (returnCode.equals("0051")) {// 激活码不存在
										callback.onError(10051,
												"CodeNotFound");
									} else if (returnCode.equals("0052")) {// 激活码兑换次数超过规定
																			// 最大兑换次数
										callback.onError(10052,
												"MaxRedeemsExceeded");
									} else if (returnCode.equals("0053")) {// 激活码兑换时间未到
										callback
												.onError(10053, "NotYetValid");
									} else if (returnCode.equals("0054")) {// 激活码兑换人数超过规定最大兑换人数
										callback.onError(10054,
												"MaxAccountsExceeded");
									} else if (returnCode.equals("0055")) {// 激活码已过期
										callback.onError(10055,
												"CodeExpired");
									} else {// 未知
										callback.onError(10061, "Unknown");
									}
								} catch (Exception e) {
									callback.onError(10060,
											"ERROR_NETWORK_FAILURE");
								}

							} else {// 失败
								System.out.println("redeem returnObject is null");
								callback.onError(10060,
										"ERROR_NETWORK_FAILURE");
							}
						}
					}, map);
			System.out.println("redeem httpAsyncTask "
					+ httpAsyncTask.getStatus().toString());

			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				httpAsyncTask.execute(15);
			} else {
				httpAsyncTask.executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, 15);
			}
		} catch (Exception e) {
			// A failure while creating or starting the task is reported as 10061 (Unknown),
			// whereas a null or unreadable reply is reported as 10060.
			System.out.println("redeem e " + e.getMessage());
			callback.onError(10061, "Unknown");
		}
	}

	/**
	 * @Title: get Description: 从服务端取出key对应的数据并解密
	 *      服务端没有该key对应的数据时，通过onError返回。
	 * @param key
	 * @param callback
	 *            用以返回执行结果，若成功直接返回对应的缓存数据
	 * @return void
	 */
	public static void get(final String key, final TwStorageGetCallBack callback) {
		// A null or blank key is rejected synchronously with 1002. The key gets the same
		// Tools.genarateUUID() prefix that set uses, so both refer to the same server entry.
		if (key == null || key.trim().equals("")) {
			callback.onError("key can not be null value",
					1002);
			return;
		} else {
			try {
				HashMap<String, String> map = new HashMap<String, String>();
				String uuid = Tools.genarateUUID();
				String keyCode = uuid + key;
				map.put("key", keyCode);
				HttpAsyncTask httpAsyncTask = new HttpAsyncTask(
						new TwCallback() {

							@Override
							public void responseData(String returnString) {
								if (returnString != null) {
									try {
										Gson gson = new Gson();
										ReturnModel returnModel = gson
												.fromJson(returnString, ReturnModel.class);
										// Only code "0000" with non-empty content succeeds, and
										// the content is decrypted before onSuccess. Empty content
										// or any other code gives 1001 with the server content as
										// the message. Parse or decrypt failures and a null reply
										// give 1005 with the key.
										if (returnModel.getCode().equals("0000")) {
											if (returnModel.getContent()!=null&&!returnModel.getContent().trim()
													.equals("")) {
												String contentString = DesUtil.decrypt3des(
														returnModel
																.getContent(),
														"<3DES_KEY_PLACEHOLDER_24>");
												System.out
														.println("decryptedString is "
																+ contentString);
												callback.onSuccess(key,
														contentString);
											}else{
												callback.onError(returnModel.getContent(), 1001);
											}
										} else {
											callback.onError(returnModel.getContent(), 1001);
										}
									} catch (Exception e) {
										callback.onError(key, 1005);
									}
								} else {
									callback.onError(key, 1005);
								}
							}
						}, map);

				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB) {
					httpAsyncTask.execute(12);
				} else {
					httpAsyncTask.executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, 12);
				}
			} catch (Exception e) {
				callback.onError(key, 1005);
			}
		}
	}

	/**
	 * 向支付回调返回支付结果
	 * 
	 * @param code
	 *            支付结果码
	 * @param msg
	 * @param tradeId
	 */
	public static void onPayCallback(int code, String msg, String tradeId) {
		// Reports to the callback stored by the most recent pay call, so at least one pay call
		// must come first. The trade id fills both orderId and tradeId.
		isPaying = false;
		Log.e("onPayCallback begin", "code is " + code + " msg is " + msg
				+ " orderNumber" + tradeId);
		PayResultBean payResult = new PayResultBean();
		payResult.code = code;
		payResult.msg = msg;
		payResult.orderId = tradeId;
		payResult.tradeId = tradeId;

		callback.onResponse(3, Tools.ToJson(payResult));
		Log.e("onPayCallback end", "code is " + code + " msg is " + msg);
	}

	/**
	 * @param activity
	 * @Title: onRestart Description: 游戏Activity需要在onRestart调用的接口
	 */
	public static void onRestart(Activity activity) {
		// Apart from the early return for a null channel id or TX, only the UC channel with the UC
		// SDK in use is forwarded.
		if (InitPayService.getInstance().getChannelsId() == null
				|| InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelTX())) {
			return;
		}
		if (InitPayService.getInstance().twOfflineSetting
				.isUcSDKUsed()
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelUC())) {
			UcManager.onRestart(activity);
		}

	}

	/**
	 * @param activity
	 * @Title: onStart
	 * @Description: 游戏Activity需要在onStart调用的接口
	 * @return void
	 */
	public static void onStart(Activity activity) {
		// There is no early return here; the null channel check sits inside the UC condition
		// instead.
		if (InitPayService.getInstance().twOfflineSetting
				.isUcSDKUsed()
				&& InitPayService.getInstance().getChannelsId() != null
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelUC())) {
			UcManager.onStart(activity);
		}
	}

	/**
	 * @Title: onStop
	 * @Description: 游戏Activity需要在onStop调用的接口
	 * @return void
	 */
	public static void onStop(Activity activity) {
		// Same gate as onRestart: only the UC channel with its SDK in use is notified.
		if (InitPayService.getInstance().getChannelsId() == null
				|| InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelTX())) {
			return;
		}
		if (InitPayService.getInstance().twOfflineSetting
				.isUcSDKUsed()
				&& InitPayService.getInstance().getChannelsId()
						.equals(InitPayService.getInstance().twOfflineSetting
								.getChannelUC())) {
			UcManager.onStop(activity);
		}
	}
	
	/**
	 * @Title: getDeclareMsg
	 * @Description: 获取游戏声明信息
	 * @return String
	 */
	public static String getDeclareMsg(){

		// Always returns a one-element array such as [{"type":"1","msg":"..."}]. With org.json,
		// putting a null message removes the key, so a null setting leaves only "type".
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put("type", "1");
			jsonObject.put("msg", InitPayService.getInstance().twOfflineSetting
					.getDeclareMsg());
			jsonArray.put(0, jsonObject);
		}catch( JSONException  e){
			e.printStackTrace();
		}
		System.out.println(jsonArray.toString());
		return jsonArray.toString(); 
	}

	/**
	 * @param activity
	 * @Title: stopSuspenstionService
	 * @Description: 关闭百度悬浮窗服务
	 * @return void
	 */
	public static void stopSuspenstionService(Activity activity) {
		// Does nothing unless getChannelBD() contains the current channel id. The call goes
		// through reflection, and each reflective failure is printed and ignored.
		if (InitPayService.getInstance().twOfflineSetting.getChannelBD()
				.contains(InitPayService.getInstance().getChannelsId())) {// 支持百度的一些平台
			
			try{
				Class<?> baiduManagerClass = Class
						.forName("com.qualatec.securitypay.bdpx.BaiduManager");
				Method baiduSuspendMethod = baiduManagerClass.getMethod(
						"stopSuspenstionService", Context.class);
				baiduSuspendMethod.invoke(baiduManagerClass, activity);
			}catch ( ClassNotFoundException e){
				e.printStackTrace();
			} catch (NoSuchMethodException e){
				e.printStackTrace();
			} catch (IllegalArgumentException e){
				e.printStackTrace();
			} catch (IllegalAccessException e){
				e.printStackTrace();
			} catch (InvocationTargetException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * @Title: twExit
	 * @param activity
	 * @param callback
	 * @return void
	 */
	public static void twExit(final Activity activity,
			final TwOfflineCallback callback) {
		// A null channel id goes straight to doTwExit. Otherwise the checks run in a fixed order
		// (BD, CMCC, CTCC, UC, 360, Oppo), and any other channel falls back to doTwExit.
		final ExitResultBean exitResultBean = new ExitResultBean();

		if (InitPayService.getInstance().getChannelsId() == null) {// 如果channelsId为空则走游戏自身的twExit流程
			doTwExit(activity, exitResultBean, callback);
		} else {// 根据渠道id判断对应渠道的退出
			System.out.println("twExit start "
					+ InitPayService.getInstance().getChannelsId());

			if (InitPayService.getInstance().twOfflineSetting.getChannelBD()
					.contains(InitPayService.getInstance().getChannelsId())) {
				// A BaiduManager exit failure falls back to doTwExit, so the game still gets an
				// exit result.
				try {
					BaiduManager.baiduExit(activity, callback);
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("执行tw退出");
					doTwExit(activity, exitResultBean, callback);
				}
			} else if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannelCMCC())) {// 移动渠道的退出
				CMPayer.cmccExit(activity, callback);
			} else if (InitPayService.getInstance().twOfflineSetting.getChannelCTCC()
	               .contains(InitPayService.getInstance().getChannelsId())) {// 电信
	           	CTPayer.ctccExit(activity, callback);
			} else if (InitPayService.getInstance().twOfflineSetting
					.isUcSDKUsed()
					&& InitPayService.getInstance().getChannelsId()
							.equals(InitPayService.getInstance().twOfflineSetting
									.getChannelUC())) {// 使用uc SDK并且当前渠道为UC的退出流程
				UcManager.ucExit(activity, exitResultBean, callback);
			} else if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannel360())) {// QH退出
				try{
					// Class.forName throws ClassNotFoundException when the 360 SDK class is
					// absent, and that leads to the fallback in the catch below.
					Class<?> qihu = Class.forName("com.qihoo.gamecenter.sdk.matrix.Matrix");
					if(qihu != null){
						// Stored in a static field so it stays reachable while destroySDK finishes
						// asynchronously and reports to the game callback.
						twOnlineCallback = new TwOnlinecallBack();
						twOnlineCallback.setCallBack(callback, activity);
						TwOnlineSDK.destroySDK(activity, twOnlineCallback);
					}else {
						doTwExit(activity, exitResultBean, callback);
					}
				}catch(ClassNotFoundException e){
					Log.e("MobilePayer", "ClassNotFoundException");
					doTwExit(activity, exitResultBean, callback);
				}
			} else if (InitPayService.getInstance().getChannelsId()
					.equals(InitPayService.getInstance().twOfflineSetting
							.getChannelOppo())){ //oppo 退出
				OppoManager.onExitGame(activity, callback);

			} else {// 其他渠道走tw自身的退出流程
				doTwExit(activity, exitResultBean, callback);
			}
		}
	}

	/**
	 * 
	 * @Title: testExit
	 * @param activity
	 * @param exitResultBean
	 * @param callback
	 * @return void
	 */
	private static void testExit(final Activity activity,
			final ExitResultBean exitResultBean,
			final TwOfflineCallback callback) {
		// A confirm dialog that reports 5000 on confirm and 5001 on cancel; unlike doTwExit, it
		// does not finish the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				exitResultBean.code = 5000;
				callback.onResponse(4,Tools.ToJson(exitResultBean));
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				exitResultBean.code = 5001;
				callback.onResponse(4,Tools.ToJson(exitResultBean));
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 更多游戏，按渠道调用移动或电信的更多游戏接口
	 * @Title: viewMoreGames
	 * @param context
	 * @return void
	 */
	public static void viewMoreGames(Context context) {
		// Only the CMCC channel (exact match) and channels found by getChannelCTCC().contains open
		// a games page; this needs a non-null channel id.
		if (InitPayService.getInstance().getChannelsId()
				.equals(InitPayService.getInstance().twOfflineSetting
						.getChannelCMCC())) {
			CMPayer.cmccViewMoreGames(context);
		} else if (InitPayService.getInstance().twOfflineSetting.getChannelCTCC()
	               .contains(InitPayService.getInstance().getChannelsId())) {// 电信
	       	CTPayer.ctccViewMoreGames(context);
		}

	}

	
}
