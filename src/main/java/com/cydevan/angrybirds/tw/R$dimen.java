/*
 * Maps the names of dimension resources to the packed 32-bit resource IDs used by the Android
 * resource system. Each value packs the application package byte 0x7f in the top eight bits, the
 * resource type byte 0x08 in the next eight, and a 16-bit entry index in the low half. The class
 * holds no state and no methods; code reads a field and passes the int wherever Android expects a
 * dimension resource ID. Declaration order does not follow numeric order, because one run of
 * entries from 0x0000 to 0x00a2 is interleaved with a second run starting at 0x00a3. All values
 * are compile-time constants, so any class that reads one keeps its own copy of the number.
 */
package com.cydevan.angrybirds.tw;

/**
 * The class is final and holds only static constant fields, so there is nothing to construct or
 * set up before use. Reading a field never needs this class to be initialised, because Java
 * inlines constant variables at the point of use. For the same reason, each field can serve as a
 * case label in a switch.
 */
public final class R$dimen {
    /**
     * Decoding 0x7f080006: the package byte is 0x7f, the type byte is 0x08 and the entry is
     * 0x0006, which gives 2130706432 + 524288 + 6 = 2131230726 in decimal. The image width field
     * on the next line differs only in its entry, 0x0007.
     */
    public static final int All_HelpViews_Image_Height = 0x7f080006;
    public static final int All_HelpViews_Image_Width = 0x7f080007;
    public static final int All_helpViews_helpText_marginBottom = 0x7f080008;
    public static final int All_helpViews_helpText_marginTop = 0x7f080009;
    public static final int All_helpViews_helpText_width = 0x7f08000a;
    public static final int All_helpViews_marginTop = 0x7f08000b;
    public static final int No_network_connection_layout_Width = 0x7f08000c;
    public static final int No_network_connection_margin_width_for_images = 0x7f08000d;
    /**
     * Entry 0x00a3 is the bottom of the upper run, yet the field two lines down with the same
     * prefix is entry 0x0001. The name prefix therefore says nothing about which run a field
     * belongs to.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0800a3;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_material = 0x7f080002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0800a7;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f0800a4;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0800a5;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0800a8;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    public static final int abc_action_bar_stacked_max_height = 0x7f0800a9;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0800aa;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0800ab;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0800ac;
    public static final int abc_action_button_min_height_material = 0x7f0800ad;
    public static final int abc_action_button_min_width_material = 0x7f0800ae;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0800af;
    /**
     * Entry 0x0000 still gives the nonzero ID 0x7f080000 (2131230720) because the package and type
     * bytes fill the upper half. The field therefore stays distinct from 0, which Android treats
     * as no resource.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f0800b0;
    public static final int abc_button_inset_vertical_material = 0x7f0800b1;
    public static final int abc_button_padding_horizontal_material = 0x7f0800b2;
    public static final int abc_button_padding_vertical_material = 0x7f0800b3;
    public static final int abc_config_prefDialogWidth = 0x7f08000e;
    public static final int abc_control_corner_material = 0x7f0800b4;
    public static final int abc_control_inset_material = 0x7f0800b5;
    public static final int abc_control_padding_material = 0x7f0800b6;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f0800b7;
    public static final int abc_dialog_min_width_major = 0x7f0800b8;
    public static final int abc_dialog_min_width_minor = 0x7f0800b9;
    public static final int abc_dialog_padding_material = 0x7f0800ba;
    public static final int abc_dialog_padding_top_material = 0x7f0800bb;
    public static final int abc_disabled_alpha_material_dark = 0x7f0800bc;
    public static final int abc_disabled_alpha_material_light = 0x7f0800bd;
    public static final int abc_dropdownitem_icon_width = 0x7f0800be;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0800bf;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0800c0;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0800c1;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0800c2;
    public static final int abc_edit_text_inset_top_material = 0x7f0800c3;
    public static final int abc_floating_window_z = 0x7f0800c4;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0800c5;
    public static final int abc_panel_menu_list_width = 0x7f0800c6;
    public static final int abc_search_view_preferred_width = 0x7f0800c7;
    public static final int abc_search_view_text_min_width = 0x7f08000f;
    /**
     * The entry 0x00a6 is declared between fields holding 0x000f and 0x00c8. Neighbouring names
     * give no clue to neighbouring IDs, so each value has to be read from its own field.
     */
    public static final int abc_switch_padding = 0x7f0800a6;
    public static final int abc_text_size_body_1_material = 0x7f0800c8;
    public static final int abc_text_size_body_2_material = 0x7f0800c9;
    public static final int abc_text_size_button_material = 0x7f0800ca;
    public static final int abc_text_size_caption_material = 0x7f0800cb;
    public static final int abc_text_size_display_1_material = 0x7f0800cc;
    public static final int abc_text_size_display_2_material = 0x7f0800cd;
    public static final int abc_text_size_display_3_material = 0x7f0800ce;
    public static final int abc_text_size_display_4_material = 0x7f0800cf;
    public static final int abc_text_size_headline_material = 0x7f0800d0;
    public static final int abc_text_size_large_material = 0x7f0800d1;
    public static final int abc_text_size_medium_material = 0x7f0800d2;
    public static final int abc_text_size_menu_material = 0x7f0800d3;
    public static final int abc_text_size_small_material = 0x7f0800d4;
    public static final int abc_text_size_subhead_material = 0x7f0800d5;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
    public static final int abc_text_size_title_material = 0x7f0800d6;
    public static final int abc_text_size_title_material_toolbar = 0x7f080005;
    /**
     * From this field onward, the lower-run values rise by exactly one per field once upper-run
     * fields are skipped. This group alone covers 0x0010 through 0x0027 across twenty-four
     * consecutive declarations.
     */
    public static final int allViews_ButtonTextSize = 0x7f080010;
    public static final int allViews_TextSizeBig = 0x7f080011;
    public static final int allViews_TextSizeBiggestSize = 0x7f080012;
    public static final int allViews_TextSizeMedium = 0x7f080013;
    public static final int allViews_TextSizeRegular = 0x7f080014;
    public static final int allViews_bottomRightButton_MarginBottom = 0x7f080015;
    public static final int allViews_bottomRightButton_MarginRight = 0x7f080016;
    public static final int allViews_button_Height = 0x7f080017;
    public static final int allViews_button_Width = 0x7f080018;
    public static final int allViews_cornerButton_Height = 0x7f080019;
    public static final int allViews_cornerButton_Width = 0x7f08001a;
    public static final int allViews_editText_Height = 0x7f08001b;
    public static final int allViews_editText_Width = 0x7f08001c;
    public static final int allViews_email_password_hint_padding = 0x7f08001d;
    public static final int allViews_email_password_popup_text_left_padding = 0x7f08001e;
    public static final int allViews_emailpaswordTextSize = 0x7f08001f;
    public static final int allViews_exclaim_button_HeightWidth = 0x7f080020;
    public static final int allViews_exclaim_button_padding = 0x7f080021;
    public static final int allViews_cydevanLogo_Height = 0x7f080022;
    public static final int allViews_cydevanLogo_Width = 0x7f080023;
    public static final int allViews_topLeftButton_MarginLeft = 0x7f080024;
    public static final int allViews_topLeftButton_MarginTop = 0x7f080025;
    public static final int allViews_topRightButton_MarginRight = 0x7f080026;
    public static final int allViews_topRightButton_MarginTop = 0x7f080027;
    /**
     * These two names are spelled exactly as shown and belong to the upper run (0x00d7 and
     * 0x00d8), even though they sit between lower-run groups. Any reference must use the spelling
     * unchanged, or it will fail to compile.
     */
    public static final int all_pading = 0x7f0800d7;
    public static final int btn_radiu = 0x7f0800d8;
    public static final int connecting_to_network_view_Globe_height = 0x7f080028;
    public static final int connecting_to_network_view_Globe_width = 0x7f080029;
    public static final int connecting_to_network_view_Phone_height = 0x7f08002a;
    public static final int connecting_to_network_view_Phone_width = 0x7f08002b;
    public static final int connecting_to_network_view_connectingDots_height = 0x7f08002c;
    public static final int connecting_to_network_view_connectingDots_width = 0x7f08002d;
    /**
     * The four dialog size fields take consecutive entries 0x002e through 0x0031, following on
     * from the connecting-view group that ends at 0x002d.
     */
    public static final int dialog_fixed_height_major = 0x7f08002e;
    public static final int dialog_fixed_height_minor = 0x7f08002f;
    public static final int dialog_fixed_width_major = 0x7f080030;
    public static final int dialog_fixed_width_minor = 0x7f080031;
    /**
     * This field is entry 0x00d9, while the abc-prefixed field of the same name is 0x00bc; the
     * light pair differs in the same way (0x00da against 0x00bd). The prefix is part of the name,
     * so swapping one field for the other reads a different resource.
     */
    public static final int disabled_alpha_material_dark = 0x7f0800d9;
    public static final int disabled_alpha_material_light = 0x7f0800da;
    public static final int edit_marginTop = 0x7f080032;
    public static final int edit_padding = 0x7f080033;
    /**
     * The suffixed name is its own entry, 0x00dc, next to 0x00db for the plain name. Nothing in
     * this class picks between them, so that choice rests with whichever code reads the field.
     */
    public static final int edt_hei = 0x7f0800db;
    public static final int edt_hei_port = 0x7f0800dc;
    public static final int edtmargin = 0x7f0800dd;
    public static final int font_size_ShareMessage = 0x7f080034;
    public static final int font_size_Title = 0x7f080035;
    public static final int font_size_shareTo = 0x7f080036;
    public static final int font_size_shareToOther = 0x7f080037;
    public static final int forgotPasswordView_Text_margin_Left_Right = 0x7f080038;
    public static final int forgotPasswordView_emailEditText_marginLeft = 0x7f080039;
    public static final int forgotPasswordView_emailEditText_marginRight = 0x7f08003a;
    public static final int forgotPasswordView_emailEditText_marginTop = 0x7f08003b;
    public static final int forgotPasswordView_exclaimImageView_marginTop = 0x7f08003c;
    public static final int forgotPasswordView_marginTop = 0x7f08003d;
    public static final int forgotPasswordView_sendRequestButton_marginLeft = 0x7f08003e;
    public static final int forgotPasswordView_sendRequestButton_marginRight = 0x7f08003f;
    public static final int forgotPasswordView_sendRequestButton_marginTop = 0x7f080040;
    public static final int forgotPasswordView_textView_marginTop = 0x7f080041;
    public static final int genderRadioGroup_Height = 0x7f080042;
    public static final int genderRadioGroup_Width = 0x7f080043;
    public static final int initTxtSize = 0x7f0800de;
    public static final int layoutMainView_height = 0x7f080044;
    public static final int layoutMainView_width = 0x7f080045;
    /**
     * Odd spellings such as this one and the registetrnow fields below are the identifiers
     * themselves and must be written exactly as declared.
     */
    public static final int loginView_FrogotYourPasswordTextView_marginTop = 0x7f080046;
    public static final int loginView_SignInButton_marginBottom = 0x7f080047;
    public static final int loginView_SignInButton_marginTop = 0x7f080048;
    public static final int loginView_emailEditText_marginTop = 0x7f080049;
    public static final int loginView_marginLeft = 0x7f08004a;
    public static final int loginView_marginRight = 0x7f08004b;
    public static final int loginView_passwordEditText_marginTop = 0x7f08004c;
    public static final int loginView_registetrnowTextView_marginBottom = 0x7f08004d;
    public static final int loginView_registetrnowTextView_marginTop = 0x7f08004e;
    public static final int loginView_signInButton_marginLeft = 0x7f08004f;
    public static final int loginView_signInButton_marginRight = 0x7f080050;
    public static final int login_logo = 0x7f0800df;
    public static final int login_logo_port_pading = 0x7f0800e0;
    /**
     * The three notification fields take consecutive upper-run entries 0x00e1, 0x00e2 and 0x00e3.
     */
    public static final int notification_large_icon_height = 0x7f0800e1;
    public static final int notification_large_icon_width = 0x7f0800e2;
    public static final int notification_subtext_size = 0x7f0800e3;
    public static final int passwordResetSuccessView_textView_marginTop = 0x7f080051;
    public static final int pay_port_left_right = 0x7f0800e4;
    public static final int popupTxtSize = 0x7f0800e5;
    public static final int radioButton_genderTextMarginLeft = 0x7f080052;
    public static final int radioButton_heightWidth = 0x7f080053;
    public static final int registerAccountFailureView_textView_marginTop = 0x7f080054;
    /**
     * The fifteen fields of this register view group run without a gap from 0x0055 to 0x0063, so
     * each is the previous value plus one.
     */
    public static final int registerAccountView1_continueButton_marginLeft = 0x7f080055;
    public static final int registerAccountView1_continueButton_marginRight = 0x7f080056;
    public static final int registerAccountView1_continueButton_marginTop = 0x7f080057;
    public static final int registerAccountView1_dateOfBirth_Combos_Height = 0x7f080058;
    public static final int registerAccountView1_dateOfBirth_Combos_marginLeft = 0x7f080059;
    public static final int registerAccountView1_dateOfBirth_Combos_marginRight = 0x7f08005a;
    public static final int registerAccountView1_dateOfBirth_Combos_marginTop = 0x7f08005b;
    public static final int registerAccountView1_dateOfBirth_Combos_width = 0x7f08005c;
    public static final int registerAccountView1_dateOfBirth_Spinner_Width = 0x7f08005d;
    public static final int registerAccountView1_dateOfBirth_Spinner_marginRight = 0x7f08005e;
    public static final int registerAccountView1_dateofbirthText_marginLeft = 0x7f08005f;
    public static final int registerAccountView1_dateofbirthText_marginTop = 0x7f080060;
    public static final int registerAccountView1_spinner_padding = 0x7f080061;
    public static final int registerAccountView1_spinner_textSize = 0x7f080062;
    public static final int registerAccountView1_textView_marginTop = 0x7f080063;
    public static final int registerAccountView2_emailEditText_marginTop = 0x7f080064;
    public static final int registerAccountView2_genderRadioGroup_marginTop = 0x7f080065;
    public static final int registerAccountView2_marginLeft = 0x7f080066;
    public static final int registerAccountView2_marginRight = 0x7f080067;
    /**
     * This field is upper-run entry 0x00e6, although the other fields of the same view sit at
     * 0x0064 to 0x0069. The register button's left and right margins are likewise 0x00e7 and
     * 0x00e8, while its top margin is 0x0069. Fields of one view can therefore be split across
     * both runs.
     */
    public static final int registerAccountView2_marginTop = 0x7f0800e6;
    public static final int registerAccountView2_passwordEditText_marginTop = 0x7f080068;
    public static final int registerAccountView2_registerButton_marginLeft = 0x7f0800e7;
    public static final int registerAccountView2_registerButton_marginRight = 0x7f0800e8;
    public static final int registerAccountView2_registerButton_marginTop = 0x7f080069;
    public static final int registerAccountView_Button_marginBottom = 0x7f08006a;
    /**
     * These are 0x00e9 and 0x00ea, separate from the shared TextSizeBig (0x0011) and
     * TextSizeMedium (0x0013) fields above. A matching suffix in a different group still means a
     * different resource.
     */
    public static final int registerAccountView_TextSizeBig = 0x7f0800e9;
    public static final int registerAccountView_TextSizeMedium = 0x7f0800ea;
    public static final int registerAccountView_registerText_marginTop = 0x7f08006b;
    public static final int register_account_successview_textview_width = 0x7f08006c;
    /**
     * Twenty consecutive lower-run entries start here and run from 0x006d through 0x0080.
     */
    public static final int cydevanLogo_marginTop = 0x7f08006d;
    public static final int cydevan_account_not_verified_view_header_width = 0x7f08006e;
    public static final int cydevan_account_not_verified_view_textView_1_marginTop = 0x7f08006f;
    public static final int cydevan_account_not_verified_view_textView_2_marginTop = 0x7f080070;
    public static final int cydevan_account_success_view_textview_width = 0x7f080071;
    public static final int cydevan_agegender_closebtn_button_size = 0x7f080072;
    public static final int cydevan_agegender_closebtn_closearea = 0x7f080073;
    public static final int cydevan_agegender_closebtn_margin = 0x7f080074;
    public static final int cydevan_agegender_dateOfBirth_listview_item_height = 0x7f080075;
    public static final int cydevan_agegender_dateOfBirth_margin_bottom = 0x7f080076;
    public static final int cydevan_agegender_dateOfBirth_spinner_dropdown_height = 0x7f080077;
    public static final int cydevan_agegender_dateOfBirth_spinner_height = 0x7f080078;
    public static final int cydevan_agegender_dateOfBirth_spinner_marginRight = 0x7f080079;
    public static final int cydevan_agegender_dateOfBirth_spinner_padding = 0x7f08007a;
    public static final int cydevan_agegender_dateOfBirth_spinner_textSize = 0x7f08007b;
    public static final int cydevan_agegender_dateOfBirth_spinner_width = 0x7f08007c;
    public static final int cydevan_agegender_done_button_height = 0x7f08007d;
    public static final int cydevan_agegender_done_button_marginBottom = 0x7f08007e;
    public static final int cydevan_agegender_done_button_textSize = 0x7f08007f;
    public static final int cydevan_agegender_done_button_width = 0x7f080080;
    /**
     * This is entry 0x00eb, in the upper run, while cydevan_agegender_gendersel_margin_bottom on the
     * next line is 0x0081. The two names differ by only a few letters but refer to different
     * resources.
     */
    public static final int cydevan_agegender_gender_margin_bottom = 0x7f0800eb;
    /**
     * The lower run picks up at 0x0081 directly after 0x0080 and continues through 0x008e across
     * fourteen fields.
     */
    public static final int cydevan_agegender_gendersel_margin_bottom = 0x7f080081;
    public static final int cydevan_agegender_height = 0x7f080082;
    public static final int cydevan_agegender_introtxt_margin_bottom = 0x7f080083;
    public static final int cydevan_agegender_introtxt_margin_left = 0x7f080084;
    public static final int cydevan_agegender_introtxt_margin_right = 0x7f080085;
    public static final int cydevan_agegender_radiobutton_size = 0x7f080086;
    public static final int cydevan_agegender_radiobutton_text_marginLeft = 0x7f080087;
    public static final int cydevan_agegender_textSizeRegural = 0x7f080088;
    public static final int cydevan_agegender_tos_height = 0x7f080089;
    public static final int cydevan_agegender_tos_margin_bottom = 0x7f08008a;
    public static final int cydevan_agegender_width = 0x7f08008b;
    public static final int cydevan_passrequest_success_view_textview_width = 0x7f08008c;
    public static final int cydevan_signin_registerAccountSuccessView_textView_1_marginTop = 0x7f08008d;
    public static final int cydevan_signin_registerAccountSuccessView_textView_2_marginTop = 0x7f08008e;
    /**
     * This group holds 0x008f through 0x00a2, and 0x00a2 (162) is the highest entry of the lower
     * run. The next number up, 0x00a3, belongs to the first abc field near the top of the class.
     */
    public static final int sh_2ndlevel_linear_marginBottom = 0x7f08008f;
    public static final int sh_2ndlevel_linear_marginLeft = 0x7f080090;
    public static final int sh_2ndlevel_linear_marginRight = 0x7f080091;
    public static final int sh_2ndlevel_linear_marginTop = 0x7f080092;
    public static final int sh_3rd_linear_marginTop = 0x7f080093;
    public static final int sh_4th_linear_marginTop = 0x7f080094;
    public static final int sh_edit_height = 0x7f080095;
    public static final int sh_image_marginBottom = 0x7f080096;
    public static final int sh_image_marginLeft = 0x7f080097;
    public static final int sh_image_marginRight = 0x7f080098;
    public static final int sh_image_marginTop = 0x7f080099;
    public static final int sh_service_image_button_marginRight = 0x7f08009a;
    public static final int sh_shareOthers_padding = 0x7f08009b;
    public static final int sh_shareTo_marginTop = 0x7f08009c;
    public static final int sh_title_height = 0x7f08009d;
    public static final int sh_title_marginTop = 0x7f08009e;
    public static final int sh_toplevel_linear_marginBottom = 0x7f08009f;
    public static final int sh_toplevel_linear_marginLeft = 0x7f0800a0;
    public static final int sh_toplevel_linear_marginRight = 0x7f0800a1;
    public static final int sh_toplevel_linear_marginTop = 0x7f0800a2;
    /**
     * The last four fields take consecutive upper-run entries 0x00ec through 0x00ef.
     */
    public static final int title_height = 0x7f0800ec;
    public static final int title_pading = 0x7f0800ed;
    public static final int tw_ad_btn_radiu = 0x7f0800ee;
    /**
     * 0x7f0800ef is the highest value in the class, 2131230720 + 239 = 2131230959. Every value
     * lies between 0x7f080000 and this one, so all of them are positive ints with the sign bit
     * clear.
     */
    public static final int txtmargin = 0x7f0800ef;
}
