package com.cydevan.rcs.ads;

import android.content.Context;
import android.webkit.WebView;

/**
 * The ad's web view; it reports its bounds whenever a layout changes them.
 */
class AdsWebView extends WebView
{
	private AdsWebView$OnSizeChangedListener onSizeChangedListener;

	AdsWebView(Context context)
	{
		super(context);
	}

	void setOnSizeChangedListener(AdsWebView$OnSizeChangedListener listener)
	{
		onSizeChangedListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (changed && onSizeChangedListener != null)
		{
			onSizeChangedListener.onSizeChanged(left, top, right, bottom);
		}
	}
}
