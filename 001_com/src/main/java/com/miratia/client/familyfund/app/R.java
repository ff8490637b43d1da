package com.miratia.client.familyfund.app;

public final class R {
    public static final class attr {
        public static final int fastScrollEnabled = 922812429;
        public static final int fastScrollHorizontalThumbDrawable = 922812432;
        public static final int fastScrollHorizontalTrackDrawable = 922812433;
        public static final int fastScrollVerticalThumbDrawable = 922812430;
        public static final int fastScrollVerticalTrackDrawable = 922812431;
        public static final int font = 922812423;
        public static final int fontProviderAuthority = 922812416;
        public static final int fontProviderCerts = 922812419;
        public static final int fontProviderFetchStrategy = 922812420;
        public static final int fontProviderFetchTimeout = 922812421;
        public static final int fontProviderPackage = 922812417;
        public static final int fontProviderQuery = 922812418;
        public static final int fontStyle = 922812422;
        public static final int fontWeight = 922812424;
        public static final int layoutManager = 922812425;
        public static final int reverseLayout = 922812427;
        public static final int spanCount = 922812426;
        public static final int stackFromEnd = 922812428;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 923074560;
    }

    public static final class color {
        public static final int accent = 923205633;
        public static final int background = 923205634;
        public static final int background_label = 923205635;
        public static final int black = 923205636;
        public static final int black_text = 923205637;
        public static final int black_text_22 = 923205638;
        public static final int black_text_gray = 923205639;
        public static final int btn_enable = 923205640;
        public static final int default_bg = 923205641;
        public static final int divider = 923205642;
        public static final int divider_bottom = 923205643;
        public static final int gray_divider_line = 923205644;
        public static final int icons = 923205645;
        public static final int notification_action_color_filter = 923205632;
        public static final int notification_icon_bg_color = 923205646;
        public static final int notification_material_background_media_default_color = 923205647;
        public static final int operation_orange = 923205648;
        public static final int primary = 923205649;
        public static final int primary_blue = 923205650;
        public static final int primary_text_default_material_dark = 923205651;
        public static final int ripple_material_light = 923205652;
        public static final int secondary_text_default_material_dark = 923205653;
        public static final int secondary_text_default_material_light = 923205654;
        public static final int text_bg = 923205655;
        public static final int text_fall = 923205656;
        public static final int text_label = 923205657;
        public static final int text_primary = 923205658;
        public static final int text_rise = 923205659;
        public static final int text_secondary = 923205660;
        public static final int text_secondary_light = 923205661;
        public static final int today_profit_orange = 923205662;
        public static final int transparent = 923205663;
        public static final int white = 923205664;
    }

    public static final class dimen {
        public static final int actionbar_size = 923140100;
        public static final int btn_height = 923140101;
        public static final int compat_button_inset_horizontal_material = 923140102;
        public static final int compat_button_inset_vertical_material = 923140103;
        public static final int compat_button_padding_horizontal_material = 923140104;
        public static final int compat_button_padding_vertical_material = 923140105;
        public static final int compat_control_corner_material = 923140106;
        public static final int divider_height = 923140107;
        public static final int fastscroll_default_thickness = 923140108;
        public static final int fastscroll_margin = 923140109;
        public static final int fastscroll_minimum_range = 923140110;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 923140111;
        public static final int item_touch_helper_swipe_escape_max_velocity = 923140112;
        public static final int item_touch_helper_swipe_escape_velocity = 923140113;
        public static final int margin_10 = 923140114;
        public static final int margin_12 = 923140115;
        public static final int margin_16 = 923140116;
        public static final int margin_20 = 923140117;
        public static final int margin_24 = 923140118;
        public static final int margin_4 = 923140119;
        public static final int margin_40 = 923140120;
        public static final int margin_48 = 923140121;
        public static final int margin_8 = 923140122;
        public static final int notification_action_icon_size = 923140123;
        public static final int notification_action_text_size = 923140124;
        public static final int notification_big_circle_margin = 923140125;
        public static final int notification_content_margin_start = 923140097;
        public static final int notification_large_icon_height = 923140126;
        public static final int notification_large_icon_width = 923140127;
        public static final int notification_main_column_padding_top = 923140098;
        public static final int notification_media_narrow_margin = 923140099;
        public static final int notification_right_icon_size = 923140128;
        public static final int notification_right_side_padding_top = 923140096;
        public static final int notification_small_icon_background_padding = 923140129;
        public static final int notification_small_icon_size_as_large = 923140130;
        public static final int notification_subtext_size = 923140131;
        public static final int notification_top_pad = 923140132;
        public static final int notification_top_pad_large_text = 923140133;
        public static final int primary_large = 923140134;
        public static final int primary_middle = 923140135;
        public static final int primary_small = 923140136;
        public static final int secondary_large = 923140137;
        public static final int secondary_middle = 923140138;
        public static final int shape_rectangle_radius = 923140139;
        public static final int textsize_large = 923140140;
        public static final int textsize_middle = 923140141;
        public static final int textsize_small = 923140142;
        public static final int textsize_xlarge_24dp = 923140143;
        public static final int textsize_xsmall = 923140144;
        public static final int textsize_xxlarge = 923140145;
        public static final int textsize_xxsmall = 923140146;
        public static final int unimportant_middle = 923140147;
        public static final int unimportant_small = 923140148;
    }

