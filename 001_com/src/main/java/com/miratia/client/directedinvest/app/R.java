package com.miratia.client.directedinvest.app;

public final class R {

    public static final class attr {

        public static final int title_layout = 1090584576;
    }

    public static final class color {

        public static final int accent = 1090781184;

        public static final int alert_red = 1090781185;

        public static final int background = 1090781186;

        public static final int background_label = 1090781187;

        public static final int black = 1090781188;

        public static final int black_alpha = 1090781189;

        public static final int black_text = 1090781190;

        public static final int black_text_gray = 1090781191;

        public static final int blue_dark = 1090781192;

        public static final int blue_divider_line = 1090781193;

        public static final int bonus_sum_gold = 1090781194;

        public static final int btn_disable = 1090781195;

        public static final int btn_enable_divider_line = 1090781196;

        public static final int default_bg = 1090781197;

        public static final int deficit_property = 1090781198;

        public static final int directarea_bg = 1090781199;

        public static final int directarea_bottombtn_bg = 1090781200;

        public static final int divider = 1090781201;

        public static final int divider_bottom = 1090781202;

        public static final int divider_line = 1090781203;

        public static final int gold_color = 1090781204;

        public static final int gray_divider_line = 1090781205;

        public static final int gray_text = 1090781206;

        public static final int gray_text_88 = 1090781207;

        public static final int gray_text_light = 1090781208;

        public static final int icons = 1090781209;

        public static final int light_red = 1090781210;

        public static final int notice_bg = 1090781211;

        public static final int plan_tips_black_text = 1090781212;

        public static final int primary = 1090781213;

        public static final int primary_blue = 1090781214;

        public static final int primary_gold = 1090781215;

        public static final int primary_gray_text = 1090781216;

        public static final int primary_lieght = 1090781217;

        public static final int primary_orange = 1090781218;

        public static final int primary_orange_270 = 1090781219;

        public static final int primary_red = 1090781220;

        public static final int profit_finish_bg_color = 1090781221;

        public static final int profit_finish_text_color = 1090781222;

        public static final int recharge_limit_tip = 1090781223;

        public static final int text_bg = 1090781224;

        public static final int text_fall = 1090781225;

        public static final int text_fall_bg = 1090781226;

        public static final int text_gray = 1090781227;

        public static final int text_gray_dark = 1090781228;

        public static final int text_gray_dark_88_alpha = 1090781229;

        public static final int text_gray_light = 1090781230;

        public static final int text_label = 1090781231;

        public static final int text_primary = 1090781232;

        public static final int text_rise = 1090781233;

        public static final int text_rise_bg = 1090781234;

        public static final int text_secondary = 1090781235;

        public static final int text_secondary_light = 1090781236;

        public static final int tips_bg = 1090781237;

        public static final int transparent = 1090781238;

        public static final int white = 1090781239;

        public static final int white_alpha_20 = 1090781240;

        public static final int white_alpha_50 = 1090781241;

        public static final int white_text_gray = 1090781242;
    }

    public static final class dimen {

        public static final int actionbar_size = 1090846720;

        public static final int btn_height = 1090846721;

        public static final int directedarea_viewholder_margintop = 1090846722;

        public static final int divider_height = 1090846723;

        public static final int divider_height_1 = 1090846724;

        public static final int divider_size = 1090846725;

        public static final int historical_list_divider_height = 1090846726;

        public static final int invest_item_padding = 1090846727;

        public static final int margin_10 = 1090846728;

        public static final int margin_12 = 1090846729;

        public static final int margin_14 = 1090846730;

        public static final int margin_16 = 1090846731;

        public static final int margin_18 = 1090846732;

        public static final int margin_20 = 1090846733;

        public static final int margin_24 = 1090846734;

        public static final int margin_28 = 1090846735;

        public static final int margin_30 = 1090846736;

        public static final int margin_32 = 1090846737;

        public static final int margin_4 = 1090846738;

        public static final int margin_6 = 1090846739;

        public static final int margin_8 = 1090846740;

        public static final int padding_10 = 1090846741;

        public static final int padding_16 = 1090846742;

        public static final int padding_24 = 1090846743;

        public static final int padding_4 = 1090846744;

        public static final int padding_6 = 1090846745;

        public static final int padding_8 = 1090846746;

        public static final int primary_large = 1090846747;

        public static final int primary_middle = 1090846748;

        public static final int primary_small = 1090846749;

        public static final int secondary_large = 1090846750;

        public static final int secondary_middle = 1090846751;

