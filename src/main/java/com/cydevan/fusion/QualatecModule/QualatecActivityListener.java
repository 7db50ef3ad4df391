/*
 * Forwards the lifecycle of one activity to TwOfflineSDK: the one Globals holds when the listener
 * is constructed, which is also when it registers on the application. Callbacks for any other
 * activity are ignored by identity. stopped records a stop so the next start calls onRestart
 * before onStart; the first start after construction gets only onStart. On destroy the listener
 * forwards the call and unregisters itself, so it ends with that activity.
 */
package com.cydevan.fusion.QualatecModule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.cydevan.fusion.Globals;
import com.qualatec.twOfflineSdk.TwOfflineSDK;

/**
 * Passes the lifecycle of the game activity (the one Globals holds when this is created) on to the
 * SDK's hooks, as the SDK's test screen does by hand in each of its lifecycle methods.
 */
public class QualatecActivityListener implements Application.ActivityLifecycleCallbacks
{
	private static final String TAG = "QualatecActivityListener";
	
	private final Activity activity;
	private boolean stopped;
	
	public QualatecActivityListener()
	{
		activity = Globals.getActivity();
		activity.getApplication().registerActivityLifecycleCallbacks(this);
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
	}
	
	@Override
	public void onActivityStarted(Activity activity)
	{
		if (activity != this.activity) return;
		Log.d(TAG, "onStart");
		if (stopped)
		{
			TwOfflineSDK.onRestart(activity);
			stopped = false;
		}
		TwOfflineSDK.onStart(activity);
	}
	
	@Override
	public void onActivityResumed(Activity activity)
	{
		if (activity != this.activity) return;
		Log.d(TAG, "onResume");
		TwOfflineSDK.onResume(activity);
	}
	
	@Override
	public void onActivityPaused(Activity activity)
	{
		if (activity != this.activity) return;
		Log.d(TAG, "onPause");
		TwOfflineSDK.onPause(activity);
	}
	
	@Override
	public void onActivityStopped(Activity activity)
	{
		if (activity != this.activity) return;
		Log.d(TAG, "onStop");
		TwOfflineSDK.onStop(activity);
		stopped = true;
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}
	
	@Override
	public void onActivityDestroyed(Activity activity)
	{
		if (activity != this.activity) return;
		Log.d(TAG, "onDestroy");
		TwOfflineSDK.onDestroy(activity);
		activity.getApplication().unregisterActivityLifecycleCallbacks(this);
	}
}
