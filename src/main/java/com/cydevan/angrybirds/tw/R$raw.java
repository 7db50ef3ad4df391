/*
 * Holds two raw resource ids, 0x7f050000 and 0x7f050001, as compile-time int constants.
 */
package com.cydevan.angrybirds.tw;

public final class R$raw {

    public static final int channel_push_notification = 0x7f050000;
    public static final int opening_sound = 0x7f050001;
}
