package com.cydevan.rcs.ads;

import android.content.Context;
import android.webkit.WebView;

/**
 * The ad's web view; it reports its bounds whenever a layout changes them.
 */
class AdsWebView extends WebView
{
	private OnSizeChangedListener onSizeChangedListener;

	AdsWebView(Context context)
	{
		super(context);
	}

	void setOnSizeChangedListener(OnSizeChangedListener listener)
	{
		onSizeChangedListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// The bounds are relative to the parent. Layouts that leave them unchanged are not
		// reported, and nothing is reported until a listener is set.
		if (changed && onSizeChangedListener != null)
		{
			onSizeChangedListener.onSizeChanged(left, top, right, bottom);
		}
	}

	/**
	 * Hears the new bounds of an AdsWebView in its parent after each layout that changed them.
	 */
	interface OnSizeChangedListener
	{
		void onSizeChanged(int left, int top, int right, int bottom);
	}
}
