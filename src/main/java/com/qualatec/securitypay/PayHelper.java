/*
 * Runs a purchase of one goods code through whichever payment channel the user picks, then records
 * and reports the result. A constructor stores the pay code, order number, activity, threading
 * flag and callback, and copies operator and province from PaySettings. init() must run next: it
 * creates the result Handler, finds the goods in the static config, maps pay type ids to Paytype
 * and groups those ids by PayMethodType. pay(type) picks a concrete pay type id, and pay(String)
 * builds that channel's arguments and starts its SDK with the Handler. Every result comes back as
 * a Message to handleMessage, which adds a pay record, syncs unsynced records when online and
 * reports through MobilePayerImpl.onPayCallback.
 */
package com.qualatec.securitypay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.qualatec.securitypay.MobilePayerImpl.PayMethod;
import com.qualatec.securitypay.MobilePayerImpl.PayMethodType;
import com.qualatec.securitypay.aibei.AiBeiManager;
import com.qualatec.securitypay.alipay.AliPayer;
import com.qualatec.securitypay.anzhi.AnZhiManager;
import com.qualatec.securitypay.anzhi.AnZhiSdkCallBack;
import com.qualatec.securitypay.bdpx.BaiduManager;
import com.qualatec.securitypay.bean.Paygoods;
import com.qualatec.securitypay.bean.Paytype;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.cmpay.CMPayer;
import com.qualatec.securitypay.common.Des;
import com.qualatec.securitypay.common.DeviceUtil;
import com.qualatec.securitypay.common.HttpAsyncTask;
import com.qualatec.securitypay.common.ICCID;
import com.qualatec.securitypay.common.MobileUtil;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;
import com.qualatec.securitypay.common.SegmentFinder;
import com.qualatec.securitypay.common.TwCallback;
import com.qualatec.securitypay.ctpay.CTPayer;
import com.qualatec.securitypay.cupay.CUPayer;
import com.qualatec.securitypay.game4399.GameManager;
import com.qualatec.securitypay.mmpay.MMPayer;
import com.qualatec.securitypay.online.OnlineManager;
import com.qualatec.securitypay.oppo.OppoManager;
import com.qualatec.securitypay.record.PayResultHelper;
import com.qualatec.securitypay.third.MiManager;
import com.qualatec.securitypay.uc.UcManager;
import com.qualatec.securitypay.wx.HeePayManager;
import com.qualatec.securitypay.yyb.YYBManager;
import com.qualatec.securitypay.zhuoyi.ZhuoYiManager;
import com.qualatec.twOfflineSdk.bean.Goods;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <二级支付帮助类/>
 * 
 * <br/> 根据用户选择的支付方式调用对应的支付渠道，并记录和同步支付结果。
 */
public class PayHelper {

	/**
	 * Goods found for payCode by init(); stays null until then, so getGoodsName returns null
	 * before a successful init().
	 */
	private Goods jGood;
	/**
	 * Key into each Paytype's paygoods map; set to payCode only after init() finds the goods, and
	 * read again by pay(String), addPayRecord and getMoney.
	 */
	String cur_payGoodsId;
	/**
	 * Pay type id to Paytype, rebuilt from the config by getPayMethods, which also stamps each
	 * Paytype with its position in the config.
	 */
	private HashMap<String, Paytype> mapPayMethod;
	/**
	 * Pay type ids grouped by PayMethodType; a type is a key only when at least one id was kept
	 * for it, so a missing key means the type is not offered.
	 */
	private HashMap<MobilePayerImpl.PayMethodType, ArrayList<String>> mapPayMethodType;
	private Activity context;
	private String payCode;
	private String orderNumber;
	/**
	 * True from the four-argument constructor; it ties the Handler to the activity's main looper
	 * and makes pay(type) post its work to that Handler.
	 */
	private boolean isNoUI;

	/**
	 * Every channel and every error path reports by sending a Message here; it is assigned only in
	 * init().
	 */
	private Handler callback;

	/**
	 * Read once when the class is initialised and shared by all instances; getGood, getPayMethods
	 * and getMoney read this copy, while other paths read pSettings.getTwPayConfig().
	 */
	private static TwPayConfig twPayConfig = PaySettings.getInstance().getTwPayConfig();;
	/**
	 * Assigned in init(); addPayRecord and payInternal read it, so both need init() to have run.
	 */
	private PaySettings pSettings;
	private TwOfflineCallback twOfflineCallback;
	
	/**
	 * Set at the start of pay(String), before the pay type is checked, and read by addPayRecord to
	 * describe the result.
	 */
	String cur_payTypeId;
	/**
	 * Unsynced records from the last addPayRecord; replaced by an empty map once the server
	 * accepts a sync.
	 */
	private HashMap<String, JSONObject> records = new HashMap<String, JSONObject>();

	/**
	 * Leaves every field at its default value.
	 */
	public PayHelper() {
		super();

		this.context = context;
	}

	/**
	 * Stores only the activity; pay code, order number and callback stay unset.
	 */
	public PayHelper(Activity context) {
		super();

		this.context = context;
	}

	/**
	 * Defaults isNoUI to true, so results are handled on the activity's main looper.
	 */
	public PayHelper(String payCode, String orderNumber, Activity context,
			TwOfflineCallback twOfflineCallback) {
		super();

		this.constructor(payCode, orderNumber, context, true, twOfflineCallback);
	}

	/**
	 * Same as the constructor above, with the threading choice given by the caller.
	 */
	public PayHelper(String payCode, String orderNumber, Activity context,
			boolean isNoUI, TwOfflineCallback twOfflineCallback) {
		super();

		this.constructor(payCode, orderNumber, context, isNoUI, twOfflineCallback);
	}

