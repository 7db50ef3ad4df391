/*
 * Static helpers shared by the SDK: Gson conversion between objects and JSON, reads of XML
 * settings from the app's assets, device, package and network queries through Android system
 * services, day arithmetic on yyyyMMdd strings, discount pricing, and small values kept in files
 * through FileUtil at FilePath locations. The date and UUID helpers read a stored value first and
 * only generate and write a new one when that read returns null, so once a write succeeds later
 * calls return the same value. Login users are written DES-encrypted by setLoginUserBean and read
 * back and validated by getLoginUserBean, with a separate file for third-party accounts.
 */
package com.qualatec.twOfflineSdk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Xml;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qualatec.securitypay.common.Des;
import com.qualatec.twOfflineSdk.bean.TwOfflineSettingBean;
import com.qualatec.twOfflineSdk.bean.UserBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;

/**
 * 公共工具类
 */
public class Tools {


	/**
	 * 对象转 JSON 字符串
	 *
	 * @param obj
	 * @return
	 */
	public static String ToJson(Object obj) {
		// A new Gson instance is built on every call, so no state is shared between conversions.
		Gson gson = new Gson();
		return gson.toJson(obj);
	}

	/**
	 * Returns whatever Gson builds for the given class; malformed JSON makes Gson throw rather
	 * than return null.
	 */
	public static <T> T ToObject(String json, Class<T> clazz) {
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}

