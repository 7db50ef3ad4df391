/*
 * Holds the process-wide payment start-up state. It reads the signed, encrypted twpay.xml from
 * assets, or a saved twConfig.xml copy, parses it into a TwPayConfig stored in PaySettings, and
 * copies per-paytype keys into its own fields. Config text passes through parserXMl, which checks
 * the RSA signature on the text before the first "-" and Des-decrypts it, then through
 * readAssetsXML into parse. After loading, it reads operator and province, writes a probe record,
 * uploads pending records, and then either downloads fresh config once or starts a 15-second timer
 * that re-syncs twpay.xml. doInit then checks the caller's appid and starts the channel SDKs, so
 * setContext, twOfflineSetting and one of the init methods must come before it.
 */
package com.qualatec.securitypay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.qualatec.securitypay.aibei.AiBeiManager;
import com.qualatec.securitypay.anzhi.AnZhiManager;
import com.qualatec.securitypay.anzhi.AnZhiSdkCallBack;
import com.qualatec.securitypay.bdpx.BaiDuSdkCallBack;
import com.qualatec.securitypay.bdpx.BaiduManager;
import com.qualatec.securitypay.bean.Paygoods;
import com.qualatec.securitypay.bean.Paytype;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.bean.TxParamBean;
import com.qualatec.securitypay.callback.IUpdateCallback;
import com.qualatec.securitypay.callback.TwOnlinecallBack;
import com.qualatec.securitypay.cmpay.CMPayer;
import com.qualatec.securitypay.common.Des;
import com.qualatec.securitypay.common.DeviceUtil;
import com.qualatec.securitypay.common.FileControl;
import com.qualatec.securitypay.common.HttpAsyncTask;
import com.qualatec.securitypay.common.ICCID;
import com.qualatec.securitypay.common.MobileUtil;
import com.qualatec.securitypay.common.TwCallback;
import com.qualatec.securitypay.common.TwPaySetting;
import com.qualatec.securitypay.ctpay.CTPayer;
import com.qualatec.securitypay.game4399.GameManager;
import com.qualatec.securitypay.mmpay.MMPayer;
import com.qualatec.securitypay.online.OnlineManager;
import com.qualatec.securitypay.record.PayResultHelper;
import com.qualatec.securitypay.uc.UcManager;
import com.qualatec.securitypay.ui.TwSplashActivity;
import com.qualatec.securitypay.update.UpdateManager;
import com.qualatec.securitypay.util.Rsa;
import com.qualatec.securitypay.yyb.YYBManager;
import com.qualatec.twOfflineSdk.bean.Goods;
import com.qualatec.twOfflineSdk.bean.InitResultBean;
import com.qualatec.twOfflineSdk.bean.TwOfflineSettingBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.callback.TwsyncTwpayCallback;
import com.qualatec.twOfflineSdk.tools.Tools;
import com.qualatec.twOfflineSdk.tools.TwpayManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/**
 * Single shared instance reached through getInstance; its fields carry state between the config
 * loaders, the HTTP callbacks and doInit, so every caller sees the same keys and the same pending
 * record set.
 */
public class InitPayService {
	
	 /**
	  * Lazily created by getInstance and null until its first call.
	  */
	 private static InitPayService instance;

	 /**
	  * Replaced with a new TwOnlinecallBack each time doNextInit takes the online branch.
	  */
	 private static TwOnlinecallBack twOnlineCallback;

	/**
	 * Set through setContext and used for assets, the files directory, device queries and record
	 * storage; initConfig, initTwConfig and getchannelidandappid all dereference it without a null
	 * check, so setContext must come first.
	 */
	private Context mContext;
	
	/**
	 * The key fields below start null and are filled only by parse, chosen by the id of the
	 * paytype being read (for example paytype id 100001 fills mmAppId and mmAppKey); a later
	 * paytype or a later parse overwrites earlier values.
	 */
	private String mmAppId = null;
	private String mmAppKey = null;
	private String xmAppId = null;
	private String xmAppKey = null;
	private String azAppSecret = null;
	/**
	 * Base64 key text passed to Rsa.doCheck to verify the signature part, after the first "-", of
	 * every config string handled by parserXMl and processSettingMessageResult.
	 */
	public static String CONFIG_PUBLICKEY =
			"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC85Jwi+kieRFMioDig3UihihCaJYdVi6gQxQMBIoYA87CMGJuNzZXL76x38eFN+iHz1GrbwLNEJP/v4634/pXfcGMQ1mC2WxL1N0qL1Ipxk1NUIwY6EFVGA2Q5Qvk6HFza0R3WmEhhT6+wgA63gpGqesY7DNCi83iPlERNoyCh4QIDAQAB";
	private String azAppKey = null;
	private String oppoAppKey = null;
	private String oppoAppSecret = null;

	/**
	 * Filled from channel properties named exactly appid (for paytype 100019 only), privatekey and
	 * publickey; the two key fields take the value from any paytype that carries those properties,
	 * not only 100019.
	 */
	private String abAppId = null;
	private String abPublicKey = null;
	private String abPrivateKey = null;
	
	/**
	 * Filled from the appid and appkey properties of paytypes 100023 and 100024; doInit's channel
	 * step passes yybQQAppId in two argument positions.
	 */
	private String yybQQAppId = null;
	private String yybQQAppKey = null;
	private String yybWXAppId = null;
	private String yybMsdkKey = null;
	
	/**
	 * Taken from the appkey property of paytype 100022 and handed to GameManager.initGame in
	 * doNextInit.
	 */
	private String gameKey=null;

    /**
     * Id of the paytype element parse is reading right now; the property branches compare against
     * it, so a paytype element without an id is matched with the previous paytype's id, and if no
     * id has been seen yet the equals calls throw NullPointerException and end the parse.
     */
    private String paytype=null;
    /**
     * Set by parse from the channels element and read by doInit as the channel id, so it stays
     * null until a config has been parsed.
     */
    private String channelsId =null;
    /**
     * Last value of a channel property named exactly appid across all paytypes; returned by
     * getTwOnlineAppId.
     */
    private String onlinePayAppId=null;

    /**
     * Records last sent by uploadInitRecord; on a "0000" reply processSyncPayRecordResult marks
     * exactly these as synced and then empties the map, so a second upload started before the
     * first reply replaces the set the first callback will mark.
     */
    private  HashMap<String,JSONObject> records = new  HashMap<String,JSONObject>();

    String cur_payTypeId;
    String cur_payGoodsId;
    
