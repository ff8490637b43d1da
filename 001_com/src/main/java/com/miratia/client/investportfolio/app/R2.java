/*
 * Declares integer resource identifiers as public static final int constants, grouped by resource
 * kind into nested final classes: strings, colors, drawables, view ids, dimensions, integers,
 * booleans and attributes. Nothing here computes anything or holds mutable state, so there is no
 * call order to respect; callers read fields directly, as in R2.id.listView. Each constant carries
 * the Android support annotation for its group, so lint can flag a value of one kind passed where
 * another kind is expected. Within every group no two constants share a value. Some groups ascend
 * by one in declaration order, while others are listed by name with their values out of sequence.
 */
package com.miratia.client.investportfolio.app;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Outer holder with no fields of its own and only the implicit public constructor; all use goes
 * through the static nested classes. Every field below is a compile-time constant, so javac copies
 * its value into each class that reads it. A changed value therefore reaches other classes only
 * after they are recompiled. The same rule lets these fields serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {
    /**
     * Ninety-nine string ids, each exactly one above the previous in declaration order, running
     * from 1074003968 to 1074004066. Apart from the first entry, the names are also in
     * alphabetical order, so here position and value agree.
     */
    public static final class string {
        @StringRes
        public static final int status_bar_notification_info_overflow = 1074003968;
        /**
         * 1074003969 is the base 1074003968 plus one. That single step repeats for every following
         * entry in this class.
         */
        @StringRes
        public static final int accumulated_profit = 1074003969;
        @StringRes
        public static final int apply_share = 1074003970;
        @StringRes
        public static final int assets_amount_label = 1074003971;
        @StringRes
        public static final int assets_amount_pending = 1074003972;
        @StringRes
        public static final int assets_amount_pending_with_data = 1074003973;
        @StringRes
        public static final int assets_pending = 1074003974;
        @StringRes
        public static final int assets_process = 1074003975;
        @StringRes
        public static final int business_type = 1074003976;
        @StringRes
        public static final int buy = 1074003977;
        @StringRes
        public static final int buy_more = 1074003978;
        @StringRes
        public static final int cancel_deal = 1074003979;
        @StringRes
        public static final int check_all = 1074003980;
        @StringRes
        public static final int check_channel_hold = 1074003981;
        @StringRes
        public static final int check_new_trans = 1074003982;
        @StringRes
        public static final int comfirm_amount = 1074003983;
        @StringRes
        public static final int comfirm_share = 1074003984;
        @StringRes
        public static final int conversion_success = 1074003985;
        @StringRes
        public static final int conversionrecord = 1074003986;
        @StringRes
        public static final int counter_fee = 1074003987;
        @StringRes
        public static final int date = 1074003988;
        @StringRes
        public static final int day_increase = 1074003989;
        @StringRes
        public static final int deal_channel_tips = 1074003990;
        @StringRes
        public static final int deal_history = 1074003991;
        @StringRes
        public static final int directinvest_manage = 1074003992;
        @StringRes
        public static final int dividend = 1074003993;
        @StringRes
        public static final int educationfund = 1074003994;
        @StringRes
        public static final int fund_code = 1074003995;
        @StringRes
        public static final int has_updated = 1074003996;
        @StringRes
        public static final int history_hold = 1074003997;
        @StringRes
        public static final int hold_asset = 1074003998;
        @StringRes
        public static final int hold_profit_info = 1074003999;
        @StringRes
        public static final int hold_profit_rate_info = 1074004000;
        @StringRes
        public static final int hold_ratio_info = 1074004001;
        @StringRes
        public static final int hold_return_label = 1074004002;
        /**
         * hold_return_lable (1074004003) and hold_return_label (1074004002) above are separate
         * constants one apart, not aliases; a caller gets whichever exact name it writes.
         */
        @StringRes
        public static final int hold_return_lable = 1074004003;
        @StringRes
        public static final int hold_return_rate_lable = 1074004004;
        @StringRes
        public static final int hold_value = 1074004005;
        @StringRes
        public static final int hold_value_no_yuan = 1074004006;
        @StringRes
        public static final int holding_amount_label = 1074004007;
        @StringRes
        public static final int holding_share = 1074004008;
        @StringRes
        public static final int holding_share_no_fen = 1074004009;
        @StringRes
        public static final int insubcribed = 1074004010;
        @StringRes
        public static final int investport_assets = 1074004011;
        @StringRes
        public static final int latest_profit_label = 1074004012;
        /**
         * The _no_date variant has its own value, 1074004013, one above latest_profit_label, so
         * choosing between the two variants means choosing a different id.
         */
        @StringRes
        public static final int latest_profit_label_no_date = 1074004013;
        @StringRes
        public static final int latest_worth_label = 1074004014;
        @StringRes
        public static final int latest_worth_label_no_date = 1074004015;
        @StringRes
        public static final int lovefund = 1074004016;
        @StringRes
        public static final int net_error = 1074004017;
        @StringRes
        public static final int new_profit = 1074004018;
        @StringRes
        public static final int new_profit_info = 1074004019;
        @StringRes
        public static final int no_hold = 1074004020;
        @StringRes
        public static final int no_recorded = 1074004021;
        @StringRes
        public static final int noassets = 1074004022;
        @StringRes
        public static final int ok = 1074004023;
        @StringRes
        public static final int order_number = 1074004024;
        @StringRes
        public static final int other = 1074004025;
        @StringRes
        public static final int parentfund = 1074004026;
        @StringRes
        public static final int portfolio = 1074004027;
        @StringRes
        public static final int portfolio_cantskip_tip = 1074004028;
        @StringRes
        public static final int portfolio_deal_fund = 1074004029;
        @StringRes
        public static final int portfolio_detail = 1074004030;
        @StringRes
        public static final int portfolio_fund_ratio = 1074004031;
        @StringRes
        public static final int portfolio_fund_value = 1074004032;
        /**
         * portfolio_fund_value_no_yuan (1074004033) is distinct from portfolio_fund_value
         * (1074004032), following the same pattern as the other paired variants in this class.
         */
        @StringRes
        public static final int portfolio_fund_value_no_yuan = 1074004033;
        @StringRes
        public static final int profit_detail = 1074004034;
        @StringRes
        public static final int profit_new_label = 1074004035;
        @StringRes
        public static final int profit_new_label_no_unit = 1074004036;
        @StringRes
        public static final int profit_total_label = 1074004037;
        @StringRes
        public static final int profit_total_label_no_unit = 1074004038;
        @StringRes
        public static final int property_deal_hostory_label = 1074004039;
        @StringRes
        public static final int property_news_profit_label = 1074004040;
        @StringRes
        public static final int property_total_profit_label = 1074004041;
        @StringRes
        public static final int record_detail = 1074004042;
        @StringRes
        public static final int redeem_alert_msg_dialog_cancel = 1074004043;
        @StringRes
        public static final int redeem_alert_msg_dialog_confirm = 1074004044;
        @StringRes
        public static final int redeem_assets_disable = 1074004045;
        @StringRes
        public static final int redeem_fund_name_label = 1074004046;
        @StringRes
        public static final int sell = 1074004047;
        @StringRes
        public static final int service_tip = 1074004048;
        @StringRes
        public static final int sever_error = 1074004049;
        @StringRes
        public static final int share_vol = 1074004050;
        @StringRes
        public static final int smart = 1074004051;
        @StringRes
        public static final int strategy = 1074004052;
        @StringRes
        public static final int strategy_transfrom = 1074004053;
        @StringRes
        public static final int subscript_fund_name_label = 1074004054;
        @StringRes
        public static final int text_nodata = 1074004055;
        @StringRes
        public static final int total_profit = 1074004056;
        @StringRes
        public static final int trade_date = 1074004057;
        @StringRes
        public static final int trade_name = 1074004058;
        @StringRes
        public static final int trade_status = 1074004059;
        @StringRes
        public static final int trade_type = 1074004060;
        @StringRes
        public static final int trans_strategy = 1074004061;
        @StringRes
        public static final int transfrom_progress = 1074004062;
        @StringRes
        public static final int update_by = 1074004063;
        @StringRes
        public static final int value_default = 1074004064;
        @StringRes
        public static final int warning_conversioin_record = 1074004065;
        /**
         * Last string id: 1074004066 equals 1074003968 + 98, which confirms the ninety-nine
         * consecutive values with no gap or repeat.
         */
        @StringRes
        public static final int yuan = 1074004066;
    }

    /**
     * Forty color ids covering every value from 1074200576 to 1074200615. Unlike the string run,
     * declaration order and numeric order differ in one place, so an id cannot be inferred from an
     * entry's position.
     */
    public static final class color {
        @ColorRes
        public static final int notification_action_color_filter = 1074200576;
        @ColorRes
        public static final int accent = 1074200577;
        @ColorRes
        public static final int background = 1074200578;
        @ColorRes
        public static final int background_label = 1074200579;
        @ColorRes
        public static final int black_text = 1074200580;
        @ColorRes
        public static final int black_text_9b = 1074200581;
        @ColorRes
        public static final int black_text_gray = 1074200582;
        @ColorRes
        public static final int blue_divider_line = 1074200583;
        @ColorRes
        public static final int btn_disable = 1074200584;
        @ColorRes
        public static final int btn_enable_divider_line = 1074200585;
        /**
         * deficit_property (1074200587) is declared before default_bg (1074200586), so here the
         * names follow alphabetical order while the values step backward by one.
         */
        @ColorRes
        public static final int deficit_property = 1074200587;
        @ColorRes
        public static final int default_bg = 1074200586;
        /**
         * After the swapped pair above, divider resumes at 1074200588, and each later color is
         * again one above the one before it.
         */
        @ColorRes
        public static final int divider = 1074200588;
        @ColorRes
        public static final int divider_bottom = 1074200589;
        @ColorRes
        public static final int gray_divider_line = 1074200590;
        @ColorRes
        public static final int gray_text = 1074200591;
        @ColorRes
        public static final int icons = 1074200592;
        @ColorRes
        public static final int light_orange = 1074200593;
        @ColorRes
        public static final int notification_icon_bg_color = 1074200594;
        @ColorRes
        public static final int notification_material_background_media_default_color = 1074200595;
        @ColorRes
        public static final int orange = 1074200596;
        @ColorRes
        public static final int primary = 1074200597;
        @ColorRes
        public static final int primary_blue = 1074200598;
        @ColorRes
        public static final int primary_orange = 1074200599;
        @ColorRes
        public static final int primary_orange_light = 1074200600;
        @ColorRes
        public static final int primary_text_default_material_dark = 1074200601;
        @ColorRes
        public static final int recharge_limit_tip = 1074200602;
        @ColorRes
        public static final int ripple_material_light = 1074200603;
        @ColorRes
        public static final int secondary_text_default_material_dark = 1074200604;
        @ColorRes
        public static final int secondary_text_default_material_light = 1074200605;
        @ColorRes
        public static final int text_bg = 1074200606;
        @ColorRes
        public static final int text_fall = 1074200607;
        @ColorRes
        public static final int text_label = 1074200608;
        @ColorRes
        public static final int text_primary = 1074200609;
        @ColorRes
        public static final int text_rise = 1074200610;
        @ColorRes
        public static final int text_secondary = 1074200611;
        @ColorRes
        public static final int text_secondary_light = 1074200612;
        @ColorRes
        public static final int transparent = 1074200613;
        @ColorRes
        public static final int white = 1074200614;
        /**
         * white_divider, at 1074200615 (base + 39), is both the last entry and the highest value
         * of the forty.
         */
        @ColorRes
        public static final int white_divider = 1074200615;
    }

    /**
     * Twenty-eight drawable ids ascending by one in declaration order, from 1073872896 to
     * 1073872923. Every entry in this group is consecutive.
     */
    public static final class drawable {
        @DrawableRes
        public static final int account_icon_deal = 1073872896;
        @DrawableRes
        public static final int account_icon_detail = 1073872897;
        @DrawableRes
        public static final int arrow_right = 1073872898;
        @DrawableRes
        public static final int arrow_right_gray = 1073872899;
        @DrawableRes
        public static final int back_gray_icon = 1073872900;
        @DrawableRes
        public static final int back_white_icon = 1073872901;
        @DrawableRes
        public static final int bg_invest_plan_label = 1073872902;
        @DrawableRes
        public static final int button_bg_enable_with_radius = 1073872903;
        @DrawableRes
        public static final int button_buy_disable_without_radius = 1073872904;
        @DrawableRes
        public static final int button_buy_enable_without_radius = 1073872905;
        @DrawableRes
        public static final int button_sell_disable_without_radius = 1073872906;
        @DrawableRes
        public static final int conversion_record_arrow = 1073872907;
        @DrawableRes
        public static final int ic_empty = 1073872908;
        @DrawableRes
        public static final int icon_arrow_right_small = 1073872909;
        @DrawableRes
        public static final int notification_action_background = 1073872910;
        @DrawableRes
        public static final int notification_bg = 1073872911;
        @DrawableRes
        public static final int notification_bg_low = 1073872912;
        @DrawableRes
        public static final int notification_bg_low_normal = 1073872913;
        @DrawableRes
        public static final int notification_bg_low_pressed = 1073872914;
        @DrawableRes
        public static final int notification_bg_normal = 1073872915;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 1073872916;
        @DrawableRes
        public static final int notification_icon_background = 1073872917;
        @DrawableRes
        public static final int notification_tile_bg = 1073872918;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 1073872919;
        @DrawableRes
        public static final int shape_assetslist_subcribedbg = 1073872920;
        @DrawableRes
        public static final int yeb_empty = 1073872921;
        /**
         * notification_template_icon_bg follows yeb_empty, so alphabetical order breaks here. The
         * numeric sequence still holds: 1073872922 is one above yeb_empty's 1073872921.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 1073872922;
        /**
         * The final drawable, 1073872923, is 1073872896 + 27, which completes the run of
         * twenty-eight.
         */
        @DrawableRes
        public static final int notification_template_icon_low_bg = 1073872923;
    }

    /**
     * Ninety-one view ids that together cover every value from 1074331648 to 1074331738 exactly
     * once. The names are listed mostly alphabetically, so the values jump around: action0 is
     * 1074331692, yet the next entry, action_bar_back, is 1074331661.
     */
    public static final class id {
        @IdRes
        public static final int action0 = 1074331692;
        @IdRes
        public static final int action_bar_back = 1074331661;
        @IdRes
        public static final int action_bar_middle = 1074331659;
        @IdRes
        public static final int action_bar_right = 1074331660;
        @IdRes
        public static final int action_container = 1074331689;
        @IdRes
        public static final int action_divider = 1074331696;
        @IdRes
        public static final int action_image = 1074331690;
        @IdRes
        public static final int action_text = 1074331691;
        @IdRes
        public static final int actionbar = 1074331662;
        @IdRes
        public static final int actions = 1074331705;
        @IdRes
        public static final int async = 1074331654;
        @IdRes
        public static final int blocking = 1074331655;
        @IdRes
        public static final int buyMoreButton = 1074331670;
        @IdRes
        public static final int cancel_action = 1074331693;
        /**
         * centerView (1074331717) and center_view (1074331710) below are two separate ids, so code
         * looking up one will not find a view tagged with the other.
         */
        @IdRes
        public static final int centerView = 1074331717;
        @IdRes
        public static final int center_view = 1074331710;
        @IdRes
        public static final int check_channel_tv = 1074331715;
        @IdRes
        public static final int chronometer = 1074331701;
        @IdRes
        public static final int day_increase_label_tv = 1074331713;
        @IdRes
        public static final int day_increase_tv = 1074331714;
        @IdRes
        public static final int dealHistoryLayout = 1074331729;
        /**
         * dividerLine (1074331667) and dividerLiner (1074331731) below are distinct values far
         * apart; the names differ by one letter.
         */
        @IdRes
        public static final int dividerLine = 1074331667;
        @IdRes
        public static final int dividerLiner = 1074331731;
        @IdRes
        public static final int divider_view = 1074331709;
        @IdRes
        public static final int end_padder = 1074331708;
        @IdRes
        public static final int forever = 1074331656;
        @IdRes
        public static final int fundBuyAndConcernButton = 1074331666;
        @IdRes
        public static final int hold_jin_label_tv = 1074331711;
        @IdRes
        public static final int hold_jin_tv = 1074331712;
        @IdRes
        public static final int holdingAmountLabelTextView = 1074331720;
        @IdRes
        public static final int holdingAmountTextView = 1074331721;
        @IdRes
        public static final int icon = 1074331703;
        @IdRes
        public static final int icon_group = 1074331706;
        @IdRes
        public static final int imgArrow = 1074331674;
        @IdRes
        public static final int imgDirectInvestArrow = 1074331737;
        @IdRes
        public static final int info = 1074331702;
        @IdRes
        public static final int italic = 1074331657;
        @IdRes
        public static final int item_arrow = 1074331685;
        @IdRes
        public static final int item_date = 1074331682;
        @IdRes
        public static final int item_name = 1074331681;
        @IdRes
        public static final int item_state = 1074331684;
        /**
         * item_touch_helper_previous_elevation holds the lowest id in the group, 1074331648, even
         * though it sits mid-list alphabetically.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 1074331648;
        @IdRes
        public static final int item_value = 1074331683;
        @IdRes
        public static final int layoutDirectInvest = 1074331734;
        @IdRes
        public static final int layoutParent = 1074331665;
        @IdRes
        public static final int leftTextView = 1074331686;
        @IdRes
        public static final int line1 = 1074331649;
        @IdRes
        public static final int line3 = 1074331650;
        @IdRes
        public static final int listView = 1074331732;
        @IdRes
        public static final int lotterydivider = 1074331688;
        @IdRes
        public static final int media_actions = 1074331695;
        @IdRes
        public static final int nameTextView = 1074331716;
        @IdRes
        public static final int normal = 1074331658;
        @IdRes
        public static final int notification_background = 1074331704;
        @IdRes
        public static final int notification_main_column = 1074331698;
        @IdRes
        public static final int notification_main_column_container = 1074331697;
        @IdRes
        public static final int pendingAssetsTextView = 1074331727;
        @IdRes
        public static final int product_name = 1074331679;
        @IdRes
        public static final int profitLayout = 1074331733;
        @IdRes
        public static final int profitNewLabelTextView = 1074331718;
        @IdRes
        public static final int profitNewTextView = 1074331719;
        @IdRes
        public static final int profitTotalLabelTextView = 1074331722;
        @IdRes
        public static final int profitTotalTextView = 1074331723;
        @IdRes
        public static final int profit_value = 1074331680;
        @IdRes
        public static final int recyclerView = 1074331664;
        @IdRes
        public static final int refreshLayout = 1074331671;
        @IdRes
        public static final int rightTextView = 1074331687;
        @IdRes
        public static final int right_icon = 1074331707;
        @IdRes
        public static final int right_side = 1074331699;
        @IdRes
        public static final int rootLayout = 1074331669;
        @IdRes
        public static final int seeAllTextView = 1074331730;
        @IdRes
        public static final int statusTextView = 1074331724;
        @IdRes
        public static final int status_bar_latest_event_content = 1074331694;
        @IdRes
        public static final int text = 1074331651;
        @IdRes
        public static final int text2 = 1074331652;
        /**
         * miratiaDataStateView sits between text2 and time rather than among the m names. Its
         * value, 1074331663, is unaffected by where it is declared.
         */
        @IdRes
        public static final int miratiaDataStateView = 1074331663;
        @IdRes
        public static final int miratiaWebView = 1074331668;
        @IdRes
        public static final int time = 1074331700;
        @IdRes
        public static final int title = 1074331653;
        @IdRes
        public static final int totalAssetsLabelTextView = 1074331725;
        @IdRes
        public static final int totalAssetsTextView = 1074331726;
        @IdRes
        public static final int tradeRecordTextView = 1074331728;
        @IdRes
        public static final int tvConversionStatus = 1074331675;
        @IdRes
        public static final int tvDate = 1074331678;
        @IdRes
        public static final int tvDirectInvestLable = 1074331735;
        @IdRes
        public static final int tvDirectInvestNum = 1074331736;
        /**
         * tvDirectInvestTip holds the highest id, 1074331738, although three entries are declared
         * after it.
         */
        @IdRes
        public static final int tvDirectInvestTip = 1074331738;
        @IdRes
        public static final int tvFundNameIn = 1074331676;
        @IdRes
        public static final int tvFundNameOut = 1074331672;
        @IdRes
        public static final int tvVolIn = 1074331677;
        /**
         * tvVolOut is declared last with 1074331673, so the final declaration is not the maximum
         * value here.
         */
        @IdRes
        public static final int tvVolOut = 1074331673;
    }

    /**
     * Fifty-seven dimension ids covering every value from 1074135040 to 1074135096. Declaration
     * order departs from numeric order in two places: one entry placed early and one placed at the
     * end.
     */
    public static final class dimen {
        /**
         * The four notification_* entries at the head take the lowest values, 1074135040 to
         * 1074135043.
         */
        @DimenRes
        public static final int notification_right_side_padding_top = 1074135040;
        @DimenRes
        public static final int notification_content_margin_start = 1074135041;
        @DimenRes
        public static final int notification_main_column_padding_top = 1074135042;
        @DimenRes
        public static final int notification_media_narrow_margin = 1074135043;
        /**
         * compat_control_corner_material is 1074135050 but is declared before the entries holding
         * 1074135045 to 1074135049. After divider_height at 1074135051, the values ascend by one
         * again.
         */
        @DimenRes
        public static final int compat_control_corner_material = 1074135050;
        @DimenRes
        public static final int assets_divider_height = 1074135045;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 1074135046;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 1074135047;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 1074135048;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 1074135049;
        @DimenRes
        public static final int divider_height = 1074135051;
        @DimenRes
        public static final int fastscroll_default_thickness = 1074135052;
        @DimenRes
        public static final int fastscroll_margin = 1074135053;
        @DimenRes
        public static final int fastscroll_minimum_range = 1074135054;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1074135055;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 1074135056;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 1074135057;
        /**
         * The number in names such as margin_10 is not the field's value; margin_10 is the id
         * 1074135058. The actual size must be resolved through the platform Resources API, for
         * example getDimensionPixelSize.
         */
        @DimenRes
        public static final int margin_10 = 1074135058;
        @DimenRes
        public static final int margin_12 = 1074135059;
        @DimenRes
        public static final int margin_14 = 1074135060;
        @DimenRes
        public static final int margin_16 = 1074135061;
        @DimenRes
        public static final int margin_20 = 1074135062;
        /**
         * margin_4 comes after margin_20 because the names sort as text, but its value 1074135063
         * still continues the ascending run.
         */
        @DimenRes
        public static final int margin_4 = 1074135063;
        @DimenRes
        public static final int margin_6 = 1074135064;
        @DimenRes
        public static final int margin_8 = 1074135065;
        @DimenRes
        public static final int notification_action_icon_size = 1074135066;
        @DimenRes
        public static final int notification_action_text_size = 1074135067;
        @DimenRes
        public static final int notification_big_circle_margin = 1074135068;
        @DimenRes
        public static final int notification_large_icon_height = 1074135069;
        @DimenRes
        public static final int notification_large_icon_width = 1074135070;
        @DimenRes
        public static final int notification_right_icon_size = 1074135071;
        @DimenRes
        public static final int notification_small_icon_background_padding = 1074135072;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 1074135073;
        @DimenRes
        public static final int notification_subtext_size = 1074135074;
        @DimenRes
        public static final int notification_top_pad = 1074135075;
        @DimenRes
        public static final int notification_top_pad_large_text = 1074135076;
        /**
         * padding_16 (1074135077) and the other padding_* ids are separate from the margin_* ids
         * of the same number, e.g. margin_16 is 1074135061.
         */
        @DimenRes
        public static final int padding_16 = 1074135077;
        @DimenRes
        public static final int padding_20 = 1074135078;
        @DimenRes
        public static final int padding_4 = 1074135079;
        @DimenRes
        public static final int padding_8 = 1074135080;
        @DimenRes
        public static final int primary_large = 1074135081;
        @DimenRes
        public static final int primary_middle = 1074135082;
        @DimenRes
        public static final int primary_small = 1074135083;
        @DimenRes
        public static final int primary_xxxlarge = 1074135084;
        @DimenRes
        public static final int secondary_large = 1074135085;
        @DimenRes
        public static final int secondary_middle = 1074135086;
        @DimenRes
        public static final int shape_rectangle_radius = 1074135087;
        @DimenRes
        public static final int textsize_large = 1074135088;
        @DimenRes
        public static final int textsize_middle = 1074135089;
        @DimenRes
        public static final int textsize_small = 1074135090;
        @DimenRes
        public static final int textsize_xsmall = 1074135091;
        @DimenRes
        public static final int textsize_xxlarge = 1074135092;
        @DimenRes
        public static final int textsize_xxsmall = 1074135093;
        @DimenRes
        public static final int textsize_xxxlarge = 1074135094;
        @DimenRes
        public static final int unimportant_middle = 1074135095;
        @DimenRes
        public static final int unimportant_small = 1074135096;
        /**
         * actionbar_size, declared last, holds 1074135044. That is the gap between the
         * notification_* block ending at 1074135043 and the run starting at 1074135045.
         */
        @DimenRes
        public static final int actionbar_size = 1074135044;
    }

    /**
     * Two integer resource ids, 1074397184 and 1074397185. These are references to integer
     * resources, not the integers themselves.
     */
    public static final class integer {
        @IntegerRes
        public static final int cancel_button_image_alpha = 1074397184;
        /**
         * As with every id here, reading the configured maximum needs a Resources lookup such as
         * getInteger, because 1074397185 is the id, not the count.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 1074397185;
    }

    /**
     * One boolean resource id. Its value becomes true or false only after a Resources lookup, for
     * example getBoolean.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1074069504;
    }

    /**
     * Eighteen attribute ids covering every value from 1073807360 to 1073807377 exactly once. They
     * are declared neither by value nor strictly by name, so each one must be read from its own
     * field.
     */
    public static final class attr {
        @AttrRes
        public static final int fastScrollEnabled = 1073807373;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 1073807376;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 1073807377;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 1073807374;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 1073807375;
        @AttrRes
        public static final int font = 1073807367;
        /**
         * fontProviderAuthority holds the lowest attribute value, 1073807360, though it appears
         * seventh in the list.
         */
        @AttrRes
        public static final int fontProviderAuthority = 1073807360;
        @AttrRes
        public static final int fontProviderCerts = 1073807363;
        @AttrRes
        public static final int fontProviderFetchStrategy = 1073807364;
        @AttrRes
        public static final int fontProviderFetchTimeout = 1073807365;
        @AttrRes
        public static final int fontProviderPackage = 1073807361;
        @AttrRes
        public static final int fontProviderQuery = 1073807362;
        @AttrRes
        public static final int fontStyle = 1073807366;
        @AttrRes
        public static final int fontWeight = 1073807368;
        @AttrRes
        public static final int layoutManager = 1073807369;
        @AttrRes
        public static final int reverseLayout = 1073807371;
        /**
         * spanCount (1073807370) is declared after reverseLayout (1073807371), so declaration
         * order and numeric order cross here as well.
         */
        @AttrRes
        public static final int spanCount = 1073807370;
        /**
         * stackFromEnd, at 1073807372, is declared last but is not the highest attribute value,
         * which is fastScrollHorizontalTrackDrawable at 1073807377.
         */
        @AttrRes
        public static final int stackFromEnd = 1073807372;
    }

}
