package com.cydevan.rcs.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * An ad page in a web view over the activity, shown as a banner (at the bounds given to show) or
 * as an interstitial. The page reaches the ad through the tracking interface (CYDEVAN bindings) or
 * the MRAID bridge (MRAID bindings); link clicks, loads and visibility go to the listener.
 */
public class WebViewAd
{
	/**
	 * The main page gets a transparent background, so its empty areas show the game under the ad.
	 */
	static final int TRANSPARENT_COLOR = Color.TRANSPARENT;
	/** Values of closeButtonVisibility; the MRAID page passes 0 to keep the current one. */
	static final int CLOSE_BUTTON_VISIBLE = 1;
	/**
	 * Any value other than CLOSE_BUTTON_VISIBLE hides the control in showCloseButton.
	 */
	static final int CLOSE_BUTTON_HIDDEN = 2;
	static final String TRACKING_INTERFACE_NAME = "cydevanAds";
	static final String MRAID_INTERFACE_NAME = "cydevanMraid";
	/**
	 * All show and hide animations last 300 ms.
	 */
	private static final long ANIMATION_DURATION = 300L;

	final Activity activity;
	final WebViewAdListener listener;
	final boolean interstitial;
	final JSBindings jsBindings;
	final boolean closable;
	final int closeDelayMillis;
	/** A player overlay drawn over the page; none is attached in this build. */
	Overlay overlay;
	/** Pending while the close delay runs; the close control and back key wait for it. */
	CloseDelay closeDelay;
	/**
	 * Set only by a successful first load report. It gates link clicks and the swallowing of drags
	 * on loading banners.
	 */
	boolean contentLoaded;
	/**
	 * Only the first load result per loadContent is reported; loadContent resets this.
	 */
	boolean loadReported;
	/**
	 * Never cleared: once touched, an interstitial treats later navigations as link clicks.
	 */
	boolean userTouched;
	/**
	 * Null once closed; every public entry point checks it.
	 */
	FrameLayout rootLayout;
	FrameLayout contentLayout;
	AdsWebView mainWebView;
	AdsWebView expandedWebView;
	Button closeButton;
	VideoPlayerBridge$VideoPlayerWrapper videoPlayer;
	boolean videoPlaying;
	/**
	 * The bounds passed to the last show.
	 */
	int originalX;
	int originalY;
	int originalWidth;
	int originalHeight;
	boolean closeButtonOnLeft;
	int closeButtonVisibility = CLOSE_BUTTON_VISIBLE;

