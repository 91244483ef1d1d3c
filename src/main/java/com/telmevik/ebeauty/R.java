package com.telmevik.ebeauty;

public final class R {
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 2131099648;
        public static final int abc_action_bar_content_inset_with_nav = 2131099649;
        public static final int abc_action_bar_default_height_material = 2131099650;
        public static final int abc_action_bar_default_padding_end_material = 2131099651;
        public static final int abc_action_bar_default_padding_start_material = 2131099652;
        public static final int abc_action_bar_elevation_material = 2131099653;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131099654;
        public static final int abc_action_bar_overflow_padding_end_material = 2131099655;
        public static final int abc_action_bar_overflow_padding_start_material = 2131099656;
        public static final int abc_action_bar_progress_bar_size = 2131099657;
        public static final int abc_action_bar_stacked_max_height = 2131099658;
        public static final int abc_action_bar_stacked_tab_max_width = 2131099659;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
        public static final int abc_action_button_min_height_material = 2131099662;
        public static final int abc_action_button_min_width_material = 2131099663;
        public static final int abc_action_button_min_width_overflow_material = 2131099664;
        public static final int abc_alert_dialog_button_bar_height = 2131099665;
        public static final int abc_button_inset_horizontal_material = 2131099666;
        public static final int abc_button_inset_vertical_material = 2131099667;
        public static final int abc_button_padding_horizontal_material = 2131099668;
        public static final int abc_button_padding_vertical_material = 2131099669;
        public static final int abc_cascading_menus_min_smallest_width = 2131099670;
        public static final int abc_config_prefDialogWidth = 2131099671;
        public static final int abc_control_corner_material = 2131099672;
        public static final int abc_control_inset_material = 2131099673;
        public static final int abc_control_padding_material = 2131099674;
        public static final int abc_dialog_fixed_height_major = 2131099675;
        public static final int abc_dialog_fixed_height_minor = 2131099676;
        public static final int abc_dialog_fixed_width_major = 2131099677;
        public static final int abc_dialog_fixed_width_minor = 2131099678;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099679;
        public static final int abc_dialog_list_padding_top_no_title = 2131099680;
        public static final int abc_dialog_min_width_major = 2131099681;
        public static final int abc_dialog_min_width_minor = 2131099682;
        public static final int abc_dialog_padding_material = 2131099683;
        public static final int abc_dialog_padding_top_material = 2131099684;
        public static final int abc_dialog_title_divider_material = 2131099685;
        public static final int abc_disabled_alpha_material_dark = 2131099686;
        public static final int abc_disabled_alpha_material_light = 2131099687;
        public static final int abc_dropdownitem_icon_width = 2131099688;
        public static final int abc_dropdownitem_text_padding_left = 2131099689;
        public static final int abc_dropdownitem_text_padding_right = 2131099690;
        public static final int abc_edit_text_inset_bottom_material = 2131099691;
        public static final int abc_edit_text_inset_horizontal_material = 2131099692;
        public static final int abc_edit_text_inset_top_material = 2131099693;
        public static final int abc_floating_window_z = 2131099694;
        public static final int abc_list_item_padding_horizontal_material = 2131099695;
        public static final int abc_panel_menu_list_width = 2131099696;
        public static final int abc_progress_bar_height_material = 2131099697;
        public static final int abc_search_view_preferred_height = 2131099698;
        public static final int abc_search_view_preferred_width = 2131099699;
        public static final int abc_seekbar_track_background_height_material = 2131099700;
        public static final int abc_seekbar_track_progress_height_material = 2131099701;
        public static final int abc_select_dialog_padding_start_material = 2131099702;
        public static final int abc_switch_padding = 2131099703;
        public static final int abc_text_size_body_1_material = 2131099704;
        public static final int abc_text_size_body_2_material = 2131099705;
        public static final int abc_text_size_button_material = 2131099706;
        public static final int abc_text_size_caption_material = 2131099707;
        public static final int abc_text_size_display_1_material = 2131099708;
        public static final int abc_text_size_display_2_material = 2131099709;
        public static final int abc_text_size_display_3_material = 2131099710;
        public static final int abc_text_size_display_4_material = 2131099711;
        public static final int abc_text_size_headline_material = 2131099712;
        public static final int abc_text_size_large_material = 2131099713;
        public static final int abc_text_size_medium_material = 2131099714;
        public static final int abc_text_size_menu_header_material = 2131099715;
        public static final int abc_text_size_menu_material = 2131099716;
        public static final int abc_text_size_small_material = 2131099717;
        public static final int abc_text_size_subhead_material = 2131099718;
        public static final int abc_text_size_subtitle_material_toolbar = 2131099719;
        public static final int abc_text_size_title_material = 2131099720;
        public static final int abc_text_size_title_material_toolbar = 2131099721;
        public static final int actionBarSize = 2131099722;
        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;
        public static final int answers_content_holder_top_arrow_height = 2131099725;
        public static final int app_hint_size = 2131099726;
        public static final int app_info_size = 2131099727;
        public static final int app_main_btn_text_size = 2131099728;
        public static final int app_nav_tab_size = 2131099729;
        public static final int app_second_btn_text_size = 2131099730;
        public static final int app_tab_size = 2131099731;
        public static final int app_title_menu = 2131099732;
        public static final int app_title_size = 2131099733;
        public static final int bottom_layout_height = 2131099734;
        public static final int bottom_layout_height_l = 2131099735;
        public static final int bottom_layout_height_l_half = 2131099736;
        public static final int bottom_pb_height = 2131099737;
        public static final int bottom_pb_margin_bottom = 2131099738;
        public static final int bottom_pb_margin_bottom_l = 2131099739;
        public static final int bottom_right_margin_left = 2131099740;
        public static final int bottom_right_text_size = 2131099741;
        public static final int bottom_text_size = 2131099742;
        public static final int bottom_tv_margin_left = 2131099743;
        public static final int bottom_tv_margin_top = 2131099744;
        public static final int center_bottom_margin_bottom = 2131099745;
        public static final int center_bottom_margin_left = 2131099746;
        public static final int center_bottom_margin_left_s = 2131099747;
        public static final int center_bottom_margin_right = 2131099748;
        public static final int center_bottom_margin_top = 2131099749;
        public static final int center_bottom_margin_top_m = 2131099750;
        public static final int center_bottom_margin_top_s = 2131099751;
        public static final int center_bottom_margin_top_s_s = 2131099752;
        public static final int center_bottom_sub_layout_width = 2131099753;
        public static final int center_bottom_text_size = 2131099754;
        public static final int center_bottom_text_size_l = 2131099755;
        public static final int center_bottom_text_size_s = 2131099756;
        public static final int center_bottom_tv_margin_left = 2131099757;
        public static final int center_layout_height = 2131099758;
        public static final int center_layout_height_l = 2131099759;
        public static final int center_layout_width_l = 2131099760;
        public static final int center_margin_right = 2131099761;
        public static final int center_margin_right_s = 2131099762;
        public static final int center_pb_width = 2131099763;
        public static final int center_pb_width_l = 2131099764;
        public static final int center_right_layout_height = 2131099765;
        public static final int center_right_margin_bottom = 2131099766;
        public static final int center_right_margin_right = 2131099767;
        public static final int center_right_text_size = 2131099768;
        public static final int center_right_text_size_l = 2131099769;
        public static final int center_right_tv_margin_left = 2131099770;
        public static final int center_tab_view_width = 2131099771;
        public static final int center_text_size = 2131099772;
        public static final int center_text_size_l = 2131099773;
        public static final int center_top_iv_height = 2131099774;
        public static final int center_top_iv_height_s = 2131099775;
        public static final int center_top_iv_width = 2131099776;
        public static final int center_top_iv_width_s = 2131099777;
        public static final int center_top_margin_bottom = 2131099778;
        public static final int center_tv_margin_left = 2131099779;
        public static final int center_view_height = 2131099780;
        public static final int center_view_height_l = 2131099781;
        public static final int center_view_width = 2131099782;
        public static final int common_margin_lr = 2131099783;
        public static final int common_margin_lr_reverse = 2131099784;
        public static final int common_margin_tb = 2131099785;
        public static final int common_margin_tb_reverse = 2131099786;
        public static final int common_sline_height = 2131099787;
        public static final int compat_button_inset_horizontal_material = 2131099788;
        public static final int compat_button_inset_vertical_material = 2131099789;
        public static final int compat_button_padding_horizontal_material = 2131099790;
        public static final int compat_button_padding_vertical_material = 2131099791;
        public static final int compat_control_corner_material = 2131099792;
        public static final int corners_common = 2131099793;
        public static final int corners_common_l = 2131099794;
        public static final int corners_common_m = 2131099795;
        public static final int corners_common_s = 2131099796;
        public static final int course_banner_height = 2131099797;
        public static final int course_banner_translucent_height = 2131099798;
        public static final int course_detail_btn_padding_left_right = 2131099799;
        public static final int course_detail_btn_padding_top_bottom = 2131099800;
        public static final int course_list_hint_size = 2131099801;
        public static final int cursor_common_width = 2131099802;
        public static final int default2_btn_padding_left = 2131099803;
        public static final int default2_btn_padding_top = 2131099804;
        public static final int default_btn_padding_left = 2131099805;
        public static final int default_btn_padding_top = 2131099806;
        public static final int design_appbar_elevation = 2131099807;
        public static final int design_bottom_navigation_active_item_max_width = 2131099808;
        public static final int design_bottom_navigation_active_text_size = 2131099809;
        public static final int design_bottom_navigation_elevation = 2131099810;
        public static final int design_bottom_navigation_height = 2131099811;
        public static final int design_bottom_navigation_item_max_width = 2131099812;
        public static final int design_bottom_navigation_item_min_width = 2131099813;
        public static final int design_bottom_navigation_margin = 2131099814;
        public static final int design_bottom_navigation_shadow_height = 2131099815;
        public static final int design_bottom_navigation_text_size = 2131099816;
        public static final int design_bottom_sheet_modal_elevation = 2131099817;
        public static final int design_bottom_sheet_peek_height_min = 2131099818;
        public static final int design_fab_border_width = 2131099819;
        public static final int design_fab_elevation = 2131099820;
        public static final int design_fab_image_size = 2131099821;
        public static final int design_fab_size_mini = 2131099822;
        public static final int design_fab_size_normal = 2131099823;
        public static final int design_fab_translation_z_pressed = 2131099824;
        public static final int design_navigation_elevation = 2131099825;
        public static final int design_navigation_icon_padding = 2131099826;
        public static final int design_navigation_icon_size = 2131099827;
        public static final int design_navigation_max_width = 2131099828;
        public static final int design_navigation_padding_bottom = 2131099829;
        public static final int design_navigation_separator_vertical_padding = 2131099830;
        public static final int design_snackbar_action_inline_max_width = 2131099831;
        public static final int design_snackbar_background_corner_radius = 2131099832;
        public static final int design_snackbar_elevation = 2131099833;
        public static final int design_snackbar_extra_spacing_horizontal = 2131099834;
        public static final int design_snackbar_max_width = 2131099835;
        public static final int design_snackbar_min_width = 2131099836;
        public static final int design_snackbar_padding_horizontal = 2131099837;
        public static final int design_snackbar_padding_vertical = 2131099838;
        public static final int design_snackbar_padding_vertical_2lines = 2131099839;
        public static final int design_snackbar_text_size = 2131099840;
        public static final int design_tab_max_width = 2131099841;
        public static final int design_tab_scrollable_min_width = 2131099842;
        public static final int design_tab_text_size = 2131099843;
        public static final int design_tab_text_size_2line = 2131099844;
        public static final int disabled_alpha_material_dark = 2131099845;
        public static final int disabled_alpha_material_light = 2131099846;
        public static final int dmcolor_commom_tran = 2131099847;
        public static final int dmcolor_commom_wh = 2131099848;
        public static final int fastscroll_default_thickness = 2131099849;
        public static final int fastscroll_margin = 2131099850;
        public static final int fastscroll_minimum_range = 2131099851;
        public static final int font_list_main = 2131099852;
        public static final int font_list_second = 2131099853;
        public static final int fonts10 = 2131099854;
        public static final int fonts11 = 2131099855;
        public static final int fonts12 = 2131099856;
        public static final int fonts13 = 2131099857;
        public static final int fonts14 = 2131099858;
        public static final int fonts15 = 2131099859;
        public static final int fonts16 = 2131099860;
        public static final int fonts17 = 2131099861;
        public static final int fonts18 = 2131099862;
        public static final int fonts20 = 2131099863;
        public static final int fonts22 = 2131099864;
        public static final int fonts24 = 2131099865;
        public static final int fonts26 = 2131099866;
        public static final int fonts28 = 2131099867;
        public static final int fonts36 = 2131099868;
        public static final int fonts9 = 2131099869;
        public static final int header_footer_left_right_padding = 2131099870;
        public static final int header_footer_top_bottom_padding = 2131099871;
        public static final int highlight_alpha_material_colored = 2131099872;
        public static final int highlight_alpha_material_dark = 2131099873;
        public static final int highlight_alpha_material_light = 2131099874;
        public static final int hint_alpha_material_dark = 2131099875;
        public static final int hint_alpha_material_light = 2131099876;
        public static final int hint_pressed_alpha_material_dark = 2131099877;
        public static final int hint_pressed_alpha_material_light = 2131099878;
        public static final int indicator_corner_radius = 2131099879;
        public static final int indicator_internal_padding = 2131099880;
        public static final int indicator_right_padding = 2131099881;
        public static final int item_camera_size = 2131099882;
        public static final int item_padding = 2131099883;
        public static final int item_photo_size = 2131099884;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099885;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099886;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099887;
        public static final int learn_exam_no_fill_btn_padding_left_right = 2131099888;
        public static final int learn_exam_no_fill_btn_padding_top_bottom = 2131099889;
        public static final int list_brandZone_item_padding = 2131099890;
        public static final int list_item_no_padding = 2131099891;
        public static final int list_item_padding = 2131099892;
        public static final int list_item_paddingBottom = 2131099893;
        public static final int list_item_paddingLeft = 2131099894;
        public static final int list_item_paddingRight = 2131099895;
        public static final int list_item_paddingTop = 2131099896;
        public static final int list_photo_padding = 2131099897;
        public static final int login_info_hint_padding_left = 2131099898;
        public static final int login_info_padding_bottom = 2131099899;
        public static final int login_info_padding_left = 2131099900;
        public static final int login_login_btn_bg_padding_left_right = 2131099901;
        public static final int login_login_btn_bg_padding_top_bottom = 2131099902;
        public static final int login_login_btn_margin_top = 2131099903;
        public static final int login_logo_padding_top = 2131099904;
        public static final int login_password_padding_top = 2131099905;
        public static final int login_register_btn_bg_padding_left_right = 2131099906;
        public static final int login_register_btn_bg_padding_top_bottom = 2131099907;
        public static final int login_register_btn_margin_top = 2131099908;
        public static final int login_username_padding_top = 2131099909;
        public static final int margintop_svprogresshuddefault_msg = 2131099910;
        public static final int me_transaction_list_padding_between_first_second = 2131099911;
        public static final int me_transaction_list_padding_right = 2131099912;
        public static final int me_transaction_list_padding_top_bottom_left = 2131099913;
        public static final int me_tv_padding_bottom = 2131099914;
        public static final int me_tv_padding_left = 2131099915;
        public static final int me_tv_padding_top = 2131099916;
        public static final int normal_padding = 2131099917;
        public static final int notification_action_icon_size = 2131099918;
        public static final int notification_action_text_size = 2131099919;
        public static final int notification_big_circle_margin = 2131099920;
        public static final int notification_content_margin_start = 2131099921;
        public static final int notification_large_icon_height = 2131099922;
        public static final int notification_large_icon_width = 2131099923;
        public static final int notification_main_column_padding_top = 2131099924;
        public static final int notification_media_narrow_margin = 2131099925;
        public static final int notification_right_icon_size = 2131099926;
        public static final int notification_right_side_padding_top = 2131099927;
        public static final int notification_small_icon_background_padding = 2131099928;
        public static final int notification_small_icon_size_as_large = 2131099929;
        public static final int notification_subtext_size = 2131099930;
        public static final int notification_top_pad = 2131099931;
        public static final int notification_top_pad_large_text = 2131099932;
        public static final int padding_svprogresshuddefault = 2131099933;
        public static final int percent_bottom = 2131099934;
        public static final int public_btn_margin_top = 2131099935;
        public static final int public_btn_padding_top_bottom = 2131099936;
        public static final int public_circle_user_pic = 2131099937;
        public static final int public_course_item_img_size_height = 2131099938;
        public static final int public_course_item_img_size_wight = 2131099939;
        public static final int public_five_words_fill_btn_padding_left_right = 2131099940;
        public static final int public_four_words_fill_btn_padding_left_right = 2131099941;
        public static final int public_four_words_no_fill_btn_padding_left_right = 2131099942;
        public static final int public_hint_padding_left = 2131099943;
        public static final int public_hint_padding_top_bottom = 2131099944;
        public static final int public_learncard_btn_padding_left_right = 2131099945;
        public static final int public_left_info_padding_top_bottom_left = 2131099946;
        public static final int public_me_list_icon_size = 2131099947;
        public static final int public_padding_right = 2131099948;
        public static final int public_pay_btn_padding_left_right = 2131099949;
        public static final int public_ranking_pic_icon_size = 2131099950;
        public static final int public_star_fist_size = 2131099951;
        public static final int qa_left_width = 2131099952;
        public static final int radius_svprogresshuddefault = 2131099953;
        public static final int regcode_public_btn_margin_left = 2131099954;
        public static final int regcode_public_btn_margin_right = 2131099955;
        public static final int regcode_public_btn_margin_top_bottom = 2131099956;
        public static final int regcode_public_btn_padding_left_right = 2131099957;
        public static final int regcode_public_btn_padding_top_bottom = 2131099958;
        public static final int register_public_btn_margin_top = 2131099959;
        public static final int register_public_btn_padding_left_right = 2131099960;
        public static final int register_public_btn_padding_top_bottom = 2131099961;
        public static final int selbit_text_height = 2131099962;
        public static final int selbit_text_width = 2131099963;
        public static final int share_layout_width = 2131099964;
        public static final int size10dp = 2131099965;
        public static final int size12dp = 2131099966;
        public static final int size13dp = 2131099967;
        public static final int size142dp = 2131099968;
        public static final int size14dp = 2131099969;
        public static final int size15dp = 2131099970;
        public static final int size16dp = 2131099971;
        public static final int size18dp = 2131099972;
        public static final int size1dp = 2131099973;
        public static final int size20dp = 2131099974;
        public static final int size24dp = 2131099975;
        public static final int size25dp = 2131099976;
        public static final int size2dp = 2131099977;
        public static final int size30dp = 2131099978;
        public static final int size32dp = 2131099979;
        public static final int size35dp = 2131099980;
        public static final int size3dp = 2131099981;
        public static final int size40dp = 2131099982;
        public static final int size44dp = 2131099983;
        public static final int size45dp = 2131099984;
        public static final int size4dp = 2131099985;
        public static final int size50dp = 2131099986;
        public static final int size55dp = 2131099987;
        public static final int size5dp = 2131099988;
        public static final int size60dp = 2131099989;
        public static final int size62dp = 2131099990;
        public static final int size65dp = 2131099991;
        public static final int size6dp = 2131099992;
        public static final int size7dp = 2131099993;
        public static final int size81dp = 2131099994;
        public static final int size8dp = 2131099995;
        public static final int size90dp = 2131099996;
        public static final int size9dp = 2131099997;
        public static final int size_image_bigloading = 2131099998;
        public static final int size_image_smallloading = 2131099999;
        public static final int size_minwidth_svprogresshuddefault = 2131100000;
        public static final int sp_10 = 2131100001;
        public static final int space_1 = 2131100002;
        public static final int space_10 = 2131100003;
        public static final int space_100 = 2131100004;
        public static final int space_11 = 2131100005;
        public static final int space_12 = 2131100006;
        public static final int space_13 = 2131100007;
        public static final int space_14 = 2131100008;
        public static final int space_15 = 2131100009;
        public static final int space_16 = 2131100010;
        public static final int space_17 = 2131100011;
        public static final int space_18 = 2131100012;
        public static final int space_19 = 2131100013;
        public static final int space_2 = 2131100014;
        public static final int space_20 = 2131100015;
        public static final int space_21 = 2131100016;
        public static final int space_22 = 2131100017;
        public static final int space_23 = 2131100018;
        public static final int space_24 = 2131100019;
        public static final int space_25 = 2131100020;
        public static final int space_26 = 2131100021;
        public static final int space_27 = 2131100022;
        public static final int space_28 = 2131100023;
        public static final int space_29 = 2131100024;
        public static final int space_3 = 2131100025;
        public static final int space_30 = 2131100026;
        public static final int space_35 = 2131100027;
        public static final int space_4 = 2131100028;
        public static final int space_49 = 2131100029;
        public static final int space_5 = 2131100030;
        public static final int space_6 = 2131100031;
        public static final int space_60 = 2131100032;
        public static final int space_7 = 2131100033;
        public static final int space_8 = 2131100034;
        public static final int space_9 = 2131100035;
        public static final int tab_padding = 2131100036;
        public static final int talk_common_margin = 2131100037;
        public static final int talk_common_margin_l = 2131100038;
        public static final int talk_common_margin_l_l = 2131100039;
        public static final int talk_et_margin_right = 2131100040;
        public static final int textSize_svprogresshuddefault_msg = 2131100041;
        public static final int toast_height = 2131100042;
        public static final int tooltip_corner_radius = 2131100043;
        public static final int tooltip_horizontal_padding = 2131100044;
        public static final int tooltip_margin = 2131100045;
        public static final int tooltip_precise_anchor_extra_offset = 2131100046;
        public static final int tooltip_precise_anchor_threshold = 2131100047;
        public static final int tooltip_vertical_padding = 2131100048;
        public static final int tooltip_y_offset_non_touch = 2131100049;
        public static final int tooltip_y_offset_touch = 2131100050;
        public static final int top_bottom_margin_right = 2131100051;
        public static final int top_bottom_margin_top = 2131100052;
        public static final int top_center_iv_margin_right = 2131100053;
        public static final int top_center_iv_margin_right_l = 2131100054;
        public static final int top_center_margin_top = 2131100055;
        public static final int top_center_margin_top_s = 2131100056;
        public static final int top_center_player_height = 2131100057;
        public static final int top_center_sb_width = 2131100058;
        public static final int top_center_v_margin_right = 2131100059;
        public static final int top_center_v_width = 2131100060;
        public static final int top_dm_et_height = 2131100061;
        public static final int top_dm_iv_margin_right = 2131100062;
        public static final int top_dm_tv_margin_right = 2131100063;
        public static final int top_dm_tv_maring_bottom = 2131100064;
        public static final int top_layout_dm_height = 2131100065;
        public static final int top_layout_dm_height_half_reverse = 2131100066;
        public static final int top_layout_height = 2131100067;
        public static final int top_layout_height_l = 2131100068;
        public static final int top_layout_height_s = 2131100069;
        public static final int top_left_iv_height = 2131100070;
        public static final int top_left_iv_width = 2131100071;
        public static final int top_left_iv_width_l = 2131100072;
        public static final int top_left_layout_height = 2131100073;
        public static final int top_left_layout_width = 2131100074;
        public static final int top_right_text_size = 2131100075;
        public static final int top_text_size = 2131100076;
        public static final int top_text_size_l = 2131100077;
        public static final int tree_item_padding_top_bottom_left = 2131100078;
        public static final int tv_exam_padding_left = 2131100079;
        public static final int tv_hp_padding_bottom = 2131100080;
        public static final int tv_hp_padding_left = 2131100081;
        public static final int tv_hp_padding_right = 2131100082;
        public static final int tv_hp_padding_top = 2131100083;
        public static final int tv_padding_bottom = 2131100084;
        public static final int tv_padding_right = 2131100085;
        public static final int tv_padding_top = 2131100086;
        public static final int tv_sex_man_padding_right = 2131100087;
        public static final int tv_sex_padding_bottom = 2131100088;
        public static final int tv_sex_padding_left = 2131100089;
        public static final int tv_sex_padding_top = 2131100090;
        public static final int tv_tel_padding_left = 2131100091;
        public static final int tv_transaction_padding_bottom = 2131100092;
        public static final int tv_transaction_padding_left = 2131100093;
        public static final int tv_transaction_padding_right = 2131100094;
        public static final int tv_transaction_padding_top = 2131100095;
        public static final int tv_yzm_padding_left = 2131100096;
    }
    public static final class color {
        public static final int black = 0x7f050300;
        public static final int button_gray_text = 0x7f050301;
        public static final int colorPrimaryDark = 0x7f050302;
        public static final int gray = 0x7f050303;
        public static final int green = 0x7f050500;
        public static final int tag_accepted = 0x7f050400;
        public static final int white = 0x7f050304;
    }
    public static final class drawable {
        public static final int arrow_down_green = 0x7f070400;
        public static final int arrow_down_red = 0x7f070401;
        public static final int avatar = 0x7f070402;
        public static final int bg_gradient = 0x7f070300;
        public static final int check = 0x7f070301;
        public static final int circle_selected = 0x7f070500;
        public static final int circle_unselected = 0x7f070501;
        public static final int classify_default_icon = 0x7f070302;
        public static final int course_default_pic = 0x7f070303;
        public static final int course_panorama = 0x7f070304;
        public static final int default_avatar = 0x7f070403;
        public static final int default_course = 0x7f070305;
        public static final int default_course_picture = 0x7f070306;
        public static final int default_live = 0x7f070600;
        public static final int empty_course = 0x7f070307;
        public static final int empty_requests = 0x7f070308;
        public static final int empty_state_task = 0x7f070309;
        public static final int exam_icon_error = 0x7f070404;
        public static final int exam_icon_no = 0x7f070405;
        public static final int exam_icon_ok = 0x7f070406;
        public static final int fabulous = 0x7f070407;
        public static final int fabulous_pressed = 0x7f070408;
        public static final int focus_mode_normal = 0x7f070409;
        public static final int focus_mode_pressed = 0x7f07040a;
        public static final int fun_icon = 0x7f07040b;
        public static final int gray_multi_color_circle = 0x7f07030a;
        public static final int ic_account_locked = 0x7f070502;
        public static final int ic_action_left = 0x7f07030b;
        public static final int ic_headportrait = 0x7f07030c;
        public static final int ic_launcher = 0x7f070503;
        public static final int ic_menu_browse = 0x7f07030d;
        public static final int ic_share_white = 0x7f07030e;
        public static final int icon_project_default = 0x7f07030f;
        public static final int icon_toolbar_back = 0x7f070200;
        public static final int image_add_photo_selector = 0x7f07040c;
        public static final int item_background_light = 0x7f070310;
        public static final int lamb = 0x7f070504;
        public static final int learning_course_cover = 0x7f0700a0;
        public static final int learning_empty_image = 0x7f07013f;
        public static final int mj_gray = 0x7f07040d;
        public static final int no_fun_icon = 0x7f07040e;
        public static final int picture_placeholder = 0x7f070311;
        public static final int pl = 0x7f07040f;
        public static final int placeholder_big = 0x7f070312;
        public static final int point_grey = 0x7f070313;
        public static final int point_theme = 0x7f070314;
        public static final int portrait_placeholder = 0x7f070315;
        public static final int radio_empty = 0x7f070410;
        public static final int radio_selected = 0x7f070411;
        public static final int search021 = 0x7f070316;
        public static final int selected = 0x7f070412;
        public static final int shape_button_gray = 0x7f070317;
        public static final int shape_button_green = 0x7f070318;
        public static final int steps_off = 0x7f070413;
        public static final int steps_on = 0x7f070414;
        public static final int title_background = 0x7f070319;
        public static final int title_bar_background = 0x7f07013b;
        public static final int transaction_deal_submit_shape = 0x7f070505;
        public static final int uncheck = 0x7f07031a;
        public static final int unselected = 0x7f070415;
    }
    public static final class layout {
        public static final int active_web = 0x7f0a0280;
        public static final int activity_course_exchange_item = 0x7f0a0400;
        public static final int activity_exam_item_pager = 0x7f0a0401;
        public static final int activity_exampager = 0x7f0a0402;
        public static final int activity_fragment = 0x7f0a0200;
        public static final int activity_guide = 0x7f0a0282;
        public static final int activity_home = 0x7f0a0283;
        public static final int activity_splash = 0x7f0a0284;
        public static final int activity_wrong_answerpager = 0x7f0a0403;
        public static final int adapter_tree_item = 0x7f0a0300;
        public static final int broadcast_picture_show = 0x7f0a0301;
        public static final int cell_serial_course = 0x7f0a0302;
        public static final int cell_star_teacher = 0x7f0a0303;
        public static final int celllayout_course_product = 0x7f0a0304;
        public static final int celllayout_serial_course = 0x7f0a0305;
        public static final int common_action_bar_title = 0x7f0a0306;
        public static final int consumption_statement_layout1 = 0x7f0a0500;
        public static final int course_item = 0x7f0a0307;
        public static final int dialog_content_text = 0x7f0a0404;
        public static final int dialog_message = 0x7f0a0405;
        public static final int dialog_privacy = 0x7f0a0285;
        public static final int ebeauty_my_teach_item_layout = 0x7f0a0308;
        public static final int exam_answer_item = 0x7f0a0406;
        public static final int exam_wrong_answer_item = 0x7f0a0407;
        public static final int frag_fillinfo = 0x7f0a0286;
        public static final int frag_forget_password = 0x7f0a0287;
        public static final int fragment_about = 0x7f0a0501;
        public static final int fragment_about_detail = 0x7f0a0502;
        public static final int fragment_bought_member_item = 0x7f0a0503;
        public static final int fragment_broadcast_course_product_detail = 0x7f0a0309;
        public static final int fragment_change_password = 0x7f0a0504;
        public static final int fragment_charge = 0x7f0a0505;
        public static final int fragment_charge_by_cash = 0x7f0a0506;
        public static final int fragment_content_home_coursedaily = 0x7f0a030a;
        public static final int fragment_course_normal = 0x7f0a030b;
        public static final int fragment_coursecollection_grid = 0x7f0a030c;
        public static final int fragment_demand_course_product_detail = 0x7f0a030d;
        public static final int fragment_edit_user_info = 0x7f0a0507;
        public static final int fragment_exam_item = 0x7f0a0408;
        public static final int fragment_exam_result = 0x7f0a0409;
        public static final int fragment_help = 0x7f0a0508;
        public static final int fragment_home = 0x7f0a030e;
        public static final int fragment_institution_task_course = 0x7f0a030f;
        public static final int fragment_knowledge = 0x7f0a040a;
        public static final int fragment_knowledge_desc = 0x7f0a040b;
        public static final int fragment_knowledge_items = 0x7f0a040c;
        public static final int fragment_knowledge_search = 0x7f0a040d;
        public static final int fragment_knowledge_subscribe = 0x7f0a040e;
        public static final int fragment_layout_input_coin_value = 0x7f0a0420;
        public static final int fragment_learning = 0x7f0a00b7;
        public static final int fragment_listview_has_learn = 0x7f0a0310;
        public static final int fragment_login = 0x7f0a0288;
        public static final int fragment_main_membership_price_item_normal = 0x7f0a0509;
        public static final int fragment_main_membership_price_items = 0x7f0a050a;
        public static final int fragment_maincourse = 0x7f0a040f;
        public static final int fragment_my_task = 0x7f0a0311;
        public static final int fragment_post_question = 0x7f0a0410;
        public static final int fragment_product_detail_offline = 0x7f0a0312;
        public static final int fragment_project_product_image = 0x7f0a0313;
        public static final int fragment_protocol_layout = 0x7f0a0289;
        public static final int fragment_publish_question = 0x7f0a0411;
        public static final int fragment_qa_search = 0x7f0a0412;
        public static final int fragment_question = 0x7f0a0413;
        public static final int fragment_question_detail = 0x7f0a0414;
        public static final int fragment_ranking = 0x7f0a0415;
        public static final int fragment_recommend = 0x7f0a050c;
        public static final int fragment_register_layout = 0x7f0a028a;
        public static final int fragment_registerconfirm = 0x7f0a028b;
        public static final int fragment_select_course = 0x7f0a0314;
        public static final int fragment_selectcourse = 0x7f0a0315;
        public static final int fragment_serial_course_detail = 0x7f0a0316;
        public static final int fragment_single_serial = 0x7f0a0317;
        public static final int fragment_singlebrand_zone = 0x7f0a0318;
        public static final int fragment_star_teacher = 0x7f0a0319;
        public static final int fragment_star_teacher_courses = 0x7f0a031a;
        public static final int fragment_study_guide = 0x7f0a031b;
        public static final int fragment_transaction = 0x7f0a050d;
        public static final int fragment_transaction_item = 0x7f0a050e;
        public static final int fragment_tree = 0x7f0a028c;
        public static final int fragment_user_info = 0x7f0a050f;
        public static final int fragment_watch_on_air = 0x7f0a031c;
        public static final int guide_page_one = 0x7f0a028d;
        public static final int guide_page_three = 0x7f0a028e;
        public static final int guide_page_two = 0x7f0a028f;
        public static final int header_question = 0x7f0a0416;
        public static final int header_ranking = 0x7f0a0417;
        public static final int item_course_forecast = 0x7f0a031d;
        public static final int item_daily_exam = 0x7f0a031e;
        public static final int item_demand_course_chapter = 0x7f0a031f;
        public static final int item_demand_course_unit = 0x7f0a0320;
        public static final int item_doctor_membership_price_footer = 0x7f0a0510;
        public static final int item_doctor_membership_price_header = 0x7f0a0511;
        public static final int item_doctor_membership_price_item = 0x7f0a0512;
        public static final int item_list_ext1 = 0x7f0a0418;
        public static final int item_normal_membership_price_header = 0x7f0a0513;
        public static final int item_question = 0x7f0a0419;
        public static final int item_ranking = 0x7f0a041a;
        public static final int item_selection_branch = 0x7f0a041b;
        public static final int item_starteacher = 0x7f0a0321;
        public static final int item_task = 0x7f0a0322;
        public static final int knowledge_item = 0x7f0a041c;
        public static final int list_item_learned = 0x7f0a0323;
        public static final int list_item_learning = 0x7f0a00a9;
        public static final int list_view_item_task_course = 0x7f0a0324;
        public static final int listitem_image_text = 0x7f0a0514;
        public static final int mainmenu_photobrowser = 0x7f0a0325;
        public static final int me_fragment = 0x7f0a0515;
        public static final int message_item_layout = 0x7f0a0516;
        public static final int message_view = 0x7f0a0201;
        public static final int my_teach_layout = 0x7f0a0326;
        public static final int partial_swipe_refresh_layout_and_recycler_view = 0x7f0a0202;
        public static final int partial_title = 0x7f0a0203;
        public static final int polyv_player_light_layout = 0x7f0a0600;
        public static final int polyv_player_preview_layout = 0x7f0a0601;
        public static final int polyv_player_progress_layout = 0x7f0a0602;
        public static final int polyv_player_volume_layout = 0x7f0a0603;
        public static final int popup_evaluate = 0x7f0a0327;
        public static final int popup_photo_choice = 0x7f0a0204;
        public static final int product_course_item = 0x7f0a0328;
        public static final int product_course_item2 = 0x7f0a0329;
        public static final int row_brand_zone = 0x7f0a032a;
        public static final int subscription_panel_item = 0x7f0a041d;
        public static final int tab_title = 0x7f0a032b;
        public static final int transaction_row = 0x7f0a0517;
        public static final int tree_item2 = 0x7f0a0290;
        public static final int view_image_grid_filter = 0x7f0a032d;
        public static final int view_item_knowledge = 0x7f0a041e;
        public static final int view_pager = 0x7f0a041f;
        public static final int viewpager_item_forecast_recommendation = 0x7f0a032c;
    }
    public static final class menu {
        public static final int guide = 0x7f0b0280;
        public static final int main = 0x7f0b0400;
    }
    public static final class mipmap {
        public static final int ic_ebeauty_photo = 0x7f0c0300;
        public static final int ic_ebeauty_wall_paper = 0x7f0c0301;
        public static final int swh1 = 0x7f0c0302;
    }
    public static final class string {
        public static final int about_activity_title = 0x7f0d0500;
        public static final int about_caption = 0x7f0d0280;
        public static final int about_title = 0x7f0d0501;
        public static final int accepted = 0x7f0d0400;
        public static final int action_cancel = 0x7f0d0502;
        public static final int action_charge_history = 0x7f0d0503;
        public static final int action_confirm = 0x7f0d0504;
        public static final int action_help = 0x7f0d0505;
        public static final int action_logout = 0x7f0d0506;
        public static final int action_my_doctor_member_service = 0x7f0d0507;
        public static final int alert_title = 0x7f0d043f;
        public static final int all_course = 0x7f0d0300;
        public static final int all_question = 0x7f0d0401;
        public static final int answer = 0x7f0d0402;
        public static final int answer_question = 0x7f0d0403;
        public static final int app_name = 0x7f0d003c;
        public static final int ask_question = 0x7f0d0404;
        public static final int at_school_title = 0x7f0d0405;
        public static final int balan_not_enough = 0x7f0d0200;
        public static final int broadcast_course = 0x7f0d0301;
        public static final int browse_more = 0x7f0d0302;
        public static final int cancel = 0x7f0d0303;
        public static final int cancel_field_edit = 0x7f0d0440;
        public static final int category_caption = 0x7f0d0281;
        public static final int change_password_activity_title = 0x7f0d0508;
        public static final int change_pwd_success = 0x7f0d0509;
        public static final int charge_activity_title = 0x7f0d050a;
        public static final int charge_cancel = 0x7f0d004e;
        public static final int charge_card_activity_title = 0x7f0d050b;
        public static final int charge_cash_activity_title = 0x7f0d050c;
        public static final int common_commit = 0x7f0d0406;
        public static final int common_sure = 0x7f0d0407;
        public static final int complete_action = 0x7f0d0408;
        public static final int confirm = 0x7f0d050d;
        public static final int countdown_message = 0x7f0d0409;
        public static final int course_entry = 0x7f0d040a;
        public static final int course_newest = 0x7f0d0304;
        public static final int course_preview = 0x7f0d0305;
        public static final int course_product_detail_title = 0x7f0d0306;
        public static final int course_study_guide = 0x7f0d0307;
        public static final int dialog_confirm_cancel = 0x7f0d0201;
        public static final int dialog_confirm_ok = 0x7f0d0202;
        public static final int dialog_confirm_title = 0x7f0d0203;
        public static final int dialog_message_log_out = 0x7f0d050e;
        public static final int dialog_tip_title = 0x7f0d040b;
        public static final int dialog_title_submit_exam = 0x7f0d040c;
        public static final int dialog_title_time_up = 0x7f0d040d;
        public static final int district_caption = 0x7f0d0282;
        public static final int drawer_ranking = 0x7f0d040e;
        public static final int ebeauty_list_empty_text = 0x7f0d0308;
        public static final int edit_user_info_activity_nickname = 0x7f0d050f;
        public static final int edit_user_info_activity_signature = 0x7f0d0510;
        public static final int emptyState_course = 0x7f0d0309;
        public static final int empty_discuss_title = 0x7f0d040f;
        public static final int empty_hint_content = 0x7f0d030a;
        public static final int error_not_login = 0x7f0d0511;
        public static final int exam_commit_message = 0x7f0d0410;
        public static final int exam_finished = 0x7f0d0411;
        public static final int exam_hint = 0x7f0d0412;
        public static final int exam_intemultiple_choice = 0x7f0d0413;
        public static final int exam_item_single_choice = 0x7f0d0414;
        public static final int exam_not_finished_commit_message = 0x7f0d0415;
        public static final int exam_result_title = 0x7f0d0416;
        public static final int exam_score_not_open = 0x7f0d030b;
        public static final int exam_time_up = 0x7f0d0417;
        public static final int exam_tip_commit = 0x7f0d0418;
        public static final int exam_tip_finish = 0x7f0d0419;
        public static final int exam_type_multi = 0x7f0d041a;
        public static final int exam_type_preference = 0x7f0d041b;
        public static final int exam_type_single = 0x7f0d041c;
        public static final int find_topic = 0x7f0d041d;
        public static final int forget_pwd = 0x7f0d0441;
        public static final int get_answer_failure = 0x7f0d041e;
        public static final int get_answer_success = 0x7f0d041f;
        public static final int get_reg_code_success = 0x7f0d0283;
        public static final int go_to_buy_coin = 0x7f0d0442;
        public static final int id_search_hint_msg = 0x7f0d0420;
        public static final int input_short_content = 0x7f0d0443;
        public static final int ins_prefix = 0x7f0d030c;
        public static final int knowledge = 0x7f0d0421;
        public static final int knowledge_edu = 0x7f0d0422;
        public static final int learning_empty_text = 0x7f0d00b6;
        public static final int me_recommend = 0x7f0d0512;
        public static final int me_verify = 0x7f0d0513;
        public static final int member_center_close_tips = 0x7f0d0423;
        public static final int menu_put_question = 0x7f0d0424;
        public static final int mission_exit = 0x7f0d0425;
        public static final int mission_exit_message = 0x7f0d0426;
        public static final int mission_exit_title = 0x7f0d0427;
        public static final int my_message = 0x7f0d0514;
        public static final int my_question = 0x7f0d0428;
        public static final int my_teach = 0x7f0d030d;
        public static final int nav_me = 0x7f0d0515;
        public static final int nav_title_course_collections = 0x7f0d030e;
        public static final int nav_title_register = 0x7f0d0284;
        public static final int next = 0x7f0d0429;
        public static final int next_complete = 0x7f0d042a;
        public static final int next_step = 0x7f0d042b;
        public static final int no = 0x7f0d042c;
        public static final int not_accepted = 0x7f0d042d;
        public static final int not_enough_coins_alert_msg = 0x7f0d0444;
        public static final int not_login = 0x7f0d0516;
        public static final int operate_fail = 0x7f0d0051;
        public static final int operate_success = 0x7f0d0055;
        public static final int pay_task_course_error = 0x7f0d030f;
        public static final int people = 0x7f0d042e;
        public static final int phone_code_error = 0x7f0d0285;
        public static final int photo_upload_error = 0x7f0d042f;
        public static final int preference_label = 0x7f0d0430;
        public static final int protocol = 0x7f0d0286;
        public static final int publish = 0x7f0d0431;
        public static final int putQuestion = 0x7f0d0432;
        public static final int question_detail = 0x7f0d0433;
        public static final int question_feedback_success = 0x7f0d0434;
        public static final int question_unfeedback_success = 0x7f0d0435;
        public static final int quit = 0x7f0d0436;
        public static final int reward = 0x7f0d0437;
        public static final int select = 0x7f0d0287;
        public static final int select_course_title = 0x7f0d0310;
        public static final int share = 0x7f0d0311;
        public static final int single_brand_zone_title = 0x7f0d0312;
        public static final int start_query = 0x7f0d0313;
        public static final int task_course_title = 0x7f0d0314;
        public static final int task_empty_state = 0x7f0d0315;
        public static final int text_evaluation_course = 0x7f0d0316;
        public static final int text_home_show_privacy = 0x7f0d0288;
        public static final int text_star_teacher = 0x7f0d0317;
        public static final int tips = 0x7f0d0438;
        public static final int title_activity_qa_tmp = 0x7f0d0445;
        public static final int title_binding_activity = 0x7f0d0519;
        public static final int title_course_serial_detail = 0x7f0d0318;
        public static final int title_exam = 0x7f0d0439;
        public static final int title_fillinfo = 0x7f0d0289;
        public static final int title_forget_password = 0x7f0d028a;
        public static final int title_knowledge_base = 0x7f0d043a;
        public static final int title_me = 0x7f0d051a;
        public static final int title_question = 0x7f0d043b;
        public static final int title_wrong_question = 0x7f0d043c;
        public static final int transaction = 0x7f0d051b;
        public static final int transaction_detail = 0x7f0d051c;
        public static final int user_info = 0x7f0d051d;
        public static final int user_points = 0x7f0d043d;
        public static final int yes = 0x7f0d043e;
    }
