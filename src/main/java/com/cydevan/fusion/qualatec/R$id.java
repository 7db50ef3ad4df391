/*
 * Maps view and attribute-value names to the int IDs the Android resource system uses, so code can
 * write findViewById(R$id.button_share) instead of a raw number. Each value is 0x7F0D plus a
 * 16-bit entry index: action_bar_activity_content, 2131558400, is 0x7F0D0000, entry 0, and
 * action0, 2131558496, is 0x7F0D0060, entry 96. The class has no methods or mutable state, so
 * there is no call order to keep. Each number only has to match the entry of the same name in the
 * app's resource table.
 */
package com.cydevan.fusion.qualatec;

/**
 * All fields are static final ints set from literals, so Java treats them as compile-time
 * constants and copies the numbers into every class that reads them. A changed value reaches those
 * classes only when they are recompiled.
 */
public final class R$id {
    /**
     * Position in this list says nothing about the ID: action0 comes first but is entry 96, while
     * action_bar_activity_content, listed third, is entry 0.
     */
    public static final int action0 = 2131558496;
    public static final int action_bar = 2131558481;
    public static final int action_bar_activity_content = 2131558400;
    public static final int action_bar_container = 2131558480;
    public static final int action_bar_root = 2131558476;
    /**
     * action_bar_spinner is entry 1. With action_menu_divider 2, action_menu_presenter 3, home 4,
     * progress_circular 5, progress_horizontal 6, split_action_bar 7 and up 8, it forms the lowest
     * run of entries after 0.
     */
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558453;
    public static final int action_bar_title = 2131558452;
    public static final int action_context_bar = 2131558482;
    public static final int action_divider = 2131558502;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558478;
    public static final int action_mode_bar_stub = 2131558477;
    public static final int action_mode_close_button = 2131558454;
    public static final int activity_chooser_view_content = 2131558455;
    public static final int alertTitle = 2131558465;
    /**
     * always (25), collapseActionView (26), ifRoom (27), never (28) and withText (29) are
     * consecutive, as are listMode, normal and tabMode (9 to 11) and beginning, end and middle (19
     * to 21). These read as attribute values but take IDs from the same 0x7F0D range as views.
     */
    public static final int always = 2131558425;
    public static final int beginning = 2131558419;
    public static final int buttonPanel = 2131558471;
    public static final int button_close = 2131558638;
    public static final int button_facebook = 2131558645;
    public static final int button_share = 2131558637;
    public static final int button_weibo = 2131558646;
    public static final int cancel_action = 2131558497;
    public static final int checkbox = 2131558473;
    public static final int chronometer = 2131558505;
    public static final int collapseActionView = 2131558426;
    /**
     * The connecting_to_network_view IDs are globe 202, connectionDots_animation 203 and phone
     * 204, so their numeric order differs from their order here.
     * cydevan_no_network_connectivity_screen follows at 205.
     */
    public static final int connecting_to_network_view_connectionDots_animation = 2131558603;
    public static final int connecting_to_network_view_image_globe = 2131558602;
    public static final int connecting_to_network_view_image_phone = 2131558604;
    public static final int contentPanel = 2131558466;
    public static final int custom = 2131558470;
    public static final int customPanel = 2131558469;
    public static final int decor_content_parent = 2131558479;
    public static final int default_activity_button = 2131558458;
    public static final int dialog = 2131558430;
    /**
     * disableHome (12), homeAsUp, none, showCustom, showHome, showTitle and useLogo (18) form one
     * consecutive run, ending just before beginning at 19.
     */
    public static final int disableHome = 2131558412;
    public static final int dropdown = 2131558431;
    public static final int edit_query = 2131558483;
    public static final int edit_text = 2131558642;
    public static final int end = 2131558420;
    public static final int end_padder = 2131558510;
    public static final int expand_activities_button = 2131558456;
    public static final int expanded_menu = 2131558472;
    public static final int home = 2131558404;
    public static final int homeAsUp = 2131558413;
    public static final int icon = 2131558460;
    /**
     * The identity_ frame and button IDs fill entries 227 to 234, each frame followed by the
     * buttons whose names share its side. identity_frame_top_left_button is 227, then questionmark
     * 228 and back 229; the top_right frame is 230 and close 231; the bottom_right frame is 232,
     * continue 233 and next 234.
     */
    public static final int identity_bottom_right_button_continue = 2131558633;
    public static final int identity_bottom_right_button_next = 2131558634;
    public static final int identity_frame_bottom_right_button = 2131558632;
    public static final int identity_frame_top_left_button = 2131558627;
    public static final int identity_frame_top_right_button = 2131558630;
    public static final int identity_top_left_button_back = 2131558629;
    public static final int identity_top_left_button_questionmark = 2131558628;
    public static final int identity_top_right_button_close = 2131558631;
    public static final int ifRoom = 2131558427;
    public static final int image = 2131558457;
    public static final int info = 2131558509;
    public static final int line1 = 2131558503;
    public static final int line3 = 2131558507;
    public static final int listMode = 2131558409;
    public static final int list_item = 2131558459;
    public static final int media_actions = 2131558501;
    public static final int middle = 2131558421;
    public static final int multiply = 2131558433;
    public static final int never = 2131558428;
    public static final int none = 2131558414;
    public static final int normal = 2131558410;
    public static final int outermostlayout = 2131558540;
    public static final int parentPanel = 2131558462;
    public static final int progress_circular = 2131558405;
    public static final int progress_horizontal = 2131558406;
    public static final int radio = 2131558475;
    /**
     * radiobuttonMale 167, radiobuttonMaleText 168, radiobuttonFemale 169 and
     * radiobuttonFemaleText 170 are separate IDs from cydevan_agegender_radio_male (125) and
     * cydevan_agegender_radio_female (128), so one set cannot stand in for the other.
     */
    public static final int radiobuttonFemale = 2131558569;
    public static final int radiobuttonFemaleText = 2131558570;
    public static final int radiobuttonMale = 2131558567;
    public static final int radiobuttonMaleText = 2131558568;
    public static final int cydevan_account_not_verified_view = 2131558582;
    public static final int cydevan_account_not_verified_view_fan_emailid = 2131558585;
    public static final int cydevan_account_not_verified_view_header = 2131558583;
    public static final int cydevan_account_not_verified_view_text2 = 2131558584;
    public static final int cydevan_account_not_verified_view_text4 = 2131558586;
    public static final int cydevan_agegender_birthday_listview_day = 2131558535;
    public static final int cydevan_agegender_birthday_listview_month = 2131558536;
    public static final int cydevan_agegender_birthday_listview_year = 2131558537;
    public static final int cydevan_agegender_close_button_frame = 2131558538;
    public static final int cydevan_agegender_close_button_view = 2131558539;
    /**
     * The cydevan_agegender_ IDs run from container at 113 and frame at 114 up to the close_button
     * pair at 138 and 139. outermostlayout follows at 140 and cydevan_main_container_For_all_views
     * at 141.
     */
    public static final int cydevan_agegender_container = 2131558513;
    public static final int cydevan_agegender_dob_day_spinner_text = 2131558519;
    public static final int cydevan_agegender_dob_month_spinner_text = 2131558520;
    public static final int cydevan_agegender_dob_selector = 2131558516;
    public static final int cydevan_agegender_dob_year_spinner_text = 2131558521;
    public static final int cydevan_agegender_done_button = 2131558522;
    public static final int cydevan_agegender_done_image = 2131558531;
    public static final int cydevan_agegender_done_text = 2131558532;
    public static final int cydevan_agegender_female_radio_view = 2131558527;
    public static final int cydevan_agegender_frame = 2131558514;
    public static final int cydevan_agegender_gender_selection = 2131558518;
    public static final int cydevan_agegender_gender_selection_text = 2131558523;
    public static final int cydevan_agegender_introduction = 2131558515;
    public static final int cydevan_agegender_introduction_text = 2131558517;
    public static final int cydevan_agegender_male_radio_view = 2131558524;
    public static final int cydevan_agegender_privacypolicy_text = 2131558534;
    public static final int cydevan_agegender_radio_female = 2131558528;
    public static final int cydevan_agegender_radio_femaleText = 2131558529;
    public static final int cydevan_agegender_radio_male = 2131558525;
    public static final int cydevan_agegender_radio_maleText = 2131558526;
    public static final int cydevan_agegender_termsofservice_text = 2131558533;
    public static final int cydevan_agegender_tos_privacy_text = 2131558530;
    public static final int cydevan_common_background = 2131558542;
    public static final int cydevan_forgot_password_page_emailpopup = 2131558597;
    /**
     * The birhday spinners are consecutive, day 150, month 151 and year 152, directly after
     * cydevan_signin_panelregister_bitrhcombos_2page at 149.
     */
    public static final int cydevan_identity_birhday_spinner_day_2page = 2131558550;
    public static final int cydevan_identity_birhday_spinner_month_2page = 2131558551;
    public static final int cydevan_identity_birhday_spinner_year_2page = 2131558552;
    public static final int cydevan_identity_dateofbirth_text = 2131558548;
    public static final int cydevan_identity_privacypolicy = 2131558557;
    public static final int cydevan_identity_privacypolicy_3rdline = 2131558558;
    public static final int cydevan_identity_termsofservice = 2131558556;
    public static final int cydevan_main_container_For_all_views = 2131558541;
    public static final int cydevan_no_network_connectivity_screen = 2131558605;
    public static final int cydevan_passrequest_question = 2131558593;
    public static final int cydevan_passrequest_textviewtitle = 2131558592;
    public static final int cydevan_register_page_2_emailexclaim = 2131558572;
    public static final int cydevan_register_page_2_emailpopup = 2131558577;
    public static final int cydevan_register_page_2_passwd_tip_popup = 2131558576;
    public static final int cydevan_register_page_2_passwdpopup = 2131558575;
    public static final int cydevan_register_page_2_password_exclaim = 2131558574;
    public static final int cydevan_register_page_2_password_tip_exclaim = 2131558573;
    public static final int cydevan_remindpassword_lnk = 2131558618;
    public static final int cydevan_signin_frame = 2131558544;
    public static final int cydevan_signin_logo = 2131558543;
    public static final int cydevan_signin_noaccount_text = 2131558620;
    public static final int cydevan_signin_page_emailexclaim = 2131558623;
    public static final int cydevan_signin_page_emailpopup = 2131558626;
    public static final int cydevan_signin_page_passwdpopup = 2131558625;
    public static final int cydevan_signin_page_password_exclaim = 2131558624;
    public static final int cydevan_signin_panelanimation = 2131558601;
    /**
     * The help panels are numbered in reverse: panelhelp3 with its Image and explaination takes
     * 206 to 208, panelhelp2 takes 209 to 211 and panelhelp1 takes 212 to 214, just before
     * cydevan_signin_panelsignin at 215.
     */
    public static final int cydevan_signin_panelhelp1 = 2131558612;
    public static final int cydevan_signin_panelhelp1_Image = 2131558613;
    public static final int cydevan_signin_panelhelp1_explaination = 2131558614;
    public static final int cydevan_signin_panelhelp2 = 2131558609;
    public static final int cydevan_signin_panelhelp2_Image = 2131558610;
    public static final int cydevan_signin_panelhelp2_explaination = 2131558611;
    public static final int cydevan_signin_panelhelp3 = 2131558606;
    public static final int cydevan_signin_panelhelp3_Image = 2131558607;
    public static final int cydevan_signin_panelhelp3_explaination = 2131558608;
    public static final int cydevan_signin_panelregister = 2131558578;
    public static final int cydevan_signin_panelregister_1 = 2131558545;
    public static final int cydevan_signin_panelregister_2 = 2131558560;
    /**
     * On the second register screen the IDs run panelregister_2 160, the screen2 texts 161 and
     * 162, emailEditText 163, passwordEditText 164, genderselector 165 and its text 166, the
     * radiobutton IDs 167 to 170, and regbtn 171.
     */
    public static final int cydevan_signin_panelregister_2_emailEditText = 2131558563;
    public static final int cydevan_signin_panelregister_2_genderselector = 2131558565;
    public static final int cydevan_signin_panelregister_2_genderselectorText = 2131558566;
    public static final int cydevan_signin_panelregister_2_passwordEditText = 2131558564;
    public static final int cydevan_signin_panelregister_2_regbtn = 2131558571;
    public static final int cydevan_signin_panelregister_2page_screen1_continue = 2131558559;
    public static final int cydevan_signin_panelregister_bitrhcombos_2page = 2131558549;
    public static final int cydevan_signin_panelregister_bytegtv2_2page = 2131558553;
    public static final int cydevan_signin_panelregister_bytegtv2_2pagesfdfds = 2131558555;
    public static final int cydevan_signin_panelregister_text_1 = 2131558554;
    public static final int cydevan_signin_panelsignin = 2131558615;
    public static final int cydevan_signin_panelsignin_emailaddress = 2131558616;
    public static final int cydevan_signin_panelsignin_password = 2131558617;
    /**
     * The password-request IDs are consecutive from 191 (passrequest) to 200
     * (successful_explaination). That run includes cydevan_passrequest_textviewtitle 192,
     * cydevan_signin_remindpassbtn 196 and cydevan_forgot_password_page_emailpopup 197, even
     * though their prefixes differ.
     */
    public static final int cydevan_signin_passrequest = 2131558591;
    public static final int cydevan_signin_passrequest_emailedittext = 2131558594;
    public static final int cydevan_signin_passrequest_emailexclaim = 2131558595;
    public static final int cydevan_signin_passrequest_successful = 2131558598;
    public static final int cydevan_signin_passrequest_successful_explaination = 2131558600;
    public static final int cydevan_signin_passrequest_successful_headerText = 2131558599;
    /**
     * The account result IDs come in three runs: register_account_failure with its two texts at
     * 179 to 181, the account_not_verified_view IDs at 182 to 186, and register_account_success
     * with its header, explaination and fan_emailid at 187 to 190.
     */
    public static final int cydevan_signin_register_account_failure = 2131558579;
    public static final int cydevan_signin_register_account_failureSorryText = 2131558580;
    public static final int cydevan_signin_register_account_failure_explainText = 2131558581;
    public static final int cydevan_signin_register_account_success = 2131558587;
    public static final int cydevan_signin_register_account_success_explaination = 2131558589;
    public static final int cydevan_signin_register_account_success_fan_emailid = 2131558590;
    public static final int cydevan_signin_register_account_success_header = 2131558588;
    public static final int cydevan_signin_register_text_2page = 2131558546;
    public static final int cydevan_signin_register_text_2page_registertext = 2131558547;
    public static final int cydevan_signin_register_text_2page_screen2 = 2131558561;
    public static final int cydevan_signin_register_text_2page_screen2_registertext = 2131558562;
    public static final int cydevan_signin_registernowtextview = 2131558621;
    public static final int cydevan_signin_registetrnowlinearlayout = 2131558619;
    public static final int cydevan_signin_remindpassbtn = 2131558596;
    public static final int cydevan_signin_signinbtn = 2131558622;
    public static final int screen = 2131558434;
    public static final int scrollView = 2131558467;
    /**
     * edit_query (83), the search_ IDs and submit_area fill entries 83 to 94, followed by
     * select_dialog_listview at 95. For example, search_bar is 84, search_src_text 90,
     * search_close_btn 91 and search_voice_btn 94.
     */
    public static final int search_badge = 2131558485;
    public static final int search_bar = 2131558484;
    public static final int search_button = 2131558486;
    public static final int search_close_btn = 2131558491;
    public static final int search_edit_frame = 2131558487;
    public static final int search_go_btn = 2131558493;
    public static final int search_mag_icon = 2131558488;
    public static final int search_plate = 2131558489;
    public static final int search_src_text = 2131558490;
    public static final int search_voice_btn = 2131558494;
    public static final int select_dialog_listview = 2131558495;
    public static final int shareTo = 2131558643;
    public static final int shortcut = 2131558474;
    public static final int showCustom = 2131558415;
    public static final int showHome = 2131558416;
    public static final int showTitle = 2131558417;
    /**
     * The sharing IDs take entries 235 to 248: SharingViewLayout 235, video_title 236,
     * button_share 237, button_close 238, TopLinear 239, video_image 240, The_2nd_Linear 241,
     * edit_text 242, shareTo 243, The_3rd_Linear 244, button_facebook 245, button_weibo 246,
     * The_4th_Linear 247 and share_others 248. share_others, 0x7F0D00F8, is the highest value in
     * the class.
     */
    public static final int SharingViewLayout = 2131558635;
    public static final int The_2nd_Linear = 2131558641;
    public static final int The_3rd_Linear = 2131558644;
    public static final int The_4th_Linear = 2131558647;
    public static final int share_others = 2131558648;
    public static final int split_action_bar = 2131558407;
    /**
     * src_atop 35, src_in 36 and src_over 37 end the run that starts with dialog 30, dropdown 31,
     * wrap_content 32, multiply 33 and screen 34.
     */
    public static final int src_atop = 2131558435;
    public static final int src_in = 2131558436;
    public static final int src_over = 2131558437;
    /**
     * status_bar_latest_event_content is entry 100. It is followed by media_actions 101,
     * action_divider 102, line1 103, time 104, chronometer 105, text2 106, line3 107, text 108,
     * info 109 and end_padder 110.
     */
    public static final int status_bar_latest_event_content = 2131558500;
    public static final int submit_area = 2131558492;
    public static final int TopLinear = 2131558639;
    public static final int video_image = 2131558640;
    public static final int video_title = 2131558636;
    public static final int tabMode = 2131558411;
    public static final int text = 2131558508;
    public static final int text2 = 2131558506;
    public static final int textSpacerNoButtons = 2131558468;
    public static final int time = 2131558504;
    public static final int title = 2131558461;
    public static final int title_template = 2131558464;
    public static final int topPanel = 2131558463;
    public static final int up = 2131558408;
    public static final int useLogo = 2131558418;
    public static final int withText = 2131558429;
    /**
     * wrap_content here is ID entry 32, 2131558432, and is unrelated to
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Passing this value as a layout size would
     * not mean wrap content.
     */
    public static final int wrap_content = 2131558432;
}