        public static final int shape_radius_16 = 1090846752;

        public static final int shape_rectangle_radius = 1090846753;

        public static final int textsize_large = 1090846754;

        public static final int textsize_middle = 1090846755;

        public static final int textsize_small = 1090846756;

        public static final int textsize_xlarge = 1090846757;

        public static final int textsize_xlarge_24dp = 1090846758;

        public static final int textsize_xsmall = 1090846759;

        public static final int textsize_xxlarge = 1090846760;

        public static final int textsize_xxsmall = 1090846761;

        public static final int textsize_xxxlarge = 1090846762;

        public static final int unimportant_middle = 1090846763;

        public static final int unimportant_small = 1090846764;
    }

    public static final class drawable {

        public static final int account_icon_infer_gray = 1090650112;

        public static final int app_btn_infer = 1090650113;

        public static final int app_empty_image_data = 1090650114;

        public static final int arrow_right = 1090650115;

        public static final int arrow_right_gray = 1090650116;

        public static final int back_gray_icon = 1090650117;

        public static final int back_white_icon = 1090650118;

        public static final int bg_dash_rectangle = 1090650119;

        public static final int bg_label = 1090650120;

        public static final int bg_label_gray = 1090650121;

        public static final int bg_orange_round = 1090650122;

        public static final int bg_outline_divider = 1090650123;

        public static final int bg_sell_to_normal = 1090650124;

        public static final int bg_transfrom_bg_white_rounded = 1090650125;

        public static final int bg_using_label = 1090650126;

        public static final int bg_white_outline_3_corner = 1090650127;

        public static final int bg_white_outline_radius_2 = 1090650128;

        public static final int bg_white_round = 1090650129;

        public static final int bg_white_with_red_bottom_round = 1090650130;

        public static final int box_gragh = 1090650131;

        public static final int button_bg_disable_with_radius = 1090650132;

        public static final int button_bg_disable_without_radius = 1090650133;

        public static final int button_bg_line_gray = 1090650134;

        public static final int button_bg_primary_with_radius = 1090650135;

        public static final int button_bg_primary_without_radius = 1090650136;

        public static final int button_bg_selector_with_radius = 1090650137;

        public static final int button_bg_selector_without_radius = 1090650138;

        public static final int deal_icon_message = 1090650139;

        public static final int deal_icon_progress_fail = 1090650140;

        public static final int deal_icon_progress_suc = 1090650141;

        public static final int deal_infer_gray_small = 1090650142;

        public static final int default_top_bg_image = 1090650143;

        public static final int direcetd_invest_label_normal_bg = 1090650144;

        public static final int dt_btn01 = 1090650145;

        public static final int dt_line_arrow = 1090650146;

        public static final int dtgl_icon = 1090650147;

        public static final int dttj_icon = 1090650148;

        public static final int icon_arrow_right_small = 1090650149;

        public static final int icon_btn_freeze = 1090650150;

        public static final int icon_check_blue = 1090650151;

        public static final int icon_close_cross = 1090650152;

        public static final int icon_dingt_coupon_gray = 1090650153;

        public static final int icon_dingt_coupon_red = 1090650154;

        public static final int icon_dtmanage_zndt = 1090650155;

        public static final int icon_dtmanage_zydt = 1090650156;

        public static final int icon_freeze_blue = 1090650157;

        public static final int icon_more_inf = 1090650158;

        public static final int icon_more_share = 1090650159;

        public static final int icon_plan_new = 1090650160;

        public static final int icon_plan_recovery = 1090650161;

        public static final int icon_recommend = 1090650162;

        public static final int icon_yeb_userauthtip = 1090650163;

        public static final int img_freeze_emtas = 1090650164;

        public static final int img_freeze_none = 1090650165;

        public static final int investplan_none = 1090650166;

        public static final int modify_shuhui = 1090650167;

        public static final int oval = 1090650168;

        public static final int oval_gray = 1090650169;

        public static final int redeem_help = 1090650170;

        public static final int save_fail = 1090650171;

        public static final int save_pause = 1090650172;

        public static final int save_stop = 1090650173;

        public static final int save_suc = 1090650174;

        public static final int save_waiting = 1090650175;

        public static final int shape_dialog_confirm_bg = 1090650176;

        public static final int shape_inverted_triangle = 1090650177;

        public static final int yeb_empty = 1090650178;
    }

    public static final class id {

        public static final int account_label = 1090977880;

        public static final int account_name = 1090977882;