	/**
	 * Builds one record of pay type, goods, amount, currency, order number, local time and status,
	 * and stores it under "PayRecord". When the device is online it then loads every unsynced
	 * "PayRecord" and "InitRecord" entry, including ones left by earlier failed syncs, and sends
	 * them all in one encrypted request. handleMessage calls it once for each result, success or
	 * failure.
	 */
	@SuppressLint("NewApi")
	private void addPayRecord(String payStat) {
		System.out.println("addPayRecord payStat is " + payStat   + " cur_payTypeId is " + this.cur_payTypeId);
		JSONObject json = new JSONObject();

		Paytype paytype = mapPayMethod == null ? null : mapPayMethod.get(cur_payTypeId);
		
		// Nothing is recorded or synced when the current pay type id is not in the map, for
		// example when pay(String) was never reached or the map was never loaded.
		if (paytype != null) {
		// The amount comes from the goods as priced for this pay type, because each Paytype
		// carries its own paygoods map.
		Paygoods paygoods = paytype.getPaygoods().get(
				this.cur_payGoodsId);
		try {

			json.put("payTypeId", cur_payTypeId);

			json.put("goodsId", paygoods.getGoodsId());

			json.put("goodsNum", paygoods.getProductNum());

			json.put("money", paygoods.getMoney());

			json.put("currencyUnit", paytype.getCurrencyUnit());

			json.put("orderNumber", this.orderNumber);

			// The timestamp uses the device's default time zone.
			SimpleDateFormat fmt = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			json.put("payRequestTime", fmt.format(new Date()));

			json.put("payStat", payStat);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 添加支付记录
		PayResultHelper.addRecord(context.getApplicationContext(), json, "PayRecord", true);
			// 同步支付记录
		if (DeviceUtil.haveInternet(context)) {
			// 取出所有未同步的记录
			records = PayResultHelper.getAllRecords(context,
					new String[] {"PayRecord", "InitRecord" });

			// Records of both kinds go into one array, so a single request can sync the whole
			// backlog.
			JSONArray array = new JSONArray();
			Iterator<JSONObject> iterator = records.values().iterator();
			while (iterator.hasNext()) {
				JSONObject record = iterator.next();
				array.put(record);
			}
			// 有新记录则进行同步
			if(array.length()!=0){
				// 用于记录硬件信息
				String[] deviceInfo = DeviceUtil.getDeviceInfo(context);
				// Three empty strings keep indexes 0 to 2, read below, valid when no device info
				// is available.
				if (deviceInfo == null) {
					deviceInfo = new String[] { "", "", "" };
				}
	
				// Any exception while filling this object is swallowed, so fields after the
				// failing one may be absent from the request.
				JSONObject syncJson = new JSONObject();
				try {
	
					syncJson.put("op", "200301");// 操作码
					// 设置商户号
					syncJson.put("merchantId", pSettings.getTwPayConfig().getMerchantId());
					// 设置游戏编码
					syncJson.put("applicationId", pSettings.getTwPayConfig().getApplicationId());
					// 设置版本号
					syncJson.put("sdkVersion", pSettings.getTwPayConfig().getVersionCode());
					// 获取渠道号
					syncJson.put("distributionChannels", pSettings.getDistributionChannels());
					// 获取卡号
					syncJson.put("iccid", pSettings.getIccid());
					// 获取省份
					syncJson.put("province", pSettings.getProvince());
					// 获取运营商
					syncJson.put("operators", pSettings.getOperators());
					// 获取需要同步的记录
					syncJson.put("records", array);
					// 获取imei码
					syncJson.put("imei", deviceInfo[0]);
					// 获取imsi码
					syncJson.put("imsi", deviceInfo[1]);
					syncJson.put("channelsId", pSettings.getTwPayConfig().getChannelsId());
					
					// 获得mac
					syncJson.put("mac", deviceInfo[2]);
					syncJson.put("publicKey", DeviceUtil.getSignature(context));
					syncJson.put("idfa", Tools.genarateUUID());
					// 获得版本号
					syncJson.put("appVersion", MobileUtil.getAppVersion(context));
				} catch (Exception e) {
				}
	
				try {
					// Only the Des-encrypted text of the whole JSON is passed to the task as the
					// request.
					String jsonParam = Des.encryption(syncJson.toString());
					// The response arrives later, when records may have been replaced by a newer
					// addPayRecord, so it marks the records this request sent.
					final HashMap<String, JSONObject> sent = records;
					// Runs only for a non-null reply; processSyncPayRecordResult returns true only
					// for "0000", and that outcome is stored with setEndPaySync, so a null reply
					// leaves the stored flag unchanged.
					HttpAsyncTask task = new HttpAsyncTask(new TwCallback() {
						public void responseData(final String data) {
							if (data != null) {
								boolean result = processSyncPayRecordResult(data, sent);
								pSettings.setEndPaySync(result);
							}
						}
					}, jsonParam);
					// From Honeycomb on, AsyncTask.execute runs tasks one at a time on a shared
					// queue, so newer systems use the thread pool executor to keep the sync in
					// parallel; older ones already run execute in parallel.
					if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB) {
						task.execute(3);
					} else {
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 3);
					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}
	}
		}
}

	/**
	 * Shared by the order-taking constructors; passing null to setOperatorAndProvince copies
	 * operator and province from PaySettings without any phone number lookup.
	 */
	private void constructor(String payCode, String orderNumber,
			Activity context, boolean isNoUI,
			TwOfflineCallback twOfflineCallback) {
		this.payCode = payCode;
		this.orderNumber = orderNumber;
		this.context = context;
		this.isNoUI = isNoUI;
		this.twOfflineCallback = twOfflineCallback;

		this.setOperatorAndProvince(null);
	}

	/**
	 * <内部方法，请勿直接调用：根据计费编码获取商品/>
	 */
	protected static Goods getGood(String twPayCode) {

		// Linear scan of the configured goods by goods id; returns null when the config is missing
		// or no goods matches.
		if (twPayConfig != null) 
		{
			Log.d("PayHelper", "payCode:" + twPayCode);
			
			List<Goods> list = twPayConfig.getGoodses();

			Log.d("PayHelper", "goods sum:" + list.size());
			for (int x = 0; x < list.size(); x++) {
				Goods good = list.get(x);

				if (twPayCode.equals(good.getGoodsId())) {
					return good;
				}
			}
			return null;
		} 
		else 
		{
			return null;
		}
	}

	/**
	 * <内部方法，请勿直接调用：获取支付方式信息>
	 */
	private HashMap<MobilePayerImpl.PayMethodType, ArrayList<String>> getPayMethodTypes() 
	{
		// Translates each configured id to its PayMethodType and decides whether to keep it. Phone
		// pay ids are kept when no operator is known, when the operator matches and the province
		// string contains the current province, or when the province string contains the
		// unknown-area code. Ids of CTESTORE, CUBROADBAND and CMCARTOON types are never kept;
		// every other case keeps its id. For example, with an empty operator every phone pay id
		// passes, while with a known operator a type for another operator is dropped unless it
		// lists the unknown area.
		HashMap<MobilePayerImpl.PayMethodType, ArrayList<String>> mapPayMethodType = new HashMap<MobilePayerImpl.PayMethodType, ArrayList<String>>();

		PaySettings pSettings = PaySettings.getInstance();

		String operators = pSettings.getOperators();
		String province = pSettings.getProvince();

		Iterator<String> itr = mapPayMethod.keySet().iterator();
		while (itr.hasNext()) {
			String key = itr.next();
			Paytype payType = mapPayMethod.get(key);

			String payTypeOperator = payType.getOperators();
			String payTypeProvince = payType.getProvince();

			// An id with no mapping makes transPayMethod throw, which ends the whole build.
			MobilePayerImpl.PayMethodType type = transPayMethod(key);
			// Several ids can share a type, so the list from an earlier key is extended rather
			// than replaced.
			ArrayList<String> list = mapPayMethodType.get(type);
			if (list == null) {
				list = new ArrayList<String>();
			}

			System.out.println("key is " + key);
			System.out.println("type is " + type);
			switch (type) {
			case ALIPAY:
				list.add(key);
				break;
			case PHONEPAY:
				// contains is a substring test on the pay type's province string, not a match
				// against a parsed list.
				if (operators == null || operators.length() == 0
						|| (operators.equals(payTypeOperator) && payTypeProvince
								.contains(province))
						|| payTypeProvince.contains(ICCID.AREA.UNKNOWN.getCode())) {
					list.add(key);
				}
				break;
			case MIGAME:
				list.add(key);
				break;
			case CTESTORE:
				break;
			case CUBROADBAND:
				break;
			case CMCARTOON:
				break;
			case QIHU:
				list.add(key);
				break;
			case WEIXIN:
				list.add(key);
				break;
			case ANZHI:
				list.add(key);
				break;
			case BAIDU:
				list.add(key);
				break;
			case OPPO:
				list.add(key);
				break;
			case ZHUOYI:
				list.add(key);
				break;
			case AIBEI:
				list.add(key);
				break;
			case JINLI:
				list.add(key);
				break;
			case LESHI:
				list.add(key);
				break;
			case TW:
				list.add(key);
				break;
			case  WDJ:
				list.add(key);
				break;
			case GAME4399:
				list.add(key);
				break;
			case QQ:
				list.add(key);
				break;
			case YYBWX:
				list.add(key);
				break;
			case MUMAYI:
				list.add(key);
				break;
			}
			// Empty lists are never stored, which keeps the key set equal to the types actually
			// offered.
			if (list.size() > 0)
				mapPayMethodType.put(type, list);
		}
		
		// Only the phone pay list is sorted; the other lists keep HashMap iteration order.
		ArrayList<String> list = mapPayMethodType.get(MobilePayerImpl.PayMethodType.PHONEPAY);
		
		if(list!=null){
			
			// 手机支付方式按配置中的顺序排列
			Collections.sort(list,new Comparator<String>() {
	            // Ascending by config position, so payInternal tries phone pay ids in config
	            // order; for example ids at indexes 3 and 1 are tried as 1 then 3.
	            public int compare(String key0, String key1) {
	        
	            	Paytype paytype0 = mapPayMethod.get(key0);
	            	Paytype paytype1 = mapPayMethod.get(key1);
	            	
	                int index0 = paytype0.getIndex();
	                int index1 = paytype1.getIndex();
	        
	                if (index0>index1) {
	                    return 1;
	                } else if (index0<index1) {
	                    return -1;
	                } else {
	                    return 0;
	                }
	            }
	            });
		}

		return mapPayMethodType;
	}

	/**
	 * <内部方法，请勿直接调用：获取返回支付结果的Handler>
	 */
	public Handler getCallback() {
		// Null until init() has run.
		return callback;
	}

	/**
	 * msg.what is the result code and msg.obj its text. Codes 1001 and 9999 are both reported as
	 * 9999 with the success text and recorded as "0000". Any other code, 1000 included, is
	 * reported unchanged with its own text and recorded as its decimal string, so 2000 is stored
	 * as "2000". A null text is replaced by the unknown-error string before onPayCallback.
	 */
	private void handleMessage(Message msg) 
	{
		int resultCode;
		String resultInfo;
		
		int order_payResult = msg.what;
		String info = (String)msg.obj;
		
		switch (msg.what) 
		{
		case 1000:
			// 交易失败
			resultCode = order_payResult;
			
			resultInfo = info;
			addPayRecord(String.valueOf(order_payResult));
			break;

		case 1001:
			resultCode = 9999;
			
			addPayRecord("0000");
			
			resultInfo = Resource.getString(context, "tw_paying_success");
			break;
		// 支付成功
		case 9999:
			resultCode = 9999;
			
			addPayRecord("0000");
			
			resultInfo = Resource.getString(context, "tw_paying_success");;

			break;

		default:
			// 交易失败
			resultCode = order_payResult;
			
			resultInfo = info;
			addPayRecord(String.valueOf(order_payResult));
		}

		if (resultInfo == null) {
			resultInfo = Resource.getString(context, "tw_err_unkown");
		}

		MobilePayerImpl.onPayCallback(resultCode, resultInfo, orderNumber);
	}

	/**
	 * <内部方法，请勿直接调用，初始化PayHelper实例对象>
	 */
	public boolean init() {
		// Assigned first because addPayRecord, reached by any message handled later, reads it.
		this.pSettings = PaySettings.getInstance();

		// With isNoUI the Handler is bound to the activity's main looper; otherwise new Handler()
		// binds to the calling thread's looper, so init() must then run on a thread that has one.
		if (isNoUI) {
			callback = new Handler(context.getMainLooper()) {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					PayHelper.this.handleMessage(msg);
				}
			};
		} else {
			callback = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					PayHelper.this.handleMessage(msg);
				}
			};
		}

		// A pay code missing from the config reports 1000 and stops, leaving cur_payGoodsId and
		// both maps unset.
		jGood = getGood(payCode);

		if (null == jGood) {
			RequestHelper.sendMessage(callback, 1000,
					Resource.getString(context, "tw_err_pay_invalidgood"));
			System.out.println("null == jGood");
			return false;
		}
		cur_payGoodsId = payCode;

		mapPayMethod = getPayMethods();
		if (mapPayMethod == null) {
			System.err.println("mapPayMethod is null ");
			RequestHelper.sendMessage(callback, 1000,
					Resource.getString(context, "tw_err_pay_nopaymethod"));
			System.out.println("null == mapPayMethod");
			return false;
		}
		// Built after mapPayMethod because the grouping reads that map.
		mapPayMethodType = getPayMethodTypes();

		return true;
	}

	/**
	 * <内部方法，请勿直接调用：初始化PayHelper实例对象>
	 */
	public boolean init(String twPayCode) {

		// Loads only the id map; it creates no Handler and no type groups and looks up no goods,
		// so a failure message goes to whatever callback already holds.
		mapPayMethod = getPayMethods();
		if (mapPayMethod == null) {
			System.err.println("mapPayMethod is null ");
			RequestHelper.sendMessage(callback, 1000,
					Resource.getString(context, "tw_err_pay_nopaymethod"));
			System.out.println("null == mapPayMethod");
			return false;
		}

		return true;
	}

	/**
	 * <内部方法，请勿直接调用：获取支付方式信息>
	 */
	public MobilePayerImpl.PayMethodType[] getPayMethodTypeList() {
		// The order follows the HashMap keys, not the config order; init() must have built
		// mapPayMethodType first.
		Set<MobilePayerImpl.PayMethodType> set = mapPayMethodType.keySet();

		return set.toArray(new MobilePayerImpl.PayMethodType[0]);
	}

	/**
	 * <内部方法，请勿直接调用/>
	 */
	private MobilePayerImpl.PayMethodType transPayMethod(String payTypeId) {
		// Carrier methods MMPAY, CMPAY, CUPAY, CTPAY, CUPHONEPAY, CMCARTOONPAY, CTESTORE and YYB
		// all collapse into PHONEPAY; every other known method maps to the type of the same name.
		// An unknown id reaches throw null, which throws a NullPointerException.
		MobilePayerImpl.PayMethod method = MobilePayerImpl.PayMethod
				.getEnum(payTypeId);

		MobilePayerImpl.PayMethodType type;
		if (method == MobilePayerImpl.PayMethod.ALIPAY) {
			type = MobilePayerImpl.PayMethodType.ALIPAY;
		} else if (method == MobilePayerImpl.PayMethod.MMPAY
				|| method == MobilePayerImpl.PayMethod.CMPAY
				|| method == MobilePayerImpl.PayMethod.CUPAY
				|| method == MobilePayerImpl.PayMethod.CTPAY
				|| method == MobilePayerImpl.PayMethod.CUPHONEPAY
				|| method == MobilePayerImpl.PayMethod.CMCARTOONPAY
				|| method == MobilePayerImpl.PayMethod.CTESTORE
				||method==PayMethod.YYB
				) {
			type = MobilePayerImpl.PayMethodType.PHONEPAY;
		} else if (method == MobilePayerImpl.PayMethod.MIGAME) {
			type = MobilePayerImpl.PayMethodType.MIGAME;
		} else if (method == MobilePayerImpl.PayMethod.QIHU){
			type = MobilePayerImpl.PayMethodType.QIHU;
		}else if (method == PayMethod.WEIXIN){
			type = MobilePayerImpl.PayMethodType.WEIXIN;
		}else if (method == PayMethod.ANZHI){
			type = MobilePayerImpl.PayMethodType.ANZHI;
		}else if (method == PayMethod.BAIDU){
			type = MobilePayerImpl.PayMethodType.BAIDU;
		}else if (method == PayMethod.OPPO){
			type = MobilePayerImpl.PayMethodType.OPPO;
		}else if (method == PayMethod.ZHUOYI){
			type = MobilePayerImpl.PayMethodType.ZHUOYI;
		}else if (method == PayMethod.AIBEI){
			type = MobilePayerImpl.PayMethodType.AIBEI;
		}
		//金立
		else if (method == PayMethod.JINLI){
			type = MobilePayerImpl.PayMethodType.JINLI;
		}else if (method == PayMethod.LESHI){
			type = MobilePayerImpl.PayMethodType.LESHI;
		}else if (method == PayMethod.TW){
			type = MobilePayerImpl.PayMethodType.TW;
		}else if (method == PayMethod.WDJ){
			type = MobilePayerImpl.PayMethodType.WDJ;
		}else if(method ==  PayMethod.GAME4399){
			type = MobilePayerImpl.PayMethodType.GAME4399;
		}else if(method ==  PayMethod.QQ){
			type = MobilePayerImpl.PayMethodType.QQ;
		}else if(method == PayMethod.YYBWX){
			type = MobilePayerImpl.PayMethodType.YYBWX;
		}else if (method == PayMethod.MUMAYI) {
			type = MobilePayerImpl.PayMethodType.MUMAYI;
		}else {
			// throw exception
			throw null;
		}

		return type;
	}

	/**
	 * <支付方法:当用户点击支付按钮时调用，并且传入了用户选择的支付方式/>
	 *
	 */
	public void pay(MobilePayerImpl.PayMethodType type) {
		// With isNoUI the work is posted to the Handler and runs later on the main thread;
		// otherwise it runs at once on the caller's thread. Both need init() to have created
		// callback.
		if (isNoUI) {
			callback.post(new Runnable() {
				public void run() {
					payInternal(type);
				}
			});
		} else {
			payInternal(type);
		}
	}

	/**
	 * <内部方法，请勿直接调用/>
	 */
	private void payInternal(MobilePayerImpl.PayMethodType type) {
		System.out.println("payInternal PayMethodType is  " + type);
		// A null map means init() did not finish, so every type is answered as not supported.
		if (mapPayMethodType == null) {
			RequestHelper.sendMessage(callback, 1000,
					Resource.getString(context, "tw_err_paymethod_notsupport"));
			return;
		}

		ArrayList<String> list = mapPayMethodType.get(type);
		// Types in this list pay through a fixed method id and may go on without a group list.
		// ALIPAY and PHONEPAY are not in it, so they pass only with a non-null list, which their
		// cases below index.
		if (list == null && type != MobilePayerImpl.PayMethodType.CMCC
				&& type != MobilePayerImpl.PayMethodType.MM
				&& type != MobilePayerImpl.PayMethodType.CUCC
				&& type != MobilePayerImpl.PayMethodType.CTCC
				&& type != MobilePayerImpl.PayMethodType.CTESTORE
				&& type != MobilePayerImpl.PayMethodType.CUBROADBAND
				&& type != MobilePayerImpl.PayMethodType.CMCARTOON
				&& type != MobilePayerImpl.PayMethodType.MIGAME
				&& type != MobilePayerImpl.PayMethodType.CUREADING
				&& type != MobilePayerImpl.PayMethodType.QIHU
				&& type != MobilePayerImpl.PayMethodType.YYB
				&& type != MobilePayerImpl.PayMethodType.WEIXIN
				&& type != PayMethodType.ANZHI
				&& type != PayMethodType.BAIDU
				&& type != PayMethodType.OPPO			
				&& type != PayMethodType.ZHUOYI
				&& type != PayMethodType.AIBEI
				&& type != PayMethodType.JINLI
				&& type !=PayMethodType.LESHI
				&& type != PayMethodType.WDJ
				&& type != PayMethodType.TW
				&& type != PayMethodType.GAME4399
				&& type != PayMethodType.QQ
				&& type != PayMethodType.YYBWX
				&& type != MobilePayerImpl.PayMethodType.MUMAYI
				
				) {
			RequestHelper.sendMessage(callback, 1000,
					Resource.getString(context, "tw_err_paymethod_notsupport"));
			return;
		}

		switch (type) {
		case ALIPAY:

			// Uses the first Alipay id in its list; with several, which one is first depends on
			// HashMap order because only the phone pay list is sorted.
			pay(list.get(0));
			break;
		case PHONEPAY:
			// Without a SIM, the UC channel still pays through UcManager with the goods of the
			// first configured pay type; any other channel gets 2000 with the text "no sim card".
			if (!DeviceUtil.getSimState(context)) {
				// UC渠道调用手机支付时没有sim卡做特殊处理
				if(InitPayService.getInstance().twOfflineSetting.isUcSDKUsed() && this.pSettings.getTwPayConfig().getChannelsId().equals(InitPayService.getInstance().twOfflineSetting.getChannelUC())){
					List<Paytype> paylist = twPayConfig.getPaytypes();
					Paytype paytype = paylist.get(0);

					Paygoods paygoods = paytype.getPaygoods().get(this.cur_payGoodsId);
					UcManager.pay(context, this.orderNumber, this.pSettings.getTwPayConfig().getApplicationName(), this.jGood.getGoodsName(), paygoods.getMoney(), paygoods.getPayCode(),callback);
				
				} else {
					RequestHelper.sendMessage(callback, 2000,
						"no sim card");
				}
				return;
			}
			// With no known operator no phone pay type can match, so the attempt is answered as
			// not supported, as when no configured type matches below.
			if (sel_operator == null || sel_operator.length() == 0) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_paymethod_notsupport"));
				return;
			}

			// Picks the first id, in config order, whose operator equals sel_operator and whose
			// province string contains sel_province or the unknown-area code. These values may
			// come from a phone number, while the list itself was filtered with the operator in
			// PaySettings. For example, two matching types at indexes 2 and 5 give the one at
			// index 2.
			String key = null;
			for (String payTypeId : list) {
				Paytype paytype = mapPayMethod.get(payTypeId);

				if (sel_operator.equals(paytype.getOperators())) {
					String payTypeProvince = paytype.getProvince();
					if (payTypeProvince.contains(sel_province)
							|| payTypeProvince
									.contains(ICCID.AREA.UNKNOWN.getCode())) {
						key = payTypeId;
						break;
					}
				}
			}
			if (key == null) {
				System.out.println("paymethod is null");
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_paymethod_notsupport"));
				return;
			}

			pay(key);

			break;
		// Carrier types pay through a fixed method id and need a SIM, otherwise 1000 with the SIM
		// error text; pay(String) still requires that id in the config.
		case CTCC:
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}

			pay(PayMethod.CTPAY.toString());
			break;
		case CUCC:
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}

			pay(PayMethod.CUPAY.toString());
			break;
		case CMCC:
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}

			pay(PayMethod.CMPAY.toString());
			break;
		case MM:
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}

			pay(PayMethod.MMPAY.toString());

			break;
		case CMCARTOON:
			// 中移动动漫支付
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}

			pay(PayMethod.CMCARTOONPAY.toString());
			break;
		case CUBROADBAND:
			// 中国联通宽带计费
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}
			Log.d("PayHelper.payInternal",
					"China Unicom Broadband payment is being called.");
			pay(PayMethod.CUPHONEPAY.toString());
			break;
		// Account-based channels from here on start without any SIM check.
		case MIGAME:
			pay(PayMethod.MIGAME.toString());
			break;
		case CTESTORE:
			if (!DeviceUtil.getSimState(context)) {
				RequestHelper.sendMessage(callback, 1000,
						Resource.getString(context, "tw_err_simcard"));
				return;
			}
			pay(PayMethod.CTESTORE.toString());
			break;
		case CUREADING:
			// 中国联通阅读支付
			pay(PayMethod.CUREADING.toString());
			break;
		case QIHU:
			pay(PayMethod.QIHU.toString());
			break;
		case YYB:
			pay(PayMethod.YYB.toString());
			break;
		case WEIXIN:
			pay(PayMethod.WEIXIN.toString());
			break;
			case ANZHI:
				pay(PayMethod.ANZHI.toString());
				break;
			case BAIDU:
				pay(PayMethod.BAIDU.toString());
				break;
			case OPPO:
				pay(PayMethod.OPPO.toString());
				break; 
			case ZHUOYI:
				pay(PayMethod.ZHUOYI.toString());
				break; 
			case AIBEI:
				pay(PayMethod.AIBEI.toString());
				break;
			case JINLI://--------------------金立
				pay(PayMethod.JINLI.toString());
				break;
			case LESHI:
			pay(PayMethod.LESHI.toString());
			break;
			case TW:
				pay(PayMethod.TW.toString());
				break;
			case WDJ:
				pay(PayMethod.WDJ.toString());
				break;
			case GAME4399:
				pay(PayMethod.GAME4399.toString());
				break;
			case QQ:
				pay(PayMethod.QQ.toString());
				break;
			case YYBWX:
				pay(PayMethod.YYBWX.toString());
				break;
				case MUMAYI:
					pay(PayMethod.MUMAYI.toString());
					break;
		// A type with no case here ends without sending any message to the callback.
		default:
			break;
		}
	}

	/**
	 * Runs one payment for a single pay type id. The id is normalised through PayMethod.getEnum
	 * and its toString, so the map key is the enum's string form. An id absent from the config
	 * reports 1000; otherwise the amount and codes come from this pay type's own paygoods entry
	 * for cur_payGoodsId.
	 */
	private void pay(String payTypeId) {

		System.out.println("payTypeId is " + payTypeId);
		this.cur_payTypeId = payTypeId;
		
		JSONObject json = new JSONObject();
		PayMethod payMethod = PayMethod.getEnum(payTypeId);

		Paytype paytype = mapPayMethod.get(payMethod.toString());

		if (paytype == null) {
			System.err.println("paytype is null ");
			RequestHelper.sendMessage(callback, 1000,
					Resource.getString(context, "tw_err_pay_nopaymethod"));
			return;
		}

		Paygoods paygoods = paytype.getPaygoods().get(
				this.cur_payGoodsId);

		// 用于记录硬件信息
		String[] deviceInfo = DeviceUtil.getDeviceInfo(context);
		// Same fallback as in addPayRecord, so indexes 0 to 2 stay valid for the carrier and
		// Alipay requests.
		if (deviceInfo == null) {
			deviceInfo = new String[] { "", "", "" };
		}

		switch (payMethod) {
		case ALIPAY:
			if(InitPayService.getInstance().twOfflineSetting.getChannelJL().equals(TwApplication.channelid) && !InitPayService.getInstance().twOfflineSetting.isTwOnline()){
				String productName = jGood.getGoodsName();
				String price = jGood.getPrice().toString();
			}else{
				// Builds the order request for Alipay; a JSONException is swallowed and the partly
				// filled object is still sent.
				try {

					json.put("op", "200001");// 操作码

					json.put("merchantId", twPayConfig.getMerchantId());// 获取商户号

					json.put("orderNumber", this.orderNumber);// 订单号

					json.put("applicationId", twPayConfig.getApplicationId());// 获取游戏编码
					json.put("channelsId", twPayConfig.getChannelsId());
					json.put("payTypeId", payTypeId);// 获取支付类型号

					json.put("goodsId", paygoods.getGoodsId());// 获取计费编码
					json.put("totalFee", paygoods.getMoney());// 获取支付金额
					json.put("currencyUnit", paytype.getCurrencyUnit());

					json.put("subject", jGood.getGoodsName());
					json.put("body", jGood.getGoodsName());

					SimpleDateFormat fmt = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					json.put("payRequestTime", fmt.format(new Date()));

					// Both return addresses are sent empty.
					json.put("pageBackUrl", "");
					json.put("systemBackUrl", "");

					json.put("imei", deviceInfo[0]);// 获取imei码
					json.put("imsi", deviceInfo[1]);// 获取imsi码
					json.put("iccid", PaySettings.getInstance().getIccid());// 获取iccid
					json.put("mac", deviceInfo[2]);
				} catch (JSONException e) {
				}

				AliPayer aliPayer = new AliPayer();
				aliPayer.pay(json.toString(), context, callback);
			}
			
			break;
		case MMPAY:
			// When the UC SDK is in use and the channel id equals the UC channel, every carrier
			// method goes through UcManager instead of its own SDK, each passing its own code: MM
			// the pay code, CMPAY the cmcc code, CUPAY the cucc code and CTPAY the fee code.
			if(InitPayService.getInstance().twOfflineSetting.isUcSDKUsed() && this.pSettings.getTwPayConfig().getChannelsId().equals(InitPayService.getInstance().twOfflineSetting.getChannelUC())){
				UcManager.pay(context, this.orderNumber, this.pSettings.getTwPayConfig().getApplicationName(), this.jGood.getGoodsName(), paygoods.getMoney(), paygoods.getPayCode(),callback);
			}else{

				try {
					// MM takes the pay type's app id and key plus the goods pay code and the order
					// number.
					json.put("appid", paytype.getAppId());
					json.put("appkey", paytype.getAppKey());

					json.put("paycode", paygoods.getPayCode());

					json.put("orderNumber", this.orderNumber);
				} catch (JSONException e) {

				}

				MMPayer mmPayer = new MMPayer();
				mmPayer.pay(json.toString(), context, callback);
			}
			
			break;
		case CMPAY:
			if(InitPayService.getInstance().twOfflineSetting.isUcSDKUsed() && this.pSettings.getTwPayConfig().getChannelsId().equals(InitPayService.getInstance().twOfflineSetting.getChannelUC())){
				UcManager.pay(context, this.orderNumber, this.pSettings.getTwPayConfig().getApplicationName(), this.jGood.getGoodsName(), paygoods.getMoney(), paygoods.getCmccCode(),callback);
			}else{

				try {

					// CMPAY takes the game and merchant names, service phone, pay type name,
					// amount, cmcc code, repeat flag and order number.
					json.put("gameName", twPayConfig.getApplicationName());
					json.put("companyName", twPayConfig.getMerchantName());
	
					json.put("cpServiceTel", twPayConfig.getTelephone());
					json.put("buyName", paytype.getName());
					json.put("buyMoney", paygoods.getMoney());
	
					json.put("cmccCode", paygoods.getCmccCode());
					json.put("isRepeat", paygoods.getIsRepeat());
					json.put("orderNumber", this.orderNumber);
				} catch (JSONException e) {
				}

				CMPayer cmccPayer = new CMPayer();
				cmccPayer.pay(json.toString(), context, callback);
			}
			break;
		case CUPAY:
			if(InitPayService.getInstance().twOfflineSetting.isUcSDKUsed() && this.pSettings.getTwPayConfig().getChannelsId().equals(InitPayService.getInstance().twOfflineSetting.getChannelUC())){
				UcManager.pay(context, this.orderNumber, this.pSettings.getTwPayConfig().getApplicationName(), this.jGood.getGoodsName(), paygoods.getMoney(), paygoods.getCuccCode(),callback);
			}else{
				try {

					// CUPAY takes the same names and phone, plus the unicom cp and app ids, goods
					// name, amount, cucc code and cp code.
					json.put("gameName", twPayConfig.getApplicationName());
					json.put("companyName", twPayConfig.getMerchantName());
	
					json.put("cpServiceTel", twPayConfig.getTelephone());
	
					json.put("Chinaunicon_cpId", paytype.getCpid());
					json.put("Chinaunicon_appId", paytype.getAppId());
					json.put("buyName", jGood.getGoodsName());
					json.put("buyMoney", paygoods.getMoney());// 支付的全额

					json.put("cuccCode", paygoods.getCuccCode());// 计费编码
					json.put("cpCode", paytype.getCpCode());
				} catch (JSONException e) {

				}
	
				CUPayer cuPayer = new CUPayer();
				cuPayer.pay(json.toString(), context, callback);
			}
			break;
		case CTPAY:
			if(InitPayService.getInstance().twOfflineSetting.isUcSDKUsed() && this.pSettings.getTwPayConfig().getChannelsId().equals(InitPayService.getInstance().twOfflineSetting.getChannelUC())){
				UcManager.pay(context, this.orderNumber, this.pSettings.getTwPayConfig().getApplicationName(), this.jGood.getGoodsName(), paygoods.getMoney(), paygoods.getFeeCode(),callback);
			}else{

				try {
					// CTPAY takes the pay type name, fee code, tip, success text, repeat flag and
					// cp id; an exception thrown while starting CTPayer is printed and no message
					// is sent.
					json.put("feeName", paytype.getName());
	
					json.put("feeCode", paygoods.getFeeCode());// 计费编码
					json.put("tip", paygoods.getTip());// 注意事项
					json.put("okInfo", paygoods.getOkInfo());// 成功信息
					json.put("isRepeat", paygoods.getIsRepeat());// 是否容易重复计费
					// 用于统计
					json.put("telecom_cpId", paytype.getCpid());
				} catch (JSONException e) {
					System.out.println("json " + e.toString());
				}
	
				try {
					CTPayer ctPayer = new CTPayer();
					ctPayer.pay(json.toString(), context, callback);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case MIGAME:
			// In online mode the goods code goes to OnlineManager; otherwise MiManager gets the
			// app id, app key and product code, and any exception is printed with no message sent.
			if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
				OnlineManager.doOnlinePay(context, paygoods.getGoodsCode(), orderNumber, callback);
			}else{
				try {
					System.out.println("mi appId is " + paytype.getAppId());
					json.put("appId", paytype.getAppId());
					json.put("appKey", paytype.getAppKey());
					json.put("productCode", paygoods.getProductCode());
					MiManager.doMiPay(context, orderNumber, json.toString(),
							callback);
				} catch (Exception e) {
					e.printStackTrace();
	
				}
			}
			break;
		case QIHU:
			// QIHU starts a payment only in online mode; offline it returns without any message.
			if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
				OnlineManager.doOnlinePay(context, paygoods.getGoodsCode(), orderNumber, callback);
			}
			break;
		case WEIXIN:
			
			if(InitPayService.getInstance().twOfflineSetting.getChannelJL().equals(TwApplication.channelid) && !InitPayService.getInstance().twOfflineSetting.isTwOnline()){
				String productName = jGood.getGoodsName();
				String price = jGood.getPrice().toString();
			}else{
				if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
					OnlineManager.doOnlinePay(context, paygoods.getGoodsCode(), orderNumber, callback);
					}else{
					try {
						
						// 按折扣（百分比）计算价格
						int sellOff = Integer.parseInt(paytype.getSellOff());
						float price = Float.parseFloat(paygoods.getMoney()) * sellOff / 100.0F;
						String channelsId =PaySettings.getInstance().getTwPayConfig().getChannelsId();
						// Channel id "30" is replaced by "10001", and the resulting value is
						// passed as both of the two channel arguments.
						if(channelsId.equals("30"))
						{
							channelsId="10001";
						}
						HeePayManager.getInstance().doHeePay(paytype.getOnlinePayAppId(), paygoods.getGoodsCode(),channelsId, 
								channelsId,paytype.getGoodversion(),paytype.getSdkversion(),orderNumber, context,
								callback,price+"");
						
					} catch (Exception e) {
						e.printStackTrace();
					}
						
					}
			}
			break;
			case ANZHI:
				{
					// The goods name is passed both as the name and as the description, with the
					// amount taken after Tools.getPriceBySellOff.
					String goodsName= jGood.getGoodsName();
					float money =Tools.getPriceBySellOff(Float.parseFloat(paygoods.getMoney()),paytype.getSellOff(), true);
					jGood.getDesc();
					// Translates the reply JSON into result messages: code 1 sends 9999, 0 sends
					// 1000 with the JSON error text, 3 sends 2000 with the cancel text, 2 sends
					// 3008 with the literal text "tw_alipay_paying", and any other code sends 1000
					// with the failure text. optInt gives 0 when "code" is missing, so such a
					// reply is reported as a JSON error; unparseable text sends nothing.
					AnZhiManager.getInstance(context).payAnZhi(goodsName,money,goodsName,this.orderNumber,callback,new AnZhiSdkCallBack(){
						public void payAZ(String data){
							super.payAZ(data);
							try {
								JSONObject jsonObject = new JSONObject(data);
								int code = jsonObject.optInt("code");
								String code_desc = jsonObject.optString("code_desc");
								String azorder = jsonObject.optString("azOrder");
								String cporder = jsonObject.optString("cpOrder");
								int paytype = jsonObject.optInt("paytype");
								System.err.println("返回的code--------"+code+"--cporder---"+cporder+"----code_desc---"+code_desc+"---azorder---"+azorder);
								switch(code){
									case 1://支付成功
									{
										RequestHelper.sendMessage(PayHelper.this.callback, 9999,Resource.getString(PayHelper.this.context, "tw_paying_success"));
									}
										break;
									case 0://json串错误
									{
										RequestHelper.sendMessage(PayHelper.this.callback, 1000,Resource.getString(PayHelper.this.context, "tw_err_json_error"));
									}
										break;
									case 3://支付取消
									{
										RequestHelper.sendMessage(PayHelper.this.callback, 2000,Resource.getString(PayHelper.this.context, "tw_paying_canceled"));
									}
										break;
									case 2://支付中
									{
										RequestHelper.sendMessage(PayHelper.this.callback, 3008, "tw_alipay_paying");
									}
										break;
									default://支付失败
									{
										RequestHelper.sendMessage(PayHelper.this.callback, 1000,Resource.getString(PayHelper.this.context, "tw_paying_failed"));
									}
										break;
								}
								
								} catch (JSONException e) {
									e.printStackTrace();
								}
					}
					});
				}
				break;
			case BAIDU:
			{
				String goodsName= jGood.getGoodsName();
				String goodsDesc = paygoods.getGoodsCode();
				// The money is rounded to the nearest whole unit before the sell-off and cut to
				// int after it; "1.5" becomes 2 before the sell-off is applied. The goods code
				// travels as the description.
				int money =(int) Tools.getPriceBySellOff(Math.round(Float.parseFloat(paygoods.getMoney())),paytype.getSellOff(), true);
				BaiduManager.BaiDuPay(goodsDesc, money+"",goodsName,this.callback,this.orderNumber);
			}
			break;
			case OPPO:
				{

					// The amount is sent in hundredths: a discounted 6.0 becomes 600. The notify
					// address falls back to "test" when none is configured.
					int money =(int) (100* Tools.getPriceBySellOff(Float.parseFloat(paygoods.getMoney()),paytype.getSellOff(), true));
					String goodsName= jGood.getGoodsName();
					String desc =jGood.getDesc();
					String notifyUrl=InitPayService.getInstance().twOfflineSetting.getCallbackUrl()==null?"test":InitPayService.getInstance().twOfflineSetting.getCallbackUrl();
					OppoManager.doPay(this.context, this.orderNumber, money, goodsName, desc, notifyUrl,callback);
				}
				break;
			case ZHUOYI:
				{
					String goodsName= jGood.getGoodsName();
					// A fractional money value such as "1.5" is cut to whole units.
					int money =(int) Tools.getPriceBySellOff(Float.parseFloat(paygoods.getMoney()),paytype.getSellOff(), true);
					ZhuoYiManager.zyPay(context, goodsName, orderNumber, money, callback);
				}
				break;
			case AIBEI:
				{
					// The goods code must be a decimal integer; a non-numeric code throws here,
					// outside any catch, and the exception leaves pay.
					int pid= Integer.parseInt(paygoods.getGoodsCode());//爱贝计费点
					System.err.println("goodsCode-"+paygoods.getGoodsCode());
					float price =Tools.getPriceBySellOff(Float.parseFloat(paygoods.getMoney()),paytype.getSellOff(), true);
					
					AiBeiManager.payAB(context, pid, price, this.orderNumber, callback);
				}
				break;
			case LESHI:
				// LESHI, TW, WDJ and MUMAYI start only in online mode and pass the goods id, where
				// MIGAME, QIHU and WEIXIN pass the goods code.
				if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
					OnlineManager.doOnlinePay(context, paygoods.getGoodsId(),  orderNumber, callback);
				}
				break;
			case TW:
				if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
					OnlineManager.doOnlinePay(context, paygoods.getGoodsId(),  orderNumber, callback);
				}
				break;
			case WDJ:
				System.err.println("getGoodsId-"+paygoods.getGoodsId());
				if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
					OnlineManager.doOnlinePay(context, paygoods.getGoodsId(),  orderNumber, callback);
				}
				break;
			case GAME4399:
				// A discounted price below 1 only shows a toast and sends no message; otherwise
				// the price is cut to whole units, so 4.8 is sent as "4".
				float priceGame =Tools.getPriceBySellOff(Float.parseFloat(paygoods.getMoney()),paytype.getSellOff(), true);
				if(priceGame>=1){
					String productNameGame = jGood.getGoodsName();
					System.err.println("priceGame----"+priceGame+"--- productNameGame---"+jGood.getGoodsName());
					GameManager.payGame(context,(int)priceGame+"",productNameGame, this.callback);
				}else{
					Toast.makeText(this.context, "小于1元的请选择短信支付！", Toast.LENGTH_SHORT).show();
				}
				break;
			case QQ:
				System.out.println("begin yyb pay");
				// Starts only when the configured YYB channel equals the running channel id;
				// otherwise nothing is sent.
				if(InitPayService.getInstance().twOfflineSetting.getChannelYYB().equals(TwApplication.channelid)){
				String money = paygoods.getMoney();

				// The money is cut to its integer part plus the trailing dot. For example, "6.5"
				// becomes "6.", which parses as 6.0, and the discounted value is then multiplied
				// by 10. A value with no dot, such as "6", is taken whole.
				if(money.indexOf(".")>=0){
					money=money.substring(0,money.indexOf(".")+1);
				}
				int qqAmount=(int) (Tools.getPriceBySellOff(Float.parseFloat(money), paytype.getSellOff(), false)*10);
				YYBManager.onQQPay(qqAmount,callback);}
				break;
			case YYBWX:
				float wxPrice = Tools.getPriceBySellOff(Float.parseFloat(paygoods.getMoney()), paytype.getSellOff(), false);
				
				// The price is rounded to one decimal and scaled by 10. For example, 4.86 formats
				// as "4.9", giving 49. The format uses a dot whatever the default locale, as
				// parseFloat expects.
				DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
				
				int wxAmount = (int) (Float.parseFloat(df.format(wxPrice)) * 10);
				
				System.out.println("number is " + wxAmount);
				
				YYBManager.onWXPay(wxAmount,callback);
				
				break;
			case MUMAYI:
				
				if(InitPayService.getInstance().twOfflineSetting.isTwOnline()){
					OnlineManager.doOnlinePay(context, paygoods.getGoodsId(),  orderNumber, callback);
				}

	
				break;
		default:
			break;
		}
	}

	/**
	 * <根据省份id和运营商，获取对应的手机支付方式/>
	 * 
	 * @param province
	 *            <省份 id/>
	 * @param operators
	 *            <运营商/>
	 */
	protected MobilePayerImpl.PayMethod getCurPayType(String province,
			String operators) {
		// Rebuilds both instance maps as a side effect, then returns the method of the first phone
		// pay type, in config order, whose operator equals the argument and whose province string
		// contains the province or the unknown-area code. It returns null when no phone pay type
		// is offered; operators must be non-null.
		PayMethod payMethod = null;
		String curPayTypeId = null;
		mapPayMethod = getPayMethods();
		this.mapPayMethodType = getPayMethodTypes();

		ArrayList<String> list = this.mapPayMethodType
				.get(PayMethodType.PHONEPAY);
		if (list != null) {
			String key = null;
			Iterator<String> itr = list.iterator();
			while (itr.hasNext()) {
				key = itr.next();

				Paytype paytype = mapPayMethod.get(key);

				if (operators.equals(paytype.getOperators())) {
					String payTypeProvince = paytype.getProvince();
					if (payTypeProvince.contains(province)
							|| payTypeProvince
									.contains(ICCID.AREA.UNKNOWN.getCode())) {
						curPayTypeId = key;
						break;
					}
				}
			}
			payMethod = PayMethod.getEnum(curPayTypeId);
		}
		return payMethod;
	}

	/**
	 * <获取选中支付方式的扣费金额/>
	 * <br/>
	 * <br/>
	 * 
	 * @return <返回选中支付方式的扣费金额/>
	 */
	public String getMoney() {
		// Returns the price of the current goods as held by the first pay type in the config,
		// whatever pay type was chosen; null when the map is empty or that pay type lacks the
		// goods.
		String money = null;
		if (mapPayMethod != null && !mapPayMethod.isEmpty()) {
			Paytype paytype = twPayConfig.getPaytypes().get(0);
			Paygoods paygoods = paytype.getPaygoods().get(
					this.cur_payGoodsId);
			if (paygoods != null) {
				money = paygoods.getMoney();
			}
		}

		return money;
	}

	/**
	 * <内部方法，请勿直接调用/>
	 */
	private boolean processSyncPayRecordResult(String data, HashMap<String, JSONObject> sent) {
		// Only a reply of exactly "0000" marks the sent records as synced in both stores and
		// clears records; any other reply returns false and leaves them to be resent by the next
		// addPayRecord.
		boolean flag = false;
		try {
			if ("0000".equals(data)) {
				PayResultHelper.updateSyncRecords(context, sent, new String[]{"PayRecord","InitRecord"});
				records = new HashMap<String, JSONObject>();

				flag = true;
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}

		return flag;
	}

	/**
	 * <根据手机号码，设置运营商和省份/>
	 * <br/>
	 * 
	 * @param number
	 *            <手机号码/>
	 */
	String sel_operator;
	String sel_province;

	/**
	 * The number is used only when PaySettings holds no operator. The province then comes from
	 * SegmentFinder reading number.text in the app's files directory, is stored in PaySettings and
	 * triggers a rebuild of the type groups. The operator comes from the first three digits and is
	 * kept only in sel_operator, so that rebuild still sees an empty operator and keeps every
	 * phone pay id; payInternal narrows by sel_operator later.
	 */
	public void setOperatorAndProvince(String number) {

		PaySettings pSettings = PaySettings.getInstance();

		sel_operator = pSettings.getOperators();
		sel_province = pSettings.getProvince();
		if (number != null && !number.equals("")) {
			if (sel_operator == null
					|| sel_operator.length() == 0) {
				if (number != null && number.length() >= 3) {

					SegmentFinder finder = new SegmentFinder();
					try {

						int code = finder.readFile(
								number,
								context.getFilesDir().getPath() + "/number.text");
						sel_province = code + "";

						pSettings.setProvince(code + "");

						sel_province = code + "";
						pSettings.setProvince(code + "");
						mapPayMethodType = getPayMethodTypes();
					} catch (Exception ex) {
						System.out.println(ex.toString());

					}

					// Prefix examples: "13812345678" gives 138 and the mobile operator code,
					// "13312345678" gives 133 and the telecom code. An unlisted prefix leaves
					// sel_operator empty, and non-digit leading characters throw, outside the try
					// above.
					int prefix = Integer.parseInt(number.substring(0, 3));

					switch (prefix) {
					// ----------------------中国移动---------------------
					case 134:
					case 135:
					case 136:
					case 137:
					case 138:
					case 139:
					case 147:
					case 150:
					case 151:
					case 152:
					case 157:
					case 158:
					case 159:
					case 182:
					case 183:
					case 184:
					case 187:
					case 188:
						sel_operator = ICCID.OPERATOR.CHINAMOBILE.getCode();

						break;
					// ----------------------------中国联通---------------------
					case 130:
					case 131:
					case 132:
					case 155:
					case 156:
					case 185:
					case 186:
					case 145:
						sel_operator = ICCID.OPERATOR.CHINAUNICOM.getCode();

						break;

					// ----------------------------中国电信---------------------
					case 133:
					case 153:
					case 180:
					case 181:
					case 189:
						sel_operator = ICCID.OPERATOR.CHINATELECOM.getCode();

						break;
					default:
					}
				}
			}

		}

	}
	
	/**
	 * 获取商品名称
	 */
	public String getGoodsName() {
		// Null until init() has found the goods.
		String name = null;
		if (jGood != null)
			name = jGood.getGoodsName();
		return name;
	}

	/**
	 * Returns the MMPAY pay type's app id and key as a JSON string; it reads mapPayMethod, so one
	 * of the init methods must have loaded it, and MMPAY must be configured.
	 */
	public String getinfo() {
		JSONObject json = new JSONObject();
		PayMethod payMethod = PayMethod.getEnum(PayMethod.MMPAY.toString());

		Paytype paytype = mapPayMethod.get(payMethod.toString());
		try {
			json.put("appid", paytype.getAppId());
			json.put("appkey", paytype.getAppKey());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**
	 * Resolves the first id in that type's group; for PHONEPAY that is the lowest config position.
	 * Any failure, such as a type with no group, is swallowed and returns null.
	 */
	public Paytype getPaytypeByPayMethodType(PayMethodType type){
		Paytype paytype = null;
		try {
			if (mapPayMethodType != null) {
				PayMethod payMethod = PayMethod.getEnum(mapPayMethodType.get(
						type).get(0));
				paytype = mapPayMethod.get(payMethod.toString());
			}
		} catch (Exception e) {
		}
		return paytype;
	}

	//获取面板价格规则
	public String getSellOff()
	{
		// Taken from the WEIXIN pay type only; null when WEIXIN is not configured.
		String sellOff=null;
		Paytype paytype = mapPayMethod.get(PayMethod.WEIXIN.toString());
		if(paytype!=null)
		{
			sellOff = paytype.getSellOff();
		}
		return sellOff;
	}
	
	/**
	 * Builds a new map on each call and stamps every Paytype in the shared config with its
	 * position. With duplicate ids the later entry replaces the earlier; for ids A, B, A the map
	 * holds the second A, with index 2.
	 */
	public HashMap<String, Paytype> getPayMethods() {

		HashMap<String, Paytype> payMethods = new HashMap<String, Paytype>();

		List<Paytype> payTypeList = twPayConfig.getPaytypes();

		System.out.println("payTypeList.size() is " + payTypeList.size());
		for (int x = 0; x < payTypeList.size(); x++) {
			Paytype paytype = payTypeList.get(x);
			
			paytype.setIndex(x);

			payMethods.put(paytype.getId(), paytype);
		}

		return payMethods;
	}

}
