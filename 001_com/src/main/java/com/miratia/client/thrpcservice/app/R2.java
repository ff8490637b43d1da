/*
 * Holds resource-id constants as int fields, grouped by resource kind in nested classes. Each
 * field carries the matching support annotation, so lint can flag an id passed where a different
 * kind is expected. Every name here also appears in R, but every value differs from R's value for
 * that name, so an id taken from one class never equals the other's. Within each nested class the
 * values rise by one from a low part of 0001, and no two constants in the whole class share a
 * value. As static final ints they are compile-time constants that Java copies into the code that
 * reads them, so a changed value takes effect only after that code is recompiled.
 */
package com.miratia.client.thrpcservice.app;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * There is no layout, style or styleable nested class, so those ids exist only in R. Because every
 * field is a compile-time constant, these ids can serve as switch case labels and annotation
 * arguments, which a value read at run time cannot.
 */
public final class R2 {

    /**
     * 61 string ids, 0x7f150001 through 0x7f15003d, in the same name order as R.string, whose
     * values run 0x59060000 through 0x5906003c. For example, auth_fail is 0x7f150004 here and
     * 0x59060003 in R.
     */
    public static final class string {
        @StringRes public static final int alert_image_upload_finish = 0x7f150001;
        @StringRes public static final int alert_image_upload_start = 0x7f150002;
        @StringRes public static final int alert_image_uploading = 0x7f150003;
        @StringRes public static final int auth_fail = 0x7f150004;
        @StringRes public static final int cancel = 0x7f150005;
        @StringRes public static final int channel_assets_common_has_avail = 0x7f150006;
        @StringRes public static final int channel_assets_common_no_avail = 0x7f150007;
        @StringRes public static final int channel_assets_common_no_avail_conversion = 0x7f150008;
        @StringRes public static final int channel_assets_conversion_has_avail = 0x7f150009;
        @StringRes public static final int channel_assets_conversion_has_avail_amt = 0x7f15000a;
        @StringRes public static final int channel_assets_debt_has_avail = 0x7f15000b;
        @StringRes public static final int channel_assets_debt_no_avail = 0x7f15000c;
        @StringRes public static final int channel_assets_debt_no_avail_conversion = 0x7f15000d;
        @StringRes public static final int channel_assets_hold_fen = 0x7f15000e;
        @StringRes public static final int channel_assets_hold_yuan = 0x7f15000f;
        @StringRes public static final int channel_assets_huobi_has_avail = 0x7f150010;
        @StringRes public static final int channel_assets_huobi_no_avail = 0x7f150011;
        @StringRes public static final int channel_assets_huobi_no_avail_conversion = 0x7f150012;
        @StringRes public static final int channel_assets_portfolio_has_avail = 0x7f150013;
        @StringRes public static final int channel_assets_portfolio_take_out_ref = 0x7f150014;
        @StringRes public static final int channel_assets_salary_no_avail = 0x7f150015;
        @StringRes public static final int channel_assets_thwallet_no_avail = 0x7f150016;
        @StringRes public static final int channel_assets_wallet_has_avail = 0x7f150017;
        @StringRes public static final int condition_input_over_vol = 0x7f150018;
        @StringRes public static final int confirm = 0x7f150019;
        @StringRes public static final int dont_increase_amount = 0x7f15001a;
        @StringRes public static final int fast_arrvial_overdure = 0x7f15001b;
        @StringRes public static final int fund_limit_single = 0x7f15001c;
        @StringRes public static final int fund_limit_tip = 0x7f15001d;
        @StringRes public static final int fund_limit_total = 0x7f15001e;
        @StringRes public static final int grand_wallet = 0x7f15001f;
        @StringRes public static final int input_bigger_than_channel_buy_max = 0x7f150020;
        @StringRes public static final int input_bigger_than_channel_directed_invest_max = 0x7f150021;
        @StringRes public static final int input_bigger_than_fund_buy_max = 0x7f150022;
        @StringRes public static final int input_bigger_than_fund_day_buy_max = 0x7f150023;
        @StringRes public static final int input_bigger_than_invest_max = 0x7f150024;
        @StringRes public static final int input_less_than_bank_buy_min = 0x7f150025;
        @StringRes public static final int input_less_than_fund_buy_min = 0x7f150026;
        @StringRes public static final int input_less_than_fund_min_convert = 0x7f150027;
        @StringRes public static final int input_less_than_fund_min_hold = 0x7f150028;
        @StringRes public static final int input_less_than_fund_min_sell = 0x7f150029;
        @StringRes public static final int input_less_than_invest_min = 0x7f15002a;
        @StringRes public static final int input_less_than_wallet_min_hold = 0x7f15002b;
        @StringRes public static final int input_less_than_wallet_min_sell = 0x7f15002c;
        @StringRes public static final int invest_fund_limit_info = 0x7f15002d;
        @StringRes public static final int mark_rate_discount = 0x7f15002e;
        @StringRes public static final int net_error = 0x7f15002f;
        @StringRes public static final int new_version_available = 0x7f150030;
        @StringRes public static final int not_sufficient_funds = 0x7f150031;
        @StringRes public static final int one_key_buy = 0x7f150032;
        @StringRes public static final int total_hold_fen = 0x7f150033;
        @StringRes public static final int total_hold_fen_conversion = 0x7f150034;
        @StringRes public static final int total_hold_huobi = 0x7f150035;
        @StringRes public static final int total_hold_ref_yuan = 0x7f150036;
        @StringRes public static final int total_hold_smart_or_28 = 0x7f150037;
        @StringRes public static final int total_hold_thwallet = 0x7f150038;
        @StringRes public static final int total_hold_yuan_conversion = 0x7f150039;
        @StringRes public static final int update_now_1 = 0x7f15003a;
        @StringRes public static final int uploading_apk = 0x7f15003b;
        @StringRes public static final int uploading_error = 0x7f15003c;
        @StringRes public static final int version_label = 0x7f15003d;
    }