        public static final int action_bar_back = 1090977794;

        public static final int action_bar_back_iv = 1090977799;

        public static final int action_bar_middle = 1090977792;

        public static final int action_bar_right = 1090977793;

        public static final int action_bar_right_tv = 1090977798;

        public static final int action_bar_sub_title_tv = 1090977797;

        public static final int action_bar_title_tv = 1090977796;

        public static final int action_btns = 1090977802;

        public static final int action_content = 1090977878;

        public static final int action_icon = 1090977891;

        public static final int action_layout = 1090977890;

        public static final int action_list = 1090977801;

        public static final int action_list_title = 1090977886;

        public static final int action_name = 1090977877;

        public static final int action_status = 1090977892;

        public static final int action_time = 1090977889;

        public static final int actionbar = 1090977820;

        public static final int addButton = 1090977824;

        public static final int available_vol = 1090977883;

        public static final int bankNameTextView = 1090977963;

        public static final int bottomDividerView = 1090977825;

        public static final int bottom_half_line = 1090977888;

        public static final int bottom_layout = 1090977830;

        public static final int bottomlayout = 1090977815;

        public static final int btnDirect = 1090977934;

        public static final int btnDirectManager = 1090977933;

        public static final int btnOpenDirect = 1090977931;

        public static final int btn_close = 1090977862;

        public static final int btn_modify = 1090978014;

        public static final int btn_one_more_order = 1090978015;

        public static final int btn_pause = 1090978013;

        public static final int btn_recover = 1090978011;

        public static final int btn_stop = 1090978010;

        public static final int buttonDividerView = 1090977823;

        public static final int buttonLayout = 1090977821;

        public static final int button_cancel = 1090977849;

        public static final int button_layout = 1090977848;

        public static final int button_ok = 1090977850;

        public static final int buyButton = 1090977868;

        public static final int check_detail_tv = 1090977948;

        public static final int condition_content = 1090977875;

        public static final int condition_type = 1090977871;

        public static final int contactCustomerServiceView = 1090977816;

        public static final int container = 1090977940;

        public static final int contentTextView = 1090977843;

        public static final int dataAndMoneyTextView = 1090977961;

        public static final int dataStateLayout = 1090977950;

        public static final int dateTextView = 1090977986;

        public static final int date_tv = 1090977946;

        public static final int dealHistoryLayout = 1090978002;

        public static final int description = 1090977861;

        public static final int detail_status_textView = 1090977957;

        public static final int directedInvestBonusView = 1090977973;

        public static final int divider1 = 1090977873;

        public static final int divider2 = 1090978012;

        public static final int dividerBottomLeft = 1090977900;

        public static final int dividerBottomRight = 1090977902;

        public static final int dividerLine = 1090977818;

        public static final int dividerLiner = 1090977998;

        public static final int dividerModifyAndPause = 1090977832;

        public static final int dividerStopAndPause = 1090977834;

        public static final int dividerView = 1090977906;

        public static final int divider_line2 = 1090977847;

        public static final int divider_view = 1090977988;

        public static final int error_info = 1090977893;

        public static final int follow_btn = 1090977938;

        public static final int follow_switch = 1090977939;

        public static final int footer_view = 1090977809;

        public static final int freezeTaskTitle = 1090977863;

        public static final int frequencyLabelTextView = 1090977913;

        public static final int frequencyTextView = 1090977914;

        public static final int fundBuyButton = 1090977817;

        public static final int fundInfoLayout = 1090977956;

        public static final int fundNameTextView = 1090977907;

        public static final int fundinfoTextView1 = 1090977995;

        public static final int fundinfoTextView2 = 1090977997;

        public static final int fundinfoTextViewTag1 = 1090977994;

        public static final int fundinfoTextViewTag2 = 1090977996;

        public static final int fund_type_view = 1090977807;

        public static final int fund_view = 1090977808;

        public static final int header_content = 1090977870;

        public static final int header_layout_1 = 1090977874;

        public static final int header_layout_2 = 1090977876;

        public static final int header_layout_3 = 1090977879;

        public static final int header_view = 1090977806;

        public static final int historyInvestButton = 1090977976;

        public static final int holdProfitTextView = 1090977968;

        public static final int icon_left = 1090977927;

        public static final int icon_left_white = 1090977930;

        public static final int img = 1090977852;

        public static final int imgArrow = 1090978001;

        public static final int imgBack = 1090977813;

        public static final int imgBg = 1090977896;

        public static final int imgIcon = 1090977856;

