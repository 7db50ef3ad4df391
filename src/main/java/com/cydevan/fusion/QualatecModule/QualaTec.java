/*
 * Drives the Qualatec offline SDK on behalf of native code. initialize() runs the SDK's init on
 * the UI thread, and only an init result code of 4000 leads on to login(), whose outcome is only
 * logged. getNotice() and exitGame() each post work to the UI thread and report back through the
 * two native callbacks. Every entry point uses Globals.getActivity() straight away, so an activity
 * must be set before any call.
 */
package com.cydevan.fusion.QualatecModule;

import android.app.Activity;
import android.util.Log;

import com.cydevan.fusion.Globals;
import com.qualatec.twOfflineSdk.TwOfflineSDK;
import com.qualatec.twOfflineSdk.bean.ExitResultBean;
import com.qualatec.twOfflineSdk.bean.InitResultBean;
import com.qualatec.twOfflineSdk.bean.LoginResultBean;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallback;
import com.qualatec.twOfflineSdk.tools.Tools;

/**
 * Static bridge between the Qualatec offline SDK and native code; results come back through the two
 * native callbacks. Not instantiable.
 */
public class QualaTec 
{
	private static final String TAG = "QualaTec";
	private static final String UI_TAG = "(UI) " + TAG;
	
	private static QualatecActivityListener activityListener;
	
	private QualaTec()
	{
		
	}
	
	// CALLBACKS
	static native void onContentReceived(String content);
	/**
	 * onContentReceived gets the SDK's declaration text as returned, and onExitResult gets true
	 * only when the exit code is 5000.
	 */
	static native void onExitResult(boolean result);
	
	public static void initialize()
	{
		Log.d(TAG, "initialize Qualatec");
		
		// Declared final so that the runnable and the SDK callback below can capture it.
		final Activity activity = Globals.getActivity();
		int activityTaskId = activity.getTaskId();
		Log.d(TAG,"activity task id: " + activityTaskId);
		
		Log.d(TAG, "Initializing QualatecActivityListener");
		activityListener = new QualatecActivityListener();
		Log.d(TAG, "QualatecActivityListener running");
		
		activity.runOnUiThread( new Runnable(){

			@Override
			public void run() {
				
				Log.d(UI_TAG, "initialize");
				
				// init
		    	TwOfflineSDK.init(activity,
		    			"YOUR_QUALATEC_APP_ID",
		    			new TwOfflineCallback() {

							@Override
							public void onResponse( int eventCode, String resultMsg ) {
								Log.d(UI_TAG, "initialize completed, eventCode: " + eventCode + ", result: " + resultMsg);
								
								// Only the parsed code field decides what happens next; eventCode
								// is only logged.
								InitResultBean resultBean = Tools.ToObject(resultMsg, InitResultBean.class);
								// 4000: initialization succeeded
								if (resultBean.code == 4000)
								{
									login();
								}
		    				}
		    			}
		    	);
			}
			
		});
	}
	
	/**
	 * Does not post to the UI thread itself; its only caller here is the init callback.
	 */
	static void login()
	{
		final Activity activity = Globals.getActivity();
		
		Log.d(UI_TAG, "login");
		
		TwOfflineSDK.login(activity, new TwOfflineCallback() {
			
			@Override
			public void onResponse( int eventCode, String resultMsg ) {
				Log.d(UI_TAG, "login completed, eventCode: " + eventCode + ", result: " + resultMsg);
				
				LoginResultBean resultBean = Tools.ToObject(resultMsg, LoginResultBean.class);
				// Any code other than these four is ignored silently, and no login outcome is
				// passed to native code.
				switch(resultBean.code) {
					case 3000:
						Log.d(UI_TAG, "login success");
						break;
					case 3001:
						Log.d(UI_TAG, "login failure");
						break;
					case 3002:
						Log.d(UI_TAG, "login cancel");
						break;
					case 3006:
						Log.d(UI_TAG, "login guest success");
						
						break;
				}

			}
		});
	}	

	// EXTERNAL FUNCTIONS
	public static void getNotice()
	{
		final Activity activity = Globals.getActivity();
		Log.d(TAG, "getNotice()");
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String declareMsg = TwOfflineSDK.getDeclareMsg();
				QualaTec.onContentReceived(declareMsg);
			}		
		});
		
	}
	
	public static void exitGame()
	{
		Log.d(TAG, "exitGame");
		final Activity activity = Globals.getActivity();
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				Log.d(UI_TAG, "exitGame");
				
				TwOfflineSDK.destory(activity, new TwOfflineCallback() {
					@Override
					public void onResponse( int eventCode, String result ) {
						Log.d(TAG, "destroy completed, eventCode: " + eventCode + ", result: " + result);
						
						ExitResultBean resultBean = Tools.ToObject(result, ExitResultBean.class);
						// For example, code 5000 reports true, and any other code reports false.
						QualaTec.onExitResult(resultBean.code == 5000);
					}
				});
			}
			
		});
	}	

}
