/*
 * Holds one raw-resource ID, 0x7F050000, for Resources.openRawResource.
 */
package com.cydevan.fusion.qualatec;

public final class R$raw {
    public static final int channel_push_notification = 2131034112;
}