    public static final class drawable {
        public static final int back_gray_icon = 922877952;
        public static final int bg_btn_blue = 922877953;
        public static final int bg_btn_blue_rounded = 922877954;
        public static final int bg_btn_default = 922877955;
        public static final int bg_btn_grey = 922877956;
        public static final int bg_btn_orange_rounded = 922877957;
        public static final int bg_eduction_start = 922877958;
        public static final int bg_pension_start = 922877959;
        public static final int divider_red = 922877960;
        public static final int family_bg = 922877961;
        public static final int ic_arrow_right_gray = 922877962;
        public static final int ic_back_white = 922877963;
        public static final int ic_collect = 922877964;
        public static final int ic_deal_channel_tip_blue = 922877965;
        public static final int ic_plan_help = 922877966;
        public static final int ic_share = 922877967;
        public static final int img_edu_plan_splash = 922877968;
        public static final int img_pension_splash = 922877969;
        public static final int notification_action_background = 922877970;
        public static final int notification_bg = 922877971;
        public static final int notification_bg_low = 922877972;
        public static final int notification_bg_low_normal = 922877973;
        public static final int notification_bg_low_pressed = 922877974;
        public static final int notification_bg_normal = 922877975;
        public static final int notification_bg_normal_pressed = 922877976;
        public static final int notification_icon_background = 922877977;
        public static final int notification_template_icon_bg = 922877981;
        public static final int notification_template_icon_low_bg = 922877982;
        public static final int notification_tile_bg = 922877978;
        public static final int notify_panel_notification_icon_bg = 922877979;
        public static final int share_gray = 922877980;
    }

    public static final class id {
        public static final int action0 = 923336758;
        public static final int action_container = 923336755;
        public static final int action_divider = 923336762;
        public static final int action_image = 923336756;
        public static final int action_text = 923336757;
        public static final int actions = 923336771;
        public static final int async = 923336710;
        public static final int back_img = 923336739;
        public static final int blocking = 923336711;
        public static final int button_sell = 923336735;
        public static final int button_start = 923336748;
        public static final int button_store = 923336736;
        public static final int cancel_action = 923336759;
        public static final int chronometer = 923336767;
        public static final int dividerLine = 923336725;
        public static final int end_padder = 923336774;
        public static final int event_btn = 923336753;
        public static final int family_fund_assets_title_tv = 923336740;
        public static final int family_fund_assets_value_tv = 923336741;
        public static final int forever = 923336712;
        public static final int header_bg_img = 923336738;
        public static final int header_container = 923336737;
        public static final int ico_img = 923336749;
        public static final int icon = 923336769;
        public static final int icon_group = 923336772;
        public static final int imageview_bg = 923336746;
        public static final int imgArrow = 923336723;
        public static final int imgBack = 923336717;
        public static final int imgTips = 923336775;
        public static final int info = 923336768;
        public static final int italic = 923336713;
        public static final int item_touch_helper_previous_elevation = 923336704;
        public static final int layoutContainer = 923336744;
        public static final int layoutFundInfo = 923336721;
        public static final int layoutTitle = 923336715;
        public static final int layout_actionbar = 923336720;
        public static final int layout_content = 923336719;
        public static final int layout_label = 923336728;
        public static final int layout_value = 923336732;
        public static final int line1 = 923336705;
        public static final int line3 = 923336706;
        public static final int media_actions = 923336761;
        public static final int new_btn = 923336752;
        public static final int normal = 923336714;
        public static final int notification_background = 923336770;
        public static final int notification_main_column = 923336764;
        public static final int notification_main_column_container = 923336763;
        public static final int recycler_view = 923336743;
        public static final int right_icon = 923336773;
        public static final int right_side = 923336765;
        public static final int status_bar_latest_event_content = 923336760;
        public static final int summary_tv = 923336754;
        public static final int swipe_refresh_layout = 923336742;
        public static final int text = 923336707;
        public static final int text2 = 923336708;
        public static final int textViewFundCode = 923336724;
        public static final int textViewFundName = 923336722;
        public static final int textview_actionbar_right = 923336718;
        public static final int textview_actionbar_title = 923336716;
        public static final int textview_summary_label_news = 923336731;
        public static final int textview_summary_label_total = 923336729;
        public static final int textview_summary_value_news = 923336734;
        public static final int textview_summary_value_total = 923336733;
        public static final int textview_title_label = 923336726;
        public static final int textview_title_label_intro = 923336730;
        public static final int textview_title_value = 923336727;
        public static final int time = 923336766;
        public static final int title = 923336709;
        public static final int title_container = 923336750;
        public static final int title_tv = 923336751;
        public static final int view_middle = 923336747;
        public static final int webView = 923336745;
        public static final int img_share = 0x37090048;
        public static final int textViewTitle = 0x37090049;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 923402240;
        public static final int status_bar_notification_info_maxnum = 923402241;
    }