/**
 * Holds one int id per name. Each value packs three fields as 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x08 and a 16-bit entry index. For example, BallRotate = 0x7f08000a splits into 0x7f, 0x08
 * and entry 0x000a = 10, the eleventh name. The entry indices run without gaps from 0x0000 to
 * 0x0923 in the order the fields are written, so the table holds 2340 names and no two fields
 * share a value. 2340 is far below the 65536 entries the 16-bit field can hold. Every field is a
 * constant variable, so its value is copied into each class that reads it when that class is
 * compiled. A changed value here reaches a caller only once the caller is compiled again. Because
 * they are constant expressions, these names can also serve as switch case labels; removing final
 * or the literal initializer would end that.
 */
public static final class id {
  /**
   * Entry index 0. Names are ordered by character code, not alphabetically ignoring case. Every
   * name starting with an uppercase letter therefore sorts ahead of all lowercase ones, and this
   * uppercase block takes the lowest indices.
   */
  public static final int ALT = 0x7f080000;
  
  public static final int BallBeat = 0x7f080001;
  
  public static final int BallClipRotate = 0x7f080002;
  
  public static final int BallClipRotateMultiple = 0x7f080003;
  
  public static final int BallClipRotatePulse = 0x7f080004;
  
  public static final int BallGridBeat = 0x7f080005;
  
  public static final int BallGridPulse = 0x7f080006;
  
  public static final int BallPulse = 0x7f080007;
  
  public static final int BallPulseRise = 0x7f080008;
  
  public static final int BallPulseSync = 0x7f080009;
  
  public static final int BallRotate = 0x7f08000a;
  
  public static final int BallScale = 0x7f08000b;
  
  public static final int BallScaleMultiple = 0x7f08000c;
  
  public static final int BallScaleRipple = 0x7f08000d;
  
  public static final int BallScaleRippleMultiple = 0x7f08000e;
  
  public static final int BallSpinFadeLoader = 0x7f08000f;
  
  public static final int BallTrianglePath = 0x7f080010;
  
  public static final int BallZigZag = 0x7f080011;
  
  public static final int BallZigZagDeflect = 0x7f080012;
  
  public static final int CONTAINER = 0x7f080b00;
  
  public static final int CTRL = 0x7f080013;
  
  /**
   * CTRL precedes CubeTransition because uppercase 'T' (0x54) is below lowercase 'u' (0x75) at the
   * second character.
   */
  public static final int CubeTransition = 0x7f080014;
  
  /**
   * FILL and the lowercase fill further down are separate ids because names are case-sensitive:
   * 0x7f080015 here versus 0x7f0802f7.
   */
  public static final int FILL = 0x7f080015;
  
  /**
   * FUNCTION (0x7f080016) is likewise distinct from the lowercase function (0x7f08035d).
   */
  public static final int FUNCTION = 0x7f080016;
  
  public static final int Layout1 = 0x7f080017;
  
  public static final int LineScale = 0x7f080018;
  
  public static final int LineScaleParty = 0x7f080019;
  
  public static final int LineScalePulseOut = 0x7f08001a;
  
  public static final int LineScalePulseOutRapid = 0x7f08001b;
  
  public static final int LineSpinFadeLoader = 0x7f08001c;
  
  /**
   * LinearLayout1 follows LineSpinFadeLoader because 'S' (0x53) sorts before 'a' (0x61) at the
   * fifth character.
   */
  public static final int LinearLayout1 = 0x7f08001d;
  
  public static final int META = 0x7f08001e;
  
  public static final int Pacman = 0x7f08001f;
  
  public static final int SHIFT = 0x7f080020;
  
  public static final int STROKE = 0x7f080021;
  
  public static final int SYM = 0x7f080022;
  
  public static final int SemiCircleSpin = 0x7f080023;
  
  public static final int SquareSpin = 0x7f080024;
  
  public static final int TriangleSkewSpin = 0x7f080025;
  
  /**
   * First lowercase name, at index 0x26 = 38, right after the 38 uppercase names at indices 0
   * through 0x25. '_' (0x5f) sorts before every lowercase letter, which puts a_icon ahead of
   * account.
   */
  public static final int a_icon = 0x7f080026;
  
  public static final int about_detail = 0x7f080027;
  
  public static final int about_ebeauty_txt = 0x7f080028;
  
  public static final int account = 0x7f080029;
  
  public static final int account_alert = 0x7f08002a;
  
  public static final int account_box = 0x7f08002b;
  
  public static final int account_box_outline = 0x7f08002c;
  
  public static final int account_check = 0x7f08002d;
  
  public static final int account_circle = 0x7f08002e;
  
  public static final int account_key = 0x7f08002f;
  
  public static final int account_location = 0x7f080030;
  
  public static final int account_minus = 0x7f080031;
  
  public static final int account_multiple = 0x7f080032;
  
  public static final int account_multiple_outline = 0x7f080033;
  
  public static final int account_multiple_plus = 0x7f080034;
  
  public static final int account_network = 0x7f080035;
  
  public static final int account_outline = 0x7f080036;
  
  public static final int account_plus = 0x7f080037;
  
  public static final int account_remove = 0x7f080038;
  
  public static final int account_search = 0x7f080039;
  
  public static final int account_star = 0x7f08003a;
  
  public static final int account_star_variant = 0x7f08003b;
  
  public static final int account_switch = 0x7f08003c;
  
  public static final int action0 = 0x7f08003d;
  
  public static final int action_accept = 0x7f08003e;
  
  public static final int action_answer = 0x7f08003f;
  
  public static final int action_answer_img = 0x7f080040;
  
  public static final int action_answer_text = 0x7f080041;
  
  public static final int action_bar = 0x7f080042;
  
  public static final int action_bar_activity_content = 0x7f080043;
  
  public static final int action_bar_container = 0x7f080044;
  
  public static final int action_bar_root = 0x7f080045;
  
  public static final int action_bar_spinner = 0x7f080046;
  
  public static final int action_bar_subtitle = 0x7f080047;
  
  public static final int action_bar_title = 0x7f080048;
  
  public static final int action_container = 0x7f080049;
  
  public static final int action_context_bar = 0x7f08004a;
  
  public static final int action_divider = 0x7f08004b;
  
  public static final int action_down_img = 0x7f08004c;
  
  public static final int action_image = 0x7f08004d;
  
  public static final int action_like = 0x7f08004e;
  
  public static final int action_like_img = 0x7f08004f;
  
  public static final int action_like_text = 0x7f080050;
  
  public static final int action_menu_divider = 0x7f080051;
  
  public static final int action_menu_presenter = 0x7f080052;
  
  public static final int action_mode_bar = 0x7f080053;
  
  public static final int action_mode_bar_stub = 0x7f080054;
  
  public static final int action_mode_close_button = 0x7f080055;
  
  public static final int action_settings = 0x7f080056;
  
  public static final int action_sort = 0x7f080057;
  