	/**
	 * Creates the (hidden) ad view over the activity. A closable ad shows its close control and
	 * answers the back key once closeDelayMillis have passed after it is shown.
	 */
	public WebViewAd(Activity activity, WebViewAdListener listener, boolean interstitial, JSBindings jsBindings, boolean closable, int closeDelayMillis)
	{
		this.activity = activity;
		this.listener = listener;
		this.interstitial = interstitial;
		this.jsBindings = jsBindings;
		this.closable = closable;
		this.closeDelayMillis = closeDelayMillis;
		// Only a closable ad with a positive delay gets one. Otherwise a closable ad shows its
		// control as soon as it is shown.
		if (closable && closeDelayMillis > 0)
		{
			closeDelay = new CloseDelay(this);
		}

		rootLayout = new FrameLayout(activity);
		// Hidden until show. PlayVideoTask and the video forwarder treat INVISIBLE as hidden.
		rootLayout.setVisibility(View.INVISIBLE);
		contentLayout = new FrameLayout(activity);
		rootLayout.addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mainWebView = createWebView(false);
		contentLayout.addView(mainWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setUpWebView(mainWebView);

		closeButton = new Button(activity);
		// The string cydevan_ads_close and the drawable cydevan_ads_close_btn_selector must exist
		// in the app's package; getIdentifier gives 0 for a missing one.
		closeButton.setText(activity.getResources().getIdentifier("cydevan_ads_close", "string", activity.getPackageName()));
		closeButton.setTextColor(Color.WHITE);
		closeButton.setBackgroundResource(activity.getResources().getIdentifier("cydevan_ads_close_btn_selector", "drawable", activity.getPackageName()));
		closeButton.setOnClickListener(new CloseButtonClick(this));
		// Hidden until showCloseButton decides.
		closeButton.setVisibility(View.GONE);
		contentLayout.addView(closeButton);

		// Adding views to the activity must happen on the UI thread, so the constructor must run
		// there.
		activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Loads the ad page (any URL the web view takes, e.g. file:///android_asset/... or data:). */
	public void loadContent(final String url)
	{
		// Off the main thread it reposts itself and returns, so the view is only touched on the UI
		// thread.
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			// the MRAID bridge calls this on WebView's JavaScript thread, without posting
			runOnUiThread(this, new Runnable() {
				public void run() {
					loadContent(url);
				}
			});
			return;
		}
		// Reset so the new page's first result is reported, not the old one.
		contentLoaded = false;
		loadReported = false;
		loadUrlInView(mainWebView, url);
	}

	/** Shows the ad at the given bounds in the activity (MATCH_PARENT for a full width or height). */
	public void show(int x, int y, int width, int height, BannerAnimation animation)
	{
		if (rootLayout == null)
		{
			return;
		}
		originalX = x;
		originalY = y;
		originalWidth = width;
		originalHeight = height;
		setViewBounds(x, y, width, height);
		setVisible(true);
		Animation anim = createAnimation(animation, true);
		if (anim != null)
		{
			contentLayout.startAnimation(anim);
		}
		if (interstitial)
		{
			mainWebView.requestFocus();
		}
		// Each show restarts the pending delay, so the 3000 ms in the example count from the
		// latest show.
		if (closeDelay != null)
		{
			rootLayout.removeCallbacks(closeDelay);
			rootLayout.postDelayed(closeDelay, closeDelayMillis);
		}
		else if (closable)
		{
			showCloseButton(true);
		}
	}

	/** Hides the ad; onViewHidden follows when the animation ends. */
	public void hide(BannerAnimation animation)
	{
		if (rootLayout == null)
		{
			return;
		}
		// With no animation (NONE, or FADE_IN when hiding) the ad hides at once and onViewHidden
		// comes now.
		Animation anim = createAnimation(animation, false);
		if (anim == null)
		{
			setVisible(false);
			return;
		}
		anim.setAnimationListener(new HideOnAnimationEnd(this));
		contentLayout.startAnimation(anim);
	}

	/** Removes the ad and frees its views; it can't be shown again. */
	public void close()
	{
		// From another thread the close is posted to the UI thread and nothing is freed yet.
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			runOnUiThread(this, new CloseTask(this));
			return;
		}
		// A second close does nothing.
		if (rootLayout == null)
		{
			return;
		}
		if (closeDelay != null)
		{
			rootLayout.removeCallbacks(closeDelay);
			closeDelay = null;
		}
		if (videoPlayer != null)
		{
			videoPlayer.destroy();
			videoPlayer = null;
		}
		// The visibility is read before removal, so onViewHidden is sent only if the ad was
		// showing. An already hidden ad does not report twice.
		boolean wasVisible = rootLayout.getVisibility() == View.VISIBLE;
		ViewGroup parent = (ViewGroup) rootLayout.getParent();
		if (parent != null)
		{
			parent.removeView(rootLayout);
		}
		// Cleared before the web views are destroyed, so loadUrlInView, setVisible and queued
		// tasks see the ad as closed.
		rootLayout = null;
		if (expandedWebView != null)
		{
			expandedWebView.destroy();
			expandedWebView = null;
		}
		mainWebView.destroy();
		mainWebView = null;
		if (wasVisible)
		{
			listener.onViewHidden();
		}
	}

	/** A touch on an interstitial: navigations after it count as link clicks. */
	void onUserTouch()
	{
		userTouched = true;
	}

	/** Reports the first load result of the current content to the listener. */
	void setLoaded(boolean loaded)
	{
		// WebView also calls onPageFinished after a failed load. The first result wins, so a
		// reported failure is not overwritten.
		if (loadReported)
		{
			return;
		}
		loadReported = true;
		contentLoaded = loaded;
		listener.onUrlLoaded(loaded);
	}

	void setViewBounds(int x, int y, int width, int height)
	{
		// The box hangs from the top-left corner by its margins. For example show(0, 400, 320, 50)
		// gives a 320x50 box 400 px from the top. Width or height may be MATCH_PARENT.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
		params.leftMargin = x;
		params.topMargin = y;
		contentLayout.setLayoutParams(params);
	}

	void loadUrlInView(WebView view, String url)
	{
		// Does nothing once the ad is closed or the view is gone.
		if (view != null && rootLayout != null)
		{
			view.loadUrl(url);
		}
	}

	private AdsWebView createWebView(boolean expanded)
	{
		AdsWebView view = new AdsWebView(activity);
		view.getSettings().setJavaScriptEnabled(true);
		// Only the main view is transparent and keeps the overlay aligned; expanded views keep the
		// default background.
		if (!expanded)
		{
			view.setBackgroundColor(TRANSPARENT_COLOR);
			view.setOnSizeChangedListener(new OverlayAligner(this));
		}
		return view;
	}

	private void setUpWebView(WebView view)
	{
		view.setWebViewClient(new AdWebViewClient(this));
		view.setOnKeyListener(new BackKeyListener(this));
		view.setOnTouchListener(new TouchListener(this));
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// NONE binds nothing, so the page cannot reach the ad.
		if (jsBindings == JSBindings.CYDEVAN)
		{
			view.addJavascriptInterface(new CydevanTrackingInterface(this), TRACKING_INTERFACE_NAME);
		}
		else if (jsBindings == JSBindings.MRAID)
		{
			view.addJavascriptInterface(new MraidInterface(new WebViewAd$MraidListener(this)), MRAID_INTERFACE_NAME);
		}
		// The main view is added to its layout before setup, so it takes focus here. A view with
		// no parent yet does not.
		if (view.getParent() != null)
		{
			view.requestFocus();
		}
	}

	/** Places the close control at the top corner of the ad (of the root when expanded). */
	private void showCloseButton(boolean show)
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | (closeButtonOnLeft ? Gravity.LEFT : Gravity.RIGHT));
		// While a second view exists, the control moves to the root so it sits at the root's
		// corner over that full-size view.
		ViewGroup parent = expandedWebView != null ? rootLayout : contentLayout;
		// A view may have only one parent, so the control is removed from the old one before it is
		// added to the new one.
		if (closeButton.getParent() != parent)
		{
			((ViewGroup) closeButton.getParent()).removeView(closeButton);
			parent.addView(closeButton, params);
		}
		else
		{
			closeButton.setLayoutParams(params);
			closeButton.bringToFront();
		}
		// It shows only when asked and the page has not set it hidden.
		closeButton.setVisibility(show && closeButtonVisibility == CLOSE_BUTTON_VISIBLE ? View.VISIBLE : View.GONE);
	}

	private void setVisible(boolean visible)
	{
		if (rootLayout == null)
		{
			return;
		}
		// INVISIBLE keeps the layout in place. The listener is told every time, even when nothing
		// changed.
		rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		if (visible)
		{
			listener.onViewVisible();
		}
		else
		{
			listener.onViewHidden();
		}
	}

	/** The animation for showing (in) or hiding the ad, or null to change at once. */
	private static Animation createAnimation(BannerAnimation animation, boolean in)
	{
		Animation anim = null;
		// FADE works both ways, FADE_IN only when showing, so hiding with FADE_IN happens at once.
		if (animation == BannerAnimation.FADE || (animation == BannerAnimation.FADE_IN && in))
		{
			anim = in ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
		}
		else if (animation == BannerAnimation.VERTICAL_SLIDE)
		{
			// The slide moves by the view's own height: in, from one height below up to its place;
			// out, the reverse.
			anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, in ? 1.0f : 0.0f, Animation.RELATIVE_TO_SELF, in ? 0.0f : 1.0f);
		}
		if (anim != null)
		{
			anim.setDuration(ANIMATION_DURATION);
		}
		return anim;
	}

	/**
	 * Package-level entry points to the private methods, for classes outside WebViewAd.
	 */
	static void showCloseButton(WebViewAd webViewAd, boolean show)
	{
		webViewAd.showCloseButton(show);
	}

	static void setVisible(WebViewAd webViewAd, boolean visible)
	{
		webViewAd.setVisible(visible);
	}

	static void playVideo(WebViewAd webViewAd, String videoUrl, String linkUrl, String endUrl, String trackData)
	{
		// Called from WebView's JavaScript thread, so the task is posted to the UI thread. The
		// task takes its URLs in a different order (end, link, track data, video).
		runOnUiThread(webViewAd, new PlayVideoTask(webViewAd, endUrl, linkUrl, trackData, videoUrl));
	}

	static void runOnUiThread(WebViewAd webViewAd, Runnable runnable)
	{
		// Activity.runOnUiThread runs at once on the UI thread and posts from any other thread.
		webViewAd.activity.runOnUiThread(runnable);
	}

	static AdsWebView createWebView(WebViewAd webViewAd, boolean expanded)
	{
		return webViewAd.createWebView(expanded);
	}

	static void setUpWebView(WebViewAd webViewAd, WebView view)
	{
		webViewAd.setUpWebView(view);
	}

	/**
	 * Runnable that closes the ad when run; it holds only the owning ad.
	 */
	private static final class CloseTask implements Runnable
	{
		final WebViewAd webViewAd;

		CloseTask(WebViewAd webViewAd)
		{
			this.webViewAd = webViewAd;
		}
	
	    @Override
	    public void run()
	    {
	    	webViewAd.close();
	    }
	}

	/**
	 * Animation listener whose only job is to act once the animation finishes.
	 */
	private static final class HideOnAnimationEnd implements Animation.AnimationListener {

		final WebViewAd webViewAd;

		HideOnAnimationEnd(WebViewAd webViewAd) {
			this.webViewAd = webViewAd;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		
		}
	
		@Override
		public void onAnimationRepeat(Animation animation) {
		
		}
	
		@Override
		public void onAnimationEnd(Animation animation) {
			// Hides the ad once the animation ends; the start and repeat callbacks do nothing.
			WebViewAd.setVisible(webViewAd, false);
		}
	}

	/**
	 * Back-key handling for interstitial or MRAID ads, so the key can close the ad or be swallowed.
	 */
	private static final class BackKeyListener implements View.OnKeyListener {

		final WebViewAd webViewAd;

		BackKeyListener(WebViewAd webViewAd) {
			this.webViewAd = webViewAd;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
		
			boolean handled = false;
		
			if (keyCode == KeyEvent.KEYCODE_BACK && (webViewAd.interstitial || webViewAd.jsBindings == JSBindings.MRAID))
			{
				// No overlay counts as an inactive overlay, so a null overlay never blocks the back
				// key.
				boolean overlayActive = webViewAd.overlay != null ? webViewAd.overlay.isActive() : false;
				// An interstitial closes only when closable with no pending close delay; an active
				// overlay always closes.
				if ((webViewAd.closable && webViewAd.closeDelay == null && webViewAd.interstitial) || overlayActive) {
					webViewAd.close();
				}
			
				// A non-interstitial MRAID ad without an active overlay lets the back key through to
				// the host.
				if (webViewAd.interstitial || overlayActive) {
					handled = true;
				}
			}
		 
			return handled;
		}
	}

	/**
	 * Touch handling: interstitials report user touches, while banners still loading may swallow
	 * drags.
	 */
	private static final class TouchListener implements View.OnTouchListener {

		final WebViewAd webViewAd;

		TouchListener(WebViewAd webViewAd) {
			this.webViewAd = webViewAd;
		}
	
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Returning false here means interstitial touches are observed but never consumed.
			if (webViewAd.interstitial) {
				webViewAd.onUserTouch();
			}
			else if (!webViewAd.contentLoaded){
				// consume move events unless the overlay is active
				boolean overlayActive =  webViewAd.overlay != null ? webViewAd.overlay.isActive() : false;
				return !overlayActive && event.getAction() == MotionEvent.ACTION_MOVE;
			}
			// Loaded banners never consume touches.
			return false;
		}
	}

	/**
	 * Click listener that closes the ad, used for a close control.
	 */
	private static final class CloseButtonClick implements View.OnClickListener {

		final WebViewAd webViewAd;

		CloseButtonClick(WebViewAd webViewAd) {
			this.webViewAd = webViewAd;
		}

		@Override
		public void onClick(View view) {
			webViewAd.close();
		}
	}

	/**
	 * Starts video playback for one play request, using the URLs and tracking data captured here.
	 */
	static final class PlayVideoTask implements Runnable {

		final WebViewAd webViewAd;
		final String endUrl;
		final String linkUrl;
		final String trackData;
		final String videoUrl;

		PlayVideoTask(WebViewAd webViewAd, String endUrl, String linkUrl, String trackData, String videoUrl) {
			this.webViewAd = webViewAd;
			this.endUrl = endUrl;
			this.linkUrl = linkUrl;
			this.trackData = trackData;
			this.videoUrl = videoUrl;
		}

		@Override
		public void run() {
			// Ignored when the view is gone, a video is already playing, or the layout is invisible.
			if(webViewAd.rootLayout != null && !webViewAd.videoPlaying && webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
				if(webViewAd.videoPlayer != null) {
					// Any older player is destroyed first so only one player is ever held.
					webViewAd.videoPlayer.destroy();
				}
				webViewAd.videoPlayer = new VideoPlayerBridge$VideoPlayerWrapper(new VideoEventForwarder(this));
				String linkDisabled;
				// An empty link disables the link in the player UI; linkUrl must not be null.
				if(linkUrl.isEmpty()) {
					linkDisabled = "true";
				}
				else {
					linkDisabled = "false";
				}
				// Both values are spliced unquoted, for example {"linkDisabled": true}.
				webViewAd.videoPlayer.setUIMode(VideoPlayer.UI_MODE_ADS, "{\"userClosable\": true, \"linkDisabled\": "+linkDisabled+", \"rewardable\": true}");
				webViewAd.videoPlayer.load(videoUrl);
				webViewAd.videoPlayer.show();
				// Set after show so further requests are refused until playback ends.
				webViewAd.videoPlaying = true;
			}
		}

		/**
		 * Forwards video player events to the ad listener, but only while the root layout is not
		 * invisible.
		 */
		static final class VideoEventForwarder implements VideoPlayer.VideoPlayerListener {

			final PlayVideoTask task;

			VideoEventForwarder(PlayVideoTask task) {
				this.task = task;
			}

			/**
			 * End card events are ignored by this player listener.
			 */
			@Override
			public void onEndCardTrackEvent(String trackingData, String trackUrl) {}
			@Override
			public void onEndCardClick(String clickUrl) {}
	
			@Override
			public void onVideoTrackEvent(String event) {
				if("start".equals(event)) {
					// Only the "start" event is forwarded; other track events are dropped.
					if(task.webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
						task.webViewAd.listener.onVideoStarted();
					}
				}
			}
	
			@Override
			public void onVideoEnded(boolean hasError, float playbackPercentage) {
				if(task.webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
					task.webViewAd.listener.onVideoEnded(task.endUrl, playbackPercentage);
				}
				// Cleared even when hidden, so a later play request is not refused by the guard.
				task.webViewAd.videoPlaying = false;
			}
	
			@Override
			public void onCustomControlClicked(String controlId, float playbackPercentage) {
				if(task.webViewAd.rootLayout.getVisibility() != View.INVISIBLE) {
					// The click is reported with the fixed "click" tracking event and the task's track
					// data.
					task.webViewAd.listener.onLinkClicked(task.linkUrl);
					task.webViewAd.listener.onCydevanTrackEvent("click", task.trackData);
				}
			}
		}
	}

	/**
	 * Keeps the overlay aligned with the web view when its size changes.
	 */
	private static final class OverlayAligner implements AdsWebView.OnSizeChangedListener {

		final WebViewAd webViewAd;

		OverlayAligner(WebViewAd webViewAd) {
			this.webViewAd = webViewAd;
		}

		@Override
		public void onSizeChanged(int left, int top, int right, int bottom) {
			if (webViewAd.overlay != null) {
				// Offsets are relative to the content layout; the last two arguments are width and
				// height, e.g. 10..110 gives 100.
				webViewAd.overlay.setBounds(webViewAd.contentLayout.getLeft() + left, webViewAd.contentLayout.getTop() + top, right - left, bottom - top);
			}
		}
	}

	/**
	 * Callbacks from the ad to its host.
	 */
	interface WebViewAdListener
	{
		public void onUrlLoaded(boolean success);
		public void onViewExpanded();
		public void onViewCollapsed();
		public void onLinkClicked(String url);
		public void onCydevanTrackEvent(String trackingData, String trackUrl);
		public void onViewHidden();
		public void onViewVisible();
		public void onVideoStarted();
		/**
		 * The playback percentage is the one reported by the player.
		 */
		public void onVideoEnded(String url, float playbackPercentage);
	}

	/**
	 * Which JavaScript bindings the ad page uses; MRAID also affects back-key handling.
	 */
	enum JSBindings
	{
		NONE,
		CYDEVAN,
		MRAID
	}

	/**
	 * Animation styles for showing or hiding a banner.
	 */
	enum BannerAnimation
	{
	    NONE,
	    FADE,
	    FADE_IN,
	    VERTICAL_SLIDE
	}

	/**
	 * A player overlay (VPAID or Flash) drawn over the ad page; while active it takes the back key and
	 * touches, and it follows the page's bounds.
	 */
	interface Overlay
	{
		boolean isActive();

		void setBounds(int x, int y, int width, int height);
	}

	/**
	 * Reports the main page's load result, and turns navigations of a loaded page into link clicks
	 * (on an interstitial only after the user touched it), which stay out of the ad view.
	 */
	private static final class AdWebViewClient extends WebViewClient
	{
		final WebViewAd webViewAd;

		AdWebViewClient(WebViewAd webViewAd)
		{
			this.webViewAd = webViewAd;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Navigations in the second view, before the page has loaded, or on an untouched
			// interstitial load in the view as usual.
			if (view == webViewAd.mainWebView && webViewAd.contentLoaded && (!webViewAd.interstitial || webViewAd.userTouched))
			{
				webViewAd.listener.onLinkClicked(url);
				return true;
			}
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			// An MRAID page reports its own readiness through the bridge.
			if (view == webViewAd.mainWebView && webViewAd.jsBindings != JSBindings.MRAID)
			{
				webViewAd.setLoaded(true);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			if (view == webViewAd.mainWebView)
			{
				webViewAd.setLoaded(false);
			}
		}
	}

	/**
	 * Ends the close delay: from then on the close control shows and the back key may close the ad.
	 */
	static final class CloseDelay implements Runnable
	{
		final WebViewAd webViewAd;

		CloseDelay(WebViewAd webViewAd)
		{
			this.webViewAd = webViewAd;
		}

		@Override
		public void run()
		{
			// A stale run (after close, or after show replaced the pending run) does nothing.
			if (webViewAd.closeDelay == this && webViewAd.rootLayout != null)
			{
				webViewAd.closeDelay = null;
				WebViewAd.showCloseButton(webViewAd, true);
			}
		}
	}

	/**
	 * Methods exposed to page JavaScript, called on a non-UI thread by WebView.
	 */
	static final class CydevanTrackingInterface 
	{
		final WebViewAd webViewAd;

		CydevanTrackingInterface(WebViewAd webViewAd)
		{
			this.webViewAd = webViewAd;
		}

		@JavascriptInterface
	    public void cydevanTrackEvent(final String trackingData, final String trackUrl)
	    {
	    	// Forwards the values as given, including nulls.
	    	webViewAd.listener.onCydevanTrackEvent(trackingData, trackUrl);
	    }
	
		@JavascriptInterface
		public void cydevanPlayVideo(final String videoUrl, final String linkUrl, final String endUrl, final String trackData)
		{
			// The argument order differs from the task constructor, so keep it when editing.
			WebViewAd.playVideo(webViewAd, videoUrl, linkUrl, endUrl, trackData);
		}
	
	}

	/**
	 * The MRAID bridge on the page (window.cydevanMraid): page script calls these on WebView's
	 * JavaScript thread and they go to the MRAID listener, which posts them to the UI thread.
	 */
	static final class MraidInterface
	{
		final WebViewAd$MraidListener mraidListener;

		MraidInterface(WebViewAd$MraidListener mraidListener)
		{
			this.mraidListener = mraidListener;
		}

		/**
		 * For MRAID pages this is the only load report, since onPageFinished skips them.
		 */
		@JavascriptInterface
		public void reportLoaded()
		{
			mraidListener.reportLoaded();
		}

		/** allowOffscreen true places the view as given; false keeps it inside the root. */
		@JavascriptInterface
		public void setExpandedBounds(int x, int y, int width, int height, boolean allowOffscreen)
		{
			mraidListener.setExpandedBounds(x, y, width, height, allowOffscreen);
		}

		/** With a URL opens it in a second, full-size view; with none enlarges the ad. */
		@JavascriptInterface
		public void expand(String url)
		{
			mraidListener.expand(url);
		}

		/** viewMask: 1 main view, 2 expanded view, 3 both. */
		@JavascriptInterface
		public void loadViews(String url, int viewMask)
		{
			mraidListener.loadViews(url, viewMask);
		}

		/** visibility: 1 shown, 2 hidden (the page draws its own), 0 unchanged. */
		@JavascriptInterface
		public void setCloseControl(boolean onLeft, int visibility)
		{
			mraidListener.setCloseControl(onLeft, visibility);
		}

		@JavascriptInterface
		public void collapse()
		{
			mraidListener.collapse();
		}

		@JavascriptInterface
		public void loadContent(String url)
		{
			mraidListener.loadContent(url);
		}

		@JavascriptInterface
		public void playVideo(String url)
		{
			mraidListener.playVideo(url);
		}
	}
}
