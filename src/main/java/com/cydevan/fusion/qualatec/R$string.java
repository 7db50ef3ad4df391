/*
 * Maps string names to the int IDs of the app's text resources, all in the 0x7F06 range, so UI
 * code can call getString(R$string.name) and get the text for the current locale. The low 16 bits
 * are the entry index: abc_action_bar_home_description, 2131099648, is 0x7F060000, entry 0, and
 * status_bar_notification_info_overflow, 2131099817, is entry 169. Fields are not listed in
 * numeric order, so position in the class says nothing about an ID.
 */
package com.cydevan.fusion.qualatec;

public final class R$string {
    /**
     * redirectURL (162), shareTo (166), shareToOthers (167) and
     * status_bar_notification_info_overflow (169) lie well above every other entry here. The next
     * highest is abc_toolbar_collapse_description at 128.
     */
    public static final int redirectURL = 2131099810;
    public static final int shareToOthers = 2131099815;
    public static final int abc_toolbar_collapse_description = 2131099776;
    public static final int cydevan_id_agree_by_sign_in_ending_3rd_line = 2131099754;
    public static final int cydevan_id_privacy_policy_3rd_line = 2131099755;
    public static final int Facebook = 2131099758;
    public static final int KakaoTalk_app_id = 2131099759;
    /**
     * SharingCompleteDlgOk (115) and Ok (112) are distinct entries, so each can carry its own
     * text.
     */
    public static final int SharingCompleteDlgOk = 2131099763;
    public static final int SharingCompleteDlgError = 2131099762;
    public static final int SharingProgressDlgContent = 2131099765;
    public static final int SharingCompleteDlgTitle = 2131099764;
    public static final int SinaWeibo_app_id = 2131099767;
    public static final int SharingCompleteDlgAllfail = 2131099761;
    public static final int Twitter = 2131099770;
    public static final int Weibo = 2131099772;
    public static final int Ok = 2131099760;
    /**
     * The capitalised names from Close (109) to Weibo (124) form one consecutive block, after
     * app_name (108) and before abc_action_bar_home_description_format (125).
     */
    public static final int Close = 2131099757;
    public static final int SharingProgressDlgTitle = 2131099766;
    public static final int Title = 2131099768;
    public static final int ToShare = 2131099769;
    public static final int app_name = 2131099756;
    public static final int VideoImage = 2131099771;
    public static final int status_bar_notification_info_overflow = 2131099817;
    public static final int shareTo = 2131099814;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_action_bar_home_description_format = 2131099773;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_search_hint = 2131099775;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099774;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    /**
     * abc_action_bar_home_description (0) through abc_shareactionprovider_share_with_application
     * (12) are the lowest entries here. The two abc_action_bar_home_*_format strings and
     * abc_search_hint sit far above them, at 125 to 127.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_up_description = 2131099649;
    /**
     * cydevan_id_sign_up 91, sign_up_now 92, sign_up_success_message 93 and sign_up_success_title
     * 94 are adjacent but separate strings. Because every ID is a plain int, passing one where
     * another is meant still compiles and only shows the wrong text at run time.
     */
    public static final int cydevan_id_sign_up = 2131099739;
    public static final int cydevan_id_hint_email = 2131099712;
    public static final int cydevan_id_hint_password = 2131099713;
    public static final int cydevan_id_continue = 2131099701;
    public static final int cydevan_id_sign_in = 2131099738;
    public static final int cydevan_id_send_request = 2131099737;
    public static final int cydevan_id_forgot_password = 2131099709;
    public static final int cydevan_id_request_new_password = 2131099734;
    public static final int cydevan_id_reset_password_message = 2131099735;
    public static final int cydevan_id_agree_by_sign_in = 2131099697;
    public static final int cydevan_id_agree_by_sign_in_ending = 2131099698;
    public static final int cydevan_id_and = 2131099699;
    public static final int cydevan_id_terms_of_service = 2131099743;
    public static final int cydevan_id_privacy_policy = 2131099733;
    public static final int cydevan_id_not_have_account_yet = 2131099730;
    public static final int cydevan_agegender_privacy_policy = 2131099693;
    public static final int cydevan_id_empty_text = 2131099707;
    /**
     * The three validate strings are adjacent: email_invalid 97, email_required 98 and
     * password_required 99.
     */
    public static final int cydevan_id_validate_password_required = 2131099747;
    public static final int cydevan_id_validate_email_required = 2131099746;
    public static final int cydevan_id_validate_email_invalid = 2131099745;
    public static final int cydevan_id_password_help_text = 2131099732;
    public static final int cydevan_id_message_cannot_create_account = 2131099715;
    public static final int cydevan_id_message_cannot_create_account_title = 2131099716;
    public static final int cydevan_id_email_taken = 2131099706;
    public static final int cydevan_agegender_done = 2131099692;
    public static final int cydevan_id_sign_up_now = 2131099740;
    public static final int cydevan_agegender_reason = 2131099694;
    public static final int cydevan_id_sign_up_success_title = 2131099742;
    public static final int cydevan_id_sign_up_success_message = 2131099741;
    public static final int cydevan_id_verification_mail_sent = 2131099749;
    public static final int cydevan_id_verification_mail_resent = 2131099748;
    public static final int cydevan_id_forgot_password_message = 2131099710;
    public static final int cydevan_id_wrong_password = 2131099751;
    public static final int cydevan_id_wrong_email = 2131099750;
    public static final int cydevan_id_account_not_confirmed_title = 2131099696;
    public static final int cydevan_id_account_not_confirmed_message = 2131099695;
    public static final int cydevan_id_reset_password_sent_title = 2131099736;
    public static final int cydevan_id_male = 2131099714;
    public static final int cydevan_id_female = 2131099708;
    /**
     * The date-part labels are far apart: cydevan_id_day is at 57, cydevan_id_month at 69 and
     * cydevan_id_year at 104, with cydevan_id_birthday at 52 and cydevan_id_gender at 63.
     */
    public static final int cydevan_id_day = 2131099705;
    public static final int cydevan_id_month = 2131099717;
    /**
     * The month entries are not numbered in calendar order. Their entries follow alphabetical
     * order of names (apr 0x7F06009E up to sep 0x7F0600A9), so code must not compute a month's ID
     * by adding an offset to cydevan_id_month_jan.
     */
    public static final int cydevan_id_month_jan = 2131099722;
    /**
     * For example, feb is 2131099721, one below jan at 2131099722, and jan plus 1 gives
     * 2131099723, which is cydevan_id_month_jul. Use each month's field by name.
     */
    public static final int cydevan_id_month_feb = 2131099721;
    public static final int cydevan_id_month_mar = 2131099725;
    public static final int cydevan_id_month_apr = 2131099718;
    public static final int cydevan_id_month_may = 2131099726;
    public static final int cydevan_id_month_jun = 2131099724;
    public static final int cydevan_id_month_jul = 2131099723;
    public static final int cydevan_id_month_aug = 2131099719;
    public static final int cydevan_id_month_sep = 2131099729;
    public static final int cydevan_id_month_oct = 2131099728;
    public static final int cydevan_id_month_nov = 2131099727;
    public static final int cydevan_id_month_dec = 2131099720;
    public static final int cydevan_id_gender = 2131099711;
    public static final int cydevan_id_year = 2131099752;
    public static final int cydevan_id_birthday = 2131099700;
    /**
     * cydevan_id_one_by_two is entry 83 and cydevan_id_two_by_two is entry 96.
     */
    public static final int cydevan_id_one_by_two = 2131099731;
    public static final int cydevan_id_two_by_two = 2131099744;
    /**
     * crimson_help1, crimson_help4 and crimson_help_android are consecutive entries 54, 55 and 56.
     */
    public static final int cydevan_id_crimson_help1 = 2131099702;
    public static final int cydevan_id_crimson_help4 = 2131099703;
    public static final int cydevan_id_crimson_help_android = 2131099704;
}
