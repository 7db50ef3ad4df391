/*
 * Turns MRAID requests from an ad's web content into view changes on the owning WebViewAd. Most
 * methods package their arguments into a small Runnable and post it through
 * WebViewAd.runOnUiThread; loadContent and playVideo call the ad directly instead. Expand and
 * collapse share the ad's expandedWebView field: expanding with a URL creates that second view and
 * collapsing destroys it. Without a URL, expanding enlarges the main view instead, and collapsing
 * later restores its original bounds. Layout and expand tasks do nothing when the ad has no
 * rootLayout.
 */
package com.cydevan.rcs.ads;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Bridge from MRAID calls to the ad; most calls are posted to the UI thread through the ad rather
 * than run inline.
 */
class WebViewAd$MraidListener
{
	private static final String TAG = "MraidListener";
	/**
	 * Bit flags for LoadViewsTask; BOTH_VIEWS is 1 | 2 = 3, so both mask checks pass and the same
	 * URL loads into both views.
	 */
	static final int MAIN_VIEW = 1;
	static final int EXPANDED_VIEW = 2;
	static final int BOTH_VIEWS = MAIN_VIEW | EXPANDED_VIEW;

	final WebViewAd webViewAd;

	WebViewAd$MraidListener(WebViewAd webViewAd)
	{
		this.webViewAd = webViewAd;
	}
	
	/**
	 * Bounds x to [min, max] by capping at max first, then raising to min, so min wins if the
	 * range is inverted: clamp(500, 1, 320) gives 320 and clamp(5, 10, 3) gives 10.
	 */
	final int clamp(int x, int min, int max) {
		return Math.max(min, Math.min(x, max));
	}
	
	/**
	 * The posted task marks the ad loaded only if its root layout exists when the task runs.
	 */
	void reportLoaded()
	{
		WebViewAd.runOnUiThread(webViewAd, new ReportLoadedTask(this));
    }
	
	void setExpandedBounds(int x, int y, int width, int height, boolean allowOffscreen)
    {
		// allowOffscreen true skips the clamping.
		WebViewAd.runOnUiThread(webViewAd, new SetExpandedBoundsTask(this, x, y, width, height, allowOffscreen));
    }
    
	/**
	 * A null url means enlarge the main view to fill the layout; a non-null url opens a second web
	 * view.
	 */
	void expand(final String url)
    {
    	WebViewAd.runOnUiThread(webViewAd, new ExpandTask(this, url));
    }
    
	/**
	 * viewMask selects the target views using the MAIN_VIEW and EXPANDED_VIEW bits.
	 */
	void loadViews(final String url, final int viewMask)
    {
    	WebViewAd.runOnUiThread(webViewAd, new LoadViewsTask(this, viewMask, url));
    }
    
	/**
	 * A visibility of 0 keeps the ad's current close control visibility, while onLeft is always
	 * applied.
	 */
	void setCloseControl(final boolean onLeft, final int visibility)
    {
    	WebViewAd.runOnUiThread(webViewAd, new SetCloseControlTask(this, onLeft, visibility));
    }
    
	void collapse()
    {
		WebViewAd.runOnUiThread(webViewAd, new CollapseTask(this));
    }
    
    /**
     * Runs on the caller's thread rather than being posted to the UI thread.
     */
    void loadContent(String url)
    {
    	webViewAd.loadContent(url);
    }
    
    void playVideo(String url)
    {
    	WebViewAd.playVideo(webViewAd, url, "", "", "");
    }

	private static final class ReportLoadedTask implements Runnable
	{
		final WebViewAd$MraidListener mraidListener;

		ReportLoadedTask(WebViewAd$MraidListener mraidListener)
		{
			this.mraidListener = mraidListener;
		}
	
		@Override
		public void run()
		{
			if (mraidListener.webViewAd.rootLayout != null)
			{
	    		mraidListener.webViewAd.setLoaded(true);
			}
		}
	}

	private static final class CollapseTask implements Runnable
	{
		final WebViewAd$MraidListener mraidListener;

		CollapseTask(WebViewAd$MraidListener mraidListener)
		{
			this.mraidListener = mraidListener;
		}
	
		@Override
		public void run()
		{
			if (mraidListener.webViewAd.rootLayout != null)
			{
				// A non-null expandedWebView means the ad expanded with a URL; otherwise the main
				// view was resized and is restored here.
				if (mraidListener.webViewAd.expandedWebView != null)
				{
	    			// The view is hidden, detached and destroyed, then cleared, so the next
	    			// ExpandTask sees null and builds a fresh view.
	    			mraidListener.webViewAd.expandedWebView.setVisibility(View.GONE);
	    			mraidListener.webViewAd.rootLayout.removeView(mraidListener.webViewAd.expandedWebView);
	    			mraidListener.webViewAd.expandedWebView.destroy();
	    			mraidListener.webViewAd.expandedWebView = null;
			    }
			    else
			    {
					// Restore the original view bounds
	    			mraidListener.webViewAd.setViewBounds(mraidListener.webViewAd.originalX, mraidListener.webViewAd.originalY, mraidListener.webViewAd.originalWidth, mraidListener.webViewAd.originalHeight);
	    			mraidListener.webViewAd.mainWebView.setBackgroundColor(WebViewAd.TRANSPARENT_COLOR);
			    }
			    // Hides the close control, then notifies the listener that the view collapsed.
			    WebViewAd.showCloseButton(mraidListener.webViewAd, false);
				mraidListener.webViewAd.listener.onViewCollapsed();
	        }
		}
	}

	private static final class ExpandTask implements Runnable
	{
		final WebViewAd$MraidListener mraidListener;
		final String url;