        public static final int imgInfo = 1090977829;

        public static final int imgTipIcon = 1090977867;

        public static final int imgTips = 1090977864;

        public static final int infoItemTextView = 1090977842;

        public static final int investCycleLabelTextView = 1090977960;

        public static final int investDeductionLabelTextView = 1090977962;

        public static final int investPlanTextView = 1090977971;

        public static final int investRecordTextView = 1090977974;

        public static final int item_arrow = 1090977919;

        public static final int item_date = 1090977916;

        public static final int item_name = 1090977915;

        public static final int item_state = 1090977918;

        public static final int item_value = 1090977917;

        public static final int labelImageView = 1090977921;

        public static final int labelTextView = 1090977908;

        public static final int layoutBonus = 1090977895;

        public static final int layoutContainer = 1090977851;

        public static final int layoutDirectManager = 1090977932;

        public static final int layoutParent = 1090977810;

        public static final int layoutProfit = 1090977967;

        public static final int layoutTitle = 1090977811;

        public static final int layout_actionbar = 1090977800;

        public static final int lineBottomView = 1090977922;

        public static final int lineTopView = 1090977920;

        public static final int listView = 1090977869;

        public static final int listview = 1090977838;

        public static final int main_list = 1090977935;

        public static final int modifyTextView = 1090977831;

        public static final int moreButton = 1090977814;

        public static final int nameTextView = 1090977979;

        public static final int newsProfitTextView = 1090977989;

        public static final int newsProfitTextViewTag = 1090977990;

        public static final int noDataOrNetErrorView = 1090977828;

        public static final int noDataView = 1090977975;

        public static final int noticeLayout = 1090977866;

        public static final int noticeTextView = 1090977846;

        public static final int notice_view = 1090977805;

        public static final int notificationIconImageView = 1090977954;

        public static final int notificationImageView = 1090977949;

        public static final int notificationTextView = 1090977955;

        public static final int one_key_tag = 1090977881;

        public static final int order_date = 1090977872;

        public static final int order_state = 1090977885;

        public static final int order_valid_date = 1090977884;

        public static final int oval7 = 1090977977;

        public static final int pauseTextView = 1090977833;

        public static final int percent = 1090977858;

        public static final int percent_desc = 1090977859;

        public static final int pie_view = 1090977943;

        public static final int planLastTextView = 1090978005;

        public static final int planLastTextViewTag = 1090978004;

        public static final int planNameTextView = 1090977959;

        public static final int planTextLayout = 1090977970;

        public static final int point_view = 1090977944;

        public static final int portfolioFundNameTextView = 1090977980;

        public static final int portfolioFundRatioTextView = 1090977983;

        public static final int portfolioFundValueTextView = 1090977982;

        public static final int portfolioHoleValueTextView = 1090977981;

        public static final int prefectureButton = 1090977822;

        public static final int record_detail = 1090977894;

        public static final int recyclerView = 1090977827;

        public static final int refreshLayout = 1090977826;

        public static final int refresh_layout = 1090977804;

        public static final int rootView = 1090977839;

        public static final int seeAllTextView = 1090978003;

        public static final int shadowContainer = 1090977903;

        public static final int shareItemTextView = 1090977841;

        public static final int signTimeTextView = 1090977958;

        public static final int space_view = 1090977924;

        public static final int state_layout = 1090977803;

        public static final int statusTextView = 1090977993;

        public static final int statusTextView1 = 1090977905;

        public static final int statusTextView2 = 1090977910;

        public static final int status_tv = 1090977947;

        public static final int stopTextView = 1090977835;

        public static final int strategyText = 1090978000;

        public static final int stubBonus = 1090977972;

        public static final int submitButton = 1090977844;

        public static final int successBuyTextView = 1090978007;

        public static final int successBuyTextViewTag = 1090978006;

        public static final int summaryTextView = 1090977923;

        public static final int swipeRefreshLayout = 1090977836;

        public static final int tagTextView = 1090977909;

        public static final int targetProfitTextView = 1090977969;

        public static final int textViewTitle = 1090977812;

        public static final int text_tv = 1090977945;

        public static final int miratiaDataStateView = 1090977837;

        public static final int miratiaWebView = 1090977819;

        public static final int tipsLayout = 1090977845;

        public static final int tipsTv = 1090977978;

        public static final int title = 1090977860;

        public static final int titleTextView = 1090977904;

        public static final int title_bar = 1090977926;

        public static final int title_bar_white = 1090977929;

