package com.cydevan.rcs.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import java.util.concurrent.TimeUnit;

import org.robolectric.util.ReflectionHelpers;

/**
 * What a page and a user do to an ad under Robolectric, where WebView runs no script and hands
 * keys to no engine: the calls go to the objects and listeners the ad set on its views.
 */
class AdTesting
{
	/**
	 * The object the ad added under this name, as page script would reach it.
	 */
	static Object pageObject(WebViewAd ad, String name)
	{
		return shadowOf(ad.mainWebView).getJavascriptInterface(name);
	}

	static WebViewClient client(WebViewAd ad)
	{
		return shadowOf(ad.mainWebView).getWebViewClient();
	}

	/** The back key as a focused web view hands it to its key listener; true when consumed. */
	static boolean pressBack(View view)
	{
		// Reads the key listener from View's private fields, since View offers no getter for it.
		Object listenerInfo = ReflectionHelpers.getField(view, "mListenerInfo");
		View.OnKeyListener keyListener = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
		return keyListener.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void idleFor(long millis)
	{
		// Advances the main looper clock, running posted and delayed work due within millis.
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}
}