  public static final int action_sort_img = 0x7f080058;
  
  public static final int action_sort_text = 0x7f080059;
  
  public static final int action_text = 0x7f08005a;
  
  public static final int action_up_img = 0x7f08005b;
  
  /**
   * '_' orders before lowercase 'b', so every action_ name precedes actionbarLayout.
   */
  public static final int actionbarLayout = 0x7f08005c;
  
  public static final int actions = 0x7f08005d;
  
  public static final int activity_chooser_view_content = 0x7f08005e;
  
  public static final int activity_content_holder = 0x7f08005f;
  
  public static final int ad_image = 0x7f080060;
  
  public static final int add = 0x7f080061;
  
  public static final int advertisement_image = 0x7f080062;
  
  public static final int advertisement_start_btn = 0x7f080063;
  
  public static final int airballoon = 0x7f080064;
  
  public static final int airplane = 0x7f080065;
  
  public static final int airplane_off = 0x7f080066;
  
  public static final int alarm = 0x7f080067;
  
  public static final int alarm_check = 0x7f080068;
  
  public static final int alarm_multiple = 0x7f080069;
  
  public static final int alarm_off = 0x7f08006a;
  
  public static final int alarm_plus = 0x7f08006b;
  
  public static final int album = 0x7f08006c;
  
  public static final int alert = 0x7f08006d;
  
  /**
   * Uppercase 'T' (0x54) sorts before '_' (0x5f), which places alertTitle between alert and
   * alert_box.
   */
  public static final int alertTitle = 0x7f08006e;
  
  public static final int alert_box = 0x7f08006f;
  
  public static final int alert_circle = 0x7f080070;
  
  public static final int alert_octagon = 0x7f080071;
  
  public static final int alipay_btn = 0x7f080072;
  
  public static final int all = 0x7f080073;
  
  public static final int allowPrivateButton = 0x7f080a80;
  
  public static final int alpha = 0x7f080074;
  
  public static final int alphabetical = 0x7f080075;
  
  public static final int always = 0x7f080076;
  
  public static final int amazon = 0x7f080077;
  
  public static final int amazon_clouddrive = 0x7f080078;
  
  public static final int ambulance = 0x7f080079;
  
  public static final int amout = 0x7f080d00;
  
  public static final int android = 0x7f08007a;
  
  public static final int android_debug_bridge = 0x7f08007b;
  
  public static final int android_studio = 0x7f08007c;
  
  public static final int answerCount = 0x7f080b01;
  
  public static final int answer_action_holder = 0x7f08007d;
  
  public static final int answer_avatar_view = 0x7f080c00;
  
  public static final int answer_check_1 = 0x7f08007e;
  
  public static final int answer_check_2 = 0x7f08007f;
  
  public static final int answer_check_3 = 0x7f080080;
  
  public static final int answer_check_4 = 0x7f080081;
  
  public static final int answer_check_layout_1 = 0x7f080082;
  
  public static final int answer_check_layout_2 = 0x7f080083;
  
  public static final int answer_check_layout_3 = 0x7f080084;
  
  public static final int answer_check_layout_4 = 0x7f080085;
  
  public static final int answer_content_view = 0x7f080c01;
  
  public static final int answer_count = 0x7f080c02;
  
  public static final int answer_count_holder = 0x7f080086;
  
  public static final int answer_count_view = 0x7f080c03;
  
  public static final int answer_detail_holder = 0x7f080087;
  
  public static final int answer_listview_holder = 0x7f080088;
  
  public static final int answer_name_view = 0x7f080c04;
  
  public static final int answer_num = 0x7f080b02;
  
  public static final int answer_radio_1 = 0x7f080089;
  
  public static final int answer_radio_2 = 0x7f08008a;
  
  public static final int answer_radio_3 = 0x7f08008b;
  
  public static final int answer_radio_4 = 0x7f08008c;
  
  public static final int answer_radio_layout_1 = 0x7f08008d;
  
  public static final int answer_radio_layout_2 = 0x7f08008e;
  
  public static final int answer_radio_layout_3 = 0x7f08008f;
  
  public static final int answer_radio_layout_4 = 0x7f080090;
  
  public static final int answer_time_view = 0x7f080c05;
  
  public static final int answer_wrong = 0x7f080c06;
  
  public static final int answers_content_holder = 0x7f080091;
  
  public static final int app_bar_layout = 0x7f080092;
  
  public static final int app_logo = 0x7f080093;
  
  public static final int app_logo_province = 0x7f080094;
  
  public static final int app_name = 0x7f080095;
  
  public static final int app_name_title = 0x7f080096;
  
  public static final int app_need_size = 0x7f080097;
  
  public static final int app_progress = 0x7f080098;
  
  public static final int app_size = 0x7f080099;
  
  public static final int app_tab_holder = 0x7f08009a;
  
  public static final int app_version = 0x7f08009b;
  
  public static final int apple = 0x7f08009c;
  
  public static final int apple_finder = 0x7f08009d;
  
  public static final int apple_ios = 0x7f08009e;
  
  public static final int apple_mobileme = 0x7f08009f;
  
  public static final int apple_safari = 0x7f0800a0;
  
  public static final int appnet = 0x7f0800a1;
  
  public static final int apps = 0x7f0800a2;
  
  public static final int archive = 0x7f0800a3;
  
  public static final int arrange_bring_forward = 0x7f0800a4;
  
  public static final int arrange_bring_to_front = 0x7f0800a5;
  
  public static final int arrange_send_backward = 0x7f0800a6;
  
  public static final int arrange_send_to_back = 0x7f0800a7;
  
  public static final int arrow = 0x7f080c07;
  
  public static final int arrow1 = 0x7f0800a8;
  
  public static final int arrow2 = 0x7f0800a9;
  
  public static final int arrow3 = 0x7f0800aa;
  
  public static final int arrow4 = 0x7f0800ab;
  
  /**
   * Comparison goes character by character, so arrow41 lands between arrow4 and arrow5 rather than
   * after arrow7.
   */
  public static final int arrow41 = 0x7f0800ac;
  
  public static final int arrow5 = 0x7f0800ad;
  
  public static final int arrow6 = 0x7f0800ae;
  
  public static final int arrow7 = 0x7f0800af;
  
  public static final int arrow_all = 0x7f0800b0;
  
  public static final int arrow_bottom_left = 0x7f0800b1;
  
  public static final int arrow_bottom_right = 0x7f0800b2;
  
  public static final int arrow_collapse = 0x7f0800b3;
  
  public static final int arrow_down = 0x7f0800b4;
  
  public static final int arrow_down_bold = 0x7f0800b5;
  
  public static final int arrow_down_bold_circle = 0x7f0800b6;
  
  public static final int arrow_down_bold_circle_outline = 0x7f0800b7;
  
  public static final int arrow_down_bold_hexagon_outline = 0x7f0800b8;
  
  public static final int arrow_expand = 0x7f0800b9;
  
  public static final int arrow_left = 0x7f0800ba;
  
  public static final int arrow_left_bold = 0x7f0800bb;
  
  public static final int arrow_left_bold_circle = 0x7f0800bc;
  
  public static final int arrow_left_bold_circle_outline = 0x7f0800bd;
  
  public static final int arrow_left_bold_hexagon_outline = 0x7f0800be;
  
  public static final int arrow_msg = 0x7f0800bf;
  
  public static final int arrow_right = 0x7f0800c0;
  
  public static final int arrow_right_bold = 0x7f0800c1;
  
  public static final int arrow_right_bold_circle = 0x7f0800c2;
  
  public static final int arrow_right_bold_circle_outline = 0x7f0800c3;
  
  public static final int arrow_right_bold_hexagon_outline = 0x7f0800c4;
  
  public static final int arrow_top_left = 0x7f0800c5;
  
  public static final int arrow_top_right = 0x7f0800c6;
  
  public static final int arrow_up = 0x7f0800c7;
  
  public static final int arrow_up_bold = 0x7f0800c8;
  
  public static final int arrow_up_bold_circle = 0x7f0800c9;
  
  public static final int arrow_up_bold_circle_outline = 0x7f0800ca;
  
  public static final int arrow_up_bold_hexagon_outline = 0x7f0800cb;
  
  public static final int ask_img = 0x7f0800cc;
  
  public static final int ask_num = 0x7f080b03;
  
  public static final int ask_question = 0x7f0800cd;
  
  public static final int async = 0x7f0800ce;
  
  public static final int at = 0x7f0800cf;
  
  public static final int atDescTextView = 0x7f0800d0;
  
  public static final int atLayout = 0x7f0800d1;
  
  public static final int atTextView = 0x7f0800d2;
  
  public static final int attachment = 0x7f0800d3;
  
  public static final int audiobook = 0x7f0800d4;
  
  public static final int audition_pass_btn = 0x7f0800d5;
  
  public static final int audition_play_pause = 0x7f0800d6;
  
  public static final int audition_progress = 0x7f0800d7;
  
  public static final int audition_progress_total_text = 0x7f0800d8;
  
  public static final int auto = 0x7f0800d9;
  
  public static final int auto_fix = 0x7f0800da;
  
  public static final int auto_upload = 0x7f0800db;
  
  public static final int avatar = 0x7f080d01;
  
  public static final int avatarView = 0x7f080b04;
  
  public static final int avloadingIndicatorView = 0x7f0800dc;
  
  public static final int baby = 0x7f0800dd;
  
  public static final int backImageView = 0x7f0800de;
  
  public static final int backburger = 0x7f0800df;
  
  public static final int background = 0x7f0800e0;
  
  public static final int background_image = 0x7f080c09;
  
  public static final int backup_restore = 0x7f0800e1;
  
  public static final int bank = 0x7f0800e2;
  
  public static final int barcode = 0x7f0800e3;
  
  public static final int barley = 0x7f0800e4;
  
  public static final int barrel = 0x7f0800e5;
  
  public static final int base_listview = 0x7f080c0a;
  
  public static final int basecamp = 0x7f0800e6;
  
  public static final int basket = 0x7f0800e7;
  
  public static final int basket_fill = 0x7f0800e8;
  
  public static final int basket_unfill = 0x7f0800e9;
  
  public static final int battery = 0x7f0800ea;
  
  public static final int battery_10 = 0x7f0800eb;
  
  public static final int battery_20 = 0x7f0800ec;
  
  public static final int battery_30 = 0x7f0800ed;
  
  public static final int battery_40 = 0x7f0800ee;
  
  public static final int battery_50 = 0x7f0800ef;
  
  public static final int battery_60 = 0x7f0800f0;
  
  public static final int battery_70 = 0x7f0800f1;
  
  public static final int battery_80 = 0x7f0800f2;
  
  public static final int battery_90 = 0x7f0800f3;
  
  public static final int battery_alert = 0x7f0800f4;
  
  /**
   * Digits compare as text, so battery_charging_100 precedes battery_charging_20 because '1' <
   * '2'.
   */
  public static final int battery_charging_100 = 0x7f0800f5;
  
  public static final int battery_charging_20 = 0x7f0800f6;
  
  public static final int battery_charging_30 = 0x7f0800f7;
  
  public static final int battery_charging_40 = 0x7f0800f8;
  
  public static final int battery_charging_60 = 0x7f0800f9;
  
  public static final int battery_charging_80 = 0x7f0800fa;
  
  public static final int battery_charging_90 = 0x7f0800fb;
  
  public static final int battery_minus = 0x7f0800fc;
  
  public static final int battery_negative = 0x7f0800fd;
  
  public static final int battery_outline = 0x7f0800fe;
  
  public static final int battery_plus = 0x7f0800ff;
  
  /**
   * Worked carry: battery_plus is 0x7f0800ff (entry 255) and this is 0x7f080100 (entry 256). The
   * entry field is 16 bits wide, so the increment carries inside it and the type byte stays 0x08.
   */
  public static final int battery_positive = 0x7f080100;
  
  public static final int battery_unknown = 0x7f080101;
  
  public static final int beach = 0x7f080102;
  
  public static final int beaker = 0x7f080103;
  
  public static final int beaker_empty = 0x7f080104;
  
  public static final int beaker_empty_outline = 0x7f080105;
  
  public static final int beaker_outline = 0x7f080106;
  
  public static final int beats = 0x7f080107;
  
  public static final int beer = 0x7f080108;
  
  public static final int beginning = 0x7f080109;
  
  public static final int behance = 0x7f08010a;
  
  public static final int bell = 0x7f08010b;
  
  public static final int bell_off = 0x7f08010c;
  
  public static final int bell_outline = 0x7f08010d;
  
  public static final int bell_ring = 0x7f08010e;
  
  public static final int bell_ring_outline = 0x7f08010f;
  
  public static final int bell_sleep = 0x7f080110;
  
  public static final int beta = 0x7f080111;
  
  public static final int bike = 0x7f080112;
  
  public static final int bing = 0x7f080113;
  
  public static final int binoculars = 0x7f080114;
  
  public static final int bio = 0x7f080115;
  
  public static final int biohazard = 0x7f080116;
  
  public static final int bitbucket = 0x7f080117;
  
  public static final int bitrate_linear_layout = 0x7f080118;
  
  public static final int black_mesa = 0x7f080119;
  
  public static final int blackberry = 0x7f08011a;
  
  public static final int blinds = 0x7f08011b;
  
  public static final int block_helper = 0x7f08011c;
  
  public static final int blocking = 0x7f08011d;
  
  public static final int blogger = 0x7f08011e;
  
  public static final int bluetooth = 0x7f08011f;
  
  public static final int bluetooth_audio = 0x7f080120;
  
  public static final int bluetooth_connect = 0x7f080121;
  
  public static final int bluetooth_settings = 0x7f080122;
  
  public static final int bluetooth_transfer = 0x7f080123;
  
  public static final int blur = 0x7f080124;
  
  public static final int blur_linear = 0x7f080125;
  
  public static final int blur_off = 0x7f080126;
  
  public static final int blur_radial = 0x7f080127;
  
  public static final int bone = 0x7f080128;
  
  public static final int book = 0x7f080129;
  
  public static final int book_multiple = 0x7f08012a;
  
  public static final int book_multiple_variant = 0x7f08012b;
  
  public static final int book_open = 0x7f08012c;
  
  public static final int book_variant = 0x7f08012d;
  
  public static final int bookmark = 0x7f08012e;
  
  public static final int bookmark_check = 0x7f08012f;
  
  public static final int bookmark_music = 0x7f080130;
  
  public static final int bookmark_outline = 0x7f080131;
  
  public static final int bookmark_outline_plus = 0x7f080132;
  
  public static final int bookmark_plus = 0x7f080133;
  
  public static final int bookmark_remove = 0x7f080134;
  
  public static final int border_all = 0x7f080135;
  
  public static final int border_bottom = 0x7f080136;
  
  public static final int border_color = 0x7f080137;
  
  public static final int border_horizontal = 0x7f080138;
  
  public static final int border_inside = 0x7f080139;
  
  public static final int border_left = 0x7f08013a;
  
  public static final int border_none = 0x7f08013b;
  
  public static final int border_outside = 0x7f08013c;
  
  public static final int border_right = 0x7f08013d;
  
  public static final int border_top = 0x7f08013e;
  
  public static final int border_vertical = 0x7f08013f;
  
  public static final int bot = 0x7f080140;
  
  public static final int both = 0x7f080141;
  
  public static final int bottom = 0x7f080142;
  
  public static final int bottom_Bar = 0x7f080143;
  
  public static final int bottom_nav_bar = 0x7f080144;
  
  public static final int bottom_nav_bar_unclick = 0x7f080145;
  
  public static final int boughtText = 0x7f080b05;
  
  public static final int bought_label = 0x7f080b06;
  
  public static final int bought_price = 0x7f080c0b;
  
  public static final int bowling = 0x7f080146;
  
  public static final int box = 0x7f080147;
  
  public static final int branch_image = 0x7f080c0c;
  
  public static final int branch_list = 0x7f080c0d;
  
  public static final int branch_text = 0x7f080c0e;
  
  public static final int brand_zone_course_products = 0x7f080b07;
  
  public static final int brand_zone_cover = 0x7f080b08;
  
  public static final int brand_zone_description = 0x7f080b09;
  
  public static final int brand_zone_image = 0x7f080b0a;
  
  public static final int brand_zone_title = 0x7f080b0b;
  
  public static final int briefcase = 0x7f080148;
  
  public static final int briefcase_check = 0x7f080149;
  
  public static final int briefcase_download = 0x7f08014a;
  
  public static final int briefcase_upload = 0x7f08014b;
  
  public static final int brightness_1 = 0x7f08014c;
  
  public static final int brightness_2 = 0x7f08014d;
  
  public static final int brightness_3 = 0x7f08014e;
  
  public static final int brightness_4 = 0x7f08014f;
  
  public static final int brightness_5 = 0x7f080150;
  
  public static final int brightness_6 = 0x7f080151;
  
  public static final int brightness_7 = 0x7f080152;
  
  public static final int brightness_auto = 0x7f080153;
  
  public static final int broadcast_course_description = 0x7f080b0c;
  
  public static final int broadcast_course_detail_purchase_button = 0x7f080b0d;
  
  public static final int broadcast_course_detail_watch_button = 0x7f080b0e;
  
  public static final int broadcast_course_product_cover = 0x7f080b0f;
  
  public static final int broadcast_course_product_detail_exam_layout = 0x7f080b10;
  
  public static final int broadcast_course_product_detail_unbought_layout = 0x7f080b11;
  
  public static final int broadcast_course_time = 0x7f080b12;
  
  public static final int broadcast_course_title = 0x7f080b13;
  
  public static final int broadcast_description = 0x7f080b14;
  
  public static final int broadcast_host_pattern = 0x7f080b15;
  
  public static final int broadcast_name = 0x7f080b16;
  
  public static final int broadcast_name_avatar = 0x7f080b17;
  
  public static final int broadcast_tab = 0x7f080b18;
  
  public static final int broadcast_tab_icon = 0x7f080b19;
  
  public static final int broadcast_tab_label = 0x7f080b1a;
  
  public static final int broom = 0x7f080154;
  
  public static final int brush = 0x7f080155;
  
  /**
   * With the double underscore, '_' (0x5f) sorts before 'a' (0x61), so btn__has_bought_course
   * precedes btn_agree.
   */
  public static final int btn__has_bought_course = 0x7f080156;
  
  public static final int btn_agree = 0x7f080157;
  
  public static final int btn_back = 0x7f080158;
  
  public static final int btn_brandzone_loading = 0x7f080b1b;
  
  public static final int btn_complete = 0x7f080159;
  
  public static final int btn_confirm = 0x7f08015a;
  
  public static final int btn_exit = 0x7f08015b;
  
  public static final int btn_fillinfo_choose_region = 0x7f080a8c;
  
  public static final int btn_fillinfo_female = 0x7f080a8d;
  
  public static final int btn_fillinfo_male = 0x7f080a8e;
  
  public static final int btn_fillinfo_specialization = 0x7f080a8f;
  
  public static final int btn_fillinfo_submit = 0x7f080a90;
  
  public static final int btn_forget_password_code = 0x7f080a91;
  
  public static final int btn_forget_password_submit = 0x7f080a92;
  
  public static final int btn_forgot_password = 0x7f08015c;
  
  public static final int btn_get_verify_code = 0x7f08015d;
  
  public static final int btn_go_exam = 0x7f08015e;
  
  public static final int btn_guide_login = 0x7f08015f;
  
  public static final int btn_ll = 0x7f080160;
  
  public static final int btn_login = 0x7f080161;
  
  public static final int btn_logout = 0x7f080162;
  
  public static final int btn_next = 0x7f080163;
  
  public static final int btn_orders = 0x7f080d02;
  
  public static final int btn_privacy = 0x7f080164;
  
  public static final int btn_question_solution_loading = 0x7f080c0f;
  
  public static final int btn_recommend = 0x7f080165;
  
  public static final int btn_register = 0x7f080166;
  
  public static final int btn_trial = 0x7f080167;
  
  public static final int btn_user_protocol = 0x7f080168;
  
  public static final int btn_video = 0x7f080169;
  
  public static final int bug = 0x7f08016a;
  
  public static final int bulletin_board = 0x7f08016b;
  
  public static final int bullhorn = 0x7f08016c;
  
  public static final int bus = 0x7f08016d;
  
  public static final int button = 0x7f08016e;
  
  public static final int button2 = 0x7f08016f;
  
  public static final int button3 = 0x7f080170;
  
  public static final int button5 = 0x7f080171;
  
  public static final int buttonPanel = 0x7f080172;
  
  public static final int buttonSuibscribe = 0x7f080c10;
  
  public static final int cake = 0x7f080173;
  
  public static final int cake_variant = 0x7f080174;
  
  public static final int calculator = 0x7f080175;
  
  public static final int calendar = 0x7f080176;
  
  public static final int calendar_blank = 0x7f080177;
  
  public static final int calendar_check = 0x7f080178;
  
  public static final int calendar_clock = 0x7f080179;
  
  public static final int calendar_multiple = 0x7f08017a;
  
  public static final int calendar_multiple_check = 0x7f08017b;
  
  public static final int calendar_plus = 0x7f08017c;
  
  public static final int calendar_remove = 0x7f08017d;
  
  public static final int calendar_text = 0x7f08017e;
  
  public static final int calendar_today = 0x7f08017f;
  
  public static final int camcorder = 0x7f080180;
  
  public static final int camcorder_box = 0x7f080181;
  
  public static final int camcorder_box_off = 0x7f080182;
  
  public static final int camcorder_off = 0x7f080183;
  
  public static final int camera = 0x7f080184;
  
  public static final int camera_front = 0x7f080185;
  
  public static final int camera_front_variant = 0x7f080186;
  
  public static final int camera_iris = 0x7f080187;
  
  public static final int camera_party_mode = 0x7f080188;
  
  public static final int camera_rear = 0x7f080189;
  
  public static final int camera_rear_variant = 0x7f08018a;
  
  public static final int camera_switch = 0x7f08018b;
  
  public static final int camera_timer = 0x7f08018c;
  
  public static final int cancel_action = 0x7f08018d;
  
  public static final int candycane = 0x7f08018e;
  
  public static final int car = 0x7f08018f;
  
  public static final int car_wash = 0x7f080190;
  
  public static final int carrot = 0x7f080191;
  
  public static final int cart = 0x7f080192;
  
  public static final int cart_outline = 0x7f080193;
  
  public static final int cash = 0x7f080194;
  
  public static final int cash_100 = 0x7f080195;
  
  public static final int cash_multiple = 0x7f080196;
  
  public static final int cash_usd = 0x7f080197;
  
  public static final int cast = 0x7f080198;
  
  public static final int cast_connected = 0x7f080199;
  
  public static final int castle = 0x7f08019a;
  
  public static final int cat = 0x7f08019b;
  
  public static final int category_list = 0x7f080a81;
  
  public static final int cell_image = 0x7f080b1c;
  
  public static final int cellphone = 0x7f08019c;
  
  public static final int cellphone_android = 0x7f08019d;
  
  public static final int cellphone_dock = 0x7f08019e;
  
  public static final int cellphone_iphone = 0x7f08019f;
  
  public static final int cellphone_link = 0x7f0801a0;
  
  public static final int cellphone_link_off = 0x7f0801a1;
  
  public static final int cellphone_settings = 0x7f0801a2;
  
  public static final int center = 0x7f0801a3;
  
  public static final int center_horizontal = 0x7f0801a4;
  
  public static final int center_vertical = 0x7f0801a5;
  
  public static final int chair_school = 0x7f0801a6;
  
  public static final int chaoqing = 0x7f0801a7;
  
  public static final int chart_arc = 0x7f0801a8;
  
  public static final int chart_areaspline = 0x7f0801a9;
  
  public static final int chart_bar = 0x7f0801aa;
  
  public static final int chart_histogram = 0x7f0801ab;
  
  public static final int chart_line = 0x7f0801ac;
  
  public static final int chart_pie = 0x7f0801ad;
  
  public static final int check = 0x7f0801ae;
  
  public static final int checkNetwork = 0x7f0801af;
  
  public static final int check_all = 0x7f0801b0;
  
  public static final int checkbox = 0x7f0801b1;
  
  public static final int checkbox_blank = 0x7f0801b2;
  
  public static final int checkbox_blank_circle = 0x7f0801b3;
  
  public static final int checkbox_blank_circle_outline = 0x7f0801b4;
  
  public static final int checkbox_blank_outline = 0x7f0801b5;
  
  public static final int checkbox_marked = 0x7f0801b6;
  
  public static final int checkbox_marked_circle = 0x7f0801b7;
  
  public static final int checkbox_marked_circle_outline = 0x7f0801b8;
  
  public static final int checkbox_marked_outline = 0x7f0801b9;
  
  public static final int checkbox_multiple_blank = 0x7f0801ba;
  
  public static final int checkbox_multiple_blank_outline = 0x7f0801bb;
  
  public static final int checkbox_multiple_marked = 0x7f0801bc;
  
  public static final int checkbox_multiple_marked_outline = 0x7f0801bd;
  
  public static final int checkedImageView = 0x7f0801be;
  
  public static final int checkerboard = 0x7f0801bf;
  
  public static final int chevron_double_down = 0x7f0801c0;
  
  public static final int chevron_double_left = 0x7f0801c1;
  
  public static final int chevron_double_right = 0x7f0801c2;
  
  public static final int chevron_double_up = 0x7f0801c3;
  
  public static final int chevron_down = 0x7f0801c4;
  
  public static final int chevron_left = 0x7f0801c5;
  
  public static final int chevron_right = 0x7f0801c6;
  
  public static final int chevron_up = 0x7f0801c7;
  