        public static final int title_layout = 1090977795;

        public static final int title_tv = 1090977941;

        public static final int topView = 1090977855;

        public static final int top_bar = 1090977936;

        public static final int top_half_line = 1090977887;

        public static final int totalBuyTextView = 1090978009;

        public static final int totalBuyTextViewTag = 1090978008;

        public static final int totalHoldTextView = 1090977865;

        public static final int totalInvestAmountTextView = 1090977966;

        public static final int totalInvestDayTextView = 1090977965;

        public static final int totalInvestMoneyTextView = 1090977964;

        public static final int totalLabelTextView = 1090977911;

        public static final int totalMoneyTextView = 1090977985;

        public static final int totalTextView = 1090977912;

        public static final int total_amount_tile_tv = 1090977984;

        public static final int total_income_title_tv = 1090977991;

        public static final int total_income_tv = 1090977992;

        public static final int tranStrategyLayout = 1090977999;

        public static final int transparentBar = 1090977925;

        public static final int triangleView = 1090977840;

        public static final int tvDate = 1090977952;

        public static final int tvLeftTitle = 1090977953;

        public static final int tvMore = 1090977857;

        public static final int tvRule = 1090977951;

        public static final int tvStatus = 1090977898;

        public static final int tvSubTitle = 1090977854;

        public static final int tvSum = 1090977897;

        public static final int tvTime = 1090977899;

        public static final int tvTitle = 1090977853;

        public static final int value_tv = 1090977942;

        public static final int viewOval = 1090977901;

        public static final int wait_confirm_tv = 1090977987;

        public static final int warning_tv = 1090977937;

        public static final int whiteBar = 1090977928;
        public static final int btnDividerLine = 0x410700e0;
        public static final int buyTextView = 0x410700e5;
        public static final int contentLayout = 0x410700e8;
        public static final int customer_btn = 0x410700e9;
        public static final int finishButton = 0x410700ee;
        public static final int freezeProcessTextView = 0x410700ef;
        public static final int freezeStatusTextView = 0x410700f0;
        public static final int newFreezeLayout = 0x410700f6;
        public static final int notice = 0x410700f7;
        public static final int salaryStrategyDealHistoryList = 0x410700fc;
        public static final int salaryStrategyHoldDetailsHeader = 0x410700fd;
        public static final int sellTextView = 0x410700fe;
        public static final int subTitleTextView1 = 0x41070100;
        public static final int subTitleTextView2 = 0x41070101;
    }

    public static final class layout {

        public static final int actionbar_base = 1090715648;

        public static final int actionbar_base_with_subtitle = 1090715649;

        public static final int activity_condition_detail_activty = 1090715650;

        public static final int activity_conversion_strategy = 1090715651;

        public static final int activity_directed_salary_h5 = 1090715652;

        public static final int activity_holding_list = 1090715653;

        public static final int activity_invest_history_list = 1090715654;

        public static final int activity_normalfund_invest_detail = 1090715655;

        public static final int dialog_fragment_menu_more = 1090715656;

        public static final int dialog_freeze_explain = 1090715657;

        public static final int dialog_stop_plan_tips = 1090715658;

        public static final int directedarea_viewholder_banner = 1090715659;

        public static final int directedarea_viewholder_directstategy_item = 1090715660;

        public static final int directedarea_viewholder_newuser_strategy = 1090715661;

        public static final int directedarea_viewholder_selecteddirect = 1090715662;

        public static final int directedarea_viewholder_selecteddirect_item = 1090715663;

        public static final int fragment_fund_freeze_choose_list = 1090715664;

        public static final int header_condition_detail_action_list = 1090715665;

        public static final int item_condition_action_record = 1090715666;

        public static final int item_directedbonus = 1090715667;

        public static final int item_directedinvest = 1090715668;

        public static final int item_salary_strategy_hold_deal_history = 1090715669;

        public static final int item_transform_detail = 1090715670;

        public static final int layout_directedarea_top_bar = 1090715671;

        public static final int layout_drectedarea = 1090715672;

        public static final int no_data_layout = 1090715673;

        public static final int view_actionbar_bottom_divider = 1090715674;

        public static final int view_conversion_strategy_footer = 1090715675;

        public static final int view_conversion_strategy_fund = 1090715676;

        public static final int view_conversion_strategy_fund_item = 1090715677;

        public static final int view_conversion_strategy_fund_type = 1090715678;

        public static final int view_conversion_strategy_fund_type_item = 1090715679;

        public static final int view_conversion_strategy_header = 1090715680;

