/*
 * Holds integer-resource IDs in the 0x7F0B range. abc_max_action_buttons, 2131427328, is
 * 0x7F0B0000, and Resources.getInteger turns an ID into its value.
 */
package com.cydevan.fusion.qualatec;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131427328;
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427330;
    public static final int cancel_button_image_alpha = 2131427331;
    public static final int status_bar_notification_info_maxnum = 2131427333;
}