    public static final class layout {
        public static final int actionbar_base = 922943488;
        public static final int activity_education_plan = 922943489;
        public static final int activity_family_fund = 922943490;
        public static final int activity_funddetail = 922943491;
        public static final int activity_pension_plan = 922943492;
        public static final int activity_plan_splash = 922943493;
        public static final int item_family_fund = 922943494;
        public static final int notification_action = 922943495;
        public static final int notification_action_tombstone = 922943496;
        public static final int notification_media_action = 922943497;
        public static final int notification_media_cancel_action = 922943498;
        public static final int notification_template_big_media = 922943499;
        public static final int notification_template_big_media_custom = 922943500;
        public static final int notification_template_big_media_narrow = 922943501;
        public static final int notification_template_big_media_narrow_custom = 922943502;
        public static final int notification_template_custom_big = 922943503;
        public static final int notification_template_icon_group = 922943504;
        public static final int notification_template_lines_media = 922943505;
        public static final int notification_template_media = 922943506;
        public static final int notification_template_media_custom = 922943507;
        public static final int notification_template_part_chronometer = 922943508;
        public static final int notification_template_part_time = 922943509;
        public static final int view_actionbar_bottom_divider = 922943510;
        public static final int view_footer_family_fund = 922943511;
    }

    public static final class string {
        public static final int account_assets = 923009025;
        public static final int cant_get_deal_channel = 923009026;
        public static final int channel_disable = 923009027;
        public static final int collect = 923009028;
        public static final int deal_channel_tips = 923009029;
        public static final int discovery_pension_plan_label = 923009030;
        public static final int discovery_pension_plan_news_label = 923009031;
        public static final int discovery_pension_plan_total_label = 923009032;
        public static final int discovery_profit_news = 923009033;
        public static final int discovery_profit_total = 923009034;
        public static final int discovery_property_total = 923009035;
        public static final int discovery_request_property_error = 923009036;
        public static final int family_fund_tips = 923009037;
        public static final int introduction = 923009038;
        public static final int net_error = 923009039;
        public static final int position_vaule = 923009040;
        public static final int property_education = 923009041;
        public static final int server_error = 923009042;
        public static final int set_up_account = 923009043;
        public static final int share = 923009044;
        public static final int status_bar_notification_info_overflow = 923009024;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 923271168;
        public static final int TextAppearance_Compat_Notification_Info = 923271169;
        public static final int TextAppearance_Compat_Notification_Info_Media = 923271170;
        public static final int TextAppearance_Compat_Notification_Line2 = 923271178;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 923271179;
        public static final int TextAppearance_Compat_Notification_Media = 923271171;
        public static final int TextAppearance_Compat_Notification_Time = 923271172;
        public static final int TextAppearance_Compat_Notification_Time_Media = 923271173;
        public static final int TextAppearance_Compat_Notification_Title = 923271174;
        public static final int TextAppearance_Compat_Notification_Title_Media = 923271175;
        public static final int Widget_Compat_NotificationActionContainer = 923271176;
        public static final int Widget_Compat_NotificationActionText = 923271177;
    }

    public static final class styleable {
        public static final int[] FontFamily = {922812416, 922812417, 922812418, 922812419, 922812420, 922812421};
        public static final int[] FontFamilyFont = {922812422, 922812423, 922812424};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 922812425, 922812426, 922812427, 922812428, 922812429, 922812430, 922812431, 922812432, 922812433};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
