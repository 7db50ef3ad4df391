package com.cydevan.rcs.ads;

/**
 * Which JavaScript bindings the ad page uses; MRAID also affects back-key handling.
 */
enum WebViewAd$JSBindings
{
	NONE,
	CYDEVAN,
	MRAID
}