    /**
     * Public settings bean that supplies app key, channel id, SDK version and the per-channel ids
     * checked in doInit and doNextInit; it must be assigned before initConfig or initTwConfig,
     * which read it without a null check.
     */
    public TwOfflineSettingBean twOfflineSetting;
    private static final String TAG = "InitPayService";
    /**
     * Created by syncTwPayConfig and stopped only through cancelTimer.
     */
    private Timer syncTwpayTimer;
    /**
     * Period between sync attempts: 15*1000 = 15000 ms.
     */
    private static final long TWPAY_UPDATE_TIME = 15*1000;//同步twpay.xml的周期
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance; that thread must have a Looper or construction throws. A message
     * with what 1 from the sync timer triggers one syncTwpayWithoutRetry whose result is ignored
     * here.
     */
    Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				new TwpayManager().syncTwpayWithoutRetry(new TwsyncTwpayCallback() {
					
					@Override
					public void syncFinished(boolean result) {
					}
				});
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
    };
    
    /**
     * Once set to true through setTwpayConfigUpdated, the timer stops posting sync messages, but
     * the timer thread itself keeps running until cancelTimer.
     */
    private boolean isTwpayConfigUpdated = false;
    
    public boolean isTwpayConfigUpdated() {
		return isTwpayConfigUpdated;
	}

	public void setTwpayConfigUpdated(boolean isTwpayConfigUpdated) {
		this.isTwpayConfigUpdated = isTwpayConfigUpdated;
	}

	public Timer getSyncTwpayTimer() {
		return syncTwpayTimer;
	}

	public void setSyncTwpayTimer(Timer syncTwpayTimer) {
		this.syncTwpayTimer = syncTwpayTimer;
	}

    /**
     * Writes a probe record with every value "0", payStat 9999 and the current local time, stored
     * under InitRecord so uploadInitRecord sends it together with pending pay records.
     */
    private void addPayRecord(){

        String payTypeId = "0";
        String goodsId = "0";
        String goodsNum = "0";
        String money =  "0";
        String currencyUnit = "0";
        String payOrderNumber =  "0";
        // Formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
        String payRequestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String payStat =  "9999";  //9999 初始化

        JSONObject jsonRec = new JSONObject();
        try{
            jsonRec.put("payTypeId", payTypeId);
            jsonRec.put("goodsId", goodsId);
            jsonRec.put("goodsNum", goodsNum);

            jsonRec.put("money", money);
            jsonRec.put("currencyUnit", currencyUnit);
            jsonRec.put("orderNumber", payOrderNumber);
            jsonRec.put("payRequestTime", payRequestTime);

            jsonRec.put("payStat", payStat);

        }catch (JSONException je){
            je.printStackTrace();
        }

        // Stored through the application context under the InitRecord group, which
        // uploadInitRecord reads together with PayRecord.
        PayResultHelper.addRecord(mContext.getApplicationContext(),jsonRec,"InitRecord",true);
    }
    /**
     * Starts the billing and channel SDKs after doInit has accepted the appid. Each channel branch
     * runs only when channelid matches that channel's id from twOfflineSetting, so channelid must
     * be non-null. Failures of single SDKs are only logged, and setInit(true) is set at the end
     * whatever happened above.
     */
    private void doNextInit(final Activity mainActivity,String appid, String operators, String mmappid, String mmappkey, String channelid){
    	System.out.println("doNextInit");
    	long time = System.currentTimeMillis();
    	
        // Both billing inits return a boolean that only feeds log lines; a false result does not
        // stop the channel setup that follows.
        boolean initRet = CMPayer.init(mainActivity);

        if(!initRet){
            Log.i("InitPayService","initialize china mobile billing SDK failed.");
        }

        initRet = CTPayer.init(mainActivity);
        if(!initRet){
            Log.i("InitPayService","initialize china telecom billing SDK failed.");
        }else{
            Log.i("InitPayService","initialize china telecom SDK success.");
        }
    
    	 //百度渠道初始化
        if (twOfflineSetting.getChannelBD().contains(channelid)) {
        	// Membership is tested with contains rather than the equals checks used below, and
        	// only a successful init callback marks PaySettings as logged in.
        	BaiduManager.init(mainActivity, twOfflineSetting.isBdPaySupport(), new BaiDuSdkCallBack() {
        		@Override
        		public void Init(Boolean isSuccess) {
        			 super.Init(isSuccess);
        			if (isSuccess) {
        				PaySettings paySettings = PaySettings.getInstance();
        				paySettings.setLogin(true);
        			}
        		}
			});
        	System.out.println("baidu Init Success------");
		}
       
         // Online init has its own try block, so any exception from it is printed and the channel
         // branches below still run.
         if(getInstance().twOfflineSetting.isTwOnline()){
        	//在线计费初始化
        	 try{
        		 Log.i("InitPayService","initialize Online SDK begin "+" "+appid );
        		 twOnlineCallback = new TwOnlinecallBack();
        		 OnlineManager.doOnlineSdkInit(mainActivity, appid);
        	       Log.i("InitPayService", "initialize Online SDK success");
        	 }catch(Exception e){
        		 e.printStackTrace();
        	 }
         }else{
        	 Log.i("InitPayService","initialize isTwOnline  false ");			
         }
         if(channelid.equals(twOfflineSetting.getChannelTX())){
        	 
         }
         //安智初始化
         if(channelid.equals(twOfflineSetting.getChannelAZ())){
        	 // This branch marks PaySettings as logged in right after starting init, without
        	 // waiting for the callback, and passes the application name from the current
        	 // TwPayConfig, so pSettings must already hold a config.
        	 String appKey = getAZAppKey();
        	 final String appSecret = getAZAppSecret();
        	 AnZhiManager.getInstance(mainActivity).initAnzhi(appKey, appSecret, new AnZhiSdkCallBack() {
				@Override
				public void initAZ(boolean result) {
					super.initAZ(result);
				}
			 }, getInstance().pSettings.getTwPayConfig().getApplicationName());
        	PaySettings paySettings=PaySettings.getInstance();
        	paySettings.setLogin(true);
         }
         
         if(channelid.equals(twOfflineSetting.getChannelOppo())){
          	PaySettings.getInstance().isInit();	
         }
        
         // These values come from parse; if the config lacked them they reach AiBeiManager.initAB
         // as null.
         if(channelid.equals(twOfflineSetting.getChannelAB())){
         	 String appId = getAbAppId();
          	 String privateKey = getAbPrivateKey();
          	 String publicKey = getAbPublicKey();
          	 //初始化本地秘钥
          	AiBeiManager.initAB(mainActivity, appId, publicKey, privateKey);
         }
       //4399
         if(channelid.equals(twOfflineSetting.getChannel4399()))
        	 GameManager.initGame(mainActivity, getGameKey(),getInstance().pSettings.getTwPayConfig().getApplicationName());
         
         //应用宝
         if(channelid.equals(twOfflineSetting.getChannelYYB()))
        	 YYBManager.initYYB(mainActivity, getYybQQAppId(), getYybQQAppKey(), getYybWXAppId(), getYybMsdkKey(), getYybQQAppId());
         
         // Elapsed time is logged in whole seconds by integer division; for example 2500 ms prints
         // 2.
         long time2 = System.currentTimeMillis();
         System.out.println("doNextInit ended time is "+(time2-time)/1000);
         // Init is flagged complete here even when one of the SDK inits above failed.
         PaySettings paySettings=PaySettings.getInstance();
         paySettings.setInit(true);
       
    }
	
	/**
	 * Reads the mainActivity field rather than taking an activity, so setMainActivity must run
	 * first; MMPayer.init is called only when operators equals the code of the ICCID.OPERATOR
	 * constant tested below and mmappid is non-null, while mmappkey may still be null.
	 */
	public void doMMinit(String mmappid, String mmappkey, String operators){
		if (ICCID.OPERATOR.CHINAMOBILE.getCode().equals(operators) && mmappid != null) {
	        MMPayer.init(mainActivity, mmappid, mmappkey);
	    }
	}
    /**
     * Double-checked lazy creation: the unsynchronized check skips locking once the instance
     * exists, and the second check inside the lock stops two threads from both constructing it.
     */
    public static InitPayService getInstance() {
        if (instance == null) {
        	synchronized (InitPayService.class) {
        		 if (instance == null) {
        			 instance = new InitPayService();
        		 }
			}
        }
        return instance;
    }
    /**
     * Does nothing when syncTwPayConfig has not run yet; a cancelled Timer cannot be rescheduled,
     * so a later sync needs syncTwPayConfig to create a new one.
     */
    public void cancelTimer(){
    	if (syncTwpayTimer != null) {
    		System.out.println("syncTwpayTimer is cancel");
			syncTwpayTimer.cancel();
		}
    }

    /**
     * Returns the last paytype property named exactly appid seen by parse, or null before any
     * config is parsed.
     */
    private String getTwOnlineAppId(){
    	return onlinePayAppId;
    }

    /**
     * Copies identity values into TwPaySetting's static fields before setHead runs: the app id
     * comes from the parsed config, while app key, channel id and SDK version come from
     * twOfflineSetting. Both ids go through Long.parseLong, so a missing or non-numeric value
     * throws NumberFormatException out of the init call.
     */
    private void initTwSDKSetting(TwPayConfig suiteConfig){
    	 //初始化洋葱时的参数
    	TwPaySetting.appId = Long.parseLong(suiteConfig.getApplicationId());
        TwPaySetting.appKey = twOfflineSetting.getAppKey();
        TwPaySetting.channelId = Long.parseLong(twOfflineSetting.getChannelId());
        TwPaySetting.sdkVersion = twOfflineSetting.getSdkVersion();
        TwPaySetting.setHead();
    }
    
    /**
     * Start-up path that always uses the bundled asset config and ignores any saved twConfig.xml,
     * then starts the repeating twpay.xml sync instead of the single HTTP download that initConfig
     * uses.
     */
    public void initTwConfig(){
    	System.out.println("initTwConfig ");
    	pSettings = PaySettings.getInstance();
        TwPayConfig suiteConfig = new TwPayConfig();
        // Created before readAssetsXML because parse writes properties such as wxAppId and
        // qqAppKey straight into it.
        txParamBean = new TxParamBean();
        readAssetsXML(suiteConfig);
    	initTwSDKSetting(suiteConfig);
    	pSettings.setTwPayConfig(suiteConfig); 
    	// The timer starts with zero delay, so its first tick may already post to handler while
    	// the operator lookup and upload below are still running.
    	syncTwPayConfig(); //更新twpay.xml
    	 getProvinceAndOperators();
         pSettings.setEndInit(true);
         // The probe record is added before uploadInitRecord so that it is part of the upload that
         // follows.
         addPayRecord(); //探针数据
         uploadInitRecord();
    }

    /**
     * Asks TwpayManager to set the config, then schedules a TimerTask with no initial delay and a
     * 15000 ms period. On each tick, while isTwpayConfigUpdated is false, it posts message 1, so
     * the sync itself runs on handler's thread rather than on the timer thread.
     */
    private void syncTwPayConfig(){
    	System.out.println("syncTwPayConfig");
    	new TwpayManager().setTwPayConfig();
    	syncTwpayTimer = new Timer();
    	//配置未更新前定时重试同步twpay.xml
    	syncTwpayTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (!isTwpayConfigUpdated) {
					System.out.println("syncTwpayTimer is running");
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}
		}, 0, TWPAY_UPDATE_TIME);
    }
    
    
    /**
     * Start-up path that prefers a previously downloaded config. It builds the default from
     * assets, reads twConfig.xml from internal storage when FileControl reports state 1, and keeps
     * the saved copy only if it matches the asset's channel and version code and is not older. It
     * then finishes like initTwConfig but starts a single syncPayConfig download instead of the
     * timer.
     */
    public void initConfig()
    {	
    	
    	//启动时检测是否有下发的配置文件，如果有则处理，如果没有则使用默认值。
    	System.out.println("initConfig");
    	pSettings = PaySettings.getInstance();
        TwPayConfig defConfig  = new TwPayConfig(); //创建默认的配置对象
        txParamBean = new TxParamBean();
        readAssetsXML(defConfig);
        // Same values as initTwSDKSetting; setHead is called only after all four are assigned.
        TwPaySetting.appId = Long.parseLong(defConfig.getApplicationId());
        TwPaySetting.appKey = twOfflineSetting.getAppKey();
        TwPaySetting.channelId = Long.parseLong(twOfflineSetting.getChannelId());
        TwPaySetting.sdkVersion = twOfflineSetting.getSdkVersion();
        TwPaySetting.setHead();
        
        //获取文件系统状态
        String xmlstr="";
        // The state stored here is read again by processSettingMessageResult to decide whether a
        // downloaded config is written to disk.
        FileControl.state = FileControl.fileSystemState(mContext);
        // State 1 falls through into default on purpose so that both share the selection and
        // upload steps; any state other than 1 or 2 reaches default with an empty string and so
        // uses the asset config. State 2 only shows a toast and returns without setting endInit,
        // uploading or syncing.
        switch (FileControl.state) {
                //存储设备可用时读取保存的配置文件，之后与其他状态一样处理
                case 1:
                    String fullname = mContext.getFilesDir().getPath()+"/twConfig.xml";
                    xmlstr = FileControl.readFile(fullname);
                default:
                    // An empty or unreadable saved file gives "" here, and the asset config is
                    // used.
                    if ("".equals(xmlstr)) {
                    	pSettings.setTwPayConfig(defConfig); 
                                    }
                else{
                	TwPayConfig fileConfig  = new TwPayConfig(); //创建文件配置对象
                	// The saved file has the same signed and encrypted layout as the downloaded
                	// reply, because processSettingMessageResult writes the raw reply text, and
                	// parserXMl reverses that layout.
                	parserXMl(xmlstr,fileConfig);
                	//这个channelID的基准为 assets里面来与保存的来比较
                	if(fileConfig.getChannelsId() != null && (!fileConfig.getChannelsId().equals(defConfig.getChannelsId())) )
                	{
                		// The checks run in order, and a null field in the saved copy skips that
                		// check. For example, a saved channelsId of 2 against an asset value of 3
                		// picks the asset config even if the saved versionTime is newer; the saved
                		// copy wins only when channel and version code agree and its versionTime
                		// is not earlier.
                		pSettings.setTwPayConfig(defConfig); 
                	}else if(fileConfig.getVersionCode() != null &&  (!fileConfig.getVersionCode().equals(defConfig.getVersionCode())))
                	{
                		pSettings.setTwPayConfig(defConfig); 
                	}else if(fileConfig.getVersionTime() != null && defConfig.getVersionTime() !=null && (fileConfig.getVersionTime().compareTo(defConfig.getVersionTime()) < 0))
                	{
                		//这个是已默认的为准的 作为保底
                		pSettings.setTwPayConfig(defConfig); 
                	}else
                	{
                		//使用文件的数据作为准则
                		pSettings.setTwPayConfig(fileConfig); 
                	}
                }

                // Reached for state 1 and default alike; operator and province must be set before
                // uploadInitRecord, which sends them.
                getProvinceAndOperators();
                pSettings.setEndInit(true);

                addPayRecord(); //探针数据

                uploadInitRecord();  //进行上传
                // The downloaded result arrives later through the callback, and until then
                // pSettings holds the config chosen above.
                syncPayConfig();
                    
                break;
            // The storage error path stops here, so no config is set into pSettings and endInit
            // stays unset.
            case 2:
                Toast.makeText(mContext, "存储设备异常", Toast.LENGTH_SHORT).show();
                    
                break;
        

            }
    }
   
    /**
     * Stores ICCID, area and operator from the ICCID helper, then replaces the operator with the
     * device's operator code when the ICCID is null, six characters or shorter, or has no
     * operator; for example an ICCID of "123456" (length 6) takes the fallback.
     */
    private void getProvinceAndOperators(){
    	//iccid
        ICCID iccid = new ICCID(mContext);


        pSettings.setIccid(iccid.getIccid());
        pSettings.setProvince(iccid.getArea());

        pSettings.setOperators(iccid.getOperator());
        if((null == iccid.getIccid())||(iccid.getIccid().length()<=6)||(null == iccid.getOperator())){
            String operatorCode = DeviceUtil.getOperatorCode(mContext);

            pSettings.setOperators(operatorCode);
        }
    }

    /**
     * Collects every stored PayRecord and InitRecord entry, wraps them with app and device
     * identifiers, Des-encrypts the JSON and posts it through HttpAsyncTask; nothing is sent when
     * there are no records.
     */
    @SuppressLint("NewApi")
    private void uploadInitRecord(){
        // Assigned to the field rather than a local because the reply callback later marks this
        // same set as synced.
        records = PayResultHelper.getAllRecords(mContext, new String[]{"PayRecord","InitRecord"});

        JSONArray recordsArray = new JSONArray();
        for(JSONObject record : records.values()){
            recordsArray.put(record);
        }

        //0. no record
        if(recordsArray.length()==0){
            return;
        }else{

            //1. generate action bean
            String  deviceInfo[] = DeviceUtil.getDeviceInfo(mContext);
            // The fallback keeps indexes 0 to 2 valid for the imei, imsi and mac lookups below.
            if(deviceInfo==null) {
                deviceInfo = new String[]{"","",""};
            }
            JSONObject json = new JSONObject();            
            try{              
                // Any exception while filling the object is swallowed, so every field after the
                // failing put is missing from the payload while the earlier ones are still sent.
                json.put("op", "200301");    
                json.put("merchantId",pSettings.getTwPayConfig().getMerchantId());
                json.put("applicationId",pSettings.getTwPayConfig().getApplicationId());
                json.put("sdkVersion",pSettings.getTwPayConfig().getVersionCode());
                json.put("distributionChannels",pSettings.getDistributionChannels());
                json.put("iccid", pSettings.getIccid());
                json.put("province", pSettings.getProvince());
                json.put("operators", pSettings.getOperators());          
                json.put("records", recordsArray);                
                json.put("imei", deviceInfo[0]);
                json.put("imsi", deviceInfo[1]);
                json.put("channelsId", pSettings.getTwPayConfig().getChannelsId());      
                json.put("mac", deviceInfo[2]);
                json.put("publicKey",DeviceUtil.getSignature(mContext));
                json.put("idfa", Tools.genarateUUID());//生成idfa
                json.put("appVersion",MobileUtil.getAppVersion(mContext)); //收集app version
            }catch (Exception e){
            }
            // If encryption or starting the task fails, the error is printed and the records stay
            // stored, because they are marked synced only on a "0000" reply.
            try{
                //2. encrypt action bean
                String sendStr = Des.encryption(json.toString());
                //3. send http request
                HttpAsyncTask task = new HttpAsyncTask(new TwCallback(){
                    @Override
                    public void responseData(String data) {
                        if(data!= null){
                        	boolean result = processSyncPayRecordResult(data);
                            pSettings.setEndPaySync(result);
                        }
                    }
                },sendStr);
                // Build.VERSION.SDK is the API level as a string. From Honeycomb on,
                // AsyncTask.execute runs tasks one at a time, so the thread pool executor is used
                // to let this upload run alongside the config download; the argument 3 is passed
                // to the task unchanged.
                if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB){
    				task.execute(3);
    			}else {
    				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 3);
                }
            }catch(Exception e){
                System.out.println(e);
            }
        }
    }
    /**
     * Requests the latest config with an empty body and argument 8; a non-null reply goes to
     * processSettingMessageResult, whose result becomes PaySettings' endSync. Exceptions while
     * starting the task are discarded.
     */
    @SuppressLint("NewApi")
    private void syncPayConfig(){
    	System.out.println("syncPayConfig");
        try{
        	HttpAsyncTask task = new HttpAsyncTask(new TwCallback(){
                @Override
                public void responseData(String data) {
                	
                    if(data!= null){
                        pSettings.setEndSync(processSettingMessageResult(data));		
                    }
                    
                }
            },"");
                    
            if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB){
    			task.execute(8);
    		}else {
            	task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 8);
            }

        }catch(Exception e){
        	
        }

    }
    
    /**
     * Accepts a reply only when its signature verifies: the text before the first "-" is the
     * encrypted config and the rest is its signature. There is no unsigned fallback here, so a
     * reply without "-" throws on substring and returns false. On success the decrypted XML
     * replaces the active config and the raw reply is saved for initConfig, and the result is true
     * only when that file write succeeds.
     */
    private boolean processSettingMessageResult(String resultData){
    	boolean ret = false;
    	System.out.println("processSettingMessageResult");
    	try {
	        //添加签名验证
	        String encryptedStr = resultData.substring(0,resultData.indexOf("-"));
	        // Example: "AAAA-BBBB" splits into encryptedStr "AAAA" and signStr "BBBB"; any further
	        // "-" stays inside the signature part.
	        String signStr = resultData.substring(resultData.indexOf("-")+1,resultData.length());
	        
	        if(Rsa.doCheck(encryptedStr,signStr,CONFIG_PUBLICKEY)){
	        	
				String xmlStr = Des.decrypt(encryptedStr);
				ByteArrayInputStream  xml = new ByteArrayInputStream(xmlStr.getBytes());
			    //导入配置
			    try{
			        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			        DocumentBuilder db = dbf.newDocumentBuilder();
			        Document dom = db.parse(xml);
			        Element rootElement = dom.getDocumentElement();
			        // Parsed into a fresh object so a failed parse leaves the earlier config in
			        // pSettings, although key fields such as mmAppId are still overwritten for
			        // whatever was parsed before the failure.
			        TwPayConfig suiteConfig = new TwPayConfig();
			        
			        parse(rootElement,suiteConfig);
			        pSettings.setTwPayConfig(suiteConfig);	        
			    }catch(Exception e){
			        e.printStackTrace();
			    }
			    
			    //生成文件
			    switch (FileControl.state) {
		                //存储设备可用时写入文件
		                case 1:
		                    String fullname = mContext.getFilesDir().getPath()+"/twConfig.xml";
		                	// The undecrypted signed text is written, which is the form parserXMl
		                	// expects when initConfig reads the file on the next start; the write
		                	// happens once the signature verifies, even if parsing above failed.
		                	ret = FileControl.writeFile(new ByteArrayInputStream(resultData.getBytes()), fullname);
		                	break;
		                default:
		                	break;
			    }
	        }
		} catch (Exception e) {
			
		}
      
    	return ret;	
    }

	/**
	 * Treats only the exact reply "0000" as success. It then asks PayResultHelper to mark the
	 * records captured by uploadInitRecord as synced and resets the map so they are not marked
	 * twice. Any other reply, including an empty one, returns false and leaves the records for the
	 * next upload.
	 */
	private boolean processSyncPayRecordResult(String  resultData){
        boolean ret = false;
        try{
           
            if("0000".equals(resultData)){
                //1.clean old recorder
                PayResultHelper.updateSyncRecords(mContext, records, new String[]{"PayRecord","InitRecord"});

                //2.set up success
                ret = true;
                records = new  HashMap<String,JSONObject>();
            }
            
        }catch (Exception e){
        	e.printStackTrace();
            return false;
        }

        return ret;
    }

	
	/**
	 * Holds channel properties such as wxAppId, qqAppId, offerId and zoneId gathered by parse;
	 * initConfig and initTwConfig replace it with an empty bean before parsing, while
	 * processSettingMessageResult adds into the current one.
	 */
	private TxParamBean txParamBean;
		
	public TxParamBean getTxParamBean() {
			return txParamBean;
		}

	public void setTxParamBean(TxParamBean txParamBean) {
			this.txParamBean = txParamBean;
		}

	/**
	 * Returns {channelsId, applicationId} from the bundled twpay.xml, or null when the asset
	 * cannot be read; the asset is read and decoded twice, and the first result is only printed.
	 * Either entry may be null.
	 */
	public String[] getchannelidandappid(){
    	String[] resultstr=readAssetsXML("channelid");
    	 System.out.println(resultstr);
    	String[] re= readAssetsXML("channelid");
    	return re;  	
    }
	
    /**
     * Reads assets/twpay.xml as UTF-8 and hands the whole text to parserXMl, which fills
     * suiteConfig. An IOException is printed and leaves suiteConfig untouched, and the returned
     * flag is false on every path.
     */
    private boolean  readAssetsXML(TwPayConfig suiteConfig){
    	boolean flag = false;
    	//读入文件
    	AssetManager mAssetManager = mContext.getAssets();
    	try {
			InputStream is = mAssetManager.open("twpay.xml");
			InputStreamReader isr = new InputStreamReader(is,"UTF-8");
			BufferedReader br = new BufferedReader(isr);
			String fileText = "";
			String line = "";
			// Line breaks are dropped while joining, so parserXMl receives one unbroken string.
			while (null != (line = br.readLine())) {
			fileText += line;
			}
			
			br.close();
			isr.close();
			
			parserXMl(fileText,suiteConfig);
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
    	
		return flag;
    	
	}
    
    /**
     * Parses an XML stream with the default DOM builder and passes the root element to parse; XML
     * or parse errors are printed, and whatever was filled before the error stays in suiteConfig.
     */
    private boolean  readAssetsXML(InputStream aIs,TwPayConfig suiteConfig){
    	boolean flag = false;
        try {
        	//读入xml
        	 DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
             DocumentBuilder db = dbf.newDocumentBuilder();
             Document dom = db.parse(aIs);
             Element rootElement = dom.getDocumentElement();
             parse(rootElement,suiteConfig);        
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flag;
    	
	}

    /**
     * Variant that returns {channelsId, applicationId}, or null if the XML cannot be parsed.
     */
    private String[] readAssetsXML(InputStream aIs){
    	String[] twpay;
        try {
        	 DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
             DocumentBuilder db = dbf.newDocumentBuilder();
             Document dom = db.parse(aIs);
             Element rootElement = dom.getDocumentElement();
             twpay = parse(rootElement);
        } catch (Exception ex) {
            ex.printStackTrace();
            twpay = null;
        }
        return twpay;
    }

    /**
     * Reads assets/twpay.xml like the config variant but decodes only the channel and application
     * ids; returns null when the asset cannot be opened or read.
     */
    private String[] readAssetsXML(String apkName){
        try {
        	//读入文件，取出channelid和appid
        	AssetManager mAssetManager = mContext.getAssets();
        	InputStream is = mAssetManager.open("twpay.xml");
    		InputStreamReader isr = new InputStreamReader(is,"UTF-8");
    		BufferedReader br = new BufferedReader(isr);
    		String fileText = "";
    		String line = "";
    		while (null != (line = br.readLine())) {
    		fileText += line;
    		}
    		br.close();
    		isr.close();
    		String[] result = parserXMl(fileText);
            
    		return result;
        }catch (IOException ex) {
    		System.out.println(ex.getMessage());
    	}
    	return null;
    	
    }
    /**
     * Walks only the direct children of the root. For each known element it copies attributes into
     * suiteConfig, and for payments it builds one Paytype per paytype child with its channel
     * properties and paygoods. Besides filling suiteConfig it updates channelsId, paytype and the
     * key fields of this instance, and it writes into txParamBean, which must be non-null. A
     * missing attribute leaves the matching field unchanged.
     */
    private void parse(Element element, TwPayConfig suiteConfig) {
        NodeList nodes = element.getChildNodes();
        int length = nodes.getLength();
        for (int i = 0; i < length; i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();
            // Single elements like this only supply attributes; if the element appears twice, the
            // later one wins.
            if(nodeName.equals("merchant") && node.getNodeType() == Node.ELEMENT_NODE){
                	 
                    NamedNodeMap map = node.getAttributes();

                    Node merchantId = map.getNamedItem("merchantId");
                     if(merchantId != null)
                         suiteConfig.setMerchantId(merchantId.getNodeValue());
                     
                     Node merchantName =map.getNamedItem("merchantName");
                     if(merchantName != null)
                         suiteConfig.setMerchantName(merchantName.getNodeValue());
                     	
            }
            if(nodeName.equals("application") && node.getNodeType() == Node.ELEMENT_NODE){
                	 
            		NamedNodeMap map = node.getAttributes();
             
            		 Node applicationId =map.getNamedItem("applicationId");
                      if(applicationId != null)
                          suiteConfig.setApplicationId(applicationId.getNodeValue());
                          
                      Node applicationName = map.getNamedItem("applicationName");
                      if(applicationName != null)
                          suiteConfig.setApplicationName(applicationName.getNodeValue());
                     
            }
            if(nodeName.equals("channels") && node.getNodeType() == Node.ELEMENT_NODE){
            	 
            	NamedNodeMap map = node.getAttributes();            	
                Node channelsId =map.getNamedItem("channelsId");
                	if(channelsId != null)
                    {
                         suiteConfig.setChannelsId(channelsId.getNodeValue());
                         // The channel id is also kept on the instance because doInit reads it
                         // through getChannelsId.
                         this.channelsId = channelsId.getNodeValue();		
                    }
               
           }
            if(nodeName.equals("portal") && node.getNodeType() == Node.ELEMENT_NODE){
              	 
               	 NamedNodeMap map = node.getAttributes();

                  Node operator =map.getNamedItem("operator");
                   if(operator != null)
                       suiteConfig.setPortal(operator.getNodeValue());
               	
            }
            if(nodeName.equals("sync") && node.getNodeType() == Node.ELEMENT_NODE){
                	 
                   	 NamedNodeMap map = node.getAttributes();

                      Node url =map.getNamedItem("url");
                       if(url != null)
                           suiteConfig.setUrl(url.getNodeValue());
                   	
               }
            if(nodeName.equals("params") && node.getNodeType() == Node.ELEMENT_NODE){
            	
              	 NamedNodeMap map = node.getAttributes();

                 // versionTime uses the pattern yyyy-MM-dd HH:mm:ss; text that fails to parse
                 // leaves versionTime unset, which makes initConfig skip its age comparison.
                 Node versionTime =map.getNamedItem("versionTime");
                  if(versionTime != null){
                	  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");           	                 
                   String  timestr = versionTime.getNodeValue();
                   try {
                          suiteConfig.setVersionTime(sdf.parse(timestr));
              		} catch (ParseException e) {
              			e.printStackTrace();
              		}
                  }
              	
           }
            if(nodeName.equals("version") && node.getNodeType() == Node.ELEMENT_NODE){
          	 
           	 NamedNodeMap map = node.getAttributes();

             Node versionCode =map.getNamedItem("versionCode");
              if(versionCode != null)
                  suiteConfig.setVersionCode(versionCode.getNodeValue());
          	
           }
            if(nodeName.equals("service") && node.getNodeType() == Node.ELEMENT_NODE){
                
              	 NamedNodeMap map = node.getAttributes();

                 Node telephone =map.getNamedItem("telephone");
                  if(telephone != null)
                      suiteConfig.setTelephone(telephone.getNodeValue());
              	
           }
            // Each goods child is appended, so repeated entries, or parsing into a config that
            // already holds goods, keep every copy; goods without a goodsId are still added.
            if(nodeName.equals("goodses")){
          	  
            	  NodeList goodsesChilds = node.getChildNodes();

                  for(int j = 0; j < goodsesChilds.getLength(); j++){
                      Node goodsesChild = goodsesChilds.item(j);
                      if(goodsesChild.getNodeName().equals("goods")){
                			NamedNodeMap goodsMap = goodsesChild.getAttributes();
                      		Goods goods = new Goods();
                      		
                          	Node goodsId = goodsMap.getNamedItem("goodsId");
                              if(goodsId != null)
                            	  goods.setGoodsId(goodsId.getNodeValue());
                              
                         	Node goodsName = goodsMap.getNamedItem("goodsName");
                              if(goodsName != null)
                            	  goods.setGoodsName(goodsName.getNodeValue());
                         	Node price = goodsMap.getNamedItem("price");
                              if(price != null)
                            	  goods.setPrice(price.getNodeValue());

                  		suiteConfig.getGoodses().add(goods);
                      }
          			
          		}
          	}
            // Each paytype child becomes a Paytype appended to suiteConfig; attributes are read
            // first, then channelpropertys may override appId, appKey and cpid, and then paygoods
            // are added.
            if(nodeName.equals("payments")){
                NodeList paymentsChilds = node.getChildNodes();

                for(int j = 0; j < paymentsChilds.getLength(); j++){
                    Node paymentsChild = paymentsChilds.item(j);
                    if(paymentsChild.getNodeName().equals("paytype")){
                        NamedNodeMap paytypeMap = paymentsChild.getAttributes();
                		Paytype paytype = new Paytype();

                		// The id is also stored in this.paytype so the property branches below can
                		// tell which channel the keys belong to.
                		Node id = paytypeMap.getNamedItem("id");
                        if(id != null){
                            paytype.setId(id.getNodeValue());
                            this.paytype=id.getNodeValue();
                        }
                        Node name = paytypeMap.getNamedItem("name");
                        if(name != null){
                            paytype.setName(name.getNodeValue());

                        }
                        Node currencyUnit = paytypeMap.getNamedItem("currencyUnit");
                        if(currencyUnit != null){
                            paytype.setCurrencyUnit(currencyUnit.getNodeValue());

                        }
                        Node appId = paytypeMap.getNamedItem("appId");
                        if(appId != null){
                            paytype.setAppId(appId.getNodeValue());                           
                            // Example: a paytype with id 100001 and appId "A1" sets both the
                            // Paytype's appId and mmAppId to A1; for any other id only the Paytype
                            // gets it.
                            if(this.paytype.equals("100001"))
                            {
                            	mmAppId= appId.getNodeValue();                            	
                            }
                        }
                        Node appKey = paytypeMap.getNamedItem("appKey");
                        if(appKey != null){
                            paytype.setAppKey(appKey.getNodeValue());
                            if(this.paytype.equals("100001")){
                            	mmAppKey = appKey.getNodeValue();
                            }
                            
                        }
                        
                        

                        Node cpid = paytypeMap.getNamedItem("cpid");
                        if(cpid != null){
                            paytype.setCpid(cpid.getNodeValue());

                        }

                        Node operators = paytypeMap.getNamedItem("operators");
                        if(operators != null){
                            paytype.setOperators(operators.getNodeValue());

                        }

                        Node province = paytypeMap.getNamedItem("province");
                        if(province != null){
                            paytype.setProvince(province.getNodeValue());

                        }
                       
                        // The child list is walked twice, once here for channelpropertys and once
                        // below for paygoods, so the order of those two elements within a paytype
                        // does not matter.
                        NodeList channelsChilds = paymentsChild.getChildNodes();
                        for(int k = 0; k<channelsChilds.getLength(); k++){
                        	

                            Node channelsChild = channelsChilds.item(k);

                            if(channelsChild.getNodeName().equals("channelpropertys")){

                                for(int m = 0; m<channelsChild.getChildNodes().getLength();m++){

                                    Node property = channelsChild.getChildNodes().item(m);

                                    // Every matched property needs a value attribute; a property
                                    // whose name matches but lacks value throws
                                    // NullPointerException and ends the parse at that point.
                                    if(property.getNodeName().equals("property")){
                                    	
                                        Node key = property.getAttributes().getNamedItem("name");

                                        // Compared regardless of letter case, so "AppID" or
                                        // "APPID" match here, while the exact-case check for
                                        // "appid" further down matches only the lowercase
                                        // spelling. Example: name="appId" sets the Paytype's appId
                                        // (and mmAppId for id 100001) but not onlinePayAppId,
                                        // while name="appid" does both.
                                        if(key != null && key.getNodeValue().toLowerCase().equals("appid")){
                                            paytype.setAppId(property.getAttributes().getNamedItem("value").getNodeValue());
                                            if(this.paytype.equals("100001"))
                                            	mmAppId=property.getAttributes().getNamedItem("value").getNodeValue();                                            	                                          
                                            if(this.paytype.equals("100008"))
                                            	xmAppId=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100024"))
                                            	yybWXAppId=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100023"))
                                            	yybQQAppId=property.getAttributes().getNamedItem("value").getNodeValue();
                                            
                                        }
                                        if(key != null && key.getNodeValue().toLowerCase().equals("appkey")){
                                            paytype.setAppKey(property.getAttributes().getNamedItem("value").getNodeValue());                                            						
                                            if(this.paytype.equals("100001"))
                                            	mmAppKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100008"))
                                            	xmAppKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100015"))
                                            	azAppKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100017"))
                                            	oppoAppKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100022"))
                                            	gameKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100024"))
                                            	yybMsdkKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            if(this.paytype.equals("100023"))
                                            	yybQQAppKey=property.getAttributes().getNamedItem("value").getNodeValue();

                                            
                                        }
                                        // These two checks are case-sensitive and separate:
                                        // "appsecret" sets azAppSecret for any paytype, while
                                        // "appSecret" sets oppoAppSecret only for paytype 100017.
                                        if(key != null && key.getNodeValue().equals("appsecret")){
                                        	azAppSecret=property.getAttributes().getNamedItem("value").getNodeValue();                                        	

                                        }
                                        if(key != null && key.getNodeValue().equals("appSecret")){
                                        	if(this.paytype.equals("100017"))
                                        	oppoAppSecret=property.getAttributes().getNamedItem("value").getNodeValue();

                                        }
                                        if(key != null && key.getNodeValue().equals("cpid")){
                                            paytype.setCpid(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("cpcode")){
                                            paytype.setCpCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }

                                        if(key != null && key.getNodeValue().equals("softcode")){
                                            paytype.setSoftcode(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("softkey")){

                                            paytype.setSoftkey(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        //txParamBean
                                        if(key != null && key.getNodeValue().equals("wxAppId")){
                                            // These keys go into the shared txParamBean whichever
                                            // paytype carries them, so a later paytype with the
                                            // same key replaces the earlier value.
                                            txParamBean.setWxAppId(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("pf")){
                                            txParamBean.setPf(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("qqAppKey")){
                                            txParamBean.setQqAppKey(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("sessionId")){
                                            txParamBean.setSessionId(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("pfKey")){
                                            txParamBean.setPfKey(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("wxAppKey")){
                                            txParamBean.setWxAppKey(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("qqAppId")){
                                            txParamBean.setQqAppId(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("sessionType")){
                                            txParamBean.setSessionType(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("offerId")){
                                            txParamBean.setOfferId(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("zoneId")){
                                            txParamBean.setZoneId(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("unitPrice")){
                                            txParamBean.setUnitPrice(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().equals("appKey")){
                                            txParamBean.setAppKey(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        
                                        if(key != null && key.getNodeValue().equals("sdkversion")){
                                            paytype.setSdkversion(property.getAttributes().getNamedItem("value").getNodeValue());
                                        }
                                        if(key != null && key.getNodeValue().equals("goodversion")){
                                            paytype.setGoodversion(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        // Matched only for the exact lowercase spelling; every
                                        // such property becomes the Paytype's and the instance's
                                        // onlinePayAppId, and for paytype 100019 also abAppId.
                                        if(key != null && key.getNodeValue().equals("appid")){
                                        	
                                        	if(this.paytype.equals("100019")){

                                        		abAppId=property.getAttributes().getNamedItem("value").getNodeValue();
                                        		
                                        	}
                                            paytype.setOnlinePayAppId(property.getAttributes().getNamedItem("value").getNodeValue());
                                            onlinePayAppId=paytype.getOnlinePayAppId();
                                            	
                                        }
                                        
                                        if(key != null && key.getNodeValue().equals("privatekey")){

                                            abPrivateKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            
                                        }
                                        if(key != null && key.getNodeValue().equals("publickey")){

                                            abPublicKey=property.getAttributes().getNamedItem("value").getNodeValue();
                                            
                                        }
                                        // Both spellings, selloff and selfoff, regardless of
                                        // letter case, set the same sellOff value; if both appear,
                                        // the later property wins.
                                        if(key != null && key.getNodeValue().toLowerCase().equals("selloff")){

                                            paytype.setSellOff(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }
                                        if(key != null && key.getNodeValue().toLowerCase().equals("selfoff")){

                                            paytype.setSellOff(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }  
                                        if(key != null && key.getNodeValue().toLowerCase().equals("channelid")){

                                            paytype.setChannelid(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }  
                                        if(key != null && key.getNodeValue().equals("message")){
                                            paytype.setMessage(property.getAttributes().getNamedItem("value").getNodeValue());

                                        }

                                    }

                                }

                            }

                        }
                        NodeList paygoodsChilds = paymentsChild.getChildNodes();
                        for(int k = 0; k<paygoodsChilds.getLength(); k++){

                            Node paygoodsChild = paygoodsChilds.item(k);
                            
                                // A paygoods element can hold several paygood children, and each
                                // becomes one Paygoods keyed by goodsId.
                                if(paygoodsChild.getNodeName().equals("paygoods")){

                                for(int m = 0; m<paygoodsChild.getChildNodes().getLength();m++){
                                Node paygood = paygoodsChild.getChildNodes().item(m);

                                if(paygood.getNodeName().equals("paygood")){

                                    Paygoods paygoods = new Paygoods();
                                    NamedNodeMap map = paygood.getAttributes();

                                    Node goodsId =map.getNamedItem("goodsId");
                                    if(goodsId != null)
                                        paygoods.setGoodsId(goodsId.getNodeValue());

                                    Node money=map.getNamedItem("money");
                                    if(money != null)
                                        paygoods.setMoney(money.getNodeValue());

                                    Node payCode =map.getNamedItem("payCode");
                                    if(payCode != null)
                                        paygoods.setPayCode(payCode.getNodeValue());

                                    Node nextCycle =map.getNamedItem("nextCycle");
                                    if(nextCycle != null)
                                        paygoods.setNextCycle(nextCycle.getNodeValue());

                                    Node cmccCode =map.getNamedItem("cmccCode");
                                    if(cmccCode != null)
                                        paygoods.setCmccCode(cmccCode.getNodeValue());

                                    Node cuccCode =map.getNamedItem("cuccCode");
                                    if(cuccCode != null)
                                        paygoods.setCuccCode(cuccCode.getNodeValue());

                                    Node feeCode =map.getNamedItem("feeCode");
                                    if(feeCode != null)
                                        paygoods.setFeeCode(feeCode.getNodeValue());

                                    Node ctccCode =map.getNamedItem("ctccCode");
                                    if(ctccCode != null)
                                        paygoods.setCtccCode(ctccCode.getNodeValue());

                                    Node isRepeat =map.getNamedItem("isRepeat");
                                    if(isRepeat != null)
                                        paygoods.setIsRepeat(isRepeat.getNodeValue());

                                    Node tip=map.getNamedItem("tip");
                                    if(tip != null)
                                        paygoods.setTip(tip.getNodeValue());

                                    Node okInfo =map.getNamedItem("okInfo");
                                    if(okInfo != null)
                                        paygoods.setOkInfo(okInfo.getNodeValue());

                                    Node productNum =map.getNamedItem("productNum");
                                    if(productNum != null)
                                        paygoods.setProductNum(productNum.getNodeValue());

                                    // Only the child at index 1 is examined, so paypropertys must
                                    // be the second child node, for example right after one
                                    // whitespace text node; a paygood with fewer than two children
                                    // yields null here and the name check throws.
                                    Node paypropertys =paygood.getChildNodes().item(1);
                                    if(paypropertys.getNodeName().equals("paypropertys")){
                                        for(int a = 0;a<paypropertys.getChildNodes().getLength();a++ ){
                                            Node property = paypropertys.getChildNodes().item(a);
                                            if(property.getNodeName().equals("property")){
                                                Node key = property.getAttributes().getNamedItem("name");
                                                if(key != null && key.getNodeValue().toLowerCase().equals("goodcode")){
                                                    paygoods.setGoodsCode(property.getAttributes().getNamedItem("value").getNodeValue());
                                                }

                                                if(key != null &&key.getNodeValue().equals("payCode")){
                                                    paygoods.setPayCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("nextCycle")){
                                                    paygoods.setNextCycle(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("productNum")){
                                                    paygoods.setProductNum(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("cmccCode")){
                                                    paygoods.setCmccCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("cuccCode")){
                                                    paygoods.setCuccCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("ctccCode")){
                                                    paygoods.setCtccCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("feeCode")){
                                                    paygoods.setFeeCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }    
                                                if(key != null &&key.getNodeValue().equals("contentCode")){
                                                    paygoods.setContentCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("productId")){
                                                    paygoods.setProductId(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("goodsubid")){
                                                    paygoods.setGoodsubid(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("productCode")){
                                                    paygoods.setProductCode(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("requestId")){
                                                    paygoods.setRequestId(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("appCharageId")){
                                                    paygoods.setAppChargeId(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("isRepeat")){
                                                    paygoods.setIsRepeat(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                //这里是TX 应用宝首次商品的参数的获取。
                                                if(key != null &&key.getNodeValue().equals("saveNum")){
                                                    paygoods.setTxSaveNum(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("goodsName")){
                                                    paygoods.setTxGoodsName(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                if(key != null &&key.getNodeValue().equals("goodsDes")){
                                                    paygoods.setTxGoodsDes(property.getAttributes().getNamedItem("value").getNodeValue());

                                                }
                                                // Same case-insensitive goodcode rule as the first
                                                // check in this loop, so the value is set twice with
                                                // the same text.
                                                if(key != null && key.getNodeValue().toLowerCase().equals("goodcode")){
                                                    paygoods.setGoodsCode(property.getAttributes().getNamedItem("value").getNodeValue());
                                                }
                                            }
                                            
                                        }
                                    }
                                    // Stored by goodsId, so a second paygood with the same goodsId
                                    // in one paytype replaces the first.
                                    paytype.getPaygoods().put(paygoods.getGoodsId(), paygoods);                                    
                                }

                                }

                                }

                        }

                        // Added even when some attributes or properties were missing, so users of
                        // a Paytype must expect null fields.
                        suiteConfig.getPaytypes().add(paytype);
                        
                        
                    }

                }
            }

		}
    	
	}
    /**
     * Scans only the root's direct children for application and channels elements and returns
     * {channelsId, applicationId}; either entry stays null when absent, and a repeated element
     * overrides the earlier one.
     */
    private String[]parse(Element element) {
    	String chanel=null;
    	String appId=null;
        String[] chanelandappid=new String[2];
        NodeList nodes = element.getChildNodes();
        int length = nodes.getLength();
        for (int i = 0; i < length; i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();
            if(nodeName.equals("application") && node.getNodeType() == Node.ELEMENT_NODE){
                	 
                    NamedNodeMap map = node.getAttributes();

                    Node applicationId =map.getNamedItem("applicationId");
                     if(applicationId != null)
                         appId=applicationId.getNodeValue();
                     	
            }
            if(nodeName.equals("channels") && node.getNodeType() == Node.ELEMENT_NODE){
                	 
                    NamedNodeMap map = node.getAttributes();

                    Node channelsId =map.getNamedItem("channelsId");
                    	if(channelsId != null)
                            chanel=channelsId.getNodeValue();

          			
                   
              }

		}
        chanelandappid[0]=chanel;
        chanelandappid[1]=appId;   
        return chanelandappid;
        

    	
	}
    /**
     * Decodes a config string into {channelsId, applicationId}. When the text contains "-", it
     * must pass the RSA check or null is returned. When there is no "-", substring(0, -1) throws
     * and the catch block treats the whole string as unsigned ciphertext; a decrypt failure there
     * also returns null.
     */
    private String[] parserXMl(String resultData){
    	String[] twpay = null;
    	try{
            //添加签名验证
            String encryptedStr = resultData.substring(0,resultData.indexOf("-"));
            String signStr = resultData.substring(resultData.indexOf("-")+1,resultData.length());
            
            if(Rsa.doCheck(encryptedStr,signStr,CONFIG_PUBLICKEY)){
            	
    			String xmlStr = Des.decrypt(encryptedStr);
    			ByteArrayInputStream  xml = new ByteArrayInputStream(xmlStr.getBytes());
    			twpay = readAssetsXML(xml);
            }
    	}catch(Exception e){
    		//没有签名时按整段密文解密
    		String xmlStr;
    		try{
				xmlStr = Des.decrypt(resultData);
    		}catch(Exception e22){
    			return twpay;
    		}
			twpay = readAssetsXML(new ByteArrayInputStream(xmlStr.getBytes()));
    	}
        return twpay;
    }
    /**
     * Same decoding as the array variant, but it fills suiteConfig. A string whose signature does
     * not verify is ignored and leaves suiteConfig as it was, while any exception inside the try,
     * including one from Rsa.doCheck or Des.decrypt, sends the whole string down the unsigned path
     * in the catch block.
     */
    public void parserXMl(String resultData,TwPayConfig suiteConfig){
    	
    	try{
            
            //添加签名验证
            String encryptedStr = resultData.substring(0,resultData.indexOf("-"));
            String signStr = resultData.substring(resultData.indexOf("-")+1,resultData.length());
            
            if(Rsa.doCheck(encryptedStr,signStr,CONFIG_PUBLICKEY)){
            	
    			String xmlStr = Des.decrypt(encryptedStr);
    			ByteArrayInputStream  xml = new ByteArrayInputStream(xmlStr.getBytes());
    			readAssetsXML(xml, suiteConfig);
               }
            
    	}catch(Exception e){
    		//没有签名时按整段密文解密
    		String xmlStr;
    		try{
				xmlStr = Des.decrypt(resultData);
    		}catch(Exception e22){
    			return;
    		}
			ByteArrayInputStream  xml = new ByteArrayInputStream(xmlStr.getBytes());
			readAssetsXML(xml, suiteConfig);
		}
        
        
    }
    	
    	
    
    /**
     * Delegates to the shared UpdateManager, passing updateType through unchanged.
     */
    void checkUpdate(Activity activity,IUpdateCallback callback, int updateType){
    	UpdateManager.getUpdateManager().checkAppUpdate(activity,callback, updateType);
    }
    /**
     * Entry point after config loading. When appid differs from the asset's applicationId it
     * reports code 4001 and sets init to false. Otherwise it loads the ad and social SDKs, then
     * runs either the UcManager path or doNextInit. Every accepted path reports code 4000 through
     * callBack with first argument 1.
     */
    public void doInit(TwSplashActivity splash, final Activity mainActivity,
    		String appid, final TwOfflineCallback callBack) {

    	System.out.println("TwSplashActivity doInit begin  ");
    	
    	InitResultBean result = new InitResultBean();
    	// The operator code comes from the device, not from PaySettings, and is passed on to
    	// doNextInit and doMMinit.
    	String operators = DeviceUtil.getOperatorCode(mainActivity);

    	// Null until initConfig or initTwConfig has parsed the config; a null value here makes the
    	// equals calls below throw.
    	String channelid=InitPayService.getInstance().getChannelsId();//channelid
    	      
    	// getchannelidandappid returns null when the asset cannot be read, so this index access
    	// requires twpay.xml to be present.
    	String applicationid=getchannelidandappid()[1];//这个是获取该应用的appId，
    	
    	
    	
    	// Example: passing appid "1001" when the asset holds "1002" ends here with code 4001 and
    	// no SDK started.
    	if(appid == null || !appid.equals(applicationid)){
    	     	   	
    		//提供参数错误
    		System.out.println("appId == null || !appId.equals(applicationid) "+appid);
    		result.code = 4001;
    		callBack.onResponse(1, Tools.ToJson(result));
    		PaySettings pSettings = PaySettings.getInstance();
    		pSettings.setInit(false);

    		return;
    	}else{
    		System.out.println("doInit channelid   "+channelid);
    		String mmappId = getMMAppId();
    		String mmappKey = getMMAppKey();
    		System.out.println("mmAppid |"+mmappId+"|");
    		// Both loaders parse applicationid and channelid as numbers or strings; loadSocial
    		// parses them outside its try, so a non-numeric id throws out of doInit before any
    		// callback is sent.
    		loadAd(mainActivity, applicationid, channelid);// 加载广告
    		loadSocial(mainActivity, applicationid, channelid);//加载论坛

    	  	
    	// This path finishes the splash, starts UcManager with mmappId in both id arguments and
    	// returns before doNextInit, so the billing and other channel SDKs are not initialised.
    	if(twOfflineSetting.isUcSDKUsed() && channelid.equals(twOfflineSetting.getChannelUC())){
    			
    		if(splash!=null)
    		{
    			splash.finish();
    		}
    			
    			
    		UcManager.init(mainActivity, mmappId, mmappId);
    		PaySettings pSettings = PaySettings.getInstance(); 
    		pSettings.setInit(true);
    			

    		result.code = 4000;
    		callBack.onResponse(1, Tools.ToJson(result));
    			
    		return ;
    				
    	}else{
    		
    	    doNextInit(mainActivity, applicationid, operators, mmappId, mmappKey, channelid);
                
    	}
    		
    		
    	// Without a splash activity, MM init and the optional ad wall run here using the
    	// mainActivity field; with a splash, this step is skipped.
    	if(splash == null){//没有启动页时
    			
    		doMMinit(mmappId, mmappKey,operators);
    		if(InitPayService.getInstance().twOfflineSetting.getTwAdOpen()){                        	
    			doLoadAdTable(this.mainActivity);
    		}
    	}
    		
    		
        	result.code = 4000;
			callBack.onResponse(1, Tools.ToJson(result));
        	return;
        	
        }
       
        
    }
	

    
    /**
     * Looks up the ad SDK by reflection and shows its ad wall on mainActivity; when the SDK
     * classes are absent, Class.forName throws and the exception is dropped, so the app runs
     * without the ad wall.
     */
    public void doLoadAdTable(Activity mainActivity){
    	try{
					 
			  String  channelId =getChannelsId();

			  Class adSdkManagerClass = Class.forName("com.qualatec.game.ad.AdSdkManager");
			  
			  Class adSdkInitListenerClass =  Class.forName("com.qualatec.game.ad.listener.AdSdkInitListener");
			  
			  if (adSdkManagerClass != null) {
				  
				  // getInstance(Context) is looked up as a static method, hence the null receiver
				  // on the invoke below.
				  Method getInstanceMethod = adSdkManagerClass.getMethod("getInstance", Context.class);
				 
				  Object adSdkManager =  getInstanceMethod.invoke(null, mainActivity);
				  
				  Proxy.newProxyInstance(  
				            adSdkInitListenerClass.getClassLoader(),  
				            new Class<?>[] { adSdkInitListenerClass },  
				            new InvocationHandler() {  
							            @Override  
							            public Object invoke(Object proxy, Method method,  
							                    Object[] args) throws Throwable {  
							                return -1; 
							    	     }  
							  
				        });
				  Class adWallListenerClass = Class.forName("com.qualatec.game.ad.listener.AdWallListener");
				  Proxy.newProxyInstance(  
				            adWallListenerClass.getClassLoader(),  
				            new Class<?>[] { adWallListenerClass },  
				            new InvocationHandler() {  
								@Override  
								public Object invoke(Object proxy, Method method,  
								        Object[] args) throws Throwable {  
								    return -1; 
								}  
				  
				 }); 
				  Method adSdkMethod = adSdkManagerClass.getMethod("showAdWall",Activity.class);
				  adSdkMethod.invoke(adSdkManager, mainActivity);
			}
         	  	
		} catch(Exception e) {
			
		}
        
    }
 
    /**
     * Starts the optional social SDK by reflection with numeric app and channel ids, the current
     * orientation and false. The callback proxy logs whether the JSON reply carries code "01", and
     * missing classes or methods are only logged.
     */
    private static void loadSocial(Activity mainActivity, String applicationid,
            String channelid) {
    	// Parsed before the try, so a non-numeric id sends NumberFormatException to the caller
    	// instead of being logged.
    	long  appid = Long.parseLong(applicationid);
        long  channel = Long.parseLong(channelid);
        	
        try{ 
            //android 支持不足的机型，做例外处理
            
            Class socialClass = Class.forName("com.qualatec.social.Social");
            Class twInitCallbackClass = Class.forName("com.tw.pay.sdk.callback.TwInitCallback");
           

            if (socialClass != null) {	                    
            	Object twInitCallback = Proxy.newProxyInstance(
                        twInitCallbackClass.getClassLoader(),
                        new Class<?>[] {twInitCallbackClass}, new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            	int result = -1;
                                String methodName = method.getName();
                                Class<?>[] parameterTypes = method.getParameterTypes();
                                // Only responseData(String) is handled, and it returns 1 after
                                // logging; any other method invoked on the proxy gets -1. A reply
                                // that is not JSON or has no code field is logged as a failure.
                                if ("responseData".equals(methodName) && 1 == parameterTypes.length) {
                                	String  response = (String)args[0];
                                	try {
										JSONObject msg = new JSONObject(response);
										String retCode =msg.getString("code");
										if (retCode.equals("01")) {
											Log.e("MobilePayer", "load qualatec social success");
										}else {
											Log.e("MobilePayer", "load qualatec social failed");
                                        }
                                	} catch (JSONException e) {
										
										Log.e("MobilePayer", "load qualatec social failed");
									}
                                	
                                    
                                    result = 1;
                                }
                                return result;
                            }
                        });
                 Method initSdkMethod = socialClass.getMethod("initSdk", Context.class,long.class,long.class,boolean.class,boolean.class,twInitCallbackClass);
                 // The argument list must match the six-parameter signature looked up just above,
                 // including the primitive long and boolean types.
                 initSdkMethod.invoke(socialClass, mainActivity,appid,channel,MobileUtil.isLandScape(mainActivity),false,twInitCallback);
                 Log.e("MobilePayer", "load qualatec social");
             } 	
        }catch(Exception e)
        {	Log.e("MobilePayer", "load qualatec social failed");
        	
        }
   
	}

	/**
	 * Initialises the optional ad SDK through reflection, passing a listener proxy that answers -1
	 * to every call along with the string app and channel ids; missing classes or methods are
	 * logged and ignored.
	 */
	private void loadAd(Activity mainActivity,String applicationid,
            String channelid) {
       
    	try{ 
    		  //android 支持不足的机型，做例外处理
	
    		  System.err.println("初始化广告SDK----------------");
    		  
	          Class adSdkManagerClass = Class.forName("com.qualatec.game.ad.AdSdkManager");
	          
	          Class adSdkInitListenerClass =  Class.forName("com.qualatec.game.ad.listener.AdSdkInitListener");
	          
	          if (adSdkManagerClass != null) {
	        	  
                  Method getInstanceMethod = adSdkManagerClass.getMethod("getInstance", Context.class);
                  
                  Object adSdkManager =  getInstanceMethod.invoke(null, mainActivity);
                  
                  Object adSdkInitListener = Proxy.newProxyInstance(  
                		  
                            adSdkInitListenerClass.getClassLoader(),  
                            new Class<?>[] { adSdkInitListenerClass },  
                            new InvocationHandler() {  
                            	
                                        @Override  
                                        public Object invoke(Object proxy, Method method,  
                                                Object[] args) throws Throwable {  
                                            return -1; 
                                	     }  
                              
                      });
                  
                  // The lookup needs the exact parameter types listener, String, String; a
                  // different signature in the ad SDK throws NoSuchMethodException, which is
                  // caught below.
                  Method adSdkMethod = adSdkManagerClass.getMethod("initAdSdk",
                                  adSdkInitListenerClass,String.class, String.class);//初始化广告
                  
                  adSdkMethod.invoke(adSdkManager, adSdkInitListener,applicationid, channelid);
                  
          	}             
          	  	
		} catch(Exception e) {
			Log.e("MobilePayer", "load qualatec social failed :" + e.getMessage());
	     }
	}
    
    /**
     * Copies the detected operator and province into the selection fields that getPayType uses;
     * call it after initConfig or initTwConfig, since both values come from
     * getProvinceAndOperators.
     */
    public void setOperatorAndProvince(){
    	//配置页面刷新 页面配置
		PaySettings pSettings = PaySettings.getInstance();	
		sel_operator =pSettings.getOperators();//暂用
		sel_province = pSettings.getProvince();
    }
    String sel_operator;
    String sel_province;
 
    
   
    /**
     * Needed by doMMinit and by doInit's ad-wall path, which read this field rather than a
     * parameter.
     */
    public void setMainActivity(Activity mainActivity){
        this.mainActivity = mainActivity;
    }
    
    private Activity mainActivity;

    public Activity getMainActivity(){
        return this.mainActivity;
    }
    

    public PaySettings getpSettings() {
        return pSettings;
    }

    /**
     * Set from PaySettings.getInstance() by initConfig and initTwConfig and null before either
     * runs, so uploadInitRecord and the reply handlers depend on that order.
     */
    private PaySettings pSettings;
    
    /**
     * Asks PayHelper for the pay method that matches the selected province and operator; both are
     * null until setOperatorAndProvince has run.
     */
    public MobilePayerImpl.PayMethod getPayType(){
    	MobilePayerImpl.PayMethod type = null;
    	PayHelper payHelper =new PayHelper();
        type=payHelper.getCurPayType(sel_province, sel_operator);
        return type;
    }
    
    
    /**
     * The key getters below return whatever the last parse stored, or null if no matching paytype
     * property was seen.
     */
    public String getMMAppId(){
    	return mmAppId;
    }
    
    public String getMMAppKey(){
    	return mmAppKey;
    }
    
    public String getXMAppId(){
    	return xmAppId;
    }
    
    public String getXMAppKey(){
    	return xmAppKey;
    }
    public String getAZAppKey() {
    	return azAppKey;
    }
    public String getAZAppSecret(){
    	return azAppSecret;
    }
    public String getOppoAppKey(){
    	return oppoAppKey;
    }
    public String getOppoAppSecret(){
    	return oppoAppSecret;
    }
    public TwOfflineCallback  getCallBack(){
    	return callBack;
    }
    
    public void setCallBack(TwOfflineCallback callBack){
    	this.callBack=callBack;
    }
    /**
     * Stored for other components to fetch; doInit reports through its own callBack parameter
     * instead.
     */
    private TwOfflineCallback callBack;
    
	public String getAbAppId() {
		return abAppId;
	}
	public String getAbPublicKey() {
		return abPublicKey;
	}
	public String getAbPrivateKey() {
		return abPrivateKey;
	}
	public String getYybQQAppId() {
		return yybQQAppId;
	}
	public String getYybQQAppKey() {
		return yybQQAppKey;
	}
	public String getYybWXAppId() {
		return yybWXAppId;
	}
	public String getYybMsdkKey() {
		return yybMsdkKey;
	}
	public String getGameKey() {
		return gameKey;
	}
	
	/**
	 * Must be called before any config loading, since those paths dereference mContext at once.
	 */
	public void setContext(Context mContext){
		this.mContext=mContext;
	}
    /**
     * Also overwritten each time parse reads a channels element, so a value set here lasts only
     * until the next config is parsed.
     */
    public String getChannelsId() {
        return channelsId;
    }

    public void setChannelsId(String channelsId) {
        this.channelsId = channelsId;
    }
}
