/*
 * Drives one screen of test buttons against the offline SDK. onCreate inflates the layout, gives
 * the activity to TwOfflineSDK.onCreate, looks up the views and attaches one click listener per
 * action: init, login, pay, disclaimer, exit, storage set and get, and refreshing the pay-config
 * timestamp. Each SDK action reports back through a callback that parses the JSON result with
 * Tools.ToObject and switches on its code to show a toast. The activity result and each lifecycle
 * method shown are forwarded to the matching static SDK method. The key and value text fields are
 * read at click time by the set and get calls.
 */
package com.qualatec.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevan.angrybirds.chinatelecom.R;
import com.qualatec.securitypay.InitPayService;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.twOfflineSdk.TwOfflineSDK;
import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.bean.InitResultBean;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.bean.PayResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.callback.TwStorageGetCallBack;
import com.qualatec.twOfflineSdk.callback.TwStorageSetCallBack;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity
{
	/**
	 * All views are looked up in onCreate after the layout is inflated, so they are null until
	 * then.
	 */
	private Button initBtn;
	private Button btnPay;
	private Button login; // 登录按钮
	private Button declareBtn;
	private Button exitBtn;
	private Button setBtn;
	private Button getBtn;
	private Button updateTwpayInfo;
	/**
	 * The current text of these fields supplies the key and value for the storage calls.
	 */
	private EditText key;
	private EditText value;
	private TextView showTwpayInfo;

	/**
	 * Reads the version time from the pay config held by the InitPayService singleton. It formats
	 * that time as year-month-day hour:minute:second in the device's default time zone and shows
	 * it in the text view. Runs once at startup and again on each refresh click.
	 */
	final void showTwpayInfo() {
		TwPayConfig config = InitPayService.getInstance().getpSettings().getTwPayConfig();
		Date date = config.getVersionTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timestamp = format.format(date);
		showTwpayInfo.setText("Twpay文件的VersionTime参数为："+timestamp);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result goes to the SDK first and then to the default handling.
		TwOfflineSDK.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc_list_menu_item_radio);
		// The SDK receives the activity before any listener is attached, so it has already seen
		// onCreate by the time any button can call it.
		TwOfflineSDK.onCreate(this);
		initBtn = (Button)findViewById(R.id.twoffline_init);
		btnPay = (Button)findViewById(R.id.twoffline_pay);
		login = (Button)findViewById(R.id.twoffline_login);
		declareBtn = (Button)findViewById(R.id.twoffline_decMsg);
		exitBtn = (Button)findViewById(R.id.twoffline_exit);
		setBtn = (Button)findViewById(R.id.twoffline_set);
		getBtn = (Button)findViewById(R.id.twoffline_get);
		key = (EditText)findViewById(R.id.key);
		value = (EditText)findViewById(R.id.value);
		updateTwpayInfo = (Button)findViewById(R.id.updateTwpayInfo);
		showTwpayInfo = (TextView)findViewById(R.id.showTwpayInfo);
		// Fills the text view once at startup; the refresh button repeats this on demand.
		showTwpayInfo();
		updateTwpayInfo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTwpayInfo();
				
			}
		});
		initBtn.setOnClickListener(new OnClickListener() { // Init onClick

			@Override
			public  void onClick(View v) {
			
				// Sends init with the fixed "210" argument on every click. The callback handles
				// codes exactly as InitCallback does: 4000 gives the success toast, 4001 the
				// failure toast, and other codes are ignored.
				TwOfflineSDK.init(MainActivity.this,"210",new TwOfflineCallback() {
					
					public void onResponse(int code, String result) {
						System.out.println("onResponse result is " + result);
						InitResultBean initResultBean = Tools.ToObject(result, InitResultBean.class);
						switch (initResultBean.code) {
						case 4000:
							Toast.makeText(MainActivity.this, "Init game successful",Toast.LENGTH_LONG).show();
							break;
						case 4001:
							Toast.makeText(MainActivity.this, "Init game failed ",Toast.LENGTH_LONG).show();
							break;
						default:
							break;
						}
					}
				});
			}
		});

		// 登录事件
		login.setOnClickListener(new OnClickListener() { // login

			@SuppressLint("NewApi")
			@Override
			public  void onClick(View v) {
				TwOfflineSDK.login(MainActivity.this,new TwOfflineCallback() {					
					@Override
					public void onResponse(int code, String result) {
						System.out.println("onResponse result is " + result);
						LoginResultBean loginResultBean = Tools.ToObject(result, LoginResultBean.class);
						// Codes 3000 and 3006 both give the success toast, 3001 the failure toast
						// and 3002 its own toast; any other code shows nothing.
						switch (loginResultBean.code) {
						case 3000:
							Toast.makeText(MainActivity.this, "login success",Toast.LENGTH_SHORT).show();
							break;
						case 3001:
							Toast.makeText(MainActivity.this, "login failed",Toast.LENGTH_SHORT).show();
							break;
						case 3002:
							Toast.makeText(MainActivity.this, "login cancer",Toast.LENGTH_SHORT).show();
							break;
						case 3006:
							Toast.makeText(MainActivity.this, "login success",Toast.LENGTH_SHORT).show();
							break;
						default:
							break;
						}
					}
				});
			}		
		});
		
		
		//支付事件
		btnPay.setOnClickListener(new OnClickListener() { // btnPay
			@SuppressLint("NewApi")
			@Override
			public  void onClick(View v) {
				// Each click gets a fresh order number: the first 17 characters of a random UUID
				// string. For example, "123e4567-e89b-12d3-a456-426614174000" becomes
				// "123e4567-e89b-12d", always with hyphens at index 8 and 13.
				String orderNumber=UUID.randomUUID().toString().substring(0,17);
				System.out.println("orderNumber is "+orderNumber);
				TwOfflineSDK.pay("14010001",orderNumber,MainActivity.this,
						new TwOfflineCallback() {					
					@Override
					public void onResponse(int code, String result) {
						System.out.println("onResponse result is " + result);
						PayResultBean payResultBean = Tools.ToObject(result, PayResultBean.class);
						// Code 9999 toasts the returned orderId as success and 2000 toasts the
						// orderId with its own text. Code 1000 and every unlisted code fall
						// through to the same failure toast carrying the msg field.
						switch (payResultBean.code) {
						case 9999:
							Toast.makeText(MainActivity.this, "successful orderNumber is " + payResultBean.orderId, Toast.LENGTH_LONG).show();
							break;
						case 1000:
							Toast.makeText(MainActivity.this, "failed error msg is " + payResultBean.msg, Toast.LENGTH_LONG).show();
							break;
						case 2000:
							Toast.makeText(MainActivity.this, "cancer orderNumber is " + payResultBean.orderId, Toast.LENGTH_LONG).show();
							break;
						default:
							Toast.makeText(MainActivity.this, "failed error msg is " + payResultBean.msg, Toast.LENGTH_LONG).show();
							break;
						}
					}
				});
			}

		});

		// 免责声明事件
		declareBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public  void onClick(View v) {
				// getDeclareMsg returns the disclaimer as a JSON array string. Each element is
				// read as an object with an int "type"; only type 1 items, which also need a
				// string "msg", are toasted, and all items are printed.
				String declareMsg=TwOfflineSDK.getDeclareMsg();
				System.out.println(declareMsg);
				JSONArray arr = null;
				try {
					arr = new JSONArray(declareMsg);
					for (int i = 0; i < arr.length(); i++) {
						JSONObject item = (JSONObject) arr.get(i);
						System.out.println(item.toString());
						switch (item.getInt("type")) {
						case 1:
							Toast.makeText(MainActivity.this, "declareMsg is " + item.getString("msg"),Toast.LENGTH_SHORT).show();
							break;
						case 2:
							break;
						default:
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
		// 退出事件
		exitBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public  void onClick(View v) {
				// Declared final so the anonymous Runnable below can capture it.
				final TwOfflineCallback twOfflineCallback=new TwOfflineCallback() {					
					@Override
					public void onResponse(int code, String result) {
						System.out.println("onResponse result is " + result);
						ExitResultBean exitResultBean = Tools.ToObject(result, ExitResultBean.class);
						switch (exitResultBean.code) {
						// System.exit(0) terminates the whole process right after the toast is
						// queued.
						case 5000:
							Toast.makeText(MainActivity.this, "User exited games",Toast.LENGTH_LONG).show();
							System.exit(0);
							finish();
							break;
						case 5001:
							Toast.makeText(MainActivity.this, "User canceled exit ",Toast.LENGTH_LONG).show();
							break;
						default:
							break;
						}
					}
				};
				// The SDK destroy call is made on a new thread; the SDK hands it to the UI thread,
				// where the callback arrives and shows its toasts.
				new Thread (new Runnable(){
					  public void run() {
							TwOfflineSDK.destory(MainActivity.this,twOfflineCallback);
					  	}
				  }).start();
				
			}
		});
		
		//保存数据事件
		setBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public  void onClick(View v) {
				// Both fields are read when the button is clicked, so whatever text they hold at
				// that moment is stored. Each callback only prints and toasts, then returns null
				// to the SDK.
				TwOfflineSDK.set(key.getText().toString(),value.getText().toString(),
						new TwStorageSetCallBack() {
						
							@Override
							public String onSuccess(String key) {
								System.out.println("onSuccess");
								Toast.makeText(MainActivity.this, "onSuccess key is " + key, 2).show();
								return null;
							}
							
							@Override
							public String onError(String key, int errorCode) {
								System.out.println("onError");
								Toast.makeText(MainActivity.this, "onError key is " + key + " errorCode is "+ errorCode, 2).show();
								return null;
							}
							
							@Override
							public String onConflict(String key, String localValue,String remoteValue) {
								System.out.println("onConflict");
								Toast.makeText(MainActivity.this, "onConflict key is " + key+ " localValue is "+localValue+ " remoteValue is "+remoteValue, 2).show();
								return null;
							}
						});
			}
		});
		
	// 获取数据事件
	getBtn.setOnClickListener(new OnClickListener() {
		@SuppressLint("NewApi")
		@Override
		public  void onClick(View v) {
			// Only the key field is read; on success the stored value arrives as storedValue.
			TwOfflineSDK.get(key.getText().toString(),
					new TwStorageGetCallBack() {
					
						@Override
						public String onSuccess(String key,String storedValue) {
							Toast.makeText(MainActivity.this, "onSuccess key is " + key+ " value is "+storedValue, 2).show();
							return null;
						}
						
						@Override
						public String onError(String key, int errorCode) {
							Toast.makeText(MainActivity.this, "onError key is " + key + " errorCode is "+ errorCode, 2).show();
							return null;
						}
					
					});
			}
	});

}// 生命周期

protected void onDestroy() {
	// The SDK is notified before the activity's own teardown runs.
	TwOfflineSDK.onDestroy(this);
	super.onDestroy();
}

protected void onNewIntent(Intent intent) {
	// Intents delivered to this already running activity are passed on to the SDK as well.
	TwOfflineSDK.onNewIntent(intent);
	super.onNewIntent(intent);
}

protected void onPause() {
	// Here, unlike in onDestroy, onStop, onStart and onRestart, super runs first and the SDK is
	// told afterwards.
	super.onPause();
	TwOfflineSDK.onPause(this);
	}

protected void onRestart() {
	// The SDK is notified before super, as in onStart.
	TwOfflineSDK.onRestart(this);
	super.onRestart();
}

protected void onResume() {
	// Super runs first and the SDK second, the same order as in onPause.
	super.onResume();
	TwOfflineSDK.onResume(this);
}

protected void onStart() {
	// The SDK hears of the start before super runs.
	TwOfflineSDK.onStart(this);
	super.onStart();
}

protected void onStop() {
	// The SDK is notified before super, matching onDestroy.
	TwOfflineSDK.onStop(this);
	super.onStop();
}
}