  public static final int choices_check_layout = 0x7f0801c8;
  
  public static final int choices_radio_layout = 0x7f0801c9;
  
  public static final int chronometer = 0x7f0801ca;
  
  public static final int church = 0x7f0801cb;
  
  public static final int circleProgressBar = 0x7f0801cc;
  
  public static final int circle_holder_1 = 0x7f0801cd;
  
  public static final int circle_holder_2 = 0x7f0801ce;
  
  public static final int circle_holder_3 = 0x7f0801cf;
  
  public static final int cisco_webex = 0x7f0801d0;
  
  public static final int city = 0x7f0801d1;
  
  public static final int click_down = 0x7f0801d2;
  
  public static final int click_down_img = 0x7f0801d3;
  
  public static final int click_upload = 0x7f0801d4;
  
  public static final int clip_horizontal = 0x7f0801d5;
  
  public static final int clip_vertical = 0x7f0801d6;
  
  public static final int clipboard = 0x7f0801d7;
  
  public static final int clipboard_account = 0x7f0801d8;
  
  public static final int clipboard_alert = 0x7f0801d9;
  
  public static final int clipboard_arrow_down = 0x7f0801da;
  
  public static final int clipboard_arrow_left = 0x7f0801db;
  
  public static final int clipboard_check = 0x7f0801dc;
  
  public static final int clipboard_outline = 0x7f0801dd;
  
  public static final int clipboard_text = 0x7f0801de;
  
  public static final int clippy = 0x7f0801df;
  
  public static final int clock = 0x7f0801e0;
  
  public static final int clock_fast = 0x7f0801e1;
  
  public static final int close = 0x7f0801e2;
  
  public static final int closeImageView = 0x7f0801e3;
  
  public static final int close_box = 0x7f0801e4;
  
  public static final int close_box_outline = 0x7f0801e5;
  
  public static final int close_circle = 0x7f0801e6;
  
  public static final int close_circle_outline = 0x7f0801e7;
  
  public static final int close_network = 0x7f0801e8;
  
  public static final int closed_caption = 0x7f0801e9;
  
  public static final int cloud = 0x7f0801ea;
  
  public static final int cloud_check = 0x7f0801eb;
  
  public static final int cloud_circle = 0x7f0801ec;
  
  public static final int cloud_download = 0x7f0801ed;
  
  public static final int cloud_outline = 0x7f0801ee;
  
  public static final int cloud_outline_off = 0x7f0801ef;
  
  public static final int cloud_upload = 0x7f0801f0;
  
  public static final int cnt = 0x7f0801f1;
  
  public static final int code_array = 0x7f0801f2;
  
  public static final int code_braces = 0x7f0801f3;
  
  public static final int code_equal = 0x7f0801f4;
  
  public static final int code_greater_than = 0x7f0801f5;
  
  public static final int code_less_than = 0x7f0801f6;
  
  public static final int code_less_than_or_equal = 0x7f0801f7;
  
  public static final int code_not_equal = 0x7f0801f8;
  
  public static final int code_not_equal_variant = 0x7f0801f9;
  
  public static final int code_string = 0x7f0801fa;
  
  public static final int code_tags = 0x7f0801fb;
  
  public static final int codepen = 0x7f0801fc;
  
  public static final int coffee = 0x7f0801fd;
  
  public static final int coffee_to_go = 0x7f0801fe;
  
  public static final int coin = 0x7f0801ff;
  
  public static final int coin_value_input = 0x7f080c08;
  
  public static final int collapseActionView = 0x7f080200;
  
  public static final int color_helper = 0x7f080201;
  
  public static final int comment = 0x7f080202;
  
  public static final int comment_account = 0x7f080203;
  
  public static final int comment_account_outline = 0x7f080204;
  
  public static final int comment_alert = 0x7f080205;
  
  public static final int comment_alert_outline = 0x7f080206;
  
  public static final int comment_check = 0x7f080207;
  
  public static final int comment_check_outline = 0x7f080208;
  
  public static final int comment_multiple_outline = 0x7f080209;
  
  public static final int comment_outline = 0x7f08020a;
  
  public static final int comment_plus_outline = 0x7f08020b;
  
  public static final int comment_processing = 0x7f08020c;
  
  public static final int comment_processing_outline = 0x7f08020d;
  
  public static final int comment_remove_outline = 0x7f08020e;
  
  public static final int comment_text = 0x7f08020f;
  
  public static final int comment_text_outline = 0x7f080210;
  
  public static final int common_user_layout = 0x7f080211;
  
  public static final int compare = 0x7f080212;
  
  public static final int compass = 0x7f080213;
  
  public static final int compass_outline = 0x7f080214;
  
  public static final int console = 0x7f080215;
  
  public static final int contact = 0x7f080b1d;
  
  public static final int container = 0x7f080216;
  
  public static final int content = 0x7f080b1e;
  
  public static final int contentPanel = 0x7f080217;
  
  public static final int contentView = 0x7f080b1f;
  
  public static final int content_copy = 0x7f080218;
  
  public static final int content_cut = 0x7f080219;
  
  public static final int content_duplicate = 0x7f08021a;
  
  public static final int content_layout = 0x7f08021b;
  
  public static final int content_paste = 0x7f08021c;
  
  public static final int content_save = 0x7f08021d;
  
  public static final int content_save_all = 0x7f08021e;
  
  public static final int content_task = 0x7f08021f;
  
  public static final int content_task_layout = 0x7f080220;
  
  public static final int continueButton = 0x7f080b20;
  
  public static final int contrast = 0x7f080221;
  
  public static final int contrast_box = 0x7f080222;
  
  public static final int contrast_circle = 0x7f080223;
  
  public static final int coordinator = 0x7f080224;
  
  public static final int count = 0x7f080c12;
  
  public static final int count_text = 0x7f080c13;
  
  public static final int courseList = 0x7f080b21;
  
  public static final int courseProductGrid = 0x7f080b22;
  
  public static final int course_cover = 0x7f080b23;
  
  public static final int course_img_view = 0x7f080225;
  
  public static final int course_item_cover_image = 0x7f080b24;
  
  public static final int course_item_take_button = 0x7f080b25;
  
  public static final int course_listview = 0x7f080b26;
  
  public static final int course_name = 0x7f080b27;
  
  public static final int course_name_line = 0x7f080226;
  
  public static final int course_name_view = 0x7f080227;
  
  public static final int course_nav_bottom = 0x7f080228;
  
  public static final int course_product_badge = 0x7f080b28;
  
  public static final int course_product_icon = 0x7f080b29;
  
  public static final int course_product_image = 0x7f080b2a;
  
  public static final int course_product_price = 0x7f080b2b;
  
  public static final int course_product_subtitle = 0x7f080b2c;
  
  public static final int course_product_title = 0x7f080b2d;
  
  public static final int course_pull_to_refresh_listview = 0x7f080b2e;
  
  public static final int course_share = 0x7f080229;
  
  public static final int course_tag_list = 0x7f080b2f;
  
  public static final int course_title = 0x7f08022a;
  
  public static final int course_type_icon = 0x7f080b30;
  
  public static final int course_type_tags = 0x7f08022b;
  
  public static final int coursecategory_loadview = 0x7f08022c;
  
  public static final int coursecollectionloadingview = 0x7f080b31;
  
  public static final int coursecollectionsrefreshgridview = 0x7f080b32;
  
  public static final int cover = 0x7f080b33;
  
  public static final int cow = 0x7f08022d;
  
  public static final int createdate = 0x7f08022e;
  
  public static final int credit_card = 0x7f08022f;
  
  public static final int credit_card_multiple = 0x7f080230;
  
  public static final int crop = 0x7f080231;
  
  public static final int crop_free = 0x7f080232;
  
  public static final int crop_landscape = 0x7f080233;
  
  public static final int crop_portrait = 0x7f080234;
  
  public static final int crop_square = 0x7f080235;
  
  public static final int crosshairs = 0x7f080236;
  
  public static final int crosshairs_gps = 0x7f080237;
  
  public static final int crown = 0x7f080238;
  
  public static final int crpv = 0x7f080239;
  
  public static final int cube = 0x7f08023a;
  
  public static final int cube_outline = 0x7f08023b;
  
  public static final int cube_unfolded = 0x7f08023c;
  
  public static final int cup = 0x7f08023d;
  
  public static final int cup_water = 0x7f08023e;
  
  public static final int currency_btc = 0x7f08023f;
  
  public static final int currency_eur = 0x7f080240;
  
  public static final int currency_gbp = 0x7f080241;
  
  public static final int currency_inr = 0x7f080242;
  
  public static final int currency_rub = 0x7f080243;
  
  public static final int currency_try = 0x7f080244;
  
  public static final int currency_usd = 0x7f080245;
  
  public static final int cursor_default = 0x7f080246;
  
  public static final int cursor_default_outline = 0x7f080247;
  
  public static final int cursor_move = 0x7f080248;
  
  public static final int cursor_pointer = 0x7f080249;
  
  public static final int custom = 0x7f08024a;
  
  public static final int customPanel = 0x7f08024b;
  
  public static final int daily_exam_enter_button = 0x7f080b34;
  
  public static final int daily_exam_ins_name_text_view = 0x7f080b35;
  
  public static final int daily_exam_name_text_view = 0x7f080b36;
  
  public static final int daily_exam_rank_text_view = 0x7f080b37;
  
  public static final int daily_exam_score_text_view = 0x7f080b38;
  
  public static final int database = 0x7f08024c;
  
  public static final int database_minus = 0x7f08024d;
  
  public static final int database_outline = 0x7f08024e;
  
  public static final int database_plus = 0x7f08024f;
  
  public static final int date = 0x7f080b39;
  
  public static final int dateText = 0x7f080b3a;
  
  public static final int date_holder = 0x7f080250;
  
  public static final int date_text = 0x7f080b3b;
  
  public static final int deal_text_view = 0x7f080d04;
  
  public static final int debug_step_into = 0x7f080251;
  
  public static final int debug_step_out = 0x7f080252;
  
  public static final int debug_step_over = 0x7f080253;
  
  public static final int decimal_decrease = 0x7f080254;
  
  public static final int decimal_increase = 0x7f080255;
  
  public static final int decor_content_parent = 0x7f080256;
  
  public static final int default_activity_button = 0x7f080257;
  
  public static final int delete = 0x7f080258;
  
  public static final int delete_variant = 0x7f080259;
  
  public static final int demand_course_play = 0x7f08025a;
  
  public static final int demand_tab = 0x7f080b3c;
  
  public static final int demand_tab_icon = 0x7f080b3d;
  
  public static final int demand_tab_label = 0x7f080b3e;
  
  public static final int design_bottom_sheet = 0x7f08025b;
  
  public static final int design_menu_item_action_area = 0x7f08025c;
  
  public static final int design_menu_item_action_area_stub = 0x7f08025d;
  
  public static final int design_menu_item_text = 0x7f08025e;
  
  public static final int design_navigation_view = 0x7f08025f;
  
  public static final int deskphone = 0x7f080260;
  
  public static final int desktop_mac = 0x7f080261;
  
  public static final int desktop_tower = 0x7f080262;
  
  public static final int detail_holder = 0x7f080263;
  
  public static final int details = 0x7f080264;
  
  public static final int deviantart = 0x7f080265;
  
  public static final int diamond = 0x7f080266;
  
  public static final int dice = 0x7f080267;
  
  public static final int dice_1 = 0x7f080268;
  
  public static final int dice_2 = 0x7f080269;
  
  public static final int dice_3 = 0x7f08026a;
  
  public static final int dice_4 = 0x7f08026b;
  
  public static final int dice_5 = 0x7f08026c;
  
  public static final int dice_6 = 0x7f08026d;
  
  public static final int directions = 0x7f08026e;
  
  public static final int dis = 0x7f080c14;
  
  public static final int disableHome = 0x7f08026f;
  
  public static final int disabled = 0x7f080270;
  
  public static final int disk_alert = 0x7f080271;
  
  public static final int disqus = 0x7f080272;
  
  public static final int disqus_outline = 0x7f080273;
  
  public static final int divider = 0x7f080274;
  
  public static final int division = 0x7f080275;
  
  public static final int division_box = 0x7f080276;
  
  public static final int dns = 0x7f080277;
  
  public static final int doctor_container = 0x7f080278;
  
  public static final int doctor_expire_date = 0x7f080279;
  
  public static final int doctor_verify_btn = 0x7f08027a;
  
  public static final int doctor_vip_icon = 0x7f08027b;
  
  public static final int doctor_vip_title = 0x7f08027c;
  
  public static final int domain = 0x7f08027d;
  
  public static final int done = 0x7f08027e;
  
  public static final int dots_horizontal = 0x7f08027f;
  
  public static final int dots_vertical = 0x7f080280;
  
  public static final int down_click_linearLayout = 0x7f080281;
  
  public static final int downlaod_progress_horizontal = 0x7f080282;
  
  public static final int download = 0x7f080283;
  
  public static final int download_app_name = 0x7f080284;
  
  public static final int download_app_version = 0x7f080285;
  
  public static final int download_layout = 0x7f080286;
  
  public static final int drag = 0x7f080287;
  
  public static final int drag_horizontal = 0x7f080288;
  
  public static final int drag_vertical = 0x7f080289;
  
  public static final int drawer_container = 0x7f080b3f;
  
  public static final int drawer_layout = 0x7f08028a;
  
  public static final int drawing = 0x7f08028b;
  
  public static final int drawing_box = 0x7f08028c;
  
  public static final int dribbble = 0x7f08028d;
  
  public static final int dribbble_box = 0x7f08028e;
  
  public static final int drone = 0x7f08028f;
  
  public static final int dropbox = 0x7f080290;
  
  public static final int drupal = 0x7f080291;
  
  public static final int duck = 0x7f080292;
  
  public static final int dumbbell = 0x7f080293;
  
  public static final int earth = 0x7f080294;
  
  public static final int earth_off = 0x7f080295;
  
  public static final int ebeautyContainer = 0x7f080296;
  
  public static final int ebwebview = 0x7f080297;
  
  public static final int edge = 0x7f080298;
  
  public static final int editText = 0x7f080299;
  
  public static final int edit_info = 0x7f08029a;
  
  public static final int edit_query = 0x7f08029b;
  
  public static final int eject = 0x7f08029c;
  
  public static final int elevation_decline = 0x7f08029d;
  
  public static final int elevation_rise = 0x7f08029e;
  
  public static final int elevator = 0x7f08029f;
  
  public static final int email = 0x7f0802a0;
  
  public static final int email_open = 0x7f0802a1;
  
  public static final int email_outline = 0x7f0802a2;
  
  public static final int email_secure = 0x7f0802a3;
  
  public static final int emoticon = 0x7f0802a4;
  
  public static final int emoticon_cool = 0x7f0802a5;
  
  public static final int emoticon_devil = 0x7f0802a6;
  
  public static final int emoticon_happy = 0x7f0802a7;
  
  public static final int emoticon_neutral = 0x7f0802a8;
  
  public static final int emoticon_poop = 0x7f0802a9;
  
  public static final int emoticon_sad = 0x7f0802aa;
  
  public static final int emoticon_tongue = 0x7f0802ab;
  
  public static final int empty = 0x7f080b40;
  
  public static final int emptyState_button = 0x7f080b41;
  
  public static final int emptyState_img = 0x7f080b42;
  
  public static final int emptyState_indicateText = 0x7f080b43;
  
  public static final int emptyState_layout = 0x7f080b44;
  
  public static final int emptyView = 0x7f080b45;
  
  public static final int empty_bt = 0x7f080b46;
  

  public static final int empty_button = 0x7f0802ac;
  
  public static final int empty_course_layout = 0x7f080c15;
  
  public static final int empty_hint = 0x7f0802ad;
  
  public static final int empty_iconImageView = 0x7f0802ae;
  
  public static final int empty_image = 0x7f080b47;
  
  public static final int empty_img_view = 0x7f0802af;
  
  public static final int empty_ks_view = 0x7f0802b0;
  
  public static final int empty_layout = 0x7f0802b1;
  
  public static final int empty_state_action_view = 0x7f080b48;
  
  public static final int empty_state_image = 0x7f080b49;
  
  public static final int empty_state_layout = 0x7f080b4a;
  
  public static final int empty_state_text_view = 0x7f080b4b;
  
  public static final int empty_text = 0x7f080b4c;
  
  public static final int empty_text_view = 0x7f0802b2;
  
  public static final int empty_textview = 0x7f0802b3;
  
  public static final int empty_view = 0x7f0802b4;
  
  public static final int encourage_text = 0x7f0802b5;
  
  public static final int end = 0x7f0802b6;
  
  public static final int end_padder = 0x7f0802b7;
  
  public static final int end_time_label = 0x7f0802b8;
  
  public static final int engine = 0x7f0802b9;
  
  public static final int engine_outline = 0x7f0802ba;
  
  public static final int enterAlways = 0x7f0802bb;
  
  public static final int enterAlwaysCollapsed = 0x7f0802bc;
  
  public static final int equal = 0x7f0802bd;
  
  public static final int equal_box = 0x7f0802be;
  
  public static final int eraser = 0x7f0802bf;
  
  public static final int error_img_view = 0x7f0802c0;
  
  public static final int error_text_view = 0x7f0802c1;
  
  public static final int error_view = 0x7f0802c2;
  
  public static final int escalator = 0x7f0802c3;
  
  public static final int etSearch = 0x7f0802c4;
  
  public static final int et_confirmpassword = 0x7f080d06;
  
  public static final int et_newpassword = 0x7f080d07;
  
  public static final int et_oldpassword = 0x7f080d08;
  
  public static final int et_user_input_info = 0x7f080d09;
  
  public static final int etsy = 0x7f0802c5;
  
  public static final int etv_st_desc = 0x7f0802c6;
  
  public static final int evalNowBtn = 0x7f080a82;
  
  public static final int evernote = 0x7f0802c7;
  
  public static final int exam_selection_list = 0x7f0802c8;
  
  public static final int exam_type = 0x7f0802c9;
  
  public static final int exam_view_pager = 0x7f0802ca;
  
  public static final int exam_view_pager1 = 0x7f0802cb;
  
  public static final int exclamation = 0x7f0802cc;
  
  public static final int exitUntilCollapsed = 0x7f0802cd;
  
  public static final int exit_to_app = 0x7f0802ce;
  
  public static final int expand_activities_button = 0x7f0802cf;
  
  public static final int expand_collapse = 0x7f0802d0;
  
  public static final int expandable_text = 0x7f0802d1;
  
  public static final int expanded_menu = 0x7f0802d2;
  
  public static final int expire_date = 0x7f0802d3;
  
  public static final int export = 0x7f0802d4;
  
  public static final int eye = 0x7f0802d5;
  
  public static final int eye_off = 0x7f0802d6;
  
  public static final int eyedropper = 0x7f0802d7;
  
  public static final int eyedropper_variant = 0x7f0802d8;
  
  public static final int facebook = 0x7f0802d9;
  
  public static final int facebook_box = 0x7f0802da;
  
  public static final int facebook_messenger = 0x7f0802db;
  
  public static final int factory = 0x7f0802dc;
  
  public static final int fan = 0x7f0802dd;
  
  public static final int fast_forward = 0x7f0802de;
  
  public static final int feedback_button = 0x7f080c16;
  
  public static final int feedback_icon = 0x7f080c17;
  
  public static final int ferry = 0x7f0802df;
  
  public static final int ffwd = 0x7f0802e0;
  
  public static final int field_fillinfo_name = 0x7f080a93;
  
  public static final int field_fillinfo_remark = 0x7f080a94;
  
  public static final int field_forget_password = 0x7f080a95;
  
  public static final int field_forget_password_code = 0x7f080a96;
  
  public static final int field_forget_password_confirm = 0x7f080a97;
  
  public static final int field_forget_password_phone = 0x7f080a98;
  
  public static final int file = 0x7f0802e1;
  
  public static final int file_cloud = 0x7f0802e2;
  
  public static final int file_delimited = 0x7f0802e3;
  
  public static final int file_document = 0x7f0802e4;
  
  public static final int file_document_box = 0x7f0802e5;
  
  public static final int file_excel = 0x7f0802e6;
  
  public static final int file_excel_box = 0x7f0802e7;
  
  public static final int file_find = 0x7f0802e8;
  
  public static final int file_image = 0x7f0802e9;
  
  public static final int file_image_box = 0x7f0802ea;
  
  public static final int file_multiple = 0x7f0802eb;
  
  public static final int file_music = 0x7f0802ec;
  
  public static final int file_outline = 0x7f0802ed;
  
  public static final int file_pdf = 0x7f0802ee;
  
  public static final int file_pdf_box = 0x7f0802ef;
  
  public static final int file_powerpoint = 0x7f0802f0;
  
  public static final int file_powerpoint_box = 0x7f0802f1;
  
  public static final int file_presentation_box = 0x7f0802f2;
  
  public static final int file_video = 0x7f0802f3;
  
  public static final int file_word = 0x7f0802f4;
  
  public static final int file_word_box = 0x7f0802f5;
  
  public static final int file_xml = 0x7f0802f6;
  
  public static final int fill = 0x7f0802f7;
  
  public static final int fill_horizontal = 0x7f0802f8;
  
  public static final int fill_vertical = 0x7f0802f9;
  
  public static final int film = 0x7f0802fa;
  
  public static final int filmstrip = 0x7f0802fb;
  
  public static final int filmstrip_off = 0x7f0802fc;
  
  public static final int filter = 0x7f0802fd;
  
  public static final int filter_outline = 0x7f0802fe;
  
  public static final int filter_remove = 0x7f0802ff;
  
  public static final int filter_remove_outline = 0x7f080300;
  
  public static final int filter_variant = 0x7f080301;
  
  public static final int fire = 0x7f080302;
  
  public static final int firefox = 0x7f080303;
  
  public static final int first_image = 0x7f080c18;
  
  public static final int fish = 0x7f080304;
  
  public static final int fixed = 0x7f080305;
  
  public static final int fl_inner = 0x7f080306;
  
  public static final int flag = 0x7f080307;
  
  public static final int flag_checkered = 0x7f080308;
  
  public static final int flag_outline = 0x7f080309;
  
  public static final int flag_outline_variant = 0x7f08030a;
  
  public static final int flag_triangle = 0x7f08030b;
  
  public static final int flag_variant = 0x7f08030c;
  
  public static final int flash = 0x7f08030d;
  
  public static final int flash_auto = 0x7f08030e;
  
  public static final int flash_off = 0x7f08030f;
  
  public static final int flashlight = 0x7f080310;
  
  public static final int flashlight_off = 0x7f080311;
  
  public static final int flattr = 0x7f080312;
  
  public static final int flip = 0x7f080313;
  
  public static final int flip_to_back = 0x7f080314;
  
  public static final int flip_to_front = 0x7f080315;
  
  public static final int floppy = 0x7f080316;
  
  public static final int flower = 0x7f080317;
  
  public static final int focus_button = 0x7f080c19;
  
  public static final int focus_icon = 0x7f080c1a;
  
  public static final int folder = 0x7f080318;
  
  public static final int folder_account = 0x7f080319;
  
  public static final int folder_download = 0x7f08031a;
  
  public static final int folder_google_drive = 0x7f08031b;
  
  public static final int folder_image = 0x7f08031c;
  
  public static final int folder_lock = 0x7f08031d;
  
  public static final int folder_lock_open = 0x7f08031e;
  
  public static final int folder_move = 0x7f08031f;
  
  public static final int folder_multiple = 0x7f080320;
  
  public static final int folder_multiple_image = 0x7f080321;
  
  public static final int folder_multiple_outline = 0x7f080322;
  
  public static final int folder_outline = 0x7f080323;
  
  public static final int folder_plus = 0x7f080324;
  
  public static final int folder_remove = 0x7f080325;
  
  public static final int folder_upload = 0x7f080326;
  
  public static final int food = 0x7f080327;
  
  public static final int food_apple = 0x7f080328;
  
  public static final int food_variant = 0x7f080329;
  
  public static final int football = 0x7f08032a;
  
  public static final int football_helmet = 0x7f08032b;
  
  public static final int forever = 0x7f08032c;
  
  public static final int format_align_center = 0x7f08032d;
  
  public static final int format_align_justify = 0x7f08032e;
  
  public static final int format_align_left = 0x7f08032f;
  
  public static final int format_align_right = 0x7f080330;
  
  public static final int format_bold = 0x7f080331;
  
  public static final int format_clear = 0x7f080332;
  
  public static final int format_color_fill = 0x7f080333;
  
  public static final int format_float_center = 0x7f080334;
  
  public static final int format_float_left = 0x7f080335;
  
  public static final int format_float_none = 0x7f080336;
  
  public static final int format_float_right = 0x7f080337;
  
  public static final int format_header_1 = 0x7f080338;
  
  public static final int format_header_2 = 0x7f080339;
  
  public static final int format_header_3 = 0x7f08033a;
  
  public static final int format_header_4 = 0x7f08033b;
  
  public static final int format_header_5 = 0x7f08033c;
  
  public static final int format_header_6 = 0x7f08033d;
  
  public static final int format_header_decrease = 0x7f08033e;
  
  public static final int format_header_equal = 0x7f08033f;
  
  public static final int format_header_increase = 0x7f080340;
  
  public static final int format_header_pound = 0x7f080341;
  
  public static final int format_indent_decrease = 0x7f080342;
  
  public static final int format_indent_increase = 0x7f080343;
  
  public static final int format_italic = 0x7f080344;
  
  public static final int format_line_spacing = 0x7f080345;
  