        public static final int view_dialog_invest_change = 1090715681;

        public static final int view_directedinvest_state = 1090715682;

        public static final int view_directedinvestbonus = 1090715683;

        public static final int view_directinvest_detail_header = 1090715684;

        public static final int view_directinvest_footer = 1090715685;

        public static final int view_divider = 1090715686;

        public static final int view_invest_expandable = 1090715687;

        public static final int view_item_invest_tips = 1090715688;

        public static final int view_item_salary_record = 1090715689;

        public static final int view_item_target_fund_list = 1090715690;

        public static final int view_salary_strategy_hold_detail_header = 1090715691;

        public static final int view_salary_strategy_hold_details_deal_list = 1090715692;

        public static final int view_stop_plan_tips = 1090715693;

        public static final int viewstub_directedinvest_bonus = 1090715694;

        public static final int widget_condition_action_btns = 1090715695;
    }

    public static final class string {

        public static final int abandon_str = 1090912256;

        public static final int account_label_buy = 1090912257;

        public static final int account_label_sell = 1090912258;

        public static final int activity_reward = 1090912259;

        public static final int add_invest = 1090912260;

        public static final int answer_tip = 1090912261;

        public static final int assets_amount_pending = 1090912262;

        public static final int assets_pending = 1090912263;

        public static final int available_vol_tmpl = 1090912264;

        public static final int bonus_giving = 1090912265;

        public static final int bonus_hasgive = 1090912266;

        public static final int buy = 1090912267;

        public static final int buy_unavailable = 1090912268;

        public static final int can_freeze_amount = 1090912269;

        public static final int can_freeze_money = 1090912270;

        public static final int cancle = 1090912271;

        public static final int cancle_plan_notice_content = 1090912272;

        public static final int cancle_plan_notice_title = 1090912273;

        public static final int card_rule_explain = 1090912274;

        public static final int check_all = 1090912275;

        public static final int check_detail = 1090912276;

        public static final int check_new_trans = 1090912277;

        public static final int check_strategy = 1090912278;

        public static final int check_transaction_detail = 1090912279;

        public static final int click_refresh = 1090912280;

        public static final int complete = 1090912281;

        public static final int condition = 1090912282;

        public static final int condition_action_format_string = 1090912283;

        public static final int condition_index_format_string = 1090912284;

        public static final int condition_retain_pause_alert = 1090912285;

        public static final int condition_retain_pause_title = 1090912286;

        public static final int condition_retain_stop_alert = 1090912287;

        public static final int condition_retain_stop_title = 1090912288;

        public static final int confirm = 1090912289;

        public static final int confirm_pause = 1090912290;

        public static final int connection_activity_name = 1090912291;

        public static final int connection_activity_task = 1090912292;

        public static final int continue_plan = 1090912293;

        public static final int continue_recover = 1090912294;

        public static final int continue_txt = 1090912295;

        public static final int conversion_salary = 1090912296;

        public static final int conversion_salary_check_detail = 1090912297;

        public static final int conversion_salary_date_title = 1090912298;

        public static final int conversion_salary_follow_tip_dialog = 1090912299;

        public static final int conversion_salary_input_password_title = 1090912300;

        public static final int conversion_salary_status_converting = 1090912301;

        public static final int conversion_salary_status_failed = 1090912302;

        public static final int conversion_salary_status_finished = 1090912303;

        public static final int conversion_salary_status_title = 1090912304;

        public static final int conversion_salary_switch_tip_dialog = 1090912305;

        public static final int conversion_strategy_notice = 1090912306;

        public static final int conversion_strategy_update_succeed = 1090912307;

        public static final int conversion_strategy_update_switch_succeed = 1090912308;

        public static final int cumulative_frequency = 1090912309;

        public static final int cumulative_investment = 1090912310;

        public static final int cumulative_investment_label = 1090912311;

        public static final int day_increase = 1090912312;

        public static final int deal_channel_tips = 1090912313;

        public static final int debit_account_label = 1090912314;

        public static final int deposit_immediately = 1090912315;

        public static final int direct_invest_accumulated_profit = 1090912316;

        public static final int directed_card = 1090912317;

        public static final int directed_rightnow = 1090912318;

        public static final int directed_unavailable = 1090912319;

        public static final int directedarea = 1090912320;

        public static final int directedinvest_create = 1090912321;

        public static final int directedinvest_fail = 1090912322;

        public static final int directedinvest_pause = 1090912323;

