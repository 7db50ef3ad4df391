/*
 * Declares five int ids for integer values as constants that Java inlines into callers. The values
 * skip 2131427332, between cancel_button_image_alpha and status_bar_notification_info_maxnum.
 */
package com.cydevan.fusion.QualatecModule;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131427328;
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427330;
    public static final int cancel_button_image_alpha = 2131427331;
    public static final int status_bar_notification_info_maxnum = 2131427333;

}
