/*
 * Drives a billing SDK purely through reflection. init may install a helper loader via mmStart,
 * stores appid and appkey, and calls Purchase getInstance, setAppInfo and init with a proxy that
 * sets the PaySettings init flag on onInitFinish(String). pay parses a JSON pay string, loads
 * result codes from PurchaseCode once, and builds a second proxy. It orders at once when the flag
 * is set; otherwise it runs setAppInfo and init and orders from onInitFinish(int). Results go to
 * onBillingFinish, which sends 9999, 2000 or 1000. All state is static.
 */
package com.qualatec.securitypay.mmpay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.qualatec.securitypay.PaySettings;
import com.qualatec.securitypay.common.RequestHelper;
import com.qualatec.securitypay.common.Resource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付信息格式: {"paycode":"<paycode>","appid":"<appid>",
 * "appkey":"<appkey>","orderNumber":"<orderNumber>"}
 */
public class MMPayer {

	private static final String TAG = "MobliePayerImpl";
	/**
	 * Set by init and overwritten by each pay from its JSON; both setAppInfo calls read them.
	 */
	static String appid = null;
	static String appkey = null;
	static String paycode = null;
	static String orderNumber="";
	/**
	 * Fetched in pay just before ordering or init; onBillingFinish and the order call both use it
	 * as the target.
	 */
	private static Object mPurchase  = null;
	private static Object mInitPurchase = null;
	/**
	 * Replaced by every init and pay call; the latest proxy is the one passed to order and init.
	 */
	static private Object mListener  = null;
	/**
	 * -1 means not yet loaded; the first pay replaces each with the int parsed from the matching
	 * String constant in PurchaseCode.
	 */
	private static int ORDER_OK = -1;
	private static int ORDER_OK_TIMEOUT = -1;
	private static int BILL_CANCEL_FAIL = -1;
	private static int BILL_NOORDER = -1;
	private static int BILL_PAYCODE_ERR = -1;
	private static int BILL_PAYCODE_NULL = -1;
	private static int BILL_INVALID_SIGN = -1;
	private static int BILL_SMS_ERR = -1;
	private static int AUTH_OK = -1;
	private static int BILL_ORDER_OK = -1;
	/**
	 * 初始化MM SDK
	 * 
	 * @param context
	 * @return
	 */
	// MM的SDK初始化
	public static boolean init(Context context, String appId, String appKey) {
		try {
			// The helper is installed only while the PaySettings flag is false; context is cast to
			// Activity to reach its Application, and a ClassCastException lands in the catch below
			// and returns false.
			if (!PaySettings.getInstance().isMMstart()){
				mmStart(((Activity)context).getApplication());
			}
			Log.i(TAG, "initialize MM SDK begin.");
			appid = appId;
			appkey = appKey;
			Log.i(TAG, "initialize MM OK.");
			// A missing class throws ClassNotFoundException, so an absent SDK returns false
			// instead of reaching the null branch.
			Class<?> purchaseClass = Class.forName("mm.purchasesdk.Purchase");
			Log.i(TAG, "initialize MM OK.");
			Class<?> listenerClass = Class.forName("mm.purchasesdk.OnPurchaseListener");
			Log.i(TAG, "initialize OnSMSPurchaseListener OK.");

			// Every callback returns -1 except onInitFinish with one String parameter, which sets
			// the init flag and returns 1.
			mListener =   Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[] { listenerClass }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args)
						throws Throwable {
					String name = method.getName();
					Class<?>[] paramTypes = method.getParameterTypes();

					if ("onInitFinish".equals(name) && 1 == paramTypes.length) {
						Class<?> firstParamType = paramTypes[0];
						if (String.class == firstParamType) {
							Log.e("MM-APPID", "onInitFinish");
							try{
								PaySettings.getInstance().setMmInit(true);
								return 1;
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					return -1;
				}

			});
			if (purchaseClass != null) {
				Log.e(TAG, appid);
				// getInstance is static, so it is invoked with a null receiver; setAppInfo is
				// applied with the stored credentials before init is called.
				Method methodGetInstance = purchaseClass.getMethod("getInstance");
				Method methodSetAppInfo = purchaseClass.getMethod("setAppInfo", new Class[]{String.class,String.class});
				mInitPurchase = methodGetInstance.invoke(null, new Object[]{});
				methodSetAppInfo.invoke(mInitPurchase, appid,appkey);
				Method methodInit = purchaseClass.getMethod("init", new Class[] { Context.class, listenerClass });
				methodInit.invoke(mInitPurchase, context, mListener);
				Log.e(TAG, "calling mmInit.");
			} else {
				Log.e(TAG, "mm is null ");
			}
			// true means only that the calls were issued; initialisation is confirmed later
			// through onInitFinish.
			return true;
		} catch (Exception e) {
			Log.e(TAG, "mm has error");
			e.printStackTrace();
		}
		return false;
	}