        public static final int directedinvest_plan_last = 1090912324;

        public static final int directedinvest_recovery = 1090912325;

        public static final int directedinvest_stop_profit = 1090912326;

        public static final int directedinvest_stop_smart = 1090912327;

        public static final int directedinvest_success = 1090912328;

        public static final int directedinvest_success_buy = 1090912329;

        public static final int directedinvest_termination = 1090912330;

        public static final int directedinvest_title = 1090912331;

        public static final int directedinvest_total_buy = 1090912332;

        public static final int directedinvest_transfrom_modify = 1090912333;

        public static final int directedinvest_transfrom_wait = 1090912334;

        public static final int dividend = 1090912335;

        public static final int execute_record = 1090912336;

        public static final int expire_time = 1090912337;

        public static final int fen = 1090912338;

        public static final int finish = 1090912339;

        public static final int follow_btn_text = 1090912340;

        public static final int follow_switch_text = 1090912341;

        public static final int freeze_amount = 1090912342;

        public static final int freeze_begin_timer = 1090912343;

        public static final int freeze_end_timer = 1090912344;

        public static final int freeze_explain = 1090912345;

        public static final int freeze_history = 1090912346;

        public static final int freeze_manager = 1090912347;

        public static final int freeze_manager_history = 1090912348;

        public static final int freeze_reward_value = 1090912349;

        public static final int freeze_status = 1090912350;

        public static final int freeze_status_finish = 1090912351;

        public static final int freeze_success = 1090912352;

        public static final int freeze_task = 1090912353;

        public static final int freezw_detail = 1090912354;

        public static final int frozen_amount = 1090912355;

        public static final int go_freeze = 1090912356;

        public static final int got_it = 1090912357;

        public static final int grand_wallet_tag = 1090912358;

        public static final int grand_wallet_text = 1090912359;

        public static final int gzb_brief_introduce = 1090912360;

        public static final int hold_his = 1090912361;

        public static final int hold_profit_rate = 1090912362;

        public static final int hold_value = 1090912363;

        public static final int holding_share = 1090912364;

        public static final int info_salary_directedinvest = 1090912365;

        public static final int intro = 1090912366;

        public static final int invest = 1090912367;

        public static final int invest_account = 1090912368;

        public static final int invest_account_grandwallet = 1090912369;

        public static final int invest_account_one_key_buy = 1090912370;

        public static final int invest_content = 1090912371;

        public static final int invest_date = 1090912372;

        public static final int invest_date_money = 1090912373;

        public static final int invest_fund = 1090912374;

        public static final int invest_fund_tag = 1090912375;

        public static final int invest_manager = 1090912376;

        public static final int invest_money = 1090912377;

        public static final int invest_name = 1090912378;

        public static final int invest_next_date = 1090912379;

        public static final int invest_normal = 1090912380;

        public static final int invest_notification_card = 1090912381;

        public static final int invest_prefecture = 1090912382;

        public static final int invest_record = 1090912383;

        public static final int invest_resume_risk_alert_content = 1090912384;

        public static final int invest_resume_risk_alter_test = 1090912385;

        public static final int invest_risk_to_test = 1090912386;

        public static final int invest_termination = 1090912387;

        public static final int label_deduction = 1090912388;

        public static final int label_invest = 1090912389;

        public static final int label_invest_day = 1090912390;

        public static final int label_invest_timer = 1090912391;

        public static final int look_for_directinvest_history = 1090912392;

        public static final int modify = 1090912393;

        public static final int modify_card_dialog_content = 1090912394;

        public static final int modify_confirm = 1090912395;

        public static final int modify_invest_plan = 1090912396;

        public static final int monitoring = 1090912397;

        public static final int more = 1090912398;

        public static final int my_condition_order = 1090912399;

        public static final int net_error = 1090912400;

        public static final int new_freeze = 1090912401;

        public static final int new_income_tile = 1090912402;

        public static final int next_buy_time = 1090912403;

        public static final int no = 1090912404;

        public static final int no_data_text = 1090912405;

        public static final int no_freeze_record_info = 1090912406;

        public static final int no_plan_content = 1090912407;

        public static final int no_plan_content_history = 1090912408;

        public static final int no_profit_record = 1090912409;

        public static final int no_task_info = 1090912410;

        public static final int nohold = 1090912411;

        public static final int not_modified_temporarily = 1090912412;

        public static final int one_key_buy_tag = 1090912413;

        public static final int one_key_buy_text = 1090912414;

        public static final int one_more_order = 1090912415;

