package com.cydevan.rcs.ads;

/**
 * Animation styles for showing or hiding a banner.
 */
enum WebViewAd$BannerAnimation
{
    NONE,
    FADE,
    FADE_IN,
    VERTICAL_SLIDE
}