	public static void mmStart(Application application) {
		try {
			Class<?> helperClass = Class.forName("com.secneo.mmb.Helper");
			Method methodInstall = helperClass.getMethod("install", new Class[] { Application.class });
			// install is static, so the Class object passed as receiver is ignored; on failure the
			// flag is set false, so the next init tries again.
			methodInstall.invoke(helperClass, new Object[] { application });
			Log.w("TwApplication", "load mmbilling succeed");
			PaySettings.getInstance().setMMstart(true);
		} catch (Exception e) {
			Log.w("TwApplication", "load mmbilling failed");
			System.out.println(e.toString());
			e.printStackTrace();
			PaySettings.getInstance().setMMstart(false);
		}
	}
	 

	/**
	 * Success codes send 9999 with no text, the cancel code sends 2000, and every other code sends
	 * 1000 with the text getReason returns for the code as a string. reason runs on mPurchase,
	 * which pay sets before any order. If getReason throws, 1000 goes out with the exception
	 * message.
	 */
	public  void onBillingFinish(Handler handler,Method reason,int code, HashMap info) {
		System.out.println("code      :" + code);
		try {
			if (ORDER_OK == code || ORDER_OK_TIMEOUT == code
					|| BILL_ORDER_OK == code || AUTH_OK == code) {
				RequestHelper.sendMessage(handler, 9999,null);
			} else if (BILL_CANCEL_FAIL == code) {
				RequestHelper.sendMessage(handler, 2000,null); 
			} else if (BILL_NOORDER == code) {
				String msg=(String) reason.invoke(mPurchase, code+"");
				RequestHelper.sendMessage(handler, 1000,msg);
			} else if (BILL_PAYCODE_ERR == code) {
				String msg=(String) reason.invoke(mPurchase, code+"");
				RequestHelper.sendMessage(handler, 1000,msg);
			} else if (BILL_PAYCODE_NULL == code) {
				String msg=(String) reason.invoke(mPurchase, code+"");
				RequestHelper.sendMessage(handler, 1000,msg);
			} else {
				String msg=(String) reason.invoke(mPurchase, code+"");
				RequestHelper.sendMessage(handler, 1000,msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			RequestHelper.sendMessage(handler, 1000,e.getMessage());
		}
	}

	public void pay(String productInfo, final Activity activity, final Handler callback) {
		// Missing input returns silently, so the caller's handler gets no message.
		if (null == productInfo || null == activity || null == callback) {
			return;
		}
		try{
			// All four keys are required; a missing key or malformed JSON throws JSONException and
			// sends 1000 with the invalid-pay-info string.
			JSONObject jsonPayInfo = new JSONObject(productInfo);
			MMPayer.appid  = jsonPayInfo.getString("appid");
			MMPayer.appkey = jsonPayInfo.getString("appkey");
			MMPayer.paycode = jsonPayInfo.getString("paycode");
			MMPayer.orderNumber =  jsonPayInfo.getString("orderNumber");
			System.out.println("paycode is " + MMPayer.paycode);
			// init may run here and set the flag later through its own proxy; pay carries on
			// regardless, and the flag is checked again at the order step.
			if(!PaySettings.getInstance().isMmInit()){
				Log.i("MMPayer", "begin to init MiGame...");
				MMPayer.init(activity, MMPayer.appid, MMPayer.appkey);
			}
		}catch (JSONException e) {
			String payInfo = Resource.getString(activity,
					"tw_err_pay_invalidpayinfo");
			RequestHelper.sendMessage(callback, 1000, payInfo);
			return;
		} 
		try{
			Class<?> purchaseClass = Class.forName("mm.purchasesdk.Purchase");
			Class<?> listenerClass = Class.forName("mm.purchasesdk.OnPurchaseListener");
			Class<?> purchaseCodeClass = Class.forName("mm.purchasesdk.core.PurchaseCode");
			
			// All methods are resolved before any call, so a missing signature fails with
			// NoSuchMethodException before an order starts.
			Method methodGetInstance = purchaseClass.getMethod("getInstance");
			Method methodOrder = purchaseClass.getMethod("order", new Class[]{Context.class,String.class,int.class,String.class,boolean.class,listenerClass});
			Method methodSetAppInfo = purchaseClass.getMethod("setAppInfo", new Class[]{String.class,String.class});
			Method methodInit = purchaseClass.getMethod("init", new Class[] { Context.class, listenerClass });
			Method methodGetReason = purchaseClass.getMethod("getReason", new Class[]{String.class});
	
			// Each constant is a String field read with a null receiver and parsed to int once;
			// later calls skip it because the value is no longer -1.
			if (-1 == ORDER_OK) {
				ORDER_OK = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_ORDER_OK").get(null));
			}
			if (-1 == ORDER_OK_TIMEOUT) {
				ORDER_OK_TIMEOUT = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_ORDER_OK_TIMEOUT").get(null));
			}
			if (-1 == BILL_CANCEL_FAIL) {
				BILL_CANCEL_FAIL = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_BILL_CANCEL_FAIL").get(null));
			}
			if (-1 == BILL_NOORDER) {
				BILL_NOORDER = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_BILL_NOORDER").get(null));
			}
			if (-1 == BILL_PAYCODE_ERR) {
				BILL_PAYCODE_ERR = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_BILL_PAYCODE_ERR").get(null));
			}
			if (-1 == BILL_PAYCODE_NULL) {
				BILL_PAYCODE_NULL = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_BILL_PAYCODE_NULL").get(null));
			}
			if (-1 == BILL_SMS_ERR) {
				BILL_SMS_ERR = Integer.parseInt((String) purchaseCodeClass.getField("WEAK_BILL_SMS_ERR").get(null));
			}
			if (-1 == AUTH_OK) {
				AUTH_OK = Integer.parseInt((String) purchaseCodeClass.getField("AUTH_OK").get(null));
			}
			if (-1 == BILL_ORDER_OK) {
				BILL_ORDER_OK = Integer.parseInt((String) purchaseCodeClass.getField("BILL_ORDER_OK").get(null));
			}
			// onBillingFinish(String, HashMap) parses the code string and forwards it with this
			// call's handler; onInitFinish(int) places the order and sets the init flag; anything
			// else returns -1.
			mListener =  Proxy.newProxyInstance(listenerClass.getClassLoader(),
					new Class[] { listenerClass }, new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
							String name = method.getName();
							Class<?>[] paramTypes = method.getParameterTypes();

							if ("onBillingFinish".equals(name)&& 2 == paramTypes.length) {
								Class<?> firstParamType = paramTypes[0];
								if (String.class == firstParamType) {
									Class<?> secondParamType = paramTypes[1];
									if (HashMap.class == secondParamType) {
										onBillingFinish(callback,methodGetReason,Integer.parseInt((String) args[0]),(HashMap<?, ?>) args[1]);
										return 1;
									}
								}
							}
							if ("onInitFinish".equals(name)&& 1 == paramTypes.length) {
								Class<?> firstParamType = paramTypes[0];
								if (int.class == firstParamType) {
									try {
										//支付代码
										methodOrder.invoke(mPurchase, activity,paycode,1,"0",true,mListener);
										PaySettings.getInstance().setMmInit(true);
										return 1;
									} catch (Exception e) {
										e.printStackTrace();
										RequestHelper.sendMessage(callback, 1000,e.getMessage());
									}

								}
							}
							return -1;
						}
					});
			
			mPurchase=methodGetInstance.invoke(null, new Object[] {});
			// With the flag set the order goes out now; otherwise setAppInfo and init run here,
			// and the order follows from onInitFinish(int) in the proxy above.
			if (PaySettings.getInstance().isMmInit()) {
				//支付
				methodOrder.invoke(mPurchase, activity,paycode,1,"0",true,mListener);
			} else {
				try {
					methodSetAppInfo.invoke(mPurchase,appid,appkey);
					methodInit.invoke(mPurchase, activity, mListener); 
				} catch (Exception e) {
					e.printStackTrace();
					// A failure to start init is reported with a fixed message and code 1000, and
					// no order is placed.
					RequestHelper.sendMessage(callback, 1000,"\ufffd\ufffd\ufffd\u6fee\ufffd\ufffd\ufffd\ufffd\u6fb6\u8fab\u89e6");
				}
			}
	  }catch(ClassNotFoundException e){
	  	e.printStackTrace();
	  	RequestHelper.sendMessage(callback, 1000,e.getMessage());
	  }catch(NoSuchMethodException e){
	  	e.printStackTrace();
	  	RequestHelper.sendMessage(callback, 1000,e.getMessage());
	  }catch(NoSuchFieldException e){
	  	e.printStackTrace();
	  	RequestHelper.sendMessage(callback, 1000,e.getMessage());
	  }catch(IllegalArgumentException e){
	  	e.printStackTrace();
	  	RequestHelper.sendMessage(callback, 1000,e.getMessage());
	  }catch(Exception e){
	  	e.printStackTrace();
	  	RequestHelper.sendMessage(callback, 1000,e.getMessage());
	  }
	}
}
