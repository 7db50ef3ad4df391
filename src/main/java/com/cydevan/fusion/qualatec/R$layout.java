/*
 * Gives each layout resource an int ID in the 0x7F03 range, which code passes to
 * Activity.setContentView or LayoutInflater.inflate to build a view tree. The view IDs that
 * findViewById then looks for are in R$id, whose values all lie in 0x7F0D, so no layout ID here
 * equals a view ID there.
 */
package com.cydevan.fusion.qualatec;

public final class R$layout {
    /**
     * abc_action_bar_title_item is 2130903040, 0x7F030000, entry 0, and the other entries count up
     * from it. So main, 2130903065, is entry 25, and support_simple_spinner_dropdown_item,
     * 2130903083, is entry 43, the highest here.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int main = 2130903065;
    /**
     * notification_media_action is entry 26, and the notification_template_ layouts run from 29 to
     * 34.
     */
    public static final int notification_media_action = 2130903066;
    public static final int notification_media_cancel_action = 2130903067;
    public static final int notification_template_big_media = 2130903069;
    public static final int notification_template_big_media_narrow = 2130903070;
    public static final int notification_template_lines = 2130903071;
    public static final int notification_template_media = 2130903072;
    public static final int notification_template_part_chronometer = 2130903073;
    public static final int notification_template_part_time = 2130903074;
    /**
     * The three cydevan_ layouts are adjacent: cydevan_agegender_spinner_item 36,
     * cydevan_agegender_view 37 and cydevan_id_signin 38. social_sharing_view is 42.
     */
    public static final int cydevan_agegender_spinner_item = 2130903076;
    public static final int cydevan_agegender_view = 2130903077;
    public static final int cydevan_id_signin = 2130903078;
    public static final int select_dialog_item_material = 2130903079;
    public static final int select_dialog_multichoice_material = 2130903080;
    public static final int select_dialog_singlechoice_material = 2130903081;
    public static final int social_sharing_view = 2130903082;
    public static final int support_simple_spinner_dropdown_item = 2130903083;
}
