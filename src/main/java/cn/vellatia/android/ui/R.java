package cn.vellatia.android.ui;

public final class R {
    public static final class id {
        public static final int spv_progress = 2131232585;
        public static final int spv_progress_bar = 2131232586;
        public static final int spv_progress_text = 2131232587;
        public static final int spv_text = 2131232588;

        private id() {
        }
    }
    public static final class layout {
        public static final int view_recycler_bottom_progress = 2131362309;
        public static final int view_recycler_footer = 2131362310;

        private layout() {
        }
    }
    public static final class string {
        public static final int app_name = 2131558460;
        public static final int search_menu_title = 2131558640;
        public static final int status_bar_notification_info_overflow = 2131558743;
        public static final int abc_action_bar_home_description = 2131558414;
        public static final int abc_action_bar_home_description_format = 2131558415;
        public static final int abc_action_bar_home_subtitle_description_format = 2131558416;
        public static final int abc_action_bar_up_description = 2131558417;
        public static final int abc_action_menu_overflow_description = 2131558418;
        public static final int abc_action_mode_done = 2131558419;
        public static final int abc_activity_chooser_view_see_all = 2131558420;
        public static final int abc_activitychooserview_choose_application = 2131558421;
        public static final int abc_capital_off = 2131558422;
        public static final int abc_capital_on = 2131558423;
        public static final int abc_font_family_body_1_material = 2131558424;
        public static final int abc_font_family_body_2_material = 2131558425;
        public static final int abc_font_family_button_material = 2131558426;
        public static final int abc_font_family_caption_material = 2131558427;
        public static final int abc_font_family_display_1_material = 2131558428;
        public static final int abc_font_family_display_2_material = 2131558429;
        public static final int abc_font_family_display_3_material = 2131558430;
        public static final int abc_font_family_display_4_material = 2131558431;
        public static final int abc_font_family_headline_material = 2131558432;
        public static final int abc_font_family_menu_material = 2131558433;
        public static final int abc_font_family_subhead_material = 2131558434;
        public static final int abc_font_family_title_material = 2131558435;
        public static final int abc_search_hint = 2131558436;
        public static final int abc_searchview_description_clear = 2131558437;
        public static final int abc_searchview_description_query = 2131558438;
        public static final int abc_searchview_description_search = 2131558439;
        public static final int abc_searchview_description_submit = 2131558440;
        public static final int abc_searchview_description_voice = 2131558441;
        public static final int abc_shareactionprovider_share_with = 2131558442;
        public static final int abc_shareactionprovider_share_with_application = 2131558443;
        public static final int abc_toolbar_collapse_description = 2131558444;
        public static final int recycler_bottom_default_text = 2131558628;
        public static final int recycler_bottom_progress_text = 2131558629;

        private string() {
        }
    }
}
