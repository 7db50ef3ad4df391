/*
 * Declares the single raw resource id, 2131034112, as an inlined int constant.
 */
package com.cydevan.fusion.QualatecModule;

public final class R$raw {
    public static final int channel_push_notification = 2131034112;


}