  public static final int format_list_bulleted = 0x7f080346;
  
  public static final int format_list_numbers = 0x7f080347;
  
  public static final int format_paint = 0x7f080348;
  
  public static final int format_paragraph = 0x7f080349;
  
  public static final int format_quote = 0x7f08034a;
  
  public static final int format_size = 0x7f08034b;
  
  public static final int format_strikethrough = 0x7f08034c;
  
  public static final int format_subscript = 0x7f08034d;
  
  public static final int format_superscript = 0x7f08034e;
  
  public static final int format_text = 0x7f08034f;
  
  public static final int format_textdirection_l_to_r = 0x7f080350;
  
  public static final int format_textdirection_r_to_l = 0x7f080351;
  
  public static final int format_underline = 0x7f080352;
  
  public static final int format_wrap_inline = 0x7f080353;
  
  public static final int format_wrap_square = 0x7f080354;
  
  public static final int format_wrap_tight = 0x7f080355;
  
  public static final int format_wrap_top_bottom = 0x7f080356;
  
  public static final int forum = 0x7f080357;
  
  public static final int forward = 0x7f080358;
  
  public static final int foursquare = 0x7f080359;
  
  public static final int fragment_container = 0x7f080a00;
  

  public static final int fragment_empty_view = 0x7f080b4d;
  
  public static final int fragment_empty_view_button = 0x7f080b4e;
  
  public static final int fragment_empty_view_icon = 0x7f080b4f;
  
  public static final int fragment_empty_view_text = 0x7f080b50;
  
  public static final int fragment_login_button_wrapper = 0x7f080a99;
  
  public static final int fragment_login_forget = 0x7f080a9a;
  
  public static final int fragment_login_password = 0x7f080a9b;
  
  public static final int fragment_login_phone_number = 0x7f080a9c;
  
  public static final int fragment_login_register = 0x7f080a9d;
  
  public static final int fragment_register_confirm_code_get = 0x7f080a9e;
  
  public static final int fragment_register_confirm_code_number = 0x7f080a9f;
  
  public static final int fragment_register_confirm_code_submit = 0x7f080aa0;
  
  public static final int fragment_register_confirm_phone_number = 0x7f080aa1;
  

  public static final int free_hint = 0x7f080b51;
  
  public static final int fridge = 0x7f08035a;
  
  public static final int fullscreen = 0x7f08035b;
  
  public static final int fullscreen_exit = 0x7f08035c;
  
  public static final int function = 0x7f08035d;
  
  public static final int gamepad = 0x7f08035e;
  
  public static final int gamepad_variant = 0x7f08035f;
  
  public static final int gaoqing = 0x7f080360;
  
  public static final int gas_station = 0x7f080361;
  
  public static final int gavel = 0x7f080362;
  
  public static final int gender_female = 0x7f080363;
  
  public static final int gender_male = 0x7f080364;
  
  public static final int gender_male_female = 0x7f080365;
  
  public static final int gender_transgender = 0x7f080366;
  
  public static final int getui_big_bigtext_defaultView = 0x7f080367;
  
  public static final int getui_big_bigview_defaultView = 0x7f080368;
  
  public static final int getui_big_defaultView = 0x7f080369;
  
  public static final int getui_big_default_Content = 0x7f08036a;
  
  public static final int getui_big_imageView_headsup = 0x7f08036b;
  
  public static final int getui_big_imageView_headsup2 = 0x7f08036c;
  
  public static final int getui_big_notification = 0x7f08036d;
  
  public static final int getui_big_notification_content = 0x7f08036e;
  
  public static final int getui_big_notification_date = 0x7f08036f;
  
  public static final int getui_big_notification_icon = 0x7f080370;
  
  public static final int getui_big_notification_icon2 = 0x7f080371;
  
  public static final int getui_big_notification_title = 0x7f080372;
  
  public static final int getui_big_notification_title_center = 0x7f080373;
  
  public static final int getui_big_text_headsup = 0x7f080374;
  
  public static final int getui_bigview_banner = 0x7f080375;
  
  public static final int getui_bigview_expanded = 0x7f080376;
  
  public static final int getui_headsup_banner = 0x7f080377;
  
  public static final int getui_icon_headsup = 0x7f080378;
  
  public static final int getui_message_headsup = 0x7f080379;
  
  public static final int getui_notification__style2_title = 0x7f08037a;
  
  public static final int getui_notification_bg = 0x7f08037b;
  
  public static final int getui_notification_date = 0x7f08037c;
  
  public static final int getui_notification_download_content = 0x7f08037d;
  
  public static final int getui_notification_download_progressbar = 0x7f08037e;
  
  public static final int getui_notification_headsup = 0x7f08037f;
  
  public static final int getui_notification_icon = 0x7f080380;
  
  public static final int getui_notification_icon2 = 0x7f080381;
  
  public static final int getui_notification_style1 = 0x7f080382;
  
  public static final int getui_notification_style1_content = 0x7f080383;
  
  public static final int getui_notification_style1_title = 0x7f080384;
  
  public static final int getui_notification_style2 = 0x7f080385;
  
  public static final int getui_notification_style3 = 0x7f080386;
  
  public static final int getui_notification_style3_content = 0x7f080387;
  
  public static final int getui_notification_style4 = 0x7f080388;
  
  public static final int getui_time_headsup = 0x7f080389;
  
  public static final int getui_title_headsup = 0x7f08038a;
  
  public static final int ghost_view = 0x7f08038b;
  
  public static final int gift = 0x7f08038c;
  
  public static final int git = 0x7f08038d;
  
  public static final int github_box = 0x7f08038e;
  
  public static final int github_circle = 0x7f08038f;
  
  public static final int glass_flute = 0x7f080390;
  
  public static final int glass_mug = 0x7f080391;
  
  public static final int glass_stange = 0x7f080392;
  
  public static final int glass_tulip = 0x7f080393;
  
  public static final int glasses = 0x7f080394;
  
  public static final int gmail = 0x7f080395;
  
  public static final int go_comment_txt = 0x7f080396;
  
  public static final int go_to_comment = 0x7f080397;
  
  public static final int google = 0x7f080398;
  
  public static final int google_chrome = 0x7f080399;
  
  public static final int google_circles = 0x7f08039a;
  
  public static final int google_circles_communities = 0x7f08039b;
  
  public static final int google_circles_extended = 0x7f08039c;
  
  public static final int google_circles_group = 0x7f08039d;
  
  public static final int google_controller = 0x7f08039e;
  
  public static final int google_controller_off = 0x7f08039f;
  
  public static final int google_drive = 0x7f0803a0;
  
  public static final int google_earth = 0x7f0803a1;
  
  public static final int google_glass = 0x7f0803a2;
  
  public static final int google_maps = 0x7f0803a3;
  
  public static final int google_pages = 0x7f0803a4;
  
  public static final int google_play = 0x7f0803a5;
  
  public static final int google_plus = 0x7f0803a6;
  
  public static final int google_plus_box = 0x7f0803a7;
  
  public static final int grid = 0x7f0803a8;
  
  /**
   * gridView and gridView1 sort before grid_off because 'V' < '_'. The lowercase gridview sorts
   * after grid_star_teacher, and the two spellings are different ids.
   */
  public static final int gridView = 0x7f0803a9;
  
  public static final int gridView1 = 0x7f0803aa;
  
  public static final int grid_off = 0x7f0803ab;
  
  public static final int grid_star_teacher = 0x7f0803ac;
  
  public static final int gridview = 0x7f0803ad;
  
  public static final int group = 0x7f0803ae;
  
  public static final int guide_viewpager = 0x7f080a84;
  
  public static final int guitar = 0x7f0803af;
  
  public static final int guitar_pick = 0x7f0803b0;
  
  public static final int guitar_pick_outline = 0x7f0803b1;
  
  public static final int hScrollView = 0x7f0803b2;
  
  public static final int had_bought = 0x7f080b52;
  
  public static final int hand_pointing_right = 0x7f0803b3;
  
  public static final int hanger = 0x7f0803b4;
  
  public static final int hangouts = 0x7f0803b5;
  
  public static final int harddisk = 0x7f0803b6;
  
  public static final int headphones = 0x7f0803b7;
  
  public static final int headphones_box = 0x7f0803b8;
  
  public static final int headphones_settings = 0x7f0803b9;
  
  public static final int headset = 0x7f0803ba;
  
  public static final int headset_dock = 0x7f0803bb;
  
  public static final int headset_off = 0x7f0803bc;
  
  public static final int heart = 0x7f0803bd;
  
  public static final int heart_box = 0x7f0803be;
  
  public static final int heart_box_outline = 0x7f0803bf;
  
  public static final int heart_broken = 0x7f0803c0;
  
  public static final int heart_outline = 0x7f0803c1;
  
  public static final int help = 0x7f0803c2;
  
  public static final int help_circle = 0x7f0803c3;
  
  public static final int help_webview = 0x7f080d0a;
  
  public static final int hexagon = 0x7f0803c4;
  
  public static final int hexagon_outline = 0x7f0803c5;
  
  public static final int history = 0x7f0803c6;
  
  public static final int hoder_reward = 0x7f0803c7;
  
  public static final int holder_a_cnt = 0x7f0803c8;
  
  public static final int holder_a_time = 0x7f0803c9;
  
  public static final int holder_alipay_btn = 0x7f0803ca;
  
  public static final int holder_alipay_charge_btn = 0x7f0803cb;
  
  public static final int holder_already_buy = 0x7f0803cc;
  
  public static final int holder_amount = 0x7f0803cd;
  
  public static final int holder_answer = 0x7f0803ce;
  
  public static final int holder_ask_area = 0x7f0803cf;
  
  public static final int holder_ask_time = 0x7f0803d0;
  
  public static final int holder_asker = 0x7f0803d1;
  
  public static final int holder_buy_course_btn = 0x7f0803d2;
  
  public static final int holder_cancle_btn = 0x7f0803d3;
  
  public static final int holder_card_number = 0x7f0803d4;
  
  public static final int holder_cash_item = 0x7f0803d5;
  
  public static final int holder_cash_item_img = 0x7f0803d6;
  
  public static final int holder_cash_item_list = 0x7f0803d7;
  
  public static final int holder_category_list = 0x7f0803d8;
  
  public static final int holder_category_name = 0x7f0803d9;
  
  public static final int holder_chapter_unit_list = 0x7f0803da;
  
  public static final int holder_charge_btn = 0x7f0803db;
  
  public static final int holder_charge_card_btn = 0x7f0803dc;
  
  public static final int holder_charge_cash_btn = 0x7f0803dd;
  
  public static final int holder_cnt4a = 0x7f0803de;
  
  public static final int holder_cnt4q = 0x7f0803df;
  
  public static final int holder_confirm_subscribe_btn = 0x7f0803e0;
  
  public static final int holder_course_challenge = 0x7f0803e1;
  
  public static final int holder_course_description = 0x7f0803e2;
  
  public static final int holder_course_evaluate = 0x7f0803e3;
  
  public static final int holder_course_img = 0x7f0803e4;
  
  public static final int holder_course_name = 0x7f0803e5;
  
  public static final int holder_course_product_img = 0x7f0803e6;
  
  public static final int holder_course_study_address = 0x7f0803e7;
  
  public static final int holder_course_study_mode = 0x7f0803e8;
  
  public static final int holder_course_teacher = 0x7f0803e9;
  
  public static final int holder_course_time = 0x7f0803ea;
  
  public static final int holder_course_type = 0x7f0803eb;
  
  public static final int holder_drawer_broadcast = 0x7f0803ec;
  
  public static final int holder_drawer_demandcast = 0x7f0803ed;
  
  public static final int holder_drawer_layout = 0x7f0803ee;
  
  public static final int holder_drawer_offline = 0x7f0803ef;
  
  public static final int holder_evaluate_star = 0x7f0803f0;
  
  public static final int holder_exam_btn = 0x7f0803f1;
  
  public static final int holder_exam_hard = 0x7f0803f2;
  
  public static final int holder_exam_score = 0x7f0803f3;
  
  public static final int holder_exam_selection_item = 0x7f0803f4;
  
  public static final int holder_exam_selection_item_img = 0x7f0803f5;
  
  public static final int holder_exam_selection_list = 0x7f0803f6;
  
  public static final int holder_filter_cancle = 0x7f0803f7;
  
  public static final int holder_filter_confirm = 0x7f0803f8;
  
  public static final int holder_grid_img = 0x7f0803f9;
  
  public static final int holder_hot_img = 0x7f0803fa;
  
  public static final int holder_hot_layout = 0x7f0803fb;
  
  public static final int holder_hot_text = 0x7f0803fc;
  
  public static final int holder_img_me = 0x7f0803fd;
  
  public static final int holder_img_preview = 0x7f0803fe;
  
  public static final int holder_item_img = 0x7f0803ff;
  
  public static final int holder_knowledge_category_gridView = 0x7f080400;
  
  public static final int holder_knowledge_category_img = 0x7f080401;
  
  public static final int holder_knowledge_category_name = 0x7f080402;
  
  public static final int holder_knowledge_category_rss = 0x7f080403;
  
  public static final int holder_knowledge_img = 0x7f080404;
  
  public static final int holder_knowledge_subscribe = 0x7f080405;
  
  public static final int holder_left_time = 0x7f080406;
  
  public static final int holder_like_cnt = 0x7f080407;
  
  public static final int holder_name = 0x7f080408;
  
  public static final int holder_navbar_bottom = 0x7f080409;
  
  public static final int holder_next_btn = 0x7f08040a;
  
  public static final int holder_novip_layout_btn = 0x7f08040b;
  
  public static final int holder_percent = 0x7f08040c;
  
  public static final int holder_phone_number = 0x7f08040d;
  
  public static final int holder_pick_photo_btn = 0x7f08040e;
  
  public static final int holder_play_img = 0x7f08040f;
  
  public static final int holder_previous_btn = 0x7f080410;
  
  public static final int holder_price_month = 0x7f080411;
  
  public static final int holder_progress_bar = 0x7f080412;
  
  public static final int holder_q_cnt = 0x7f080413;
  
  public static final int holder_q_time = 0x7f080414;
  
  public static final int holder_qa_cnt = 0x7f080415;
  
  public static final int holder_question = 0x7f080416;
  
  public static final int holder_question_imgs = 0x7f080417;
  
  public static final int holder_resource_length = 0x7f080418;
  
  public static final int holder_review_btn = 0x7f080419;
  
  public static final int holder_score = 0x7f08041a;
  
  public static final int holder_search_bar = 0x7f08041b;
  
  public static final int holder_selected = 0x7f08041c;
  
  public static final int holder_serial_course_desc_expendable = 0x7f08041d;
  
  public static final int holder_serial_course_img = 0x7f08041e;
  
  public static final int holder_serial_course_list = 0x7f08041f;
  
  public static final int holder_serial_course_name = 0x7f080420;
  
  public static final int holder_show_wrong_answers_btn = 0x7f080421;
  
  public static final int holder_solution = 0x7f080422;
  
  public static final int holder_start_time = 0x7f080423;
  
  public static final int holder_study_btn = 0x7f080424;
  
  public static final int holder_study_guide_btn = 0x7f080425;
  
  public static final int holder_subscribe_list = 0x7f080426;
  
  public static final int holder_tab_all_qa = 0x7f080427;
  
  public static final int holder_tab_my_qa = 0x7f080428;
  
  public static final int holder_tab_title = 0x7f080429;
  
  public static final int holder_take_photo_btn = 0x7f08042a;
  
  public static final int holder_task_cnt4a = 0x7f08042b;
  
  public static final int holder_task_cnt4q = 0x7f08042c;
  
  public static final int holder_task_course_img = 0x7f08042d;
  
  public static final int holder_task_course_name = 0x7f08042e;
  
  public static final int holder_task_course_teacher = 0x7f08042f;
  
  public static final int holder_task_study_btn = 0x7f080430;
  
  public static final int holder_teacher = 0x7f080431;
  
  public static final int holder_teacher_description = 0x7f080432;
  
  public static final int holder_teacher_img = 0x7f080433;
  
  public static final int holder_teacher_name = 0x7f080434;
  
  public static final int holder_text_desc = 0x7f080435;
  
  public static final int holder_time_img = 0x7f080436;
  
  public static final int holder_time_layout = 0x7f080437;
  
  public static final int holder_time_text = 0x7f080438;
  
  public static final int holder_transaction_amount = 0x7f080439;
  
  public static final int holder_transaction_date = 0x7f08043a;
  
  public static final int holder_transaction_name = 0x7f08043b;
  
  public static final int holder_transaction_seria = 0x7f08043c;
  
  public static final int holder_transaction_status = 0x7f08043d;
  
  public static final int holder_tv_center = 0x7f08043e;
  
  public static final int holder_tv_top = 0x7f08043f;
  
  public static final int holder_unit_isFree_img = 0x7f080440;
  
  public static final int holder_unit_isLock_img = 0x7f080441;
  
  public static final int holder_unit_play_img = 0x7f080442;
  
  public static final int holder_unit_serial = 0x7f080443;
  
  public static final int holder_unit_title = 0x7f080444;
  
  public static final int holder_unreader_cnt = 0x7f080445;
  
  public static final int holder_up_cnt = 0x7f080446;
  
  public static final int holder_user_name = 0x7f080447;
  
  public static final int holder_vip_expire_date = 0x7f080448;
  
  public static final int holder_vip_hint = 0x7f080449;
  
  public static final int holder_vip_icon = 0x7f08044a;
  
  public static final int holder_vip_item_list = 0x7f08044b;
  
  public static final int holder_vip_layout = 0x7f08044c;
  
  public static final int holder_watch_on_air_btn = 0x7f08044d;
  
  public static final int holder_wx_charge_btn = 0x7f08044e;
  
  public static final int holder_wxpay_btn = 0x7f08044f;
  
  public static final int holer_right_cnt = 0x7f080450;
  
  public static final int hololens = 0x7f080451;
  
  public static final int home = 0x7f080452;
  
  public static final int homeAsUp = 0x7f080453;
  
  public static final int home_course_search = 0x7f080b53;
  
  public static final int home_course_tab_1 = 0x7f080b54;
  
  public static final int home_course_tab_2 = 0x7f080b55;
  
  public static final int home_modern = 0x7f080454;
  
  public static final int home_select_course_scroll = 0x7f080b56;
  
  public static final int home_tab_1_icon = 0x7f080b57;
  
  public static final int home_tab_1_text = 0x7f080b58;
  
  public static final int home_tab_2_icon = 0x7f080b59;
  
  public static final int home_tab_2_text = 0x7f080b5a;
  
  public static final int home_variant = 0x7f080455;
  
  public static final int hops = 0x7f080456;
  
  public static final int hospital = 0x7f080457;
  
  public static final int hospital_building = 0x7f080458;
  
  public static final int hospital_marker = 0x7f080459;
  
  public static final int hotel = 0x7f08045a;
  
  public static final int houzz = 0x7f08045b;
  
  public static final int houzz_box = 0x7f08045c;
  
  public static final int human = 0x7f08045d;
  
  public static final int human_child = 0x7f08045e;
  
  public static final int human_male_female = 0x7f08045f;
  
  public static final int icon = 0x7f080460;
  
  public static final int icon_group = 0x7f080461;
  
  public static final int icon_image_view = 0x7f080b5b;
  
  public static final int icon_iv = 0x7f080462;
  
  public static final int id_icon = 0x7f080c1b;
  
  public static final int id_search = 0x7f080c1c;
  
  public static final int ifRoom = 0x7f080463;
  
  public static final int ijkvideoview = 0x7f080464;
  
  public static final int image = 0x7f080465;
  
  public static final int imageRemoveBtn = 0x7f080466;
  
  public static final int imageView = 0x7f080467;
  
  /**
   * imageView10 through imageView13 come before imageView2 because '1' < '2' in character order.
   */
  public static final int imageView10 = 0x7f080468;
  
  public static final int imageView11 = 0x7f080469;
  
  public static final int imageView12 = 0x7f08046a;
  
  public static final int imageView13 = 0x7f08046b;
  
  public static final int imageView2 = 0x7f08046c;
  
  public static final int imageView3 = 0x7f08046d;
  
  public static final int imageView4 = 0x7f08046e;
  
  public static final int imageView5 = 0x7f08046f;
  
  public static final int imageView6 = 0x7f080470;
  
  public static final int imageView7 = 0x7f080471;
  
  public static final int imageView8 = 0x7f080472;
  
  public static final int imageView9 = 0x7f080473;
  
  public static final int image_0 = 0x7f080474;
  
  public static final int image_1 = 0x7f080475;
  
  public static final int image_2 = 0x7f080476;
  
  public static final int image_3 = 0x7f080477;
  
  public static final int image_4 = 0x7f080478;
  
  public static final int image_5 = 0x7f080479;
  
  public static final int image_6 = 0x7f08047a;
  
  public static final int image_7 = 0x7f08047b;
  
  public static final int image_8 = 0x7f08047c;
  
  public static final int image_album = 0x7f08047d;
  
  public static final int image_area = 0x7f08047e;
  
  public static final int image_area_close = 0x7f08047f;
  
  public static final int image_broken = 0x7f080480;
  
  public static final int image_filter = 0x7f080481;
  
  public static final int image_filter_black_white = 0x7f080482;
  
  public static final int image_filter_center_focus = 0x7f080483;
  
  public static final int image_filter_drama = 0x7f080484;
  
  public static final int image_filter_frames = 0x7f080485;
  
  public static final int image_filter_hdr = 0x7f080486;
  
  public static final int image_filter_none = 0x7f080487;
  
  public static final int image_filter_tilt_shift = 0x7f080488;
  
  public static final int image_filter_vintage = 0x7f080489;
  
  public static final int image_one = 0x7f08048a;
  
  public static final int imagesLinearLayout = 0x7f08048b;
  
  public static final int img_about = 0x7f08048c;
  
  public static final int img_btn1 = 0x7f08048d;
  
  public static final int img_btn2 = 0x7f08048e;
  
  public static final int img_c_pic = 0x7f08048f;
  
  public static final int img_coin = 0x7f080490;
  
  public static final int img_course_study_address = 0x7f080491;
  
  public static final int img_course_study_mode = 0x7f080492;
  
  public static final int img_course_time = 0x7f080493;
  
  public static final int img_de_ranker_pic = 0x7f080494;
  
  public static final int img_find_keyword = 0x7f080495;
  
  public static final int img_help = 0x7f080496;
  
  public static final int img_holder = 0x7f080497;
  
  public static final int img_me = 0x7f080498;
  
  public static final int img_money = 0x7f080499;
  
  public static final int img_msg = 0x7f08049a;
  
  public static final int img_st_pic = 0x7f08049b;
  
  public static final int img_star_teacher = 0x7f08049c;
  
  public static final int img_teacher = 0x7f08049d;
  
  public static final int img_vip = 0x7f08049e;
  
  public static final int img_vip_coin = 0x7f08049f;
  
  public static final int import_icon = 0x7f0804a0;
  
  public static final int inbox = 0x7f0804a1;
  
  public static final int indicator = 0x7f080a85;
  
  public static final int indicator1 = 0x7f080b5c;
  
  public static final int indicator2 = 0x7f080b5d;
  
  public static final int indicator3 = 0x7f080b5e;
  
  public static final int info = 0x7f0804a2;
  
  public static final int information = 0x7f0804a3;
  
  public static final int information_outline = 0x7f0804a4;
  
  public static final int inputContent = 0x7f080c1d;
  
  public static final int input_sc_edittext = 0x7f0804a5;
  
  public static final int input_sc_submit = 0x7f0804a6;
  
  public static final int input_value_confirm = 0x7f080c11;
  
  public static final int insitution_name = 0x7f0804a7;
  
  public static final int instagram = 0x7f0804a8;
  
  public static final int instapaper = 0x7f0804a9;
  
  public static final int institution_logo_img = 0x7f0804aa;
  
  public static final int institution_logo_text = 0x7f0804ab;
  
  public static final int internet_explorer = 0x7f0804ac;
  
  public static final int invert_colors = 0x7f0804ad;
  
  public static final int italic = 0x7f0804ae;
  
  public static final int item_doctor_membership_price_alipay_btn = 0x7f080d0b;
  
  public static final int item_doctor_membership_price_footer_hint = 0x7f080d0c;
  
  public static final int item_doctor_membership_price_header_badge = 0x7f080d0d;
  
  public static final int item_doctor_membership_price_header_badge_text = 0x7f080d0e;
  
  public static final int item_doctor_membership_price_header_expiry = 0x7f080d0f;
  
  public static final int item_doctor_membership_price_item_check = 0x7f080d10;
  
  public static final int item_doctor_membership_price_item_container = 0x7f080d11;
  
  public static final int item_doctor_membership_price_item_price = 0x7f080d12;
  
  public static final int item_doctor_membership_price_sub_btn = 0x7f080d13;
  
  public static final int item_doctor_membership_price_wechat_btn = 0x7f080d14;
  
  public static final int item_layout = 0x7f0804af;
  
  public static final int item_normal_membership_price_header_icon = 0x7f080d15;
  
  public static final int item_normal_membership_price_header_subtitle = 0x7f080d16;
  
  public static final int item_normal_membership_price_header_title = 0x7f080d17;
  
  public static final int item_text = 0x7f080bb5;
  
  public static final int item_title = 0x7f080c1e;
  
  public static final int item_touch_helper_previous_elevation = 0x7f0804b0;
  
  public static final int ivBigLoading = 0x7f0804b1;
  
  public static final int ivSmallLoading = 0x7f0804b2;
  
  public static final int iv_answer_item_icon = 0x7f080c1f;
  
