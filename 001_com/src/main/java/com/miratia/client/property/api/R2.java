/*
 * Holds Android resource identifiers as int constants, grouped by resource kind into five nested
 * classes: color, dimen, drawable, id and string. Each field carries the support-library
 * annotation for its kind, so Android lint can flag an int from one group passed where another
 * kind is expected. Every name here also appears in R in this package, but with different values,
 * so a caller must use one class consistently and must not mix ids from both. There is no state or
 * behavior; callers read the values directly as compile-time constants.
 */
package com.miratia.client.property.api;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Every field is a static final int with a literal initializer, so javac copies the value into
 * each caller's bytecode. Editing a number here has no effect on callers that are already compiled
 * until they are rebuilt. The class holds only nested classes, and no instance is ever needed to
 * reach them.
 */
public final class R2 {
    /**
     * Color values run from 0x7F060001 to 0x7F06000D in declaration order, one step per field, so
     * each of the thirteen colors has a distinct id. Only this group uses the 0x7F06 upper half.
     */
    public static final class color {
        @ColorRes
        public static final int background = 0x7F060001;
        @ColorRes
        public static final int divider = 0x7F060002;
        @ColorRes
        public static final int divider_bottom = 0x7F060003;
        @ColorRes
        public static final int primary = 0x7F060004;
        @ColorRes
        public static final int red = 0x7F060005;
        @ColorRes
        public static final int text_fall = 0x7F060006;
        @ColorRes
        public static final int text_label = 0x7F060007;
        @ColorRes
        public static final int text_primary = 0x7F060008;
        @ColorRes
        public static final int text_rise = 0x7F060009;
        @ColorRes
        public static final int text_secondary = 0x7F06000A;
        @ColorRes
        public static final int text_secondary_light = 0x7F06000B;
        @ColorRes
        public static final int transparent = 0x7F06000C;
        @ColorRes
        public static final int white = 0x7F06000D;
    }
    /**
     * Dimension ids step by one from 0x7F080001 (actionbar_size) to 0x7F080015 (unimportant_small)
     * in alphabetical field order. For example, margin_10 sorts before margin_4 and so gets the
     * lower value, 0x7F080003 against 0x7F080009; the number says nothing about the size itself.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 0x7F080001;
        @DimenRes
        public static final int divider_height = 0x7F080002;
        @DimenRes
        public static final int margin_10 = 0x7F080003;
        @DimenRes
        public static final int margin_12 = 0x7F080004;
        @DimenRes
        public static final int margin_16 = 0x7F080005;
        @DimenRes
        public static final int margin_20 = 0x7F080006;
        @DimenRes
        public static final int margin_24 = 0x7F080007;
        @DimenRes
        public static final int margin_32 = 0x7F080008;
        @DimenRes
        public static final int margin_4 = 0x7F080009;
        @DimenRes
        public static final int margin_6 = 0x7F08000A;
        @DimenRes
        public static final int margin_8 = 0x7F08000B;
        @DimenRes
        public static final int primary_large = 0x7F08000C;
        @DimenRes
        public static final int primary_middle = 0x7F08000D;
        @DimenRes
        public static final int primary_small = 0x7F08000E;
        @DimenRes
        public static final int primary_xsmall = 0x7F08000F;
        @DimenRes
        public static final int primary_xxsmall = 0x7F080010;
        @DimenRes
        public static final int primary_xxxlarge = 0x7F080011;
        @DimenRes
        public static final int secondary_large = 0x7F080012;
        @DimenRes
        public static final int secondary_middle = 0x7F080013;
        @DimenRes
        public static final int unimportant_middle = 0x7F080014;
        /**
         * unimportant_small is the twenty-first dimen, 0x7F080015, since 0x15 is 21. Its R
         * counterpart is 0x33070031, so a logged value shows which class it came from only by its
         * leading bytes.
         */
        @DimenRes
        public static final int unimportant_small = 0x7F080015;
    }
    /**
     * Drawable ids occupy 0x7F090001 through 0x7F090012, eighteen entries. They never overlap the
     * color, dimen, id or string ranges, because each group uses its own second byte.
     */
    public static final class drawable {
        @DrawableRes
        public static final int account_icon_aip = 0x7F090001;
        @DrawableRes
        public static final int account_icon_deal = 0x7F090002;
        @DrawableRes
        public static final int account_icon_detail = 0x7F090003;
        @DrawableRes
        public static final int account_icon_highp04 = 0x7F090004;
        @DrawableRes
        public static final int account_icon_highp05 = 0x7F090005;
        @DrawableRes
        public static final int account_icon_infer_gray = 0x7F090006;
        @DrawableRes
        public static final int account_icon_lowp01 = 0x7F090007;
        @DrawableRes
        public static final int account_icon_lowp02 = 0x7F090008;
        @DrawableRes
        public static final int account_icon_midp03 = 0x7F090009;
        @DrawableRes
        public static final int account_icon_notice = 0x7F09000A;
        @DrawableRes
        public static final int account_icon_share = 0x7F09000B;
        @DrawableRes
        public static final int all_close_gray = 0x7F09000C;
        @DrawableRes
        public static final int arrow_right_gray = 0x7F09000D;
        @DrawableRes
        public static final int arrow_yellow = 0x7F09000E;
        @DrawableRes
        public static final int bg_circle_red = 0x7F09000F;
        @DrawableRes
        public static final int ic_property_assets_arrow_down_gray = 0x7F090010;
        @DrawableRes
        public static final int ic_property_assets_arrow_up_gray = 0x7F090011;
        @DrawableRes
        public static final int smart_sub_bg = 0x7F090012;
    }
    /**
     * View ids run from 0x7F0C0001 to 0x7F0C001A, consecutive in alphabetical field order. R.id's
     * values are scattered, for example list_view is 0x3309005D and value_tv is 0x33090202. Every
     * R.id value starts with 0x3309, so an id here never equals the same-named id there.
     */
    public static final class id {
        @IdRes
        public static final int arrow_iv = 0x7F0C0001;
        @IdRes
        public static final int badge_view = 0x7F0C0002;
        @IdRes
        public static final int check_channel_tv = 0x7F0C0003;
        @IdRes
        public static final int close_iv = 0x7F0C0004;
        @IdRes
        public static final int date_tv = 0x7F0C0005;
        @IdRes
        public static final int des_tv = 0x7F0C0006;
        @IdRes
        public static final int dividend_msg_tv = 0x7F0C0007;
        @IdRes
        public static final int dividend_title_tv = 0x7F0C0008;
        @IdRes
        public static final int icon_iv = 0x7F0C0009;
        @IdRes
        public static final int label_tv = 0x7F0C000A;
        @IdRes
        public static final int list_view = 0x7F0C000B;
        @IdRes
        public static final int lottery_view = 0x7F0C000C;
        @IdRes
        public static final int pending_assets_tv = 0x7F0C000D;
        @IdRes
        public static final int portfolioFundNameTextView = 0x7F0C000E;
        @IdRes
        public static final int portfolioFundRatioTextView = 0x7F0C000F;
        @IdRes
        public static final int portfolioFundValueTextView = 0x7F0C0010;
        @IdRes
        public static final int portfolioHoleValueTextView = 0x7F0C0011;
        @IdRes
        public static final int profit_layout = 0x7F0C0012;
        @IdRes
        public static final int record_title_tv = 0x7F0C0013;
        @IdRes
        public static final int smart_subscribe_tv = 0x7F0C0014;
        @IdRes
        public static final int tip_iv = 0x7F0C0015;
        @IdRes
        public static final int title_tv = 0x7F0C0016;
        @IdRes
        public static final int total_assets_label_tv = 0x7F0C0017;
        @IdRes
        public static final int total_assets_tv = 0x7F0C0018;
        @IdRes
        public static final int triangle_iv = 0x7F0C0019;
        @IdRes
        public static final int value_tv = 0x7F0C001A;
    }
    /**
     * String ids fill 0x7F150001 to 0x7F15002A: forty-two entries in alphabetical order, with no
     * gaps.
     */
    public static final class string {
        @StringRes
        public static final int assets_process = 0x7F150001;
        @StringRes
        public static final int available_amount = 0x7F150002;
        @StringRes
        public static final int available_share = 0x7F150003;
        @StringRes
        public static final int check_channel_hold = 0x7F150004;
        @StringRes
        public static final int click_to_check = 0x7F150005;
        @StringRes
        public static final int default_value = 0x7F150006;
        @StringRes
        public static final int directinvest_manage = 0x7F150007;
        @StringRes
        public static final int dividend_method = 0x7F150008;
        @StringRes
        public static final int fund_private_day_increase_label = 0x7F150009;
        @StringRes
        public static final int fund_private_profit_detail = 0x7F15000A;
        @StringRes
        public static final int fund_private_total_assets_label = 0x7F15000B;
        @StringRes
        public static final int hold_currency_profit_info = 0x7F15000C;
        @StringRes
        public static final int hold_portfolio_profit_info = 0x7F15000D;
        @StringRes
        public static final int hold_portfolio_ratio_info = 0x7F15000E;
        @StringRes
        public static final int hold_price_label = 0x7F15000F;
        @StringRes
        public static final int hold_profit_info = 0x7F150010;
        @StringRes
        public static final int hold_ratio_info = 0x7F150011;
        @StringRes
        public static final int hold_return_label = 0x7F150012;
        /**
         * hold_return_label, hold_return_lable and hold_return_rate_lable are three separate
         * constants, with values 0x7F150012, 0x7F150013 and 0x7F150014. Merging or renaming any of
         * them breaks every caller that names it.
         */
        @StringRes
        public static final int hold_return_lable = 0x7F150013;
        @StringRes
        public static final int hold_return_rate_lable = 0x7F150014;
        @StringRes
        public static final int hold_unit_price_tip = 0x7F150015;
        @StringRes
        public static final int holding_share = 0x7F150016;
        @StringRes
        public static final int holding_share_no_fen = 0x7F150017;
        @StringRes
        public static final int latest_profit_label_no_date = 0x7F150018;
        @StringRes
        public static final int latest_profit_label_no_date_yuan = 0x7F150019;
        @StringRes
        public static final int latest_worth_label_no_date = 0x7F15001A;
        @StringRes
        public static final int new_currency_profit_info = 0x7F15001B;
        @StringRes
        public static final int new_portfolio_profit_info = 0x7F15001C;
        @StringRes
        public static final int new_profit_info = 0x7F15001D;
        @StringRes
        public static final int no_assets = 0x7F15001E;
        @StringRes
        public static final int ok = 0x7F15001F;
        @StringRes
        public static final int portfolio_deal_fund = 0x7F150020;
        @StringRes
        public static final int portfolio_fund_ratio = 0x7F150021;
        @StringRes
        public static final int portfolio_fund_value_no_yuan = 0x7F150022;
        @StringRes
        public static final int position_share = 0x7F150023;
        @StringRes
        public static final int property_amount_hold_amount = 0x7F150024;
        @StringRes
        public static final int property_deal_hostory_label = 0x7F150025;
        @StringRes
        public static final int property_home_total_assets_label = 0x7F150026;
        @StringRes
        public static final int property_total_profit_label = 0x7F150027;
        @StringRes
        public static final int property_total_profit_label_without_unit = 0x7F150028;
        @StringRes
        public static final int smart_subscribe_count = 0x7F150029;
        /**
         * The last string id, 0x7F15002A, is the forty-second value counted from 0x7F150001, since
         * 0x2A is 42. This matches the number of fields, so no string id in this group is skipped
         * or repeated.
         */
        @StringRes
        public static final int total_currency_profit_info = 0x7F15002A;
    }
}