        public static final int order_create_time = 1090912416;

        public static final int order_number = 1090912417;

        public static final int order_status_fail = 1090912418;

        public static final int order_status_success = 1090912419;

        public static final int pause = 1090912420;

        public static final int pauseInvestMsg = 1090912421;

        public static final int pause_card_dialog_content = 1090912422;

        public static final int pause_card_dialog_summary = 1090912423;

        public static final int pause_confirm = 1090912424;

        public static final int pause_dialog_content = 1090912425;

        public static final int pause_has_activity_investmsg = 1090912426;

        public static final int pause_invest_plan = 1090912427;

        public static final int pause_invest_profitbuy = 1090912428;

        public static final int pause_status_info = 1090912429;

        public static final int paused = 1090912430;

        public static final int paused_invest = 1090912431;

        public static final int portfolio_deal_fund = 1090912432;

        public static final int portfolio_fund_ratio = 1090912433;

        public static final int portfolio_fund_value = 1090912434;

        public static final int profit_finish = 1090912435;

        public static final int profitbuy_dialog_title = 1090912436;

        public static final int profitbuy_finish = 1090912437;

        public static final int profitinvest_pasue_dialog = 1090912438;

        public static final int profitinvest_pasue_dialog_activity = 1090912439;

        public static final int ratio_adjustment = 1090912440;

        public static final int recover = 1090912441;

        public static final int resumeInvestMsg = 1090912442;

        public static final int resume_dialog_content = 1090912443;

        public static final int resume_invest_plan = 1090912444;

        public static final int resume_invest_profitbuy = 1090912445;

        public static final int rule = 1090912446;

        public static final int season = 1090912447;

        public static final int sell = 1090912448;

        public static final int server_error = 1090912449;

        public static final int sever_error = 1090912450;

        public static final int share = 1090912451;

        public static final int sign_greater_and_equal = 1090912452;

        public static final int sign_less_and_equal = 1090912453;

        public static final int sign_time = 1090912454;

        public static final int status_pause_invest = 1090912455;

        public static final int status_stop_invest = 1090912456;

        public static final int status_stop_profit_invest = 1090912457;

        public static final int stop = 1090912458;

        public static final int stopInvestCofirm = 1090912459;

        public static final int stopInvestMsg = 1090912460;

        public static final int stop_card_dialog_content = 1090912461;

        public static final int stop_card_dialog_summary = 1090912462;

        public static final int stop_confirm = 1090912463;

        public static final int stop_has_activity_investmsg = 1090912464;

        public static final int stop_has_activity_profit_invest_msg = 1090912465;

        public static final int stop_invest = 1090912466;

        public static final int stop_invest_normal = 1090912467;

        public static final int stop_invest_plan = 1090912468;

        public static final int stop_invest_plan_normal = 1090912469;

        public static final int stop_profit_buy = 1090912470;

        public static final int stop_profit_invest = 1090912471;

        public static final int stop_profit_invest_msg = 1090912472;

        public static final int stop_status_info = 1090912473;

        public static final int strategy = 1090912474;

        public static final int strategy_invest = 1090912475;

        public static final int success_time = 1090912476;

        public static final int sure = 1090912477;

        public static final int target_profit_rate = 1090912478;

        public static final int temporarily_not_resume = 1090912479;

        public static final int termination = 1090912480;

        public static final int text_nodata = 1090912481;

        public static final int tip = 1090912482;

        public static final int total_amount_tile = 1090912483;

        public static final int total_buy_days = 1090912484;

        public static final int total_buy_money = 1090912485;

        public static final int total_income_title = 1090912486;

        public static final int trade_detail = 1090912487;

        public static final int trade_password = 1090912488;

        public static final int trade_status = 1090912489;

        public static final int trade_timer = 1090912490;

        public static final int trading_fund = 1090912491;

        public static final int trans_strategy = 1090912492;

        public static final int transaction_record = 1090912493;

        public static final int unit_fen = 1090912494;

        public static final int unit_yuan = 1090912495;

        public static final int update_by = 1090912496;

        public static final int valid_date_format_string = 1090912497;

        public static final int value_default = 1090912498;

        public static final int what_is_freeze = 1090912499;

        public static final int yes = 1090912500;

        public static final int yuan = 1090912501;

        public static final int zero_assets = 1090912502;
    }

    public static final class styleable {

        public static final int[] StickyTitleRecyclerView = {1090584576};

        public static final int StickyTitleRecyclerView_title_layout = 0;
    }
}