  public static final int iv_close_bit = 0x7f0804b3;
  
  public static final int iv_close_set = 0x7f0804b4;
  
  public static final int iv_close_share = 0x7f0804b5;
  
  public static final int iv_close_speed = 0x7f0804b6;
  
  public static final int iv_dir_cover = 0x7f0804b7;
  
  public static final int iv_dmswitch = 0x7f0804b8;
  
  public static final int iv_finish = 0x7f0804b9;
  
  public static final int iv_item = 0x7f080d18;
  
  public static final int iv_land = 0x7f0804ba;
  
  public static final int iv_left = 0x7f0804bb;
  
  public static final int iv_pager = 0x7f0804bc;
  
  public static final int iv_photo = 0x7f0804bd;
  
  public static final int iv_play = 0x7f0804be;
  
  public static final int iv_play_land = 0x7f0804bf;
  
  public static final int iv_port = 0x7f0804c0;
  
  public static final int iv_right = 0x7f0804c1;
  
  public static final int iv_set = 0x7f0804c2;
  
  public static final int iv_share = 0x7f0804c3;
  
  public static final int iv_shareqq = 0x7f0804c4;
  
  public static final int iv_sharewechat = 0x7f0804c5;
  
  public static final int iv_shareweibo = 0x7f0804c6;
  
  public static final int iv_six = 0x7f0804c7;
  
  public static final int iv_three = 0x7f0804c8;
  
  public static final int jg_img = 0x7f0804c9;
  
  public static final int jira = 0x7f0804ca;
  
  public static final int jsfiddle = 0x7f0804cb;
  
  public static final int kb_icon = 0x7f080c20;
  
  public static final int keg = 0x7f0804cc;
  
  public static final int key = 0x7f0804cd;
  
  public static final int key_change = 0x7f0804ce;
  
  public static final int key_minus = 0x7f0804cf;
  
  public static final int key_plus = 0x7f0804d0;
  
  public static final int key_remove = 0x7f0804d1;
  
  public static final int key_variant = 0x7f0804d2;
  
  public static final int keyboard = 0x7f0804d3;
  
  public static final int keyboard_backspace = 0x7f0804d4;
  
  public static final int keyboard_caps = 0x7f0804d5;
  
  public static final int keyboard_close = 0x7f0804d6;
  
  public static final int keyboard_off = 0x7f0804d7;
  
  public static final int keyboard_return = 0x7f0804d8;
  
  public static final int keyboard_tab = 0x7f0804d9;
  
  public static final int keyboard_variant = 0x7f0804da;
  
  public static final int kl_empty = 0x7f0804db;
  
  public static final int label = 0x7f0804dc;
  
  public static final int label_outline = 0x7f0804dd;
  
  public static final int landscape = 0x7f0804de;
  
  public static final int landscape_layout = 0x7f0804df;
  
  public static final int language_csharp = 0x7f0804e0;
  
  public static final int language_css3 = 0x7f0804e1;
  
  public static final int language_html5 = 0x7f0804e2;
  
  public static final int language_javascript = 0x7f0804e3;
  
  public static final int language_python = 0x7f0804e4;
  
  public static final int language_python_text = 0x7f0804e5;
  
  public static final int laptop = 0x7f0804e6;
  
  public static final int laptop_chromebook = 0x7f0804e7;
  
  public static final int laptop_mac = 0x7f0804e8;
  
  public static final int laptop_windows = 0x7f0804e9;
  
  public static final int largeLabel = 0x7f0804ea;
  
  public static final int lastfm = 0x7f0804eb;
  
  public static final int launch = 0x7f0804ec;
  
  public static final int layers = 0x7f0804ed;
  
  public static final int layers_off = 0x7f0804ee;
  
  public static final int layout_back = 0x7f0804ef;
  
  public static final int layout_bottom = 0x7f0804f0;
  
  public static final int leaf = 0x7f0804f1;
  
  public static final int left = 0x7f0804f2;
  
  public static final int left_holder = 0x7f0804f3;
  
  public static final int left_icon = 0x7f080e00;
  
  public static final int left_time = 0x7f0804f4;
  
  public static final int library = 0x7f0804f5;
  
  public static final int library_books = 0x7f0804f6;
  
  public static final int library_music = 0x7f0804f7;
  
  public static final int library_plus = 0x7f0804f8;
  
  public static final int lightbulb = 0x7f0804f9;
  
  public static final int lightbulb_outline = 0x7f0804fa;
  
  public static final int like_action_holder = 0x7f0804fb;
  
  public static final int like_img = 0x7f0804fc;
  
  public static final int like_names_holder = 0x7f0804fd;
  
  public static final int line1 = 0x7f0804fe;
  
  public static final int line3 = 0x7f0804ff;
  
  /**
   * linearLayout, linear_layout1 and the uppercase LinearLayout1 (entry 0x1d) are three separate
   * ids, each at its own sorted position.
   */
  public static final int linearLayout = 0x7f080500;
  
  public static final int linearLayout2 = 0x7f080501;
  
  public static final int linear_layout1 = 0x7f080502;
  
  public static final int link = 0x7f080503;
  
  public static final int link_off = 0x7f080504;
  
  public static final int link_variant = 0x7f080505;
  
  public static final int link_variant_off = 0x7f080506;
  
  public static final int linkedin = 0x7f080507;
  
  public static final int linkedin_box = 0x7f080508;
  
  public static final int linux = 0x7f080509;
  
  public static final int list = 0x7f080d19;
  
  public static final int listMode = 0x7f08050a;
  
  public static final int listView = 0x7f08050b;
  
  public static final int listView2 = 0x7f08050c;
  
  public static final int listView3 = 0x7f08050d;
  
  public static final int list_category = 0x7f080b5f;
  
  public static final int list_item = 0x7f08050e;
  
  public static final int list_item_main_holder = 0x7f08050f;
  
  public static final int list_view = 0x7f080b60;
  
  public static final int listviewKBSubscribe = 0x7f080c21;
  
  public static final int liuchang = 0x7f080510;
  
  public static final int ll_control = 0x7f080511;
  
  public static final int ll_load_state = 0x7f080512;
  
  public static final int ll_loading = 0x7f080513;
  
  public static final int ll_shareqq = 0x7f080514;
  
  public static final int ll_sharewechat = 0x7f080515;
  
  public static final int ll_shareweibo = 0x7f080516;
  
  public static final int loadView = 0x7f080517;
  
  public static final int loadView1 = 0x7f080518;
  
  public static final int load_more_foot_hint = 0x7f080519;
  
  public static final int load_more_foot_progressbar = 0x7f08051a;
  
  public static final int load_progress_bar = 0x7f080b61;
  
  public static final int loading = 0x7f080d1b;
  
  public static final int loadingView = 0x7f080b62;

  
  public static final int loading_layout = 0x7f080c23;
  
  public static final int loading_progress = 0x7f08051b;
  
  public static final int loading_tips = 0x7f080a86;
  
  public static final int loading_view = 0x7f08051c;
  
  public static final int lock = 0x7f08051d;
  
  public static final int lockImage = 0x7f080b63;
  
  public static final int lock_open = 0x7f08051e;
  
  public static final int lock_open_outline = 0x7f08051f;
  
  public static final int lock_outline = 0x7f080520;
  
  public static final int login = 0x7f080521;
  
  public static final int login_confirm_button = 0x7f080522;
  
  public static final int login_confirm_code_edit_text = 0x7f080523;
  
  public static final int login_confirm_code_text_view = 0x7f080524;
  
  public static final int login_confirm_phone_edit_text = 0x7f080525;
  
  public static final int login_confirm_phone_text_view = 0x7f080526;
  
  public static final int login_confirm_send_code_button = 0x7f080527;
  
  public static final int login_confirm_title = 0x7f080528;
  
  public static final int logoImageView = 0x7f080529;
  
  public static final int logout = 0x7f08052a;
  
  public static final int looks = 0x7f08052b;
  
  public static final int loupe = 0x7f08052c;
  
  public static final int lumx = 0x7f08052d;
  
  public static final int lv_course_collections = 0x7f08052e;
  
  public static final int lv_exam_wrong_answer_options = 0x7f080c24;
  
  public static final int lv_items = 0x7f080c25;

  public static final int lv_list_charge_by_cash = 0x7f080d1d;
  
  public static final int lv_photo_selection = 0x7f080b64;
  
  public static final int lv_st_courses = 0x7f08052f;
  
  public static final int ly_daily_exam_my_ranking = 0x7f080530;
  
  public static final int m_background = 0x7f080531;
  
  public static final int magnet = 0x7f080532;
  
  public static final int magnet_on = 0x7f080533;
  
  public static final int magnify = 0x7f080534;
  
  public static final int magnify_minus = 0x7f080535;
  
  public static final int magnify_plus = 0x7f080536;
  
  public static final int mail_ru = 0x7f080537;
  
  public static final int mainRelLayout = 0x7f080538;
  
  public static final int main_layout = 0x7f080539;
  
  public static final int manage_app = 0x7f08053a;
  
  public static final int manualOnly = 0x7f08053b;
  
  public static final int map = 0x7f08053c;
  
  public static final int map_marker = 0x7f08053d;
  
  public static final int map_marker_circle = 0x7f08053e;
  
  public static final int map_marker_multiple = 0x7f08053f;
  
  public static final int map_marker_off = 0x7f080540;
  
  public static final int map_marker_radius = 0x7f080541;
  
  public static final int margin = 0x7f080542;
  
  public static final int mark_all_as_read = 0x7f080c26;
  
  public static final int markdown = 0x7f080543;
  
  public static final int marker_check = 0x7f080544;
  
  public static final int martini = 0x7f080545;
  
  public static final int masked = 0x7f080546;
  
  public static final int material_ui = 0x7f080547;
  
  public static final int math_compass = 0x7f080548;
  
  public static final int maxcdn = 0x7f080549;
  
  public static final int maybe = 0x7f08054a;
  
  public static final int maybe_list = 0x7f08054b;
  
  public static final int mdtoolbar_tile = 0x7f080c27;
  
  public static final int media_actions = 0x7f08054c;
  
  public static final int mediacontroller_play_pause = 0x7f08054d;
  
  public static final int mediacontroller_seekbar = 0x7f08054e;
  
  public static final int mediacontroller_time_current = 0x7f08054f;
  
  public static final int mediacontroller_time_total = 0x7f080550;
  
  public static final int medium = 0x7f080551;
  
  public static final int member_about = 0x7f080d1e;
  
  public static final int member_category = 0x7f080d1f;
  
  public static final int member_change_password = 0x7f080d20;
  
  public static final int member_coupon = 0x7f080d21;
  
  public static final int member_course = 0x7f080d22;
  
  public static final int member_help = 0x7f080d23;
  
  public static final int member_info = 0x7f080d24;
  
  public static final int member_level_icon = 0x7f080d25;
  
  public static final int member_message = 0x7f080d26;
  
  public static final int member_name = 0x7f080d27;
  
  public static final int member_phone = 0x7f080d28;
  
  public static final int membership_icon = 0x7f080552;
  
  public static final int memory = 0x7f080553;
  
  public static final int menu = 0x7f080554;
  
  public static final int menu_course_question = 0x7f080c28;
  
  public static final int menu_down = 0x7f080555;
  
  public static final int menu_group = 0x7f080556;
  
  public static final int menu_home_group_share = 0x7f080d29;
  
  public static final int menu_left = 0x7f080557;
  
  public static final int menu_lock = 0x7f080558;
  
  public static final int menu_put_question = 0x7f080c29;
  
  public static final int menu_right = 0x7f080559;
  
  public static final int menu_share = 0x7f08055a;
  
  public static final int menu_up = 0x7f08055b;
  
  public static final int message = 0x7f08055c;
  
  public static final int message_alert = 0x7f08055d;
  
  public static final int message_draw = 0x7f08055e;
  
  public static final int message_image = 0x7f08055f;
  
  public static final int message_processing = 0x7f080560;
  
  public static final int message_reply = 0x7f080561;
  
  public static final int message_text = 0x7f080562;
  
  public static final int message_text_outline = 0x7f080563;
  
  public static final int message_title_text = 0x7f080d2a;
  
  public static final int message_video = 0x7f080564;
  
  public static final int microphone = 0x7f080565;
  
  public static final int microphone_off = 0x7f080566;
  
  public static final int microphone_outline = 0x7f080567;
  
  public static final int microphone_settings = 0x7f080568;
  
  public static final int microphone_variant = 0x7f080569;
  
  public static final int microphone_variant_off = 0x7f08056a;
  
  public static final int middle = 0x7f08056b;
  
  public static final int mini = 0x7f08056c;
  
  public static final int minus = 0x7f08056d;
  
  public static final int minus_box = 0x7f08056e;
  
  public static final int minus_circle = 0x7f08056f;
  
  public static final int minus_circle_outline = 0x7f080570;
  
  public static final int minus_network = 0x7f080571;
  
  public static final int monitor = 0x7f080572;
  
  public static final int monitor_multiple = 0x7f080573;
  
  public static final int more = 0x7f080574;
  
  public static final int motorbike = 0x7f080575;
  
  public static final int mouse = 0x7f080576;
  
  public static final int mouse_off = 0x7f080577;
  
  public static final int mouse_variant = 0x7f080578;
  
  public static final int mouse_variant_off = 0x7f080579;
  
  public static final int movie = 0x7f08057a;
  
  public static final int msg_action = 0x7f08057b;
  
  public static final int msg_img = 0x7f08057c;
  
  public static final int msg_title = 0x7f08057d;
  
  public static final int multiplication = 0x7f08057e;
  
  public static final int multiplication_box = 0x7f08057f;
  
  public static final int multiply = 0x7f080580;
  
  public static final int music_box = 0x7f080581;
  
  public static final int music_box_outline = 0x7f080582;
  
  public static final int music_circle = 0x7f080583;
  
  public static final int music_note = 0x7f080584;
  
  public static final int music_note_eighth = 0x7f080585;
  
  public static final int music_note_half = 0x7f080586;
  
  public static final int music_note_off = 0x7f080587;
  
  public static final int music_note_quarter = 0x7f080588;
  
  public static final int music_note_sixteenth = 0x7f080589;
  
  public static final int music_note_whole = 0x7f08058a;
  
  public static final int my_coupon_image = 0x7f080d2b;
  
  public static final int name = 0x7f080a87;
  
  public static final int nameText = 0x7f080b66;
  

  public static final int nameTextView = 0x7f08058b;
  
  public static final int nameView = 0x7f080b67;
  
  public static final int name_text = 0x7f080c2b;
  
  public static final int name_text_view = 0x7f080b68;
  
  public static final int nature = 0x7f08058c;
  
  public static final int nature_people = 0x7f08058d;
  
  public static final int nav_bar = 0x7f08058e;
  
  public static final int nav_bar_layout = 0x7f08058f;
  
  public static final int nav_bar_unclick = 0x7f080590;
  
  public static final int navigation = 0x7f080591;
  
  public static final int navigation_header_container = 0x7f080592;
  
  public static final int needle = 0x7f080593;
  
  public static final int nest_protect = 0x7f080594;
  
  public static final int nest_thermostat = 0x7f080595;
  
  public static final int networkErrorView = 0x7f080596;
  
  public static final int never = 0x7f080597;
  
  public static final int newspaper = 0x7f080598;
  
  public static final int next = 0x7f080599;
  
  public static final int next_time = 0x7f08059a;
  
  public static final int nfc = 0x7f08059b;
  
  public static final int nfc_tap = 0x7f08059c;
  
  public static final int nfc_variant = 0x7f08059d;
  
  public static final int noPrivateButton = 0x7f080a88;
  
  public static final int no_course_text_view = 0x7f080c2c;
  
  public static final int no_wrong_answer = 0x7f080c2d;
  
  public static final int none = 0x7f08059e;
  
  public static final int normal = 0x7f08059f;
  
  public static final int normal_container = 0x7f0805a0;
  
  public static final int normal_vip_icon = 0x7f0805a1;
  
  public static final int note = 0x7f0805a2;
  
  public static final int note_outline = 0x7f0805a3;
  
  public static final int note_text = 0x7f0805a4;
  
  public static final int notification_background = 0x7f0805a5;
  
  public static final int notification_diffsize = 0x7f0805a6;
  
  public static final int notification_fullsize = 0x7f0805a7;
  
  public static final int notification_icon = 0x7f0805a8;
  
  public static final int notification_layout = 0x7f0805a9;
  
  public static final int notification_main_column = 0x7f0805aa;
  
  public static final int notification_main_column_container = 0x7f0805ab;
  
  public static final int notification_name = 0x7f0805ac;
  
  public static final int notification_right = 0x7f0805ad;
  
  public static final int notification_right_left = 0x7f0805ae;
  
  public static final int notification_right_top_left = 0x7f0805af;
  
  public static final int notification_right_under_left = 0x7f0805b0;
  
  public static final int notification_update_icon = 0x7f0805b1;
  
  public static final int notification_update_text = 0x7f0805b2;
  
  public static final int notification_version = 0x7f0805b3;
  
  public static final int numeric = 0x7f0805b4;
  
  public static final int numeric_0_box = 0x7f0805b5;
  
  public static final int numeric_0_box_multiple_outline = 0x7f0805b6;
  
  public static final int numeric_0_box_outline = 0x7f0805b7;
  
  public static final int numeric_1_box = 0x7f0805b8;
  
  public static final int numeric_1_box_multiple_outline = 0x7f0805b9;
  
  public static final int numeric_1_box_outline = 0x7f0805ba;
  
  public static final int numeric_2_box = 0x7f0805bb;
  
  public static final int numeric_2_box_multiple_outline = 0x7f0805bc;
  
  public static final int numeric_2_box_outline = 0x7f0805bd;
  
  public static final int numeric_3_box = 0x7f0805be;
  
  public static final int numeric_3_box_multiple_outline = 0x7f0805bf;
  
  public static final int numeric_3_box_outline = 0x7f0805c0;
  
  public static final int numeric_4_box = 0x7f0805c1;
  
  public static final int numeric_4_box_multiple_outline = 0x7f0805c2;
  
  public static final int numeric_4_box_outline = 0x7f0805c3;
  
  public static final int numeric_5_box = 0x7f0805c4;
  
  public static final int numeric_5_box_multiple_outline = 0x7f0805c5;
  
  public static final int numeric_5_box_outline = 0x7f0805c6;
  
  public static final int numeric_6_box = 0x7f0805c7;
  
  public static final int numeric_6_box_multiple_outline = 0x7f0805c8;
  
  public static final int numeric_6_box_outline = 0x7f0805c9;
  
  public static final int numeric_7_box = 0x7f0805ca;
  
  public static final int numeric_7_box_multiple_outline = 0x7f0805cb;
  
  public static final int numeric_7_box_outline = 0x7f0805cc;
  
  public static final int numeric_8_box = 0x7f0805cd;
  
  public static final int numeric_8_box_multiple_outline = 0x7f0805ce;
  
  public static final int numeric_8_box_outline = 0x7f0805cf;
  
  public static final int numeric_9_box = 0x7f0805d0;
  
  public static final int numeric_9_box_multiple_outline = 0x7f0805d1;
  
  public static final int numeric_9_box_outline = 0x7f0805d2;
  
  public static final int numeric_9_plus_box = 0x7f0805d3;
  
  public static final int numeric_9_plus_box_multiple_outline = 0x7f0805d4;
  
  public static final int numeric_9_plus_box_outline = 0x7f0805d5;
  
  public static final int nutriton = 0x7f0805d6;
  
  public static final int odnoklassniki = 0x7f0805d7;
  
  public static final int office = 0x7f0805d8;
  
  public static final int oil = 0x7f0805d9;
  
  public static final int okImageView = 0x7f0805da;
  
  public static final int omega = 0x7f0805db;
  
  public static final int onedrive = 0x7f0805dc;
  
  public static final int open_in_app = 0x7f0805dd;
  
  public static final int open_in_new = 0x7f0805de;
  
  public static final int order = 0x7f0805df;
  
  public static final int ornament = 0x7f0805e0;
  
  public static final int ornament_variant = 0x7f0805e1;
  
  public static final int other_operation = 0x7f0805e2;
  
  public static final int outbox = 0x7f0805e3;
  
  public static final int owl = 0x7f0805e4;
  
  public static final int package_down = 0x7f0805e5;
  
  public static final int package_icon = 0x7f0805e6;
  
  public static final int package_up = 0x7f0805e7;
  
  public static final int package_variant = 0x7f0805e8;
  
  public static final int package_variant_closed = 0x7f0805e9;
  
  public static final int pager = 0x7f080c2e;
  
  public static final int pager_action_button = 0x7f080c2f;
  
  public static final int pager_page_counter = 0x7f080c30;
  
  public static final int palette = 0x7f0805ea;
  
  public static final int palette_advanced = 0x7f0805eb;
  
  public static final int panda = 0x7f0805ec;
  
  public static final int pandora = 0x7f0805ed;
  
  public static final int panorama = 0x7f0805ee;
  
  public static final int panorama_fisheye = 0x7f0805ef;
  
  public static final int panorama_horizontal = 0x7f0805f0;
  
  public static final int panorama_vertical = 0x7f0805f1;
  
  public static final int panorama_wide_angle = 0x7f0805f2;
  
  public static final int paper_cut_vertical = 0x7f0805f3;
  
  public static final int paperclip = 0x7f0805f4;
  
  public static final int parallax = 0x7f0805f5;
  
  public static final int parentPanel = 0x7f0805f6;
  
  public static final int parent_matrix = 0x7f0805f7;
  
  public static final int parking = 0x7f0805f8;
  
  public static final int pass_btn = 0x7f0805f9;
  
  public static final int password_edittext = 0x7f080aa2;
  
  public static final int password_edittext_confirm = 0x7f080aa3;
  
  public static final int pause = 0x7f0805fa;
  
  public static final int pause_circle = 0x7f0805fb;
  
  public static final int pause_circle_outline = 0x7f0805fc;
  
  public static final int pause_octagon = 0x7f0805fd;
  
  public static final int pause_octagon_outline = 0x7f0805fe;
  
  public static final int paw = 0x7f0805ff;
  
  public static final int pay_layout = 0x7f080600;
  
  public static final int pb_loading = 0x7f080601;
  
  public static final int pen = 0x7f080602;
  
  public static final int pencil = 0x7f080603;
  
  public static final int pencil_box = 0x7f080604;
  
  public static final int pencil_box_outline = 0x7f080605;
  
  public static final int percent = 0x7f080606;
  
  public static final int pgv = 0x7f080b69;
  
  public static final int pharmacy = 0x7f080607;
  
  public static final int phone = 0x7f080608;
  
  public static final int phone_bluetooth = 0x7f080609;
  
  public static final int phone_forward = 0x7f08060a;
  
  public static final int phone_hangup = 0x7f08060b;
  
  public static final int phone_in_talk = 0x7f08060c;
  
  public static final int phone_incoming = 0x7f08060d;
  
  public static final int phone_locked = 0x7f08060e;
  
  public static final int phone_log = 0x7f08060f;
  
  public static final int phone_missed = 0x7f080610;
  
  public static final int phone_outgoing = 0x7f080611;
  
  public static final int phone_paused = 0x7f080612;
  
  public static final int phone_settings = 0x7f080613;
  
  public static final int photoPagerFragment = 0x7f080614;
  
  public static final int photoPickerFragment = 0x7f080615;
  
  public static final int photo_next = 0x7f080616;
  
  public static final int photo_title = 0x7f080617;
  
  public static final int photo_upload_choice_camera = 0x7f080a01;
  
  public static final int photo_upload_choice_gallery = 0x7f080a02;
  
  public static final int picture_show = 0x7f080b6a;
  
  public static final int pig = 0x7f080618;
  
  public static final int pill = 0x7f080619;
  
  public static final int pin = 0x7f08061a;
  
  public static final int pin_off = 0x7f08061b;
  
  public static final int pine_tree = 0x7f08061c;
  
  public static final int pine_tree_box = 0x7f08061d;
  
  public static final int pinterest = 0x7f08061e;
  
  public static final int pinterest_box = 0x7f08061f;
  
  public static final int pizza = 0x7f080620;
  
  public static final int play = 0x7f080621;
  
  public static final int playIcon = 0x7f080b6b;
  
  public static final int play_box_outline = 0x7f080622;
  
  public static final int play_circle = 0x7f080623;
  
  public static final int play_circle_outline = 0x7f080624;
  
  public static final int play_foresee_imageview = 0x7f080625;
  
  public static final int playlist_minus = 0x7f080626;
  
  public static final int playlist_plus = 0x7f080627;
  
  public static final int playstation = 0x7f080628;
  
  public static final int plus = 0x7f080629;
  
  public static final int plus_box = 0x7f08062a;
  
  public static final int plus_circle = 0x7f08062b;
  
  public static final int plus_circle_outline = 0x7f08062c;
  
  public static final int plus_network = 0x7f08062d;
  
  public static final int plus_one = 0x7f08062e;
  
  public static final int pocket = 0x7f08062f;
  
  public static final int points = 0x7f080c31;
  
  public static final int poll = 0x7f080630;
  
  public static final int poll_box = 0x7f080631;
  
  public static final int polymer = 0x7f080632;
  
  public static final int polyv_player_first_start_view = 0x7f080633;
  
  public static final int polyv_player_light_view = 0x7f080634;
  
  public static final int polyv_player_media_controller = 0x7f080635;
  
  public static final int polyv_player_progress_view = 0x7f080636;
  
  public static final int polyv_player_volume_view = 0x7f080637;
  