	/**
	 * Null, empty and whitespace-only strings count as absent, e.g. "  " gives false while " a"
	 * gives true.
	 */
	public static boolean checkStrIsOn(String str) {
		if (null == str || str.trim().length() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * 文件名定义
	 */
	public static String settingFileName = "twOfflinePay.xml";
	public static String game_key = "gameBean";

	/**
	 * 时间
	 */

	public static String genarateDate() {
		// Returns the date already stored at DATE_Path when there is one, so the value stays the
		// day of the first write rather than today; only a null read formats the current day and
		// stores it.
		String date = FileUtil.readSDFile(FilePath.DATE_Path);
		if(date==null){
			date = new SimpleDateFormat("yyyyMMdd").format(new Date());
			FileUtil.writeSDFile(FilePath.DATE_Path, date);
		}
		return date;
	}

	/**
	 * Same read-or-create pattern as genarateDate: a random UUID is made and written only when
	 * nothing is read from UUID_Path, so the identifier persists across calls while that file
	 * remains.
	 */
	public static String genarateUUID() {
		String uuid = FileUtil.readSDFile(FilePath.UUID_Path);
		if(uuid==null){
			uuid = UUID.randomUUID().toString();
			FileUtil.writeSDFile(FilePath.UUID_Path, uuid);
		}
		return uuid;
	}

	/**
	 * 读取配置文件
	 */
	public static String getChannelFromAssets(Context context, String fileName) {
		// Stays null when the asset cannot be opened, the tag never appears or parsing fails,
		// because every exception is caught and only printed.
		String value = null;
		// Try-with-resources closes the asset stream whether parsing finishes or throws.
		try (InputStream inputStream = context.getResources().getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("channelClass".equals(parser.getName())) {
						// nextText returns the element's text and leaves the parser on its end
						// tag, so the next() below resumes after the element; if channelClass
						// appears more than once, the last one wins.
						value = parser.nextText();
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 程序版本号
	 *
	 * @param context
	 * @return
	 */
	public static int getCurrentVersionCode(Context context) {
		// Stays 0 when the package lookup fails, so callers get 0 instead of an exception.
		int versionCode = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		return versionCode;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getDate() {
		// Produces a 14-digit timestamp down to the second in the default time zone.
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sf.format(new Date());
	}

	@SuppressLint("SimpleDateFormat")
	public static int getDatesDiff(String start, String end) {
		int days = 0;
		// Both arguments are expected as eight-digit yyyyMMdd strings and are read in the default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date date1 = null;
		Date date2 = null;
		try {
			date1 = sdf.parse(start);
			date2 = sdf.parse(end);
		} catch (ParseException er) {
			er.printStackTrace();
		}

		GregorianCalendar firstDate = new GregorianCalendar();
		GregorianCalendar secondDate = new GregorianCalendar();

		firstDate.setTime(date1);
		secondDate.setTime(date2);
		// Whole days from start to end: the millisecond gap divided by 86,400,000 and truncated
		// toward zero, so an end one day before start gives -1, and a 23-hour span across a
		// daylight-saving change gives 0.
		long day = (secondDate.getTimeInMillis() - firstDate.getTimeInMillis()) / (1000 * 60 * 60 * 24);
		days = (int) day;
		System.out.println("\n\ufffd\ufffd\ufffd" + days + "\ufffd\ufffd");
		return days;
	}

	/**
	 * 获取手机设备信息
	 *
	 * @param context
	 * @return
	 */
	public static String[] getDeviceInfo(Context context) {
		// Three fixed slots: slot 0 holds the telephony device ID, slot 1 is always an empty
		// string, slot 2 holds the MAC address from the current Wi-Fi connection info.
		String[] data = new String[3];
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		data[0] = tm.getDeviceId();// 取出IMEI
		data[1] = "";
		data[2] = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();// 取出mac地址
		return data;
	}

	/**
	 * 获取屏幕信息
	 *
	 * @param context
	 * @return
	 */
	public static String getDisplayMetrics(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Formatted as width, " * ", height, e.g. 1080 * 1920.
		String displayMetrics = width + " * " + height;
		return displayMetrics;
	}

	/**
	 * 登录账号控制 从本地文件读取 isThirdUser 区分游戏账户与第三方账户两个存储位置
	 */
	public static UserBean getLoginUserBean(Context context, boolean isThirdUser) {
		// Starts from an empty bean so the validity check below still runs, and returns null, when
		// the file is missing, empty or cannot be decrypted.
		UserBean user = new UserBean();
		String userPath = isThirdUser ? FilePath.ThirdUser_Path : FilePath.User_Path;
		String content = FileUtil.readSDFile(userPath);
		if (content != null && content.length() != 0) {
			try {
				// The file holds the DES-encrypted text written by setLoginUserBean; it must be
				// decrypted before toBean can parse it.
				content = Des.decrypt(content);
				user = user.toBean(content);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A user is returned only when userId, token and userPwd are all non-blank; any blank one
		// yields null, so callers must check for null.
		if (null == user.userId || user.userId.trim().length() <= 0 || null == user.token
				|| user.token.trim().length() <= 0 || null == user.userPwd || user.userPwd.trim().length() <= 0) {
			user = null;
		}
		return user;
	}

	public static String getMoblieImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();// 取出IMEI
	}


	/**
	 * 根据 SIM 运营商代码获取运营商标识
	 *
	 * @param context
	 * @return
	 */
	public static String getOperatorSign(Context context) {
		// Any operator code not listed below leaves the empty string as the result.
		String sign = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		if (operator.equals("46001")) {
			sign = "CUCC";
		} else if (operator.equals("46003")) {
			sign = "CTCC";
		} else if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
			sign = "CMCC";
		}
		return sign;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getPath_picName(String path) {
		// Takes the text after the last slash; with no slash lastIndexOf gives -1 and the whole
		// string is returned, e.g. "a/b.png" gives "b.png" and "b.png" stays "b.png".
		int index = path.lastIndexOf("/");
		return path.substring(index + 1, path.length());
	}

	/**
	 * 获取本机电话号码
	 *
	 * @param context
	 * @return
	 */
	public static String getPhone(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String number = tm.getLine1Number();
		return number;
	}

	/**
	 * 返回打折后的价格
	 *
	 * @return
	 */
	public static float getPriceBySellOff(float price, String sellOff, boolean isTenTimes) {
		float result = price;
		// A null sellOff or a price below 1 returns the price unchanged; a non-numeric sellOff
		// makes parseInt throw NumberFormatException.
		if (null != sellOff && !(price < 1)) {
			int tempSellOff = Integer.parseInt(sellOff);
			// sellOff is the percentage of the price to keep, e.g. price 10 with "85" gives 8.5,
			// and 8.0 when isTenTimes floors the result.
			result = (float) (price * tempSellOff) / 100;
			if (isTenTimes) {
				result = (float) Math.floor(result);
			}
		}
		return result;
	}

	public static String getProgramName(Context context) {
		// Stays null if the package lookup fails.
		String appName = null;
		PackageManager packageManager = context.getPackageManager();
		try {
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			appName = packageManager.getApplicationLabel(applicationInfo).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appName;
	}

	/**
	 * 读取配置文件
	 */
	public static TwOfflineSettingBean getSettingFromAssets(Context context) {
		// The bean is created on START_DOCUMENT, the parser's first event, so it exists before any
		// START_TAG is handled; if the asset is missing the result stays null, and a parse failure
		// returns the fields read so far.
		TwOfflineSettingBean setting = null;
		try (InputStream inputStream = context.getResources().getAssets().open(settingFileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					setting = new TwOfflineSettingBean();
					break;
				case XmlPullParser.START_TAG:
					// Each element name is tested on its own; after nextText the parser sits on
					// the end tag of the same name, so later tests in this case do not match
					// again, and a repeated element overwrites the earlier value.
					if ("DisplayPayView".equals(parser.getName())) {
						String displayPayView = parser.nextText();
						// Boolean flags are true only for the exact text "true", so "True" or "
						// true" both give false.
						setting.setDisplayPayView(displayPayView.equals("true"));
					}
					if ("TwUcOpened".equals(parser.getName())) {
						String ucOpened = parser.nextText();
						setting.setUcSDKUsed(ucOpened.equals("true"));
					}
					if ("TwOnlineLogin".equals(parser.getName())) {
						String login = parser.nextText();
						setting.setTwOnlineLogin(login.equals("true"));
					}
					if ("TwOnline".equals(parser.getName())) {
						String twOnline = parser.nextText();
						setting.setTwOnline(twOnline.equals("true"));
					}
					if ("YYBEnvironment".equals(parser.getName())) {
						setting.setYybEnvironment(parser.nextText());
					}
					if ("TwEnterGame".equals(parser.getName())) {
						String enterGame = parser.nextText();
						setting.setEnterGameShow(enterGame.equals("true"));
					}
					if ("TwXmOpened".equals(parser.getName())) {
						String xmOpened = parser.nextText();
						setting.setXmSDKUsed(xmOpened.equals("true"));
					}
					if ("ChannelId".equals(parser.getName())) {
						setting.setChannelId(parser.nextText());
					}
					if ("ConfigFileVersion".equals(parser.getName())) {
						setting.setConfigFileVersion(parser.nextText());
					}
					if ("UpdateTime".equals(parser.getName())) {
						setting.setUpdateTime(parser.nextText());
					}
					if ("DeclareMsg".equals(parser.getName())) {
						setting.setDeclareMsg(parser.nextText());
					}
					if ("XmOpenedPrice".equals(parser.getName())) {
						setting.setXmOpenedPrice(parser.nextText());
					}
					if ("AppKey".equals(parser.getName())) {
						setting.setAppKey(parser.nextText());
					}
					if ("SDKVERSION".equals(parser.getName())) {
						setting.setSdkVersion(parser.nextText());
					}
					if ("SplashTime".equals(parser.getName())) {
						setting.setSplashTime(parser.nextText());
					}
					if ("VERIFYCODE".equals(parser.getName())) {
						setting.setVerifyCode(parser.nextText());
					}
					if ("payWayId".equals(parser.getName())) {
						setting.setPayWayId(parser.nextText());
					}
					if ("telephone".equals(parser.getName())) {
						setting.setTelephone(parser.nextText());
					}
					if ("spName".equals(parser.getName())) {
						setting.setSpName(parser.nextText());
					}
					if ("OnlyThirdPrice".equals(parser.getName())) {
						setting.setOnlyThirdPrice(parser.nextText());
					}
					if ("ThirdOpenedPrice".equals(parser.getName())) {
						setting.setThirdOpenedPrice(parser.nextText());
					}
					if ("TwAdOpen".equals(parser.getName())) {
						setting.setTwAdOpen(parser.nextText().equals("true"));
					}
					if ("BdPaySupport".equals(parser.getName())) {
						setting.setBdPaySupport(parser.nextText().equals("true"));
					}
					if ("CallBackUrl".equals(parser.getName())) {
						setting.setCallbackUrl(parser.nextText());
					}
					// The channel entries from here on are stored as their raw text through the
					// matching channel setter.
					if ("BD".equals(parser.getName())) {
						setting.setChannelBD(parser.nextText());
					}
					if ("CN360".equals(parser.getName())) {
						setting.setChannel360(parser.nextText());
					}
					if ("UC".equals(parser.getName())) {
						setting.setChannelUC(parser.nextText());
					}
					if ("XM".equals(parser.getName())) {
						setting.setChannelXM(parser.nextText());
					}
					if ("TX".equals(parser.getName())) {
						setting.setChannelTX(parser.nextText());
					}
					if ("CTCC".equals(parser.getName())) {
						setting.setChannelCTCC(parser.nextText());
					}
					if ("CMCC".equals(parser.getName())) {
						setting.setChannelCMCC(parser.nextText());
					}
					if ("CUCC".equals(parser.getName())) {
						setting.setChannelCUCC(parser.nextText());
					}
					if ("MM".equals(parser.getName())) {
						setting.setChannelMM(parser.nextText());
					}
					if ("WDJ".equals(parser.getName())) {
						setting.setChannelWDJ(parser.nextText());
					}
					if ("CS".equals(parser.getName())) {
						setting.setChannelCS(parser.nextText());
					}
					if ("AZ".equals(parser.getName())) {
						setting.setChannelAZ(parser.nextText());
					}
					if ("OPPO".equals(parser.getName())) {
						setting.setChannelOppo(parser.nextText());
					}
					if ("ZY".equals(parser.getName())) {
						setting.setChannelZY(parser.nextText());
					}
					if ("AB".equals(parser.getName())) {
						setting.setChannelAB(parser.nextText());
					}
					if ("JL".equals(parser.getName())) {
						setting.setChannelJL(parser.nextText());
					}
					if ("LS".equals(parser.getName())) {
						setting.setChannelLS(parser.nextText());
					}
					if ("G4399".equals(parser.getName())) {
						setting.setChannel4399(parser.nextText());
					}
					if ("YYB".equals(parser.getName())) {
						setting.setChannelYYB(parser.nextText());
					}
					if ("MMY".equals(parser.getName())) {
						setting.setChannelMMY(parser.nextText());
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return setting;
	}

	public static String getUserId(Context context) {
		// Reads only the game-account file, never the third-party one, and returns the trimmed
		// userId or null.
		UserBean user = getLoginUserBean(context, false);
		if (user != null && user.userId != null && !user.userId.trim().equals("")) {
			return user.userId.trim();
		} else {
			return null;
		}
	}

	/**
	 * Generalises getChannelFromAssets to any element name: the last matching element's text wins,
	 * and null is returned when nothing matches, the asset cannot be read or parsing throws; a
	 * null param also ends in null through the catch.
	 */
	public static String getValueFromAssetsByParamName(Context context, String fileName, String param) {
		String value = null;
		try (InputStream inputStream = context.getResources().getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (param.equals(parser.getName())) {
						value = parser.nextText();
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static boolean isNetworkAvailable(Context context) {
		// Becomes true as soon as any entry from getAllNetworkInfo reports connected, and stays
		// false when the service or the array is null.
		boolean available = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] infos = cm.getAllNetworkInfo();
			if (infos != null) {
				for (int i = 0; i < infos.length; i++) {
					if (infos[i].isConnected()) {
						available = true;
						break;
					}
				}

			}
		}

		return available;
	}

	/**
	 * 保存为帖图
	 *
	 * @param bitmap
	 */
	public static File saveMyBitmap(String path, Bitmap bitmap) throws IOException {
		FileOutputStream fos = null;
		File f = new File(path);
		// mkdirs creates the path and its parents as directories; the delete below then removes
		// the last of them when it is empty, leaving the parent directories ready for the output
		// stream.
		if (!f.exists()) {
			f.mkdirs();
		}
		if (f.exists()) {
			f.delete();
		}

		try {
			fos = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// The failure is printed and rethrown so the caller still sees it.
			throw e;
		}
		// PNG is lossless, so the quality argument of 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			// Flush and close failures are only printed; the file is returned either way.
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return f;
	}

	@SuppressLint("CommitPrefEdits")
	public static void setLoginUserBean(Context context, UserBean user, boolean isThirdUser) {
		// The bean's toString output is what gets encrypted, matching the toBean parse in
		// getLoginUserBean; if encryption throws, encrypted stays null and that null is what is
		// passed to writeSDFile.
		String json = user.toString();
		String encrypted = null;
		try {
			encrypted = Des.encryption(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String userPath = isThirdUser ? FilePath.ThirdUser_Path : FilePath.User_Path;
		FileUtil.writeSDFile(userPath, encrypted);
	}

	/**
	 * Inflates flagLayoutId when flag is true and layoutId otherwise, in both cases with no parent
	 * view.
	 */
	public static View setSDKDialogScreen(boolean flag, LayoutInflater factory, int layoutId, int flagLayoutId) {
		View view;
		if (!flag) {
			view = factory.inflate(layoutId, null);
		} else {
			view = factory.inflate(flagLayoutId, null);
		}
		return view;
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