		ExpandTask(WebViewAd$MraidListener mraidListener, String url)
	    {
	        this.mraidListener = mraidListener;
	        this.url = url;
	    }

		@Override
		public void run()
		{
			if (mraidListener.webViewAd.rootLayout != null)
			{
				// If an expanded view already exists and url is non-null, neither branch runs, but
				// the listener is still told the view expanded.
				if (mraidListener.webViewAd.expandedWebView == null && url != null)
				{
					mraidListener.webViewAd.expandedWebView = WebViewAd.createWebView(mraidListener.webViewAd, true);
					mraidListener.webViewAd.expandedWebView.setVisibility(View.VISIBLE);
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
					mraidListener.webViewAd.rootLayout.addView(mraidListener.webViewAd.expandedWebView, layoutParams);
					// The ad sets up the new view before loading, so it is ready before any
					// content arrives.
					WebViewAd.setUpWebView(mraidListener.webViewAd, mraidListener.webViewAd.expandedWebView);
					mraidListener.webViewAd.expandedWebView.loadUrl(url);
				}
				else if (url == null) // resize the main view instead of opening a second one
				{
					// Origin 0,0 with MATCH_PARENT as width and height makes the main view fill
					// the root layout.
					mraidListener.webViewAd.setViewBounds(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{
	                	// The semi-transparent black background is applied only on Honeycomb or
	                	// later.
	                	mraidListener.webViewAd.mainWebView.setBackgroundColor(0x77000000);
	                }
				}
				mraidListener.webViewAd.listener.onViewExpanded();
	        }
		}
	}

	private static final class SetExpandedBoundsTask implements Runnable
	{
		final WebViewAd$MraidListener mraidListener;
		final int x;
		final int y;
		final int width;
		final int height;
		final boolean allowOffscreen;

		SetExpandedBoundsTask(WebViewAd$MraidListener mraidListener, int x, int y, int width, int height, boolean allowOffscreen)
	    {
			this.mraidListener = mraidListener;
			this.x = x;
	    	this.y = y;
	    	this.width = width;
	    	this.height = height;
	    	this.allowOffscreen = allowOffscreen;
	    }

	
		@Override
		public void run()
		{
			if (mraidListener.webViewAd.rootLayout != null)
			{
				int nx = x;
				int ny = y;
				int nWidth = width;
				int nHeight = height;
				// bounds are kept inside the root layout unless allowOffscreen is set
				if (!allowOffscreen)
				{
					// Width and height are kept between 1 and the root size; for example, a 320
					// wide root turns a width of 400 into 320 and a width of 0 into 1.
					nWidth = mraidListener.clamp(width, 1, mraidListener.webViewAd.rootLayout.getWidth());
					nHeight = mraidListener.clamp(height, 1, mraidListener.webViewAd.rootLayout.getHeight());
					// The origin limit uses the requested size; with a 320 wide root and width
					// 100, x = 300 becomes min(300, 220) = 220, so the right edge sits at 320.
					nx = mraidListener.clamp(x, 0, mraidListener.webViewAd.rootLayout.getWidth() - width);
					ny = mraidListener.clamp(y, 0, mraidListener.webViewAd.rootLayout.getHeight() - height);
				}
				mraidListener.webViewAd.setViewBounds(nx, ny, nWidth, nHeight);
				mraidListener.webViewAd.listener.onViewExpanded();
	        }
		}
	}

	/**
	 * Updates the close control placement and visibility, then lays the control out anew.
	 */
	private static final class SetCloseControlTask implements Runnable
	{
		final WebViewAd$MraidListener mraidListener;
		final boolean onLeft;
		final int visibility;

		SetCloseControlTask(WebViewAd$MraidListener mraidListener, boolean onLeft, int visibility)
	    {
	        this.mraidListener = mraidListener;
	        this.onLeft = onLeft;
	        this.visibility = visibility;
	    }

	
		@Override
		public void run()
		{
			// Stored even when the control is not redrawn now, so a later showCloseButton call can
			// use it.
			mraidListener.webViewAd.closeButtonOnLeft = onLeft;
		    if (visibility != 0)
		    {
		    	mraidListener.webViewAd.closeButtonVisibility = visibility;
		    }
		    // The control is laid out again only when the ad has a layout and no close delay is
		    // pending.
		    if (mraidListener.webViewAd.rootLayout != null && mraidListener.webViewAd.closeDelay == null)
		    {
				WebViewAd.showCloseButton(mraidListener.webViewAd, true);
		    }
		}
	}

	private static final class LoadViewsTask implements Runnable
	{
		final WebViewAd$MraidListener mraidListener;
		final int viewMask;
		final String url;

		LoadViewsTask(WebViewAd$MraidListener mraidListener, int viewMask, String url)
	    {
	        this.mraidListener = mraidListener;
	        this.viewMask = viewMask;
	        this.url = url;
	    }

	
		@Override
		public void run()
		{
			// Each bit is tested separately, so a mask of 0 loads nothing and BOTH_VIEWS loads the
			// URL twice.
			if ((viewMask & WebViewAd$MraidListener.MAIN_VIEW) == WebViewAd$MraidListener.MAIN_VIEW)
			{
				mraidListener.webViewAd.loadUrlInView(mraidListener.webViewAd.mainWebView, url);
			}
			if ((viewMask & WebViewAd$MraidListener.EXPANDED_VIEW) == WebViewAd$MraidListener.EXPANDED_VIEW)
			{
				mraidListener.webViewAd.loadUrlInView(mraidListener.webViewAd.expandedWebView, url);
			}
		}
	}
}