  public static final int polyv_video_view = 0x7f080638;
  
  public static final int pop_layout = 0x7f080639;
  
  public static final int popcorn = 0x7f08063a;
  
  public static final int port_top = 0x7f08063b;
  
  public static final int pound = 0x7f08063c;
  
  public static final int pound_box = 0x7f08063d;
  
  public static final int power = 0x7f08063e;
  
  public static final int power_settings = 0x7f08063f;
  
  public static final int power_socket = 0x7f080640;
  
  public static final int pp_item_frame_doctor = 0x7f080d2d;
  
  public static final int pp_item_frame_normal = 0x7f080d2e;
  
  public static final int presentation = 0x7f080641;
  
  public static final int presentation_play = 0x7f080642;
  
  public static final int prev = 0x7f080643;
  
  public static final int preview_close_button = 0x7f080e01;
  
  public static final int preview_image = 0x7f080644;
  
  public static final int price = 0x7f080645;
  
  public static final int price_item = 0x7f080646;
  
  public static final int price_item_icon = 0x7f080647;
  
  public static final int price_label = 0x7f080c32;
  
  public static final int printer = 0x7f080648;
  
  public static final int printer_3d = 0x7f080649;
  
  public static final int privacy_tips = 0x7f080a89;
  
  public static final int product_detail_address = 0x7f080b6c;
  
  public static final int product_detail_avatar = 0x7f080b6d;
  
  public static final int product_detail_course_time = 0x7f080b6e;
  
  public static final int product_detail_description = 0x7f080b6f;
  
  public static final int product_detail_offline_buy = 0x7f080b70;
  
  public static final int product_detail_offline_exam_layout = 0x7f080b71;
  
  public static final int product_detail_offline_free_tip = 0x7f080b72;
  
  public static final int product_detail_offline_guide = 0x7f080b73;
  
  public static final int product_detail_offline_image = 0x7f080b74;
  
  public static final int product_detail_offline_purchase_layout = 0x7f080b75;
  
  public static final int product_detail_teacher_description = 0x7f080b76;
  
  public static final int product_detail_teacher_name = 0x7f080b77;
  
  public static final int product_detail_title = 0x7f080b78;
  
  public static final int program_holder = 0x7f08064a;
  
  public static final int progressBar = 0x7f080b79;
  
  public static final int progressNum = 0x7f08064b;
  
  public static final int progress_circular = 0x7f08064c;
  
  public static final int progress_horizontal = 0x7f08064d;
  
  public static final int progress_view = 0x7f080b7a;
  
  public static final int progressbar = 0x7f08064e;
  
  public static final int progressbar_loading_appraise_list = 0x7f080d30;
  
  public static final int project_product_fullscreen_image = 0x7f080b7b;
  
  public static final int protocol_content = 0x7f080a8a;
  
  public static final int ptPageView = 0x7f08064f;
  
  public static final int pub_answer_edittext = 0x7f080650;
  
  public static final int pub_answer_frame_layout = 0x7f080651;
  
  public static final int pub_qa_edit_text = 0x7f080652;
  
  public static final int pub_qa_gridview = 0x7f080653;
  
  public static final int pub_qa_reward = 0x7f080654;
  
  public static final int pub_time_label = 0x7f080655;
  
  public static final int publishTime = 0x7f080b7c;
  
  public static final int publish_button = 0x7f080c33;
  
  public static final int pullDownFromTop = 0x7f080656;
  
  public static final int pullFromEnd = 0x7f080657;
  
  public static final int pullFromStart = 0x7f080658;
  
  public static final int pullRefreshScrollView = 0x7f080b7d;
  
  public static final int pullUpFromBottom = 0x7f080659;
  
  public static final int pull_refresh_list = 0x7f080d32;
  
  public static final int pull_refresh_task_list_view = 0x7f080b7e;
  
  public static final int pull_to_refresh_grid = 0x7f08065a;
  
  public static final int pull_to_refresh_image = 0x7f08065b;
  
  public static final int pull_to_refresh_list = 0x7f08065c;
  
  public static final int pull_to_refresh_progress = 0x7f08065d;
  
  public static final int pull_to_refresh_sub_text = 0x7f08065e;
  
  public static final int pull_to_refresh_text = 0x7f08065f;
  
  public static final int pulltorefresh_title_layout = 0x7f080b7f;
  
  public static final int pulse = 0x7f080660;
  
  public static final int puzzle = 0x7f080661;
  
  public static final int q_icon = 0x7f080662;
  
  public static final int qa_detail_header_layout = 0x7f080663;
  
  public static final int qa_img = 0x7f080664;
  
  public static final int qa_search_desc = 0x7f080665;
  
  public static final int qa_search_result_tip = 0x7f080666;
  
  public static final int qa_search_result_title = 0x7f080667;
  
  public static final int qa_search_time = 0x7f080668;
  
  public static final int qa_search_title = 0x7f080669;
  
  public static final int qrcode = 0x7f08066a;
  
  public static final int quadcopter = 0x7f08066b;
  
  public static final int quality_high = 0x7f08066c;
  
  public static final int question = 0x7f080c34;
  
  public static final int questionCount = 0x7f080b80;
  
  public static final int question_avatar = 0x7f080c35;
  
  public static final int question_content = 0x7f080c36;
  
  public static final int question_layout = 0x7f08066d;
  
  public static final int question_time = 0x7f080c37;
  
  public static final int quicktime = 0x7f08066e;
  
  public static final int qusetion_holder = 0x7f08066f;
  
  public static final int radiator = 0x7f080670;
  
  public static final int radio = 0x7f080671;
  
  public static final int radioButton = 0x7f080672;
  
  public static final int radio_btn_six = 0x7f080673;
  
  public static final int radio_btn_three = 0x7f080674;
  
  public static final int radio_tower = 0x7f080675;
  
  public static final int radioactive = 0x7f080676;
  
  public static final int radiobox_blank = 0x7f080677;
  
  public static final int radiobox_marked = 0x7f080678;
  
  public static final int ranker_image = 0x7f080c38;
  
  public static final int ranker_name = 0x7f080c39;
  
  public static final int ranking = 0x7f080c3a;
  
  public static final int ranking_list = 0x7f080c3b;
  
  public static final int raspberrypi = 0x7f080679;
  
  public static final int rating = 0x7f080b81;
  
  public static final int ratingBar = 0x7f080b82;
  
  public static final int rb_question_wrong_item_difficulty = 0x7f080c3c;
  
  public static final int rdio = 0x7f08067a;
  
  public static final int read = 0x7f08067b;
  
  public static final int readability = 0x7f08067c;
  
  public static final int rec_install1 = 0x7f08067d;
  
  public static final int rec_install2 = 0x7f08067e;
  
  public static final int rec_install3 = 0x7f08067f;
  
  public static final int rec_install4 = 0x7f080680;
  
  public static final int receipt = 0x7f080681;
  
  public static final int recommend = 0x7f080d33;
  
  public static final int recommend1 = 0x7f080682;
  
  public static final int recommend2 = 0x7f080683;
  
  public static final int recommend3 = 0x7f080684;
  
  public static final int recommend4 = 0x7f080685;
  
  public static final int recommend_lin1 = 0x7f080686;
  
  public static final int recommend_lin2 = 0x7f080687;
  
  public static final int recommend_lin3 = 0x7f080688;
  
  public static final int recommend_lin4 = 0x7f080689;
  
  public static final int recommend_logo1 = 0x7f08068a;
  
  public static final int recommend_logo2 = 0x7f08068b;
  
  public static final int recommend_logo3 = 0x7f08068c;
  
  public static final int recommend_logo4 = 0x7f08068d;
  
  public static final int recommend_pro1 = 0x7f08068e;
  
  public static final int recommend_pro2 = 0x7f08068f;
  
  public static final int recommend_pro3 = 0x7f080690;
  
  public static final int recommend_pro4 = 0x7f080691;
  
  public static final int recommendationCover = 0x7f080b83;
  
  public static final int recommendationViewPager = 0x7f080b84;
  
  public static final int recycle = 0x7f080692;
  
  public static final int recycle_view = 0x7f080d34;
  
  public static final int recycler_view = 0x7f080693;
  
  public static final int recyclerview = 0x7f080694;
  
  public static final int redo = 0x7f080695;
  
  public static final int redo_variant = 0x7f080696;
  
  public static final int refresh = 0x7f080697;
  
  public static final int regcode_edittext = 0x7f080aa4;
  
  public static final int regist_nextstep_btn = 0x7f080aa5;
  
  public static final int registration_regcode_btn = 0x7f080aa6;
  
  public static final int relative_scale = 0x7f080698;
  
  public static final int reload = 0x7f080699;
  
  public static final int remote = 0x7f08069a;
  
  public static final int rename_box = 0x7f08069b;
  
  public static final int repeat = 0x7f08069c;
  
  public static final int repeat_off = 0x7f08069d;
  
  public static final int repeat_once = 0x7f08069e;
  
  public static final int replay = 0x7f08069f;
  
  public static final int reply = 0x7f0806a0;
  
  public static final int reply_all = 0x7f0806a1;
  
  public static final int reproduction = 0x7f0806a2;
  
  public static final int resize_bottom_right = 0x7f0806a3;
  
  public static final int responsive = 0x7f0806a4;
  
  public static final int rew = 0x7f0806a5;
  
  public static final int rewind = 0x7f0806a6;
  
  public static final int ribbon = 0x7f0806a7;
  
  public static final int right = 0x7f0806a8;
  
  public static final int right_answer = 0x7f080c3d;
  
  public static final int right_holder = 0x7f0806a9;
  
  public static final int right_icon = 0x7f0806aa;
  
  public static final int right_side = 0x7f0806ab;
  
  public static final int right_task_holder = 0x7f0806ac;
  
  public static final int rl_bot = 0x7f0806ad;
  
  public static final int rl_center_bit = 0x7f0806ae;
  
  public static final int rl_center_light = 0x7f0806af;
  
  public static final int rl_center_progress = 0x7f0806b0;
  
  public static final int rl_center_set = 0x7f0806b1;
  
  public static final int rl_center_share = 0x7f0806b2;
  
  public static final int rl_center_speed = 0x7f0806b3;
  
  public static final int rl_center_volume = 0x7f0806b4;
  
  public static final int rl_de_ranking_header = 0x7f0806b5;
  
  public static final int rl_img_me = 0x7f0806b6;
  
  public static final int rl_land = 0x7f0806b7;
  
  public static final int rl_port = 0x7f0806b8;
  
  public static final int rl_teacher_img = 0x7f0806b9;
  
  public static final int rl_top = 0x7f0806ba;
  
  public static final int rlayout_home = 0x7f0806bb;
  
  public static final int road = 0x7f0806bc;
  
  public static final int rocket = 0x7f0806bd;
  
  public static final int rotate = 0x7f0806be;
  
  public static final int rotate_3d = 0x7f0806bf;
  
  public static final int rotate_left = 0x7f0806c0;
  
  public static final int rotate_left_variant = 0x7f0806c1;
  
  public static final int rotate_right = 0x7f0806c2;
  
  public static final int rotate_right_variant = 0x7f0806c3;
  
  public static final int routes = 0x7f0806c4;
  
  public static final int row_about = 0x7f0806c5;
  
  public static final int row_account_info = 0x7f0806c6;
  
  public static final int row_change_password = 0x7f0806c7;
  
  public static final int row_help = 0x7f0806c8;
  
  public static final int row_membership_info = 0x7f0806c9;
  
  public static final int row_msg = 0x7f0806ca;
  
  public static final int row_teacher = 0x7f0806cb;
  
  public static final int row_user_info = 0x7f0806cc;
  
  public static final int row_vip_info = 0x7f0806cd;
  
  public static final int rss = 0x7f0806ce;
  
  public static final int rss_box = 0x7f0806cf;
  
  public static final int ruler = 0x7f0806d0;
  
  public static final int run = 0x7f0806d1;
  
  public static final int rv_photos = 0x7f0806d2;
  
  public static final int sale = 0x7f0806d3;
  
  public static final int satellite = 0x7f0806d4;
  
  public static final int satellite_variant = 0x7f0806d5;
  
  public static final int save_image_matrix = 0x7f0806d6;
  
  public static final int save_non_transition_alpha = 0x7f0806d7;
  
  public static final int save_scale_type = 0x7f0806d8;
  
  public static final int sb_light = 0x7f0806d9;
  
  public static final int sb_play = 0x7f0806da;
  
  public static final int sb_play_land = 0x7f0806db;
  
  public static final int sb_volume = 0x7f0806dc;
  
  public static final int scale = 0x7f0806dd;
  
  public static final int scale_bathroom = 0x7f0806de;
  
  public static final int school = 0x7f0806df;
  
  public static final int score = 0x7f080c3e;
  
  public static final int screen = 0x7f0806e0;
  
  public static final int screen_rotation = 0x7f0806e1;
  
  public static final int screen_rotation_lock = 0x7f0806e2;
  
  public static final int script = 0x7f0806e3;
  
  public static final int scroll = 0x7f0806e4;
  
  public static final int scrollIndicatorDown = 0x7f0806e5;
  
  public static final int scrollIndicatorUp = 0x7f0806e6;
  
  public static final int scrollView = 0x7f0806e7;
  
  public static final int scroll_view = 0x7f0806e8;
  
  public static final int scrollable = 0x7f0806e9;
  
  public static final int scrollview = 0x7f0806ea;
  
  public static final int sd = 0x7f0806eb;
  
  public static final int searchView = 0x7f080c3f;
  
  public static final int search_badge = 0x7f0806ec;
  
  public static final int search_bar = 0x7f0806ed;
  
  public static final int search_button = 0x7f0806ee;
  
  public static final int search_close_btn = 0x7f0806ef;
  
  public static final int search_edit_frame = 0x7f0806f0;
  
  public static final int search_go_btn = 0x7f0806f1;
  
  public static final int search_mag_icon = 0x7f0806f2;
  
  public static final int search_plate = 0x7f0806f3;
  
  public static final int search_src_text = 0x7f0806f4;
  
  public static final int search_view = 0x7f080b85;
  
  public static final int search_voice_btn = 0x7f0806f5;
  
  public static final int security = 0x7f0806f6;
  
  public static final int security_network = 0x7f0806f7;
  
  public static final int select = 0x7f0806f8;
  
  public static final int select_all = 0x7f0806f9;
  
  public static final int select_bitrate = 0x7f0806fa;
  
  public static final int select_bitrate_linear_layout = 0x7f0806fb;
  
  public static final int select_dialog_listview = 0x7f0806fc;
  
  public static final int select_icon = 0x7f080c40;
  
  public static final int select_inverse = 0x7f0806fd;
  
  public static final int select_off = 0x7f0806fe;
  
  public static final int selected_photos = 0x7f0806ff;
  
  public static final int send = 0x7f080700;
  
  public static final int seperate = 0x7f080701;
  
  public static final int seria = 0x7f080d35;
  
  public static final int serialCourseCover = 0x7f080b86;
  
  public static final int serialCourseDesc = 0x7f080b87;
  
  public static final int serialCourseProductList = 0x7f080b88;
  
  public static final int serialCourseTitle = 0x7f080b89;
  
  public static final int serialCoverImage = 0x7f080b8a;
  
  public static final int serialDescriptionText = 0x7f080b8b;
  
  public static final int serialListView = 0x7f080b8c;
  
  public static final int serialTitleText = 0x7f080b8d;
  
  public static final int server = 0x7f080702;
  
  public static final int server_minus = 0x7f080703;
  
  public static final int server_network = 0x7f080704;
  
  public static final int server_network_off = 0x7f080705;
  
  public static final int server_off = 0x7f080706;
  
  public static final int server_plus = 0x7f080707;
  
  public static final int server_remove = 0x7f080708;
  
  public static final int server_security = 0x7f080709;
  
  public static final int settings = 0x7f08070a;
  
  public static final int settings_box = 0x7f08070b;
  
  public static final int setup_app_name = 0x7f08070c;
  
  public static final int setup_app_version = 0x7f08070d;
  
  public static final int setup_icon = 0x7f08070e;
  
  public static final int setup_layout = 0x7f08070f;
  
  public static final int setup_message = 0x7f080710;
  
  public static final int setup_text = 0x7f080711;
  
  public static final int shape_plus = 0x7f080712;
  
  public static final int share = 0x7f080713;
  
  public static final int share_variant = 0x7f080714;
  
  public static final int shield = 0x7f080715;
  
  public static final int shield_outline = 0x7f080716;
  
  public static final int shopping = 0x7f080717;
  
  public static final int shopping_music = 0x7f080718;
  
  public static final int shortcut = 0x7f080719;
  
  public static final int showCustom = 0x7f08071a;
  
  public static final int showHome = 0x7f08071b;
  
  public static final int showTitle = 0x7f08071c;
  
  public static final int shuffle = 0x7f08071d;
  
  public static final int sigma = 0x7f08071e;
  
  public static final int sign_caution = 0x7f08071f;
  
  public static final int signal = 0x7f080720;
  
  public static final int silverware = 0x7f080721;
  
  public static final int silverware_fork = 0x7f080722;
  
  public static final int silverware_spoon = 0x7f080723;
  
  public static final int silverware_variant = 0x7f080724;
  
  public static final int sim_alert = 0x7f080725;
  
  public static final int sitemap = 0x7f080726;
  
  public static final int skipBtn = 0x7f080a8b;
  
  public static final int skip_next = 0x7f080727;
  
  public static final int skip_previous = 0x7f080728;
  
  public static final int skype = 0x7f080729;
  
  public static final int skype_business = 0x7f08072a;
  
  public static final int sleep = 0x7f08072b;
  
  public static final int sleep_off = 0x7f08072c;
  
  public static final int smallLabel = 0x7f08072d;
  
  public static final int smoking = 0x7f08072e;
  
  public static final int smoking_off = 0x7f08072f;
  
  public static final int snackbar_action = 0x7f080730;
  
  public static final int snackbar_text = 0x7f080731;
  
  public static final int snap = 0x7f080732;
  
  public static final int snapchat = 0x7f080733;
  
  public static final int snowman = 0x7f080734;
  
  public static final int sofa = 0x7f080735;
  
  public static final int sort = 0x7f080736;
  
  public static final int sort_alphabetical = 0x7f080737;
  
  public static final int sort_ascending = 0x7f080738;
  
  public static final int sort_descending = 0x7f080739;
  
  public static final int sort_numeric = 0x7f08073a;
  
  public static final int sort_variant = 0x7f08073b;
  
  public static final int soundcloud = 0x7f08073c;
  
  public static final int source_fork = 0x7f08073d;
  
  public static final int source_pull = 0x7f08073e;
  
  public static final int spacer = 0x7f08073f;
  
  public static final int speaker = 0x7f080740;
  
  public static final int speaker_holder = 0x7f080741;
  
  public static final int speaker_off = 0x7f080742;
  
  public static final int speedometer = 0x7f080743;
  
  public static final int spellcheck = 0x7f080744;
  
  public static final int split_action_bar = 0x7f080745;
  
  public static final int spotify = 0x7f080746;
  
  public static final int spotlight = 0x7f080747;
  
  public static final int spotlight_beam = 0x7f080748;
  
  public static final int spv_progress = 0x7f080749;
  
  public static final int spv_progress_bar = 0x7f08074a;
  
  public static final int spv_progress_text = 0x7f08074b;
  
  public static final int spv_text = 0x7f08074c;
  
  public static final int square_inc = 0x7f08074d;
  
  public static final int square_inc_cash = 0x7f08074e;
  
  public static final int src_atop = 0x7f08074f;
  
  public static final int src_in = 0x7f080750;
  
  public static final int src_over = 0x7f080751;
  
  public static final int srt = 0x7f080752;
  
  public static final int stackoverflow = 0x7f080753;
  
  public static final int star = 0x7f080754;
  
  public static final int starTeacherGrid = 0x7f080b8e;
  
  public static final int starTeacherLink = 0x7f080b8f;
  
  public static final int star_circle = 0x7f080755;
  
  public static final int star_half = 0x7f080756;
  
  public static final int star_outline = 0x7f080757;
  
  public static final int start = 0x7f080758;
  
  public static final int start_btn = 0x7f080759;
  
  public static final int stateview = 0x7f08075a;
  
  public static final int status = 0x7f08075b;
  
  public static final int status1 = 0x7f08075c;
  
  public static final int status2 = 0x7f08075d;
  
  public static final int status3 = 0x7f08075e;
  
  public static final int status4 = 0x7f08075f;
  
  public static final int status_bar_latest_event_content = 0x7f080760;
  
  public static final int status_img = 0x7f080761;
  
  public static final int status_txt = 0x7f080762;
  
  public static final int steam = 0x7f080763;
  
  public static final int stethoscope = 0x7f080764;
  
  public static final int stocking = 0x7f080765;
  
  public static final int stop = 0x7f080766;
  
  public static final int store = 0x7f080767;
  
  public static final int store_24_hour = 0x7f080768;
  
  public static final int stove = 0x7f080769;
  
  public static final int studyProgressText = 0x7f080b90;
  
  public static final int submenuarrow = 0x7f08076a;
  
  public static final int submitButton = 0x7f080c41;
  
  public static final int submit_area = 0x7f08076b;
  
  public static final int submit_btn = 0x7f08076c;
  
  public static final int subscribe_layout = 0x7f08076d;
  
  public static final int subtitle = 0x7f080c42;
  
  public static final int subway = 0x7f08076e;
  
  public static final int sunglasses = 0x7f08076f;
  
  public static final int sv_outmost_container = 0x7f080770;
  
  public static final int sv_pull_refresh = 0x7f080771;
  
  public static final int swap_horizontal = 0x7f080772;
  
  public static final int swap_vertical = 0x7f080773;
  
  public static final int swim = 0x7f080774;
  
  public static final int sword = 0x7f080775;
  
  public static final int sync = 0x7f080776;
  
  public static final int sync_alert = 0x7f080777;
  
  public static final int sync_off = 0x7f080778;
  
  public static final int tab = 0x7f080779;
  
  public static final int tab1 = 0x7f08077a;
  
  public static final int tab2 = 0x7f08077b;
  
  public static final int tab3 = 0x7f08077c;
  
  public static final int tab7_allQA = 0x7f080c43;
  
  public static final int tab7_myQA = 0x7f080c44;
  
  public static final int tabHost = 0x7f08077d;
  
  public static final int tabHost2 = 0x7f08077e;
  
  public static final int tabMode = 0x7f08077f;
  
  public static final int tab_1_holder = 0x7f080780;
  
  public static final int tab_course_learn_holder = 0x7f080781;
  
  public static final int tab_course_learned_holder = 0x7f080782;
  
  public static final int tab_course_learning_holder = 0x7f080783;
  
  public static final int tab_course_new_holder = 0x7f080784;
  
  public static final int tab_course_preview_holder = 0x7f080785;
  
  public static final int tab_course_task_holder = 0x7f080786;
  
  public static final int tab_demand_course_desc_holder = 0x7f080787;
  
  public static final int tab_demand_course_unit_list_holder = 0x7f080788;
  
  public static final int tab_home = 0x7f080789;
  
  public static final int tab_img_holder = 0x7f08078a;
  
  public static final int tab_knowledge = 0x7f08078b;
  
  public static final int tab_learn = 0x7f08078c;
  
  public static final int tab_me = 0x7f08078d;
  
  public static final int tab_qa = 0x7f08078e;
  
  public static final int tab_text_holder = 0x7f08078f;
  
  public static final int tab_unselected = 0x7f080790;
  
  public static final int tab_widget_title = 0x7f080791;
  
  public static final int table = 0x7f080792;
  
  public static final int table_column_plus_after = 0x7f080793;
  
  public static final int table_column_plus_before = 0x7f080794;
  
  public static final int table_column_remove = 0x7f080795;
  
  public static final int table_column_width = 0x7f080796;
  
  public static final int table_edit = 0x7f080797;
  
  public static final int table_large = 0x7f080798;
  
  public static final int table_row_height = 0x7f080799;
  
  public static final int table_row_plus_after = 0x7f08079a;
  
  public static final int table_row_plus_before = 0x7f08079b;
  
  public static final int table_row_remove = 0x7f08079c;
  
  public static final int tablet = 0x7f08079d;
  
  public static final int tablet_android = 0x7f08079e;
  
  public static final int tablet_ipad = 0x7f08079f;
  
  public static final int tag = 0x7f0807a0;
  
  public static final int tag_faces = 0x7f0807a1;
  
  public static final int tag_item_view = 0x7f0807a2;
  
  public static final int tag_multiple = 0x7f0807a3;
  
  public static final int tag_outline = 0x7f0807a4;
  
  public static final int tag_text_outline = 0x7f0807a5;
  
  public static final int task_btn = 0x7f0807a6;
  
  public static final int task_completeness = 0x7f080b91;
  
  public static final int task_course_answer_count = 0x7f080b92;
  
  public static final int task_course_bg_layout = 0x7f0807a7;
  
  public static final int task_course_item_course_info_static_text = 0x7f080b93;
  
  public static final int task_course_item_course_info_text = 0x7f080b94;
  
  public static final int task_course_item_name = 0x7f080b95;
  
  public static final int task_course_item_status_icon = 0x7f080b96;
  
  public static final int task_course_item_teacher_name = 0x7f080b97;
  
  public static final int task_course_progress_bar = 0x7f080b98;
  
  public static final int task_course_progress_num_text = 0x7f080b99;
  
  public static final int task_course_question_count = 0x7f080b9a;
  
  public static final int task_deadline = 0x7f080b9b;
  
  public static final int task_header = 0x7f0807a8;
  
