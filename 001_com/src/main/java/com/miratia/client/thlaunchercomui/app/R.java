package com.miratia.client.thlaunchercomui.app;

public final class R {
    public static final class anim {
        public static final int notice_in = 0x58040000;
        public static final int notice_out = 0x58040001;
    }
    public static final class attr {
        public static final int banner_default_image = 0x5801000d;
        public static final int banner_indicator_drawable_selected = 0x5801000a;
        public static final int banner_indicator_drawable_unselected = 0x5801000b;
        public static final int banner_indicator_height = 0x58010008;
        public static final int banner_indicator_margin = 0x58010009;
        public static final int banner_indicator_width = 0x58010007;
        public static final int banner_layout = 0x5801000c;
        public static final int delay_time = 0x58010000;
        public static final int image_scale_type = 0x5801000e;
        public static final int indicator_margin = 0x58010011;
        public static final int indicator_radius = 0x58010012;
        public static final int indicator_stroke_width = 0x58010013;
        public static final int is_auto_play = 0x58010002;
        public static final int layout_empty = 0x58010014;
        public static final int layout_error = 0x58010016;
        public static final int layout_progress = 0x58010015;
        public static final int lottie_autoPlay = 0x58010022;
        public static final int lottie_colorFilter = 0x58010029;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 0x58010028;
        public static final int lottie_fileName = 0x5801001f;
        public static final int lottie_imageAssetsFolder = 0x58010026;
        public static final int lottie_loop = 0x58010023;
        public static final int lottie_progress = 0x58010027;
        public static final int lottie_rawRes = 0x58010020;
        public static final int lottie_repeatCount = 0x58010025;
        public static final int lottie_repeatMode = 0x58010024;
        public static final int lottie_scale = 0x5801002a;
        public static final int lottie_url = 0x58010021;
        public static final int mpb_setBothDrawables = 0x5801002b;
        public static final int mpb_showTrack = 0x5801002d;
        public static final int mpb_tintMode = 0x5801002e;
        public static final int mpb_useIntrinsicPadding = 0x5801002c;
        public static final int normal_color = 0x58010010;
        public static final int pstsDividerColor = 0x58010031;
        public static final int pstsDividerPadding = 0x58010034;
        public static final int pstsDividerWidth = 0x5801003a;
        public static final int pstsIndicatorColor = 0x5801002f;
        public static final int pstsIndicatorHeight = 0x58010032;
        public static final int pstsIndicatorPadding = 0x5801003d;
        public static final int pstsScrollOffset = 0x58010036;
        public static final int pstsSelectedColor = 0x5801003c;
        public static final int pstsShouldDrawDivider = 0x5801003b;
        public static final int pstsShouldExpand = 0x58010038;
        public static final int pstsTabBackground = 0x58010037;
        public static final int pstsTabPaddingLeftRight = 0x58010035;
        public static final int pstsTextAllCaps = 0x58010039;
        public static final int pstsUnderlineColor = 0x58010030;
        public static final int pstsUnderlineHeight = 0x58010033;
        public static final int recyclerClipToPadding = 0x58010017;
        public static final int recyclerPadding = 0x58010018;
        public static final int recyclerPaddingBottom = 0x5801001a;
        public static final int recyclerPaddingLeft = 0x5801001b;
        public static final int recyclerPaddingRight = 0x5801001c;
        public static final int recyclerPaddingTop = 0x58010019;
        public static final int scroll_time = 0x58010001;
        public static final int scrollbarStyle = 0x5801001d;
        public static final int scrollbars = 0x5801001e;
        public static final int selected_color = 0x5801000f;
        public static final int stl_clickable = 0x58010058;
        public static final int stl_customTabTextLayoutId = 0x58010055;
        public static final int stl_customTabTextViewId = 0x58010056;
        public static final int stl_defaultTabBackground = 0x5801004f;
        public static final int stl_defaultTabTextAllCaps = 0x58010050;
        public static final int stl_defaultTabTextColor = 0x58010051;
        public static final int stl_defaultTabTextHorizontalPadding = 0x58010053;
        public static final int stl_defaultTabTextMinWidth = 0x58010054;
        public static final int stl_defaultTabTextSize = 0x58010052;
        public static final int stl_distributeEvenly = 0x58010057;
        public static final int stl_dividerColor = 0x5801004c;
        public static final int stl_dividerColors = 0x5801004d;
        public static final int stl_dividerThickness = 0x5801004e;
        public static final int stl_drawDecorationAfterTab = 0x5801005a;
        public static final int stl_indicatorAlwaysInCenter = 0x5801003e;
        public static final int stl_indicatorColor = 0x58010043;
        public static final int stl_indicatorColors = 0x58010044;
        public static final int stl_indicatorCornerRadius = 0x58010047;
        public static final int stl_indicatorGravity = 0x58010042;
        public static final int stl_indicatorInFront = 0x58010040;
        public static final int stl_indicatorInterpolation = 0x58010041;
        public static final int stl_indicatorThickness = 0x58010045;
        public static final int stl_indicatorWidth = 0x58010046;
        public static final int stl_indicatorWithoutPadding = 0x5801003f;
        public static final int stl_overlineColor = 0x58010048;
        public static final int stl_overlineThickness = 0x58010049;
        public static final int stl_titleOffset = 0x58010059;
        public static final int stl_underlineColor = 0x5801004a;
        public static final int stl_underlineThickness = 0x5801004b;
        public static final int title_background = 0x58010003;
        public static final int title_height = 0x58010006;
        public static final int title_textcolor = 0x58010004;
        public static final int title_textsize = 0x58010005;
    }
    public static final class color {
        public static final int accent = 0x58050000;
        public static final int alert_red = 0x58050001;
        public static final int alert_red_291 = 0x58050002;
        public static final int background = 0x58050003;
        public static final int background_label = 0x58050004;
        public static final int background_tab_pressed = 0x58050005;
        public static final int bankcard_notice_text = 0x58050006;
        public static final int black = 0x58050007;
        public static final int black_alpha = 0x58050008;
        public static final int black_alpha_48 = 0x58050009;
        public static final int black_text = 0x5805000a;
        public static final int black_text_22 = 0x5805000b;
        public static final int black_text_dark_gray = 0x5805000c;
        public static final int black_text_gray = 0x5805000d;
        public static final int black_text_gray_dark = 0x5805000e;
        public static final int black_text_gray_light = 0x5805000f;
        public static final int blue_tick = 0x58050010;
        public static final int box_money_color = 0x58050011;
        public static final int btn_disable = 0x58050012;
        public static final int bubble_default_bg = 0x58050013;
        public static final int dDVTransparentGray = 0x58050014;
        public static final int deal_select_channel_bg = 0x58050015;
        public static final int deal_text_black = 0x58050016;
        public static final int default_bg = 0x58050017;
        public static final int default_bg_gray = 0x58050018;
        public static final int default_card_shadow = 0x58050019;
        public static final int divideLine = 0x5805001a;
        public static final int divideLine_light = 0x5805001b;
        public static final int divider = 0x5805001c;
        public static final int divider_bottom = 0x5805001d;
        public static final int divider_line_gray = 0x5805001e;
        public static final int fund_rate_highlight = 0x5805001f;
        public static final int fund_y_bottom_color = 0x58050020;
        public static final int gold = 0x58050021;
        public static final int gold_light = 0x58050022;
        public static final int gray = 0x58050023;
        public static final int gray_deal_view_edit_line = 0x58050024;
        public static final int gray_divider_line = 0x58050025;
        public static final int gray_input_hint = 0x58050026;
        public static final int gray_label_color = 0x58050027;
        public static final int gray_text = 0x58050028;
        public static final int guide_bg = 0x58050029;
        public static final int highlight_orange = 0x5805002a;
        public static final int icons = 0x5805002b;
        public static final int kprogresshud_grey_color = 0x5805002c;
        public static final int light_blue = 0x5805002d;
        public static final int linchart_mark_green = 0x5805002e;
        public static final int linchart_mark_red = 0x5805002f;
        public static final int linechart_linecolor = 0x58050030;
        public static final int lottery_card_bg = 0x58050031;
        public static final int message_alert = 0x58050032;
        public static final int newuser_gift_bg = 0x58050033;
        public static final int newuser_gift_text = 0x58050034;
        public static final int notice_bg = 0x58050035;
        public static final int orange = 0x58050036;
        public static final int orange_primary = 0x58050037;
        public static final int primary = 0x58050038;
        public static final int primary_blue = 0x58050039;
        public static final int primary_blue_alpha = 0x5805003a;
        public static final int primary_blue_linefill = 0x5805003b;
        public static final int primary_dark_gray_color = 0x5805003c;
        public static final int primary_gold = 0x5805003d;
        public static final int primary_light = 0x5805003e;
        public static final int primary_light_gray_color = 0x5805003f;
        public static final int property_notice_bg = 0x58050040;
        public static final int red = 0x58050041;
        public static final int text_bg = 0x58050042;
        public static final int text_fall = 0x58050043;
        public static final int text_gray = 0x58050044;
        public static final int text_label = 0x58050045;
        public static final int text_primary = 0x58050046;
        public static final int text_rise = 0x58050047;
        public static final int text_secondary = 0x58050048;
        public static final int text_secondary_light = 0x58050049;
        public static final int transparent = 0x5805004a;
        public static final int txt_color_white = 0x5805004b;
        public static final int user_gift_btn = 0x5805004c;
        public static final int white = 0x5805004d;
        public static final int white_alpha = 0x5805004e;
        public static final int white_alpha_60 = 0x5805004f;
        public static final int white_text_gray_light = 0x58050050;
        public static final int yeb_recharge_limit_text = 0x58050051;
    }
    public static final class dimen {
        public static final int actionbar_size = 0x58060000;
        public static final int back_icon_size = 0x58060001;
        public static final int btn_height = 0x58060002;
        public static final int card_finder_padding_up = 0x58060003;
        public static final int card_radius = 0x58060004;
        public static final int dialog_btn_height = 0x58060005;
        public static final int dialog_confirm_width = 0x58060006;
        public static final int dialog_input_height = 0x58060007;
        public static final int dialog_login_width = 0x58060008;
        public static final int divider_height = 0x58060009;
        public static final int folder_cover_size = 0x5806000a;
        public static final int ico_size_24dp = 0x5806000b;
        public static final int image_size = 0x5806000c;
        public static final int margin_10 = 0x5806000d;
        public static final int margin_12 = 0x5806000e;
        public static final int margin_16 = 0x5806000f;
        public static final int margin_20 = 0x58060010;
        public static final int margin_24 = 0x58060011;
        public static final int margin_32 = 0x58060012;
        public static final int margin_4 = 0x58060013;
        public static final int margin_40 = 0x58060014;
        public static final int margin_48 = 0x58060015;
        public static final int margin_6 = 0x58060016;
        public static final int margin_8 = 0x58060017;
        public static final int padding_10 = 0x58060018;
        public static final int padding_14 = 0x58060019;
        public static final int padding_16 = 0x5806001a;
        public static final int padding_18 = 0x5806001b;
        public static final int padding_20 = 0x5806001c;
        public static final int padding_24 = 0x5806001d;
        public static final int padding_4 = 0x5806001e;
        public static final int padding_8 = 0x5806001f;
        public static final int primary_large = 0x58060020;
        public static final int primary_middle = 0x58060021;
        public static final int primary_small = 0x58060022;
        public static final int primary_xsmall = 0x58060023;
        public static final int refresh_header_height_default = 0x58060024;
        public static final int refresh_header_height_with_summary = 0x58060025;
        public static final int secondary_large = 0x58060026;
        public static final int secondary_middle = 0x58060027;
        public static final int shape_rectangle_radius = 0x58060028;
        public static final int space_size = 0x58060029;
        public static final int state_image_size = 0x5806002a;
        public static final int textsize_large = 0x5806002b;
        public static final int textsize_middle = 0x5806002c;
        public static final int textsize_small = 0x5806002d;
        public static final int textsize_xsmall = 0x5806002e;
        public static final int textsize_xxsmall = 0x5806002f;
        public static final int textview_line_spacing = 0x58060030;
        public static final int unimportant_middle = 0x58060031;
        public static final int unimportant_small = 0x58060032;
    }
    public static final class drawable {
        public static final int action_btn = 0x58020000;
        public static final int app_btn_message_arrow = 0x58020001;
        public static final int app_btn_message_close = 0x58020002;
        public static final int asy = 0x58020003;
        public static final int authe_bg_upload_idcard = 0x58020004;
        public static final int authe_icon_eidt_camera = 0x58020005;
        public static final int authe_icon_upload_camera = 0x58020006;
        public static final int authe_icon_upload_camera_small = 0x58020007;
        public static final int authe_img_national_emblem = 0x58020008;
        public static final int authe_img_portrait = 0x58020009;
        public static final int authe_upload_idcard_bg = 0x5802000a;
        public static final int back_gray_icon = 0x5802000b;
        public static final int back_white_icon = 0x5802000c;
        public static final int background_tab = 0x5802000d;
        public static final int banner_default = 0x5802000e;
        public static final int bg_notice_btn_shadow = 0x5802000f;
        public static final int black_background = 0x58020010;
        public static final int btn_selected = 0x58020011;
        public static final int btn_unselected = 0x58020012;
        public static final int default_check = 0x58020013;
        public static final int default_error = 0x58020014;
        public static final int icon_add_photos = 0x58020015;
        public static final int icon_gold_coin = 0x58020016;
        public static final int icon_remove_photos = 0x58020017;
        public static final int notice_icon = 0x58020018;
        public static final int shape_point_normal = 0x58020019;
        public static final int shape_point_select = 0x5802001a;
        public static final int text_indicator = 0x5802001b;
    }
    public static final class id {
        public static final int add = 0x5807001c;
        public static final int auto = 0x58070026;
        public static final int auto_center = 0x58070027;
        public static final int backBottomImg = 0x58070039;
        public static final int backBottomText = 0x58070038;
        public static final int backCameraImg = 0x58070036;
        public static final int backImg = 0x58070034;
        public static final int backLayout = 0x58070033;
        public static final int backLoading = 0x58070037;
        public static final int backStatusText = 0x58070035;
        public static final int bannerContainer = 0x58070000;
        public static final int bannerDefaultImage = 0x58070001;
        public static final int bannerTitle = 0x58070002;
        public static final int bannerViewPager = 0x58070003;
        public static final int bottom = 0x58070024;
        public static final int btn_back = 0x58070029;
        public static final int category_btn = 0x5807003b;
        public static final int center = 0x5807000b;
        public static final int center_crop = 0x5807000c;
        public static final int center_inside = 0x5807000d;
        public static final int checkmark = 0x58070050;
        public static final int circleIndicator = 0x58070004;
        public static final int commit = 0x5807002a;
        public static final int contentLayout = 0x58070051;
        public static final int cover = 0x5807004a;
        public static final int divider = 0x58070043;
        public static final int empty_layout = 0x58070045;
        public static final int error_layout = 0x58070047;
        public static final int ex_header = 0x58070005;
        public static final int fit_center = 0x5807000e;
        public static final int fit_end = 0x5807000f;
        public static final int fit_start = 0x58070010;
        public static final int fit_xy = 0x58070011;
        public static final int footer = 0x5807003a;
        public static final int frontBottomImg = 0x58070032;
        public static final int frontBottomText = 0x58070031;
        public static final int frontCameraImg = 0x5807002f;
        public static final int frontImg = 0x5807002d;
        public static final int frontLayout = 0x5807002c;
        public static final int frontLoading = 0x58070030;
        public static final int frontStatusText = 0x5807002e;
        public static final int grid = 0x5807003d;
        public static final int guide_layout = 0x58070006;
        public static final int horizontal = 0x58070017;
        public static final int horizontalScrollView = 0x58070048;
        public static final int image = 0x5807004e;
        public static final int image_grid = 0x58070028;
        public static final int imgBg = 0x5807003f;
        public static final int imgDelete = 0x58070040;
        public static final int indicator = 0x5807004b;
        public static final int indicatorInside = 0x58070007;
        public static final int insideInset = 0x58070013;
        public static final int insideOverlay = 0x58070014;
        public static final int item_tv = 0x58070041;
        public static final int layoutDialog = 0x5807002b;
        public static final int leftImageView = 0x58070052;
        public static final int linear = 0x58070022;
        public static final int list_view = 0x58070058;
        public static final int mask = 0x5807004f;
        public static final int matrix = 0x58070012;
        public static final int multiply = 0x5807001d;
        public static final int name = 0x5807004c;
        public static final int none = 0x58070018;
        public static final int noticeTextView1 = 0x58070056;
        public static final int noticeTextView2 = 0x58070057;
        public static final int numIndicator = 0x58070008;
        public static final int numIndicatorInside = 0x58070009;
        public static final int outsideInset = 0x58070015;
        public static final int outsideOverlay = 0x58070016;
        public static final int pictureContainer = 0x58070049;
        public static final int preview = 0x5807003c;
        public static final int progress_layout = 0x58070046;
        public static final int ptr_layout = 0x58070044;
        public static final int restart = 0x5807001a;
        public static final int reverse = 0x5807001b;
        public static final int rightImageView = 0x58070054;
        public static final int rightShadowButton = 0x58070053;
        public static final int screen = 0x5807001e;
        public static final int selected_iv = 0x58070042;
        public static final int size = 0x5807004d;
        public static final int smart = 0x58070023;
        public static final int src_atop = 0x5807001f;
        public static final int src_in = 0x58070020;
        public static final int src_over = 0x58070021;
        public static final int timeline_area = 0x5807003e;
        public static final int titleView = 0x5807000a;
        public static final int top = 0x58070025;
        public static final int vertical = 0x58070019;
        public static final int viewSwitcher = 0x58070055;
    }
    public static final class layout {
        public static final int activity_multiimageselecter = 0x58030000;
        public static final int banner = 0x58030001;
        public static final int cmp_customer_actionbar = 0x58030002;
        public static final int dialog_loading = 0x58030003;
        public static final int easy_recyclerview_empty_or_error = 0x58030004;
        public static final int fragment_id_card_upload = 0x58030005;
        public static final int fragment_multi_image = 0x58030006;
        public static final int item_horizontal_image_choose_view = 0x58030007;
        public static final int item_sort_pop_window = 0x58030008;
        public static final int item_th_sort_popupwindow = 0x58030009;
        public static final int layout_easy_recyclerview_error_more = 0x5803000a;
        public static final int layout_easy_recyclerview_load_more = 0x5803000b;
        public static final int layout_easy_recyclerview_main = 0x5803000c;
        public static final int layout_easy_recyclerview_no_more = 0x5803000d;
        public static final int layout_horizontal_image_choose_view = 0x5803000e;
        public static final int layout_pager_tab_text = 0x5803000f;
        public static final int list_item_camera = 0x58030010;
        public static final int list_item_folder = 0x58030011;
        public static final int list_item_image = 0x58030012;
        public static final int view_common_notice = 0x58030013;
        public static final int view_th_sort_popupwindow = 0x58030014;
    }
    public static final class string {
        public static final int account_open_yeb_prompt = 0x58080000;
        public static final int add = 0x58080001;
        public static final int add_bank_card = 0x58080002;
        public static final int agree = 0x58080003;
        public static final int agreement_continue = 0x58080004;
        public static final int alipay_author_fail = 0x58080005;
        public static final int all = 0x58080006;
        public static final int answer_gift = 0x58080007;
        public static final int apply_time_out_error = 0x58080008;
        public static final int auth_tip_dialog_cancel = 0x58080009;
        public static final int auth_tip_dialog_content = 0x5808000a;
        public static final int auth_tip_dialog_submit = 0x5808000b;
        public static final int auth_tip_dialog_title = 0x5808000c;
        public static final int available_amount = 0x5808000d;
        public static final int available_cards = 0x5808000e;
        public static final int back_defautl_text = 0x5808000f;
        public static final int bank_card = 0x58080010;
        public static final int bank_card_no = 0x58080011;
        public static final int bank_card_no_default = 0x58080012;
        public static final int bank_limit_list = 0x58080013;
        public static final int bankcard_enbale = 0x58080014;
        public static final int bankcard_with_num = 0x58080015;
        public static final int bankname_default = 0x58080016;
        public static final int bonus_title_cash = 0x58080017;
        public static final int buy = 0x58080018;
        public static final int buy_checkcode = 0x58080019;
        public static final int buy_error = 0x5808001a;
        public static final int buy_in = 0x5808001b;
        public static final int buy_min = 0x5808001c;
        public static final int camera = 0x5808001d;
        public static final int can_not_redeem_channel = 0x5808001e;
        public static final int can_not_sell_channel = 0x5808001f;
        public static final int can_not_use = 0x58080020;
        public static final int can_use = 0x58080021;
        public static final int cancel = 0x58080022;
        public static final int cancel_use = 0x58080023;
        public static final int cancle = 0x58080024;
        public static final int cannt_get_rateinfo = 0x58080025;
        public static final int card_ineffective_quote = 0x58080026;
        public static final int card_need_alipay_auth_intro = 0x58080027;
        public static final int card_need_yeb_intro = 0x58080028;
        public static final int card_no_open_yeb_alert = 0x58080029;
        public static final int card_result_tip = 0x5808002a;
        public static final int card_tip = 0x5808002b;
        public static final int cash_gift = 0x5808002c;
        public static final int cash_keeper_e_fund = 0x5808002d;
        public static final int cash_title1_answer = 0x5808002e;
        public static final int cash_title1_direct = 0x5808002f;
        public static final int certdate_dialog_tip = 0x58080030;
        public static final int change_account = 0x58080031;
        public static final int change_make_valid = 0x58080032;
        public static final int channel_tip = 0x58080033;
        public static final int channel_wallet_no_remain_desc = 0x58080034;
        public static final int channel_yeb_not_open_desc = 0x58080035;
        public static final int check_net_or_open = 0x58080036;
        public static final int check_trade_password = 0x58080037;
        public static final int checkcode_error_1 = 0x58080038;
        public static final int checkcode_error_2 = 0x58080039;
        public static final int checkcode_error_3 = 0x5808003a;
        public static final int checkcode_must6 = 0x5808003b;
        public static final int checking_please_wait = 0x5808003c;
        public static final int choice = 0x5808003d;
        public static final int choose_buy_fund = 0x5808003e;
        public static final int choose_experience_gold = 0x5808003f;
        public static final int choose_fund = 0x58080040;
        public static final int choose_sell_fund = 0x58080041;
        public static final int click_to_add_bank_card = 0x58080042;
        public static final int close = 0x58080043;
        public static final int condition_no_modify_reason_1 = 0x58080044;
        public static final int condition_no_modify_reason_2 = 0x58080045;
        public static final int condition_over_limit = 0x58080046;
        public static final int condition_pause = 0x58080047;
        public static final int condition_resume = 0x58080048;
        public static final int condition_sell_fund_list_quote = 0x58080049;
        public static final int condition_stop = 0x5808004a;
        public static final int confirm = 0x5808004b;
        public static final int confirm2 = 0x5808004c;
        public static final int confirmation_authorization = 0x5808004d;
        public static final int confirmation_authorization_content = 0x5808004e;
        public static final int confirmation_authorization_info = 0x5808004f;
        public static final int contact_json = 0x58080050;
        public static final int contract_full = 0x58080051;
        public static final int contract_part = 0x58080052;
        public static final int conversion = 0x58080053;
        public static final int conversion_channel_tip = 0x58080054;
        public static final int conversion_in = 0x58080055;
        public static final int conversion_out = 0x58080056;
        public static final int count_down_seconds = 0x58080057;
        public static final int customer_service = 0x58080058;
        public static final int data_erro = 0x58080059;
        public static final int day = 0x5808005a;
        public static final int deal_channel_tips = 0x5808005b;
        public static final int dealnum_toohigh_sell = 0x5808005c;
        public static final int dealnum_toolow_buy = 0x5808005d;
        public static final int dealnum_toolow_remain = 0x5808005e;
        public static final int dealnum_toolow_sell = 0x5808005f;
        public static final int deanlnum_cant_0 = 0x58080060;
        public static final int deduct_zero_rate = 0x58080061;
        public static final int defalut_value = 0x58080062;
        public static final int dialog_risk_alert_content = 0x58080063;
        public static final int digits_num = 0x58080064;
        public static final int directed_invest = 0x58080065;
        public static final int discount_mark_rate = 0x58080066;
        public static final int discount_mark_rate_header_one_key = 0x58080067;
        public static final int discount_mark_rate_header_smart = 0x58080068;
        public static final int discount_zero_mark_rate_header = 0x58080069;
        public static final int discount_zero_mark_rate_header_smart = 0x5808006a;
        public static final int dividend = 0x5808006b;
        public static final int dont_use_card = 0x5808006c;
        public static final int effective = 0x5808006d;
        public static final int ensure = 0x5808006e;
        public static final int exit = 0x5808006f;
        public static final int exit_deal = 0x58080070;
        public static final int experience_cash = 0x58080071;
        public static final int expiry_date = 0x58080072;
        public static final int fast_takeout = 0x58080073;
        public static final int fen = 0x58080074;
        public static final int finish_get = 0x58080075;
        public static final int first_risktest_content = 0x58080076;
        public static final int first_risktest_title = 0x58080077;
        public static final int forget_psw = 0x58080078;
        public static final int forget_psw_txt = 0x58080079;
        public static final int freeze_monty = 0x5808007a;
        public static final int front_defautl_text = 0x5808007b;
        public static final int fund_hold_notice = 0x5808007c;
        public static final int fundprivte_subcheckcode_phonetip = 0x5808007d;
        public static final int gallery = 0x5808007e;
        public static final int gift_title = 0x5808007f;
        public static final int give_up = 0x58080080;
        public static final int giveup_buy = 0x58080081;
        public static final int go_permission_setting = 0x58080082;
        public static final int go_recharge = 0x58080083;
        public static final int go_risk = 0x58080084;
        public static final int go_test = 0x58080085;
        public static final int go_to_verify = 0x58080086;
        public static final int half = 0x58080087;
        public static final int has_newversion = 0x58080088;
        public static final int has_no_risk_test = 0x58080089;
        public static final int has_upload = 0x5808008a;
        public static final int high_profit = 0x5808008b;
        public static final int hour = 0x5808008c;
        public static final int id_overdue = 0x5808008d;
        public static final int id_un_approve = 0x5808008e;
        public static final int image = 0x5808008f;
        public static final int ineffective = 0x58080090;
        public static final int input_appoint_amount = 0x58080091;
        public static final int input_buy_num = 0x58080092;
        public static final int input_buycheckcode_hint = 0x58080093;
        public static final int input_phonenum_label = 0x58080094;
        public static final int input_phonenum_notification = 0x58080095;
        public static final int input_sms_hint = 0x58080096;
        public static final int input_sms_title = 0x58080097;
        public static final int input_smscode = 0x58080098;
        public static final int interest_days = 0x58080099;
        public static final int introduce = 0x5808009a;
        public static final int invest_product = 0x5808009b;
        public static final int invest_psw_title = 0x5808009c;
        public static final int join = 0x5808009d;
        public static final int know_it = 0x5808009e;
        public static final int label_loading = 0x5808009f;
        public static final int load_fail_btn = 0x580800a0;
        public static final int load_fail_tip = 0x580800a1;
        public static final int load_more = 0x580800a2;
        public static final int look_for_detail = 0x580800a3;
        public static final int lottery_card = 0x580800a4;
        public static final int lottery_card_coupon = 0x580800a5;
        public static final int lottery_card_days = 0x580800a6;
        public static final int lottery_card_experience_effect_value = 0x580800a7;
        public static final int lottery_card_experience_max = 0x580800a8;
        public static final int lottery_card_experience_need_value = 0x580800a9;
        public static final int lottery_card_has_available = 0x580800aa;
        public static final int lottery_card_unavailable = 0x580800ab;
        public static final int lotterycard_mismatch = 0x580800ac;
        public static final int max_cash = 0x580800ad;
        public static final int max_convert_amount = 0x580800ae;
        public static final int max_sell_amount = 0x580800af;
        public static final int max_take_amount = 0x580800b0;
        public static final int min_buy_amount = 0x580800b1;
        public static final int min_deposit_amount = 0x580800b2;
        public static final int minute = 0x580800b3;
        public static final int modify_invest_error_dialog_title = 0x580800b4;
        public static final int more_detail = 0x580800b5;
        public static final int need_private_fundcode = 0x580800b6;
        public static final int net_error = 0x580800b7;
        public static final int new_gray_version = 0x580800b8;
        public static final int new_tv = 0x580800b9;
        public static final int next_step = 0x580800ba;
        public static final int next_time = 0x580800bb;
        public static final int next_time_1 = 0x580800bc;
        public static final int no_available_experience_gold_now = 0x580800bd;
        public static final int no_data_nofiication = 0x580800be;
        public static final int no_intrest = 0x580800bf;
        public static final int no_lottery_cards = 0x580800c0;
        public static final int no_open_yeb_alert = 0x580800c1;
        public static final int no_region = 0x580800c2;
        public static final int no_sign = 0x580800c3;
        public static final int no_total_profit = 0x580800c4;
        public static final int no_yuebao_title = 0x580800c5;
        public static final int ocr_check_fail_alert = 0x580800c6;
        public static final int ocr_check_fail_content_Login = 0x580800c7;
        public static final int ocr_check_fail_content_trade = 0x580800c8;
        public static final int ocr_not_upload_content_Login = 0x580800c9;
        public static final int ocr_not_upload_content_trade = 0x580800ca;
        public static final int ok = 0x580800cb;
        public static final int old_risk_test = 0x580800cc;
        public static final int one_key_bug = 0x580800cd;
        public static final int open_account = 0x580800ce;
        public static final int open_box = 0x580800cf;
        public static final int open_camerapermission_request = 0x580800d0;
        public static final int open_phonepermission_request = 0x580800d1;
        public static final int other = 0x580800d2;
        public static final int other_channel_tips = 0x580800d3;
        public static final int other_hold_fen = 0x580800d4;
        public static final int other_hold_fen_conversion = 0x580800d5;
        public static final int other_hold_huobi = 0x580800d6;
        public static final int other_hold_jin_conversion = 0x580800d7;
        public static final int other_hold_thwallet = 0x580800d8;
        public static final int overdue_risk_test = 0x580800d9;
        public static final int params_error = 0x580800da;
        public static final int pay = 0x580800db;
        public static final int pay_amount_yuan = 0x580800dc;
        public static final int pay_fund = 0x580800dd;
        public static final int pay_success = 0x580800de;
        public static final int percent_sign_suffix = 0x580800df;
        public static final int personinfo_dialog_cancle = 0x580800e0;
        public static final int personinfo_dialog_confirm = 0x580800e1;
        public static final int personinfo_dialog_tip = 0x580800e2;
        public static final int personinfo_dialog_title = 0x580800e3;
        public static final int phone_number = 0x580800e4;
        public static final int please_bind_card = 0x580800e5;
        public static final int please_choice = 0x580800e6;
        public static final int please_input_belongRegion = 0x580800e7;
        public static final int please_input_correct_deal_psw = 0x580800e8;
        public static final int please_input_correct_phone = 0x580800e9;
        public static final int please_input_correct_sms_code = 0x580800ea;
        public static final int please_input_deal_psw = 0x580800eb;
        public static final int please_input_deal_psw_verifyid = 0x580800ec;
        public static final int please_input_phone = 0x580800ed;
        public static final int please_input_sms_code = 0x580800ee;
        public static final int please_input_thfundclient_deal_psw = 0x580800ef;
        public static final int please_sign = 0x580800f0;
        public static final int product_contract = 0x580800f1;
        public static final int profit = 0x580800f2;
        public static final int profit_invest = 0x580800f3;
        public static final int profit_invest_error_dialog_title = 0x580800f4;
        public static final int profit_invest_withbrackets = 0x580800f5;
        public static final int profit_sell_out = 0x580800f6;
        public static final int promise_protocol = 0x580800f7;
        public static final int quarter = 0x580800f8;
        public static final int quit_deal = 0x580800f9;
        public static final int real_name_authentication = 0x580800fa;
        public static final int recharge_now = 0x580800fb;
        public static final int recharge_to_yeb = 0x580800fc;
        public static final int redeem_channel_tip = 0x580800fd;
        public static final int refresh_bottom_hint_loading = 0x580800fe;
        public static final int refresh_bottom_hint_no_more = 0x580800ff;
        public static final int refresh_deal = 0x58080100;
        public static final int refresh_header_hint_loading = 0x58080101;
        public static final int refresh_header_hint_normal = 0x58080102;
        public static final int refresh_header_hint_ready = 0x58080103;
        public static final int reload = 0x58080104;
        public static final int remain_balance = 0x58080105;
        public static final int remain_not_enough_amount = 0x58080106;
        public static final int remaining_not_available = 0x58080107;
        public static final int remaining_yuan = 0x58080108;
        public static final int remind = 0x58080109;
        public static final int remind_me_later = 0x5808010a;
        public static final int request_bank_card_error = 0x5808010b;
        public static final int request_camera_permission_go_setting = 0x5808010c;
        public static final int request_permisstion_fail = 0x5808010d;
        public static final int resend = 0x5808010e;
        public static final int resend_sms = 0x5808010f;
        public static final int resume_deal = 0x58080110;
        public static final int review_again = 0x58080111;
        public static final int risk_dialog_tips1 = 0x58080112;
        public static final int risk_dialog_tips2 = 0x58080113;
        public static final int risktest_overdue_content = 0x58080114;
        public static final int risktest_overdue_title = 0x58080115;
        public static final int risktype_notmatch_consertive_content = 0x58080116;
        public static final int risktype_notmatch_content = 0x58080117;
        public static final int risktype_notmatch_title = 0x58080118;
        public static final int second = 0x58080119;
        public static final int see_gift = 0x5808011a;
        public static final int see_strategy = 0x5808011b;
        public static final int select_bankcard = 0x5808011c;
        public static final int select_conversion_channel = 0x5808011d;
        public static final int select_fund_bottom_quote = 0x5808011e;
        public static final int select_payment = 0x5808011f;
        public static final int select_payment_account = 0x58080120;
        public static final int select_redeem_channel = 0x58080121;
        public static final int select_sell_channel = 0x58080122;
        public static final int sell = 0x58080123;
        public static final int sell_amount = 0x58080124;
        public static final int sell_amount_fen = 0x58080125;
        public static final int sell_min = 0x58080126;
        public static final int server_error = 0x58080127;
        public static final int set_deal_psw_tips = 0x58080128;
        public static final int set_right_now = 0x58080129;
        public static final int set_trade_pwd_alert = 0x5808012a;
        public static final int set_trade_pwd_title = 0x5808012b;
        public static final int seven_day = 0x5808012c;
        public static final int sign = 0x5808012d;
        public static final int sign_fail = 0x5808012e;
        public static final int sign_yeb_fail = 0x5808012f;
        public static final int sign_yeb_not_auth_alert = 0x58080130;
        public static final int sign_yuan_prefix = 0x58080131;
        public static final int signing_protocol = 0x58080132;
        public static final int signing_protocol_order_sign_tip = 0x58080133;
        public static final int smart_invest_withbrackets = 0x58080134;
        public static final int smart_min_invest_amount = 0x58080135;
        public static final int smartdirect_invest = 0x58080136;
        public static final int smartdirect_sell_out = 0x58080137;
        public static final int srl_component_falsify = 0x58080138;
        public static final int srl_content_empty = 0x58080139;
        public static final int state_click_refresh = 0x5808013a;
        public static final int state_empty_default = 0x5808013b;
        public static final int state_net_error = 0x5808013c;
        public static final int strategy = 0x5808013d;
        public static final int submit = 0x5808013e;
        public static final int supplement_right_now = 0x5808013f;
        public static final int suspended_deal = 0x58080140;
        public static final int take_amount_fen = 0x58080141;
        public static final int take_out = 0x58080142;
        public static final int target_fund_change = 0x58080143;
        public static final int tax_info_alert_title = 0x58080144;
        public static final int taxinfo_dialog_tip = 0x58080145;
        public static final int third = 0x58080146;
        public static final int time_out_error = 0x58080147;
        public static final int total_value = 0x58080148;
        public static final int totalprofit = 0x58080149;
        public static final int trade_account = 0x5808014a;
        public static final int trade_product = 0x5808014b;
        public static final int trade_psw_tips = 0x5808014c;
        public static final int transaction_record = 0x5808014d;
        public static final int turn_in_fund = 0x5808014e;
        public static final int txt_footer_supportbank = 0x5808014f;
        public static final int unbind_bank_card = 0x58080150;
        public static final int unbind_bankcard_dialog_content = 0x58080151;
        public static final int unbind_bankcard_dialog_title = 0x58080152;
        public static final int unbind_bankcard_success = 0x58080153;
        public static final int unbind_yeb_dialog_content = 0x58080154;
        public static final int unbind_yeb_dialog_title = 0x58080155;
        public static final int unit_fen = 0x58080156;
        public static final int unit_yuan = 0x58080157;
        public static final int unknown = 0x58080158;
        public static final int update = 0x58080159;
        public static final int update_now = 0x5808015a;
        public static final int update_now_1 = 0x5808015b;
        public static final int update_remind_content = 0x5808015c;
        public static final int update_remind_title = 0x5808015d;
        public static final int upload_again = 0x5808015e;
        public static final int upload_back_error = 0x5808015f;
        public static final int upload_front_error = 0x58080160;
        public static final int upload_id_date_invalid = 0x58080161;
        public static final int upload_id_error = 0x58080162;
        public static final int upload_right_now = 0x58080163;
        public static final int uploading = 0x58080164;
        public static final int uploading_error = 0x58080165;
        public static final int use_introduce = 0x58080166;
        public static final int user_auth = 0x58080167;
        public static final int wanfen = 0x58080168;
        public static final int warm_prompt = 0x58080169;
        public static final int what_is_yeb = 0x5808016a;
        public static final int xlistview_footer_hint_normal = 0x5808016b;
        public static final int xlistview_footer_hint_ready = 0x5808016c;
        public static final int xlistview_header_hint_loading = 0x5808016d;
        public static final int xlistview_header_hint_normal = 0x5808016e;
        public static final int xlistview_header_hint_ready = 0x5808016f;
        public static final int xlistview_header_last_time = 0x58080170;
        public static final int yeb_intro = 0x58080171;
        public static final int yeb_mark_rate = 0x58080172;
        public static final int yeb_userauth_tip = 0x58080173;
        public static final int yuan = 0x58080174;
        public static final int yue_e_bao = 0x58080175;
        public static final int yue_not_enoungh = 0x58080176;
        public static final int yuebao_label = 0x58080177;
        public static final int zero_mark_rate = 0x58080178;
    }
    public static final class style {
        public static final int Widget_MaterialProgressBar_ProgressBar = 0x58090000;
    }
    public static final class styleable {
        public static final int[] BaseBanner = {
            0x58010000,
            0x58010001,
            0x58010002,
            0x58010003,
            0x58010004,
            0x58010005,
            0x58010006,
            0x58010007,
            0x58010008,
            0x58010009,
            0x5801000a,
            0x5801000b,
            0x5801000c,
            0x5801000d,
            0x5801000e
        };
        public static final int BaseBanner_banner_default_image = 13;
        public static final int BaseBanner_banner_indicator_drawable_selected = 10;
        public static final int BaseBanner_banner_indicator_drawable_unselected = 11;
        public static final int BaseBanner_banner_indicator_height = 8;
        public static final int BaseBanner_banner_indicator_margin = 9;
        public static final int BaseBanner_banner_indicator_width = 7;
        public static final int BaseBanner_banner_layout = 12;
        public static final int BaseBanner_delay_time = 0;
        public static final int BaseBanner_image_scale_type = 14;
        public static final int BaseBanner_is_auto_play = 2;
        public static final int BaseBanner_scroll_time = 1;
        public static final int BaseBanner_title_background = 3;
        public static final int BaseBanner_title_height = 6;
        public static final int BaseBanner_title_textcolor = 4;
        public static final int BaseBanner_title_textsize = 5;
        public static final int[] CirclePagerIndicator = {
            0x5801000f,
            0x58010010,
            0x58010011,
            0x58010012,
            0x58010013
        };
        public static final int CirclePagerIndicator_indicator_margin = 2;
        public static final int CirclePagerIndicator_indicator_radius = 3;
        public static final int CirclePagerIndicator_indicator_stroke_width = 4;
        public static final int CirclePagerIndicator_normal_color = 1;
        public static final int CirclePagerIndicator_selected_color = 0;
        public static final int[] EasyRecyclerView = {
            0x58010014,
            0x58010015,
            0x58010016,
            0x58010017,
            0x58010018,
            0x58010019,
            0x5801001a,
            0x5801001b,
            0x5801001c,
            0x5801001d,
            0x5801001e
        };
        public static final int EasyRecyclerView_layout_empty = 0;
        public static final int EasyRecyclerView_layout_error = 2;
        public static final int EasyRecyclerView_layout_progress = 1;
        public static final int EasyRecyclerView_recyclerClipToPadding = 3;
        public static final int EasyRecyclerView_recyclerPadding = 4;
        public static final int EasyRecyclerView_recyclerPaddingBottom = 6;
        public static final int EasyRecyclerView_recyclerPaddingLeft = 7;
        public static final int EasyRecyclerView_recyclerPaddingRight = 8;
        public static final int EasyRecyclerView_recyclerPaddingTop = 5;
        public static final int EasyRecyclerView_scrollbarStyle = 9;
        public static final int EasyRecyclerView_scrollbars = 10;
        public static final int[] LottieAnimationView = {
            0x5801001f,
            0x58010020,
            0x58010021,
            0x58010022,
            0x58010023,
            0x58010024,
            0x58010025,
            0x58010026,
            0x58010027,
            0x58010028,
            0x58010029,
            0x5801002a
        };
        public static final int LottieAnimationView_lottie_autoPlay = 3;
        public static final int LottieAnimationView_lottie_colorFilter = 10;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 9;
        public static final int LottieAnimationView_lottie_fileName = 0;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 7;
        public static final int LottieAnimationView_lottie_loop = 4;
        public static final int LottieAnimationView_lottie_progress = 8;
        public static final int LottieAnimationView_lottie_rawRes = 1;
        public static final int LottieAnimationView_lottie_repeatCount = 6;
        public static final int LottieAnimationView_lottie_repeatMode = 5;
        public static final int LottieAnimationView_lottie_scale = 11;
        public static final int LottieAnimationView_lottie_url = 2;
        public static final int[] MaterialProgressBar = {
            0x01010121,
            0x5801002b,
            0x5801002c,
            0x5801002d,
            0x5801002e
        };
        public static final int MaterialProgressBar_android_tint = 0;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 1;
        public static final int MaterialProgressBar_mpb_showTrack = 3;
        public static final int MaterialProgressBar_mpb_tintMode = 4;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 2;
        public static final int[] PagerSlidingTabStrip = {
            0x5801002f,
            0x58010030,
            0x58010031,
            0x58010032,
            0x58010033,
            0x58010034,
            0x58010035,
            0x58010036,
            0x58010037,
            0x58010038,
            0x58010039,
            0x5801003a,
            0x5801003b,
            0x5801003c,
            0x5801003d
        };
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        public static final int PagerSlidingTabStrip_pstsDividerWidth = 11;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorPadding = 14;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        public static final int PagerSlidingTabStrip_pstsSelectedColor = 13;
        public static final int PagerSlidingTabStrip_pstsShouldDrawDivider = 12;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
        public static final int[] stl_SmartTabLayout = {
            0x5801003e,
            0x5801003f,
            0x58010040,
            0x58010041,
            0x58010042,
            0x58010043,
            0x58010044,
            0x58010045,
            0x58010046,
            0x58010047,
            0x58010048,
            0x58010049,
            0x5801004a,
            0x5801004b,
            0x5801004c,
            0x5801004d,
            0x5801004e,
            0x5801004f,
            0x58010050,
            0x58010051,
            0x58010052,
            0x58010053,
            0x58010054,
            0x58010055,
            0x58010056,
            0x58010057,
            0x58010058,
            0x58010059,
            0x5801005a
        };
        public static final int stl_SmartTabLayout_stl_clickable = 26;
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 23;
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 24;
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 17;
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 18;
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 19;
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 21;
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 22;
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 20;
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 25;
        public static final int stl_SmartTabLayout_stl_dividerColor = 14;
        public static final int stl_SmartTabLayout_stl_dividerColors = 15;
        public static final int stl_SmartTabLayout_stl_dividerThickness = 16;
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 28;
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0;
        public static final int stl_SmartTabLayout_stl_indicatorColor = 5;
        public static final int stl_SmartTabLayout_stl_indicatorColors = 6;
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 9;
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 4;
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 2;
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 3;
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 7;
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 8;
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 1;
        public static final int stl_SmartTabLayout_stl_overlineColor = 10;
        public static final int stl_SmartTabLayout_stl_overlineThickness = 11;
        public static final int stl_SmartTabLayout_stl_titleOffset = 27;
        public static final int stl_SmartTabLayout_stl_underlineColor = 12;
        public static final int stl_SmartTabLayout_stl_underlineThickness = 13;
    }
}
