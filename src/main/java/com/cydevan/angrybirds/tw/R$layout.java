/*
 * Holds layout resource ids as public static final ints that Android code can hand to calls such
 * as setContentView or LayoutInflater.inflate to build a view tree. The 58 fields run from
 * 0x7f030000 to 0x7f030039, each one more than the field above it, so source order and numeric
 * order agree here. As compile-time constants, the numbers are copied into callers when they
 * compile, so editing one has no effect on callers that are not rebuilt.
 */
package com.cydevan.angrybirds.tw;

public final class R$layout {

    /**
     * abc_action_bar_title_item holds the base, 0x7f030000, and each later field adds one. For
     * example, main at 0x7f030019 sits 25 past the base and is the 26th entry.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_material = 0x7f030009;
    public static final int abc_dialog_title_material = 0x7f03000a;
    public static final int abc_expanded_menu_layout = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox = 0x7f03000c;
    public static final int abc_list_menu_item_icon = 0x7f03000d;
    public static final int abc_list_menu_item_layout = 0x7f03000e;
    public static final int abc_list_menu_item_radio = 0x7f03000f;
    public static final int abc_popup_menu_item_layout = 0x7f030010;
    public static final int abc_screen_content_include = 0x7f030011;
    public static final int abc_screen_simple = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_select_dialog_material = 0x7f030017;
    public static final int abc_simple_dropdown_hint = 0x7f030018;
    public static final int main = 0x7f030019;
    public static final int notification_media_action = 0x7f03001a;
    public static final int notification_media_cancel_action = 0x7f03001b;
    public static final int notification_message_pic = 0x7f03001c;
    public static final int notification_template_big_media = 0x7f03001d;
    public static final int notification_template_big_media_narrow = 0x7f03001e;
    public static final int notification_template_lines = 0x7f03001f;
    public static final int notification_template_media = 0x7f030020;
    public static final int notification_template_part_chronometer = 0x7f030021;
    public static final int notification_template_part_time = 0x7f030022;
    /**
     * The four cydevan_ layouts take 0x7f030023 to 0x7f030026 even though they would sort before
     * notification_ by name, so alphabetical position cannot be used to work out a number.
     */
    public static final int cydevan_ads_video_layout = 0x7f030023;
    public static final int cydevan_agegender_spinner_item = 0x7f030024;
    public static final int cydevan_agegender_view = 0x7f030025;
    public static final int cydevan_id_signin = 0x7f030026;
    public static final int select_dialog_item_material = 0x7f030027;
    public static final int select_dialog_multichoice_material = 0x7f030028;
    public static final int select_dialog_singlechoice_material = 0x7f030029;
    public static final int social_sharing_view = 0x7f03002a;
    public static final int support_simple_spinner_dropdown_item = 0x7f03002b;
    /**
     * The tw_ layouts take the last 14 values, 0x7f03002c to 0x7f030039. Several come in pairs,
     * such as tw_offline_dialog and tw_offline_dialog_port at 0x7f030030 and 0x7f030031, which are
     * distinct ids, so a caller names one or the other explicitly.
     */
    public static final int tw_ad_download_notification_layout = 0x7f03002c;
    public static final int tw_ad_quitgame_dialog_layout = 0x7f03002d;
    public static final int tw_ad_screen_dialog_layout = 0x7f03002e;
    public static final int tw_ad_screen_item_layout = 0x7f03002f;
    public static final int tw_offline_dialog = 0x7f030030;
    public static final int tw_offline_dialog_port = 0x7f030031;
    public static final int tw_offline_login_l = 0x7f030032;
    public static final int tw_offline_login_p = 0x7f030033;
    public static final int tw_offline_pay_view = 0x7f030034;
    public static final int tw_offline_pay_view_port = 0x7f030035;
    public static final int tw_offline_paytype_item = 0x7f030036;
    public static final int tw_offline_paytype_item_port = 0x7f030037;
    public static final int tw_offline_splash = 0x7f030038;
    public static final int tw_offline_title_view = 0x7f030039;
}