  public static final int task_header_institution_img = 0x7f080b9c;
  
  public static final int task_header_institution_name = 0x7f080b9d;
  
  public static final int task_header_institution_name_letter = 0x7f080b9e;
  
  public static final int task_institution_name = 0x7f080b9f;
  
  public static final int task_layout = 0x7f080ba0;
  
  public static final int task_left_days = 0x7f080ba1;
  
  public static final int task_subtitle_text_view = 0x7f080ba2;
  
  public static final int task_title_text_view = 0x7f080ba3;
  
  public static final int taxi = 0x7f0807a9;
  
  public static final int teacherCircleView = 0x7f080ba4;
  
  public static final int teacherDescriptionText = 0x7f080ba5;
  
  public static final int teacherImage = 0x7f080ba6;
  
  public static final int teacherName = 0x7f080ba7;
  
  public static final int teacherNameText = 0x7f080ba8;
  
  public static final int teacherText = 0x7f080ba9;
  
  public static final int teacherTitleText = 0x7f080baa;
  
  public static final int teacher_image_view = 0x7f080bab;
  
  public static final int teacher_label = 0x7f080bac;
  
  public static final int teacher_name = 0x7f080bad;
  
  public static final int teacher_name_text_view = 0x7f080bae;
  
  public static final int teacher_text = 0x7f080baf;
  
  public static final int teacher_view = 0x7f0807aa;
  
  public static final int teaching_course = 0x7f080d36;
  
  public static final int teamviewer = 0x7f0807ab;
  
  public static final int telegram = 0x7f0807ac;
  
  public static final int television = 0x7f0807ad;
  
  public static final int television_guide = 0x7f0807ae;
  
  public static final int temperature_celsius = 0x7f0807af;
  
  public static final int temperature_fahrenheit = 0x7f0807b0;
  
  public static final int temperature_kelvin = 0x7f0807b1;
  
  public static final int tennis = 0x7f0807b2;
  
  public static final int tent = 0x7f0807b3;
  
  public static final int terrain = 0x7f0807b4;
  
  public static final int text = 0x7f0807b5;
  
  public static final int text2 = 0x7f0807b6;
  
  public static final int textCounterTextView = 0x7f0807b7;
  
  public static final int textEditText = 0x7f0807b8;
  
  public static final int textSpacerNoButtons = 0x7f0807b9;
  
  public static final int textSpacerNoTitle = 0x7f0807ba;
  
  public static final int textView10 = 0x7f0807bb;
  
  public static final int textView11 = 0x7f0807bc;
  
  public static final int textView12 = 0x7f0807bd;
  
  public static final int textView13 = 0x7f0807be;
  
  public static final int textView14 = 0x7f0807bf;
  
  public static final int textView15 = 0x7f0807c0;
  
  public static final int textView16 = 0x7f0807c1;
  
  public static final int textView17 = 0x7f0807c2;
  
  public static final int textView18 = 0x7f0807c3;
  
  public static final int textView19 = 0x7f0807c4;
  
  public static final int textView20 = 0x7f0807c5;
  
  public static final int textView21 = 0x7f0807c6;
  
  public static final int textView22 = 0x7f0807c7;
  
  public static final int textView23 = 0x7f0807c8;
  
  public static final int textView24 = 0x7f0807c9;
  
  public static final int textView25 = 0x7f0807ca;
  
  public static final int textView26 = 0x7f0807cb;
  
  public static final int textView27 = 0x7f0807cc;
  
  public static final int textView28 = 0x7f0807cd;
  
  public static final int textView29 = 0x7f0807ce;
  
  /**
   * textView3 follows textView29 and precedes textView30 for the same character-wise reason; the
   * numeric suffix plays no part in ordering.
   */
  public static final int textView3 = 0x7f0807cf;
  
  public static final int textView30 = 0x7f0807d0;
  
  public static final int textView31 = 0x7f0807d1;
  
  public static final int textView32 = 0x7f0807d2;
  
  public static final int textView33 = 0x7f0807d3;
  
  public static final int textView34 = 0x7f0807d4;
  
  public static final int textView4 = 0x7f0807d5;
  
  public static final int textView5 = 0x7f0807d6;
  
  public static final int textView7 = 0x7f0807d7;
  
  public static final int textView8 = 0x7f0807d8;
  
  public static final int textView9 = 0x7f0807d9;
  
  public static final int text_about = 0x7f0807da;
  
  public static final int text_card_number = 0x7f0807db;
  
  public static final int text_career = 0x7f0807dc;
  
  public static final int text_category = 0x7f0807dd;
  
  public static final int text_change_password = 0x7f0807de;
  
  public static final int text_charge = 0x7f0807df;
  
  public static final int text_confirm = 0x7f080bb0;
  
  public static final int text_confirm_password = 0x7f0807e0;
  
  public static final int text_course_challenge = 0x7f0807e1;
  
  public static final int text_course_description_title = 0x7f0807e2;
  
  public static final int text_course_evaluate = 0x7f0807e3;
  
  public static final int text_course_study_address = 0x7f0807e4;
  
  public static final int text_course_study_mode = 0x7f0807e5;
  
  public static final int text_course_time = 0x7f0807e6;
  
  public static final int text_course_tip = 0x7f0807e7;
  
  public static final int text_exam_hard = 0x7f0807e8;
  
  public static final int text_expiredate = 0x7f0807e9;
  
  public static final int text_gender = 0x7f0807ea;
  
  public static final int text_help = 0x7f0807eb;
  
  public static final int text_input_password_toggle = 0x7f0807ec;
  
  public static final int text_member_info = 0x7f0807ed;
  
  public static final int text_msg = 0x7f0807ee;
  
  public static final int text_my_amount = 0x7f0807ef;
  
  public static final int text_my_category = 0x7f0807f0;
  
  public static final int text_my_msg = 0x7f0807f1;
  
  public static final int text_my_name = 0x7f0807f2;
  
  public static final int text_my_region = 0x7f0807f3;
  
  public static final int text_my_vip_expiredate = 0x7f0807f4;
  
  public static final int text_name = 0x7f0807f5;
  
  public static final int text_new_password = 0x7f0807f6;
  
  public static final int text_old_password = 0x7f0807f7;
  
  public static final int text_organization = 0x7f0807f8;
  
  public static final int text_password = 0x7f0807f9;
  
  public static final int text_phone = 0x7f0807fa;
  
  public static final int text_phone_number = 0x7f0807fb;
  
  public static final int text_region = 0x7f0807fc;
  
  public static final int text_reset = 0x7f080bb1;
  
  public static final int text_teacher = 0x7f0807fd;
  
  public static final int text_to_speech = 0x7f0807fe;
  
  public static final int text_to_speech_off = 0x7f0807ff;
  
  public static final int text_user_img = 0x7f080800;
  
  public static final int text_verify_code = 0x7f080801;
  
  public static final int text_view4 = 0x7f080802;
  
  public static final int text_vip = 0x7f080803;
  
  public static final int textinput_counter = 0x7f080804;
  
  public static final int textinput_error = 0x7f080805;
  
  public static final int texture = 0x7f080806;
  
  public static final int textview = 0x7f080807;
  
  public static final int theater = 0x7f080808;
  
  public static final int theme_light_dark = 0x7f080809;
  
  public static final int thermometer = 0x7f08080a;
  
  public static final int thermometer_lines = 0x7f08080b;
  
  public static final int thumb_down = 0x7f08080c;
  
  public static final int thumb_down_outline = 0x7f08080d;
  
  public static final int thumb_up = 0x7f08080e;
  
  public static final int thumb_up_outline = 0x7f08080f;
  
  public static final int thumbnailImg = 0x7f080bb2;
  
  public static final int thumbs_up_down = 0x7f080810;
  
  public static final int ticket = 0x7f080811;
  
  public static final int ticket_account = 0x7f080812;
  
  public static final int tie = 0x7f080813;
  
  public static final int time = 0x7f080814;
  
  public static final int time_holder = 0x7f080815;
  
  public static final int timelapse = 0x7f080816;
  
  public static final int timer = 0x7f080817;
  
  public static final int timer_10 = 0x7f080818;
  
  public static final int timer_3 = 0x7f080819;
  
  public static final int timer_off = 0x7f08081a;
  
  public static final int timer_sand = 0x7f08081b;
  
  public static final int timer_view = 0x7f08081c;
  
  public static final int timetable = 0x7f08081d;
  
  public static final int tipLabel = 0x7f08081e;
  
  public static final int title = 0x7f08081f;
  
  public static final int titleDividerNoCustom = 0x7f080820;
  
  public static final int titleEditText = 0x7f080821;
  
  public static final int titleLayout = 0x7f080822;
  
  public static final int title_template = 0x7f080823;
  
  public static final int title_tv = 0x7f080824;
  
  public static final int toggle_switch = 0x7f080825;
  
  public static final int toggle_switch_off = 0x7f080826;
  
  public static final int toolbar = 0x7f080827;
  
  public static final int toolbar_title = 0x7f080f60;
  
  public static final int tooltip = 0x7f080828;
  
  public static final int tooltip_edit = 0x7f080829;
  
  public static final int tooltip_image = 0x7f08082a;
  
  public static final int tooltip_outline = 0x7f08082b;
  
  public static final int tooltip_outline_plus = 0x7f08082c;
  
  public static final int tooltip_text = 0x7f08082d;
  
  public static final int top = 0x7f08082e;
  
  public static final int topPanel = 0x7f08082f;
  
  public static final int topbar = 0x7f080830;
  
  public static final int topbar_bg = 0x7f080831;
  
  public static final int tor = 0x7f080832;
  
  public static final int touch_outside = 0x7f080833;
  
  public static final int traffic_light = 0x7f080834;
  
  public static final int train = 0x7f080835;
  
  public static final int tram = 0x7f080836;
  
  public static final int transcribe = 0x7f080837;
  
  public static final int transcribe_close = 0x7f080838;
  
  public static final int transfer = 0x7f080839;
  
  public static final int transition_current_scene = 0x7f08083a;
  
  public static final int transition_layout_save = 0x7f08083b;
  
  public static final int transition_position = 0x7f08083c;
  
  public static final int transition_scene_layoutid_cache = 0x7f08083d;
  
  public static final int transition_transform = 0x7f08083e;
  
  public static final int tree = 0x7f08083f;
  
  public static final int tree_item = 0x7f080840;
  
  public static final int tree_list = 0x7f080841;
  
  public static final int trello = 0x7f080842;
  
  public static final int trending_down = 0x7f080843;
  
  public static final int trending_neutral = 0x7f080844;
  
  public static final int trending_up = 0x7f080845;
  
  public static final int trophy = 0x7f080846;
  
  public static final int trophy_award = 0x7f080847;
  
  public static final int trophy_variant = 0x7f080848;
  
  public static final int truck = 0x7f080849;
  
  public static final int tshirt_crew = 0x7f08084a;
  
  public static final int tshirt_v = 0x7f08084b;
  
  public static final int tumblr = 0x7f08084c;
  
  public static final int tumblr_reblog = 0x7f08084d;
  
  public static final int tvMsg = 0x7f08084e;
  
  public static final int tv_answer_item_content = 0x7f080c45;
  
  public static final int tv_auto = 0x7f08084f;
  
  public static final int tv_bit = 0x7f080850;
  
  public static final int tv_change_password = 0x7f080d37;
  
  public static final int tv_charge_button_one = 0x7f080d38;
  
  public static final int tv_charge_button_two = 0x7f080d39;
  
  public static final int tv_charge_card_button = 0x7f080d3a;
  
  public static final int tv_charge_cash_button = 0x7f080d3b;
  
  public static final int tv_content = 0x7f080851;
  
  public static final int tv_course_message_title = 0x7f080c46;
  
  public static final int tv_curtime = 0x7f080852;
  
  public static final int tv_curtime_land = 0x7f080853;
  
  public static final int tv_de_ranking = 0x7f080854;
  
  public static final int tv_de_ranking_name = 0x7f080855;
  
  public static final int tv_de_ranking_score = 0x7f080856;
  
  public static final int tv_desc = 0x7f080c47;
  
  public static final int tv_dir_count = 0x7f080857;
  
  public static final int tv_dir_name = 0x7f080858;
  
  public static final int tv_empty_view = 0x7f080c48;
  
  public static final int tv_exam_rank = 0x7f080859;
  
  public static final int tv_exam_score = 0x7f08085a;
  
  public static final int tv_fit = 0x7f08085b;
  
  public static final int tv_flu = 0x7f08085c;
  
  public static final int tv_fourthree = 0x7f08085d;
  
  public static final int tv_full = 0x7f08085e;
  
  public static final int tv_hd = 0x7f08085f;
  
  public static final int tv_hint = 0x7f080c49;
  
  public static final int tv_ins_name = 0x7f080860;
  
  public static final int tv_item = 0x7f080d3c;
  
  public static final int tv_light = 0x7f080861;
  
  public static final int tv_member_desc = 0x7f080c4a;
  
  public static final int tv_next = 0x7f080c4b;
  
  public static final int tv_ninty = 0x7f080862;
  
  public static final int tv_privacy = 0x7f080863;
  
  public static final int tv_publish_date = 0x7f080c4c;
  
  public static final int tv_question_wrong_item_solution = 0x7f080c4d;
  
  public static final int tv_sc = 0x7f080864;
  
  public static final int tv_sd = 0x7f080865;
  
  public static final int tv_six = 0x7f080866;
  
  public static final int tv_six_sixty = 0x7f080867;
  
  public static final int tv_sixteennine = 0x7f080868;
  
  public static final int tv_sp = 0x7f080869;
  
  public static final int tv_speed = 0x7f08086a;
  
  public static final int tv_speed05 = 0x7f08086b;
  
  public static final int tv_speed10 = 0x7f08086c;
  
  public static final int tv_speed12 = 0x7f08086d;
  
  public static final int tv_speed15 = 0x7f08086e;
  
  public static final int tv_speed20 = 0x7f08086f;
  
  public static final int tv_srt1 = 0x7f080870;
  
  public static final int tv_srt2 = 0x7f080871;
  
  public static final int tv_srt3 = 0x7f080872;
  
  public static final int tv_srtnone = 0x7f080873;
  
  public static final int tv_st_name = 0x7f080874;
  
  public static final int tv_task_name = 0x7f080875;
  
  public static final int tv_teacher_more = 0x7f080876;
  
  public static final int tv_teacher_name = 0x7f080877;
  
  public static final int tv_three = 0x7f080878;
  
  public static final int tv_timer = 0x7f080c4e;
  
  public static final int tv_title = 0x7f080879;
  
  public static final int tv_tottime = 0x7f08087a;
  
  public static final int tv_tottime_land = 0x7f08087b;
  
  public static final int tv_vip_money = 0x7f08087c;
  
  public static final int tv_vip_num = 0x7f08087d;
  
  public static final int tv_vip_time = 0x7f08087e;
  
  public static final int tv_volume = 0x7f08087f;
  
  public static final int twitch = 0x7f080880;
  
  public static final int twitter = 0x7f080881;
  
  public static final int twitter_box = 0x7f080882;
  
  public static final int twitter_circle = 0x7f080883;
  
  public static final int twitter_retweet = 0x7f080884;
  
  public static final int txt_item_title = 0x7f080885;
  
  public static final int txt_selected = 0x7f080886;
  
  public static final int typeView = 0x7f080bb3;
  
  public static final int ubuntu = 0x7f080887;
  
  public static final int umbrella = 0x7f080888;
  
  public static final int umbrella_outline = 0x7f080889;
  
  public static final int umeng_common_icon_view = 0x7f08088a;
  
  public static final int umeng_common_notification = 0x7f08088b;
  
  public static final int umeng_common_notification_controller = 0x7f08088c;
  
  public static final int umeng_common_progress_bar = 0x7f08088d;
  
  public static final int umeng_common_progress_text = 0x7f08088e;
  
  public static final int umeng_common_rich_notification_cancel = 0x7f08088f;
  
  public static final int umeng_common_rich_notification_continue = 0x7f080890;
  
  public static final int umeng_common_title = 0x7f080891;
  
  public static final int umeng_update_content = 0x7f080892;
  
  public static final int umeng_update_frame = 0x7f080893;
  
  public static final int umeng_update_id_cancel = 0x7f080894;
  
  public static final int umeng_update_id_check = 0x7f080895;
  
  public static final int umeng_update_id_close = 0x7f080896;
  
  public static final int umeng_update_id_ignore = 0x7f080897;
  
  public static final int umeng_update_id_ok = 0x7f080898;
  
  public static final int umeng_update_wifi_indicator = 0x7f080899;
  
  public static final int un_read_icon = 0x7f08089a;
  
  public static final int undo = 0x7f08089b;
  
  public static final int undo_variant = 0x7f08089c;
  
  public static final int unfold_less = 0x7f08089d;
  
  public static final int unfold_more = 0x7f08089e;
  
  public static final int ungroup = 0x7f08089f;
  
  public static final int uniform = 0x7f0808a0;
  
  public static final int untappd = 0x7f0808a1;
  
  public static final int up = 0x7f0808a2;
  
  public static final int update = 0x7f0808a3;
  
  public static final int update_msg = 0x7f0808a4;
  
  public static final int update_msg1 = 0x7f0808a5;
  
  public static final int update_msg2 = 0x7f0808a6;
  
  public static final int upload = 0x7f0808a7;
  
  public static final int upload_status = 0x7f0808a8;
  
  public static final int usb = 0x7f0808a9;
  
  public static final int useLogo = 0x7f0808aa;
  
  public static final int user_career = 0x7f0808ab;
  
  public static final int user_category = 0x7f0808ac;
  
  public static final int user_confirm_password = 0x7f0808ad;
  
  public static final int user_info_avatar_img = 0x7f080d3d;
  
  public static final int user_info_category_value = 0x7f080d3e;
  
  public static final int user_info_female = 0x7f080d3f;
  
  public static final int user_info_male = 0x7f080d40;
  
  public static final int user_info_name_value = 0x7f080d41;
  
  public static final int user_info_organization_value = 0x7f080d42;
  
  public static final int user_info_region_value = 0x7f080d43;
  
  public static final int user_name = 0x7f0808ae;
  
  public static final int user_name_holder = 0x7f0808af;
  
  public static final int user_new_password = 0x7f0808b0;
  
  public static final int user_old_password = 0x7f0808b1;
  
  public static final int user_organization = 0x7f0808b2;
  
  public static final int user_password = 0x7f0808b3;
  
  public static final int user_phone = 0x7f0808b4;
  
  public static final int user_region = 0x7f0808b5;
  
  public static final int user_verify_code = 0x7f0808b6;
  
  public static final int username_edittext = 0x7f080aa7;
  
  public static final int vPager = 0x7f0808b7;
  
  public static final int v_del = 0x7f0808b8;
  
  public static final int v_zoom = 0x7f0808b9;
  
  public static final int value = 0x7f080c4f;
  
  public static final int vector_curve = 0x7f0808ba;
  
  public static final int vector_point = 0x7f0808bb;
  
  public static final int vector_square = 0x7f0808bc;
  
  public static final int verified = 0x7f0808bd;
  
  public static final int version_text = 0x7f0808be;
  
  public static final int vibrate = 0x7f0808bf;
  
  public static final int video = 0x7f0808c0;
  
  public static final int video_off = 0x7f0808c1;
  
  public static final int video_switch = 0x7f0808c2;
  
  public static final int videochange = 0x7f0808c3;
  
  public static final int view_agenda = 0x7f0808c4;
  
  public static final int view_array = 0x7f0808c5;
  
  public static final int view_carousel = 0x7f0808c6;
  
  public static final int view_column = 0x7f0808c7;
  
  public static final int view_count = 0x7f080c50;
  
  public static final int view_dashboard = 0x7f0808c8;
  
  public static final int view_day = 0x7f0808c9;
  
  public static final int view_empty = 0x7f080c51;
  
  public static final int view_grid = 0x7f0808ca;
  
  public static final int view_headline = 0x7f0808cb;
  
  public static final int view_layout = 0x7f0808cc;
  
  public static final int view_list = 0x7f0808cd;
  
  public static final int view_loading = 0x7f080bb4;
  
  public static final int view_module = 0x7f0808ce;
  
  public static final int view_offset_helper = 0x7f0808cf;
  
  public static final int view_pager = 0x7f0808d0;
  
  public static final int view_quilt = 0x7f0808d1;
  
  public static final int view_server_error = 0x7f080c53;
  
  public static final int view_stream = 0x7f0808d2;
  
  public static final int view_week = 0x7f0808d3;
  
  public static final int viewpager_holder = 0x7f0808d4;
  
  public static final int vimeo = 0x7f0808d5;
  
  public static final int vine = 0x7f0808d6;
  
  public static final int vip_period = 0x7f080d44;
  
  public static final int vip_title = 0x7f0808d7;
  
  public static final int vip_user_layout = 0x7f0808d8;
  
  public static final int visible = 0x7f0808d9;
  
  public static final int vk = 0x7f0808da;
  
  public static final int vk_box = 0x7f0808db;
  
  public static final int vk_circle = 0x7f0808dc;
  
  public static final int voicemail = 0x7f0808dd;
  
  public static final int volume_high = 0x7f0808de;
  
  public static final int volume_low = 0x7f0808df;
  
  public static final int volume_medium = 0x7f0808e0;
  
  public static final int volume_off = 0x7f0808e1;
  
  public static final int vp_photos = 0x7f0808e2;
  
  public static final int vpn = 0x7f0808e3;
  
  public static final int walk = 0x7f0808e4;
  
  public static final int wallet = 0x7f0808e5;
  
  public static final int wallet_giftcard = 0x7f0808e6;
  
  public static final int wallet_membership = 0x7f0808e7;
  
  public static final int wallet_travel = 0x7f0808e8;
  
  public static final int watch = 0x7f0808e9;
  
  public static final int watch_export = 0x7f0808ea;
  
  public static final int watch_import = 0x7f0808eb;
  
  public static final int water = 0x7f0808ec;
  
  public static final int water_off = 0x7f0808ed;
  
  public static final int water_pump = 0x7f0808ee;
  
  public static final int weather_cloudy = 0x7f0808ef;
  
  public static final int weather_fog = 0x7f0808f0;
  
  public static final int weather_hail = 0x7f0808f1;
  
  public static final int weather_lightning = 0x7f0808f2;
  
  public static final int weather_night = 0x7f0808f3;
  
  public static final int weather_partlycloudy = 0x7f0808f4;
  
  public static final int weather_pouring = 0x7f0808f5;
  
  public static final int weather_rainy = 0x7f0808f6;
  
  public static final int weather_snowy = 0x7f0808f7;
  
  public static final int weather_sunny = 0x7f0808f8;
  
  public static final int weather_sunset = 0x7f0808f9;
  
  public static final int weather_sunset_down = 0x7f0808fa;
  
  public static final int weather_sunset_up = 0x7f0808fb;
  
  public static final int weather_windy = 0x7f0808fc;
  
  public static final int weather_windy_variant = 0x7f0808fd;
  
  public static final int web = 0x7f0808fe;
  
  public static final int webBodyView = 0x7f080c54;
  
  public static final int web_view = 0x7f0808ff;
  
  public static final int webcam = 0x7f080900;
  
  public static final int webview = 0x7f080901;
  
  public static final int webview_recommend = 0x7f080d45;
  
  public static final int weight = 0x7f080902;
  
  public static final int weight_kilogram = 0x7f080903;
  
  public static final int whatsapp = 0x7f080904;
  
  public static final int wheelchair_accessibility = 0x7f080905;
  
  public static final int white_balance_auto = 0x7f080906;
  
  public static final int white_balance_incandescent = 0x7f080907;
  
  public static final int white_balance_irradescent = 0x7f080908;
  
  public static final int white_balance_sunny = 0x7f080909;
  
  public static final int wifi = 0x7f08090a;
  
  public static final int wifi_download = 0x7f08090b;
  
  public static final int wii = 0x7f08090c;
  
  public static final int wikipedia = 0x7f08090d;
  
  public static final int window_close = 0x7f08090e;
  
  public static final int window_closed = 0x7f08090f;
  
  public static final int window_maximize = 0x7f080910;
  
  public static final int window_minimize = 0x7f080911;
  
  public static final int window_open = 0x7f080912;
  
  public static final int window_restore = 0x7f080913;
  
  public static final int windows = 0x7f080914;
  
  public static final int withText = 0x7f080915;
  
  public static final int wordpress = 0x7f080916;
  
  public static final int worker = 0x7f080917;
  
  public static final int wrap_content = 0x7f080918;
  
  public static final int wrong_answer_pager = 0x7f080c55;
  
  public static final int wunderlist = 0x7f080919;
  
  public static final int wv_about_webpage = 0x7f080d46;
  
  public static final int wv_question_wrong_item_body = 0x7f080c56;
  
  public static final int wxpay_btn = 0x7f08091a;
  
  public static final int xbox = 0x7f08091b;
  
  public static final int xbox_controller = 0x7f08091c;
  
  public static final int xbox_controller_off = 0x7f08091d;
  
  public static final int xda = 0x7f08091e;
  
  public static final int xml = 0x7f08091f;
  
  public static final int yeast = 0x7f080920;
  
  public static final int yelp = 0x7f080921;
  
  public static final int youtube_play = 0x7f080922;
  
  /**
   * Last entry, index 0x0923 = 2339. While the sorted, gap-free numbering holds, adding a name
   * anywhere but after this one shifts the index, and so the value, of every name sorted after it.
   * Values are therefore not stable across changes to the set of names.
   */
  public static final int zip_box = 0x7f080923;
}
}