    /**
     * 24 ids whose low values follow alphabetical name order, from add at 0x7f0c0001 to
     * version_txt at 0x7f0c0018. R.id does not follow that order: bottom_img is 0x59080015 there
     * but 0x7f0c0002 here, so ids cannot be mapped between the two classes by position.
     */
    public static final class id {
        @IdRes public static final int add = 0x7f0c0001;
        @IdRes public static final int bottom_img = 0x7f0c0002;
        @IdRes public static final int button_cancel = 0x7f0c0003;
        @IdRes public static final int button_layout = 0x7f0c0004;
        @IdRes public static final int button_ok = 0x7f0c0005;
        @IdRes public static final int center_layout = 0x7f0c0006;
        @IdRes public static final int content_layout = 0x7f0c0007;
        @IdRes public static final int divider_line2 = 0x7f0c0008;
        @IdRes public static final int imgClose = 0x7f0c0009;
        @IdRes public static final int layoutContainer = 0x7f0c000a;
        @IdRes public static final int layoutDialog = 0x7f0c000b;
        @IdRes public static final int multiply = 0x7f0c000c;
        @IdRes public static final int progressBar = 0x7f0c000d;
        @IdRes public static final int progress_textview = 0x7f0c000e;
        @IdRes public static final int screen = 0x7f0c000f;
        @IdRes public static final int src_atop = 0x7f0c0010;
        @IdRes public static final int src_in = 0x7f0c0011;
        @IdRes public static final int src_over = 0x7f0c0012;
        @IdRes public static final int textViewMsg = 0x7f0c0013;
        @IdRes public static final int textViewUpdateContent = 0x7f0c0014;
        @IdRes public static final int title = 0x7f0c0015;
        @IdRes public static final int top_img = 0x7f0c0016;
        @IdRes public static final int update_btn = 0x7f0c0017;
        @IdRes public static final int version_txt = 0x7f0c0018;
    }

    /**
     * Seven drawable ids. ad_close starts at 0x7f090001, while R.drawable.ad_close is 0x59020000
     * with a zero low part.
     */
    public static final class drawable {
        @DrawableRes public static final int ad_close = 0x7f090001;
        @DrawableRes public static final int bg_blue_round_15 = 0x7f090002;
        @DrawableRes public static final int bg_white_outline_round_36 = 0x7f090003;
        @DrawableRes public static final int pop_update_bg = 0x7f090004;
        @DrawableRes public static final int pop_update_btn_bg = 0x7f090005;
        @DrawableRes public static final int progress_bar = 0x7f090006;
        @DrawableRes public static final int shape_dialog_confirm_bg = 0x7f090007;
	}

    public static final class dimen {
        @DimenRes public static final int btn_height=0x7f080001;
        @DimenRes public static final int divider_height=0x7f080002;
        @DimenRes public static final int margin_16=0x7f080003;
        @DimenRes public static final int textsize_middle=0x7f080004;
        @DimenRes public static final int textsize_small=0x7f080005;
    }

    /**
     * Ten color ids, separate from R.color. ThemeUtils.getColorFromAttrRes returns
     * R.color.primary_blue (0x59040004), so comparing its result with R2.color.primary_blue
     * (0x7f060005), or with any color here, never matches.
     */
    public static final class color {
        @ColorRes public static final int black=0x7f060001;
        @ColorRes public static final int black_text=0x7f060002;
        @ColorRes public static final int deficit_property=0x7f060003;
        @ColorRes public static final int divider_line_gray=0x7f060004;
        @ColorRes public static final int primary_blue=0x7f060005;
        @ColorRes public static final int text_primary=0x7f060006;
        @ColorRes public static final int text_secondary=0x7f060007;
        @ColorRes public static final int text_secondary_light=0x7f060008;
        @ColorRes public static final int today_profit_orange=0x7f060009;
        @ColorRes public static final int white=0x7f06000a;
    }

    /**
     * Four attribute ids in the order setBothDrawables, showTrack, tintMode, useIntrinsicPadding.
     * In R.attr, useIntrinsicPadding comes second instead. R.styleable.MaterialProgressBar lists
     * R's attr values, not these, so its index constants apply only to R.
     */
    public static final class attr {
		@AttrRes public static final int mpb_setBothDrawables=0x7f040001;
			@AttrRes public static final int mpb_showTrack=0x7f040002;
			@AttrRes public static final int mpb_tintMode=0x7f040003;
			@AttrRes public static final int mpb_useIntrinsicPadding=0x7f040004;
    }
}
