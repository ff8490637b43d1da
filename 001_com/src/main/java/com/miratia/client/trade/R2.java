/*
 * Collects Android resource identifiers for the trade package as int constants, split into nested
 * classes by resource kind: arrays, colours, drawables, dimensions, view ids and strings. The
 * class runs no logic of its own; a caller reads a field and hands the int to a platform lookup
 * such as Resources.getString, ContextCompat.getColor, setImageResource or findViewById, and that
 * call resolves it. Each annotated field carries a support-library resource-type annotation so
 * Android Lint can flag an id of one kind passed where another kind is expected. In every nested
 * class the annotated values rise by exactly one from each entry to the next, in declaration
 * order.
 */
package com.miratia.client.trade;

import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Holds no instance state; every member is a static nested class reached by qualified name, as in
 * R2.color.accent. Each field is a static final int initialised with a literal, which makes it a
 * compile-time constant: javac copies the number into every class that reads it, so a changed
 * value reaches a caller only after that caller is recompiled. Being constants, the fields may
 * also serve as switch case labels and as annotation arguments.
 */
public final class R2 {
    /**
     * Two array ids, 2130903041 and 2130903042, one apart in declaration order. An array id is
     * read through the Resources getter that fits what the resource holds, such as getStringArray
     * for text items or obtainTypedArray for mixed items; a TypedArray obtained the second way has
     * to be recycled by the caller once it is done with it.
     */
    public static final class array {
        @ArrayRes
        public static final int sort_type_huobi = 2130903041;
        /**
         * Its value is one above the entry before it (2130903042 − 2130903041 = 1). A caller that
         * compares against this named field rather than against the literal keeps working if the
         * number here changes, because javac substitutes the current value at each recompile.
         */
        @ArrayRes
        public static final int sort_type_normal = 2130903042;
    }

    /**
     * Forty colour ids, from accent at 2131099649 to yellow_primary at 2131099688 (2131099688 −
     * 2131099649 + 1 = 40). They are references, not colours: TextView.setTextColor(int) and
     * similar setters expect a packed ARGB value, so an id passed straight in compiles but paints
     * whatever colour its raw bits spell. ContextCompat.getColor(context, id) has to turn the id
     * into a colour first.
     */
    public static final class color {
        @ColorRes
        public static final int accent = 2131099649;
        @ColorRes
        public static final int alert_red = 2131099650;
        /**
         * background (2131099651) and background_label (2131099652) are unrelated ids despite the
         * shared prefix; being in the colour class, both are reachable only as R2.color.<name>,
         * which keeps them apart from drawables or view ids with similar names.
         */
        @ColorRes
        public static final int background = 2131099651;
        @ColorRes
        public static final int background_label = 2131099652;
        @ColorRes
        public static final int black_alpha = 2131099653;
        /**
         * The 48 in the name is part of the identifier only; the value 2131099654 is a reference
         * number and tells nothing about the alpha of the colour it points at, which is known only
         * once ContextCompat.getColor returns.
         */
        @ColorRes
        public static final int black_alpha_48 = 2131099654;
        @ColorRes
        public static final int black_text = 2131099655;
        @ColorRes
        public static final int black_text_gray = 2131099656;
        @ColorRes
        public static final int btn_disable = 2131099657;
        @ColorRes
        public static final int deal_select_channel_bg = 2131099658;
        @ColorRes
        public static final int default_bg = 2131099659;
        /**
         * divideLine (2131099660) comes before divider (2131099661) because, after the shared
         * prefix "divide", uppercase L (code 76) sorts ahead of lowercase r (code 114); the
         * entries follow character-code order, not dictionary order that ignores case.
         */
        @ColorRes
        public static final int divideLine = 2131099660;
        /**
         * A view id of the same name exists as R2.id.divider with value 2131492940. Both are plain
         * ints in different nested classes, so only the annotations, not the Java type system,
         * keep one from being used where the other belongs.
         */
        @ColorRes
        public static final int divider = 2131099661;
        @ColorRes
        public static final int divider_bottom = 2131099662;
        @ColorRes
        public static final int expandview_bg = 2131099663;
        @ColorRes
        public static final int gain_property = 2131099664;
        @ColorRes
        public static final int gray_divider_line = 2131099665;
        @ColorRes
        public static final int gray_input_hint = 2131099666;
        @ColorRes
        public static final int gray_text_light = 2131099667;
        @ColorRes
        public static final int gray_unselected = 2131099668;
        @ColorRes
        public static final int icons = 2131099669;
        /**
         * primary, primary_blue and primary_gold are three consecutive ids, 2131099670 to
         * 2131099672; the bare name sorts first because it is a prefix of the other two, and none
         * of the three is derived from another.
         */
        @ColorRes
        public static final int primary = 2131099670;
        @ColorRes
        public static final int primary_blue = 2131099671;
        @ColorRes
        public static final int primary_gold = 2131099672;
        @ColorRes
        public static final int red = 2131099673;
        @ColorRes
        public static final int target_rate_blue = 2131099674;
        @ColorRes
        public static final int text_bg = 2131099675;
        /**
         * text_fall (2131099676) and text_rise (2131099681) are five apart only because four other
         * text_ entries sort between them: text_gray, text_label, text_light_gray and
         * text_primary. The gap comes from naming alone and implies no relation between the two
         * colours.
         */
        @ColorRes
        public static final int text_fall = 2131099676;
        @ColorRes
        public static final int text_gray = 2131099677;
        @ColorRes
        public static final int text_label = 2131099678;
        @ColorRes
        public static final int text_light_gray = 2131099679;
        @ColorRes
        public static final int text_primary = 2131099680;
        @ColorRes
        public static final int text_rise = 2131099681;
        @ColorRes
        public static final int text_secondary = 2131099682;
        @ColorRes
        public static final int text_secondary_light = 2131099683;
        @ColorRes
        public static final int topbar_bg = 2131099684;
        @ColorRes
        public static final int trade_background = 2131099685;
        @ColorRes
        public static final int transparent = 2131099686;
        @ColorRes
        public static final int white = 2131099687;
        /**
         * Last colour entry; 2131099688 ends the run of forty. The drawable ids below start from a
         * separate base, 2131296257, so among the values shown a colour id and a drawable id never
         * fall in the same numeric run.
         */
        @ColorRes
        public static final int yellow_primary = 2131099688;
    }

    /**
     * One hundred drawable ids, 2131296257 to 2131296356 (2131296356 − 2131296257 + 1 = 100). An
     * id becomes a Drawable through ContextCompat.getDrawable, setImageResource or
     * setBackgroundResource, which load the resource at the time of the call. Drawables loaded
     * from the same id can share constant state, so a caller that alters one, for example its
     * alpha or tint, calls mutate() first to keep the change from reaching the others.
     */
    public static final class drawable {
        @DrawableRes
        public static final int account_icon_infer_gray = 2131296257;
        /**
         * app_arrow_expand (2131296258) and app_arrow_retract (2131296259) are separate images;
         * nothing here switches between them, so code that flips an expanded state has to pick the
         * matching field itself.
         */
        @DrawableRes
        public static final int app_arrow_expand = 2131296258;
        @DrawableRes
        public static final int app_arrow_retract = 2131296259;
        @DrawableRes
        public static final int app_arrow_right = 2131296260;
        @DrawableRes
        public static final int arrow_down = 2131296261;
        @DrawableRes
        public static final int arrow_right_blue = 2131296262;
        @DrawableRes
        public static final int authe_radio_selected = 2131296263;
        @DrawableRes
        public static final int back_gray_icon = 2131296264;
        @DrawableRes
        public static final int back_white_icon = 2131296265;
        @DrawableRes
        public static final int bg_agreenment_cb = 2131296266;
        @DrawableRes
        public static final int bg_base_dialog_content = 2131296267;
        @DrawableRes
        public static final int bg_base_dialog_title = 2131296268;
        @DrawableRes
        public static final int bg_bonus_tips = 2131296269;
        /**
         * bg_btn_1pay (2131296270) precedes bg_btn_corner_blue (2131296271) because the digit 1
         * (code 49) sorts before the letter c (code 99); digits in names are compared as
         * characters, not read as numbers.
         */
        @DrawableRes
        public static final int bg_btn_1pay = 2131296270;
        @DrawableRes
        public static final int bg_btn_corner_blue = 2131296271;
        /**
         * bg_btn_onekeybuy (2131296272) and bg_btn_onekeybuy_disable (2131296273) are two
         * independent drawables with no state link between the fields; a view shows the disabled
         * one only when code sets it, unlike a single state-list drawable that picks its image
         * from the view's enabled flag.
         */
        @DrawableRes
        public static final int bg_btn_onekeybuy = 2131296272;
        @DrawableRes
        public static final int bg_btn_onekeybuy_disable = 2131296273;
        @DrawableRes
        public static final int bg_cb_onekeybuy_agreement = 2131296274;
        @DrawableRes
        public static final int bg_channel_wallet_recommend = 2131296275;
        @DrawableRes
        public static final int bg_choose_target_rate = 2131296276;
        @DrawableRes
        public static final int bg_conversion_from_label = 2131296277;
        @DrawableRes
        public static final int bg_conversion_to_label = 2131296278;
        @DrawableRes
        public static final int bg_corner_gold = 2131296279;
        @DrawableRes
        public static final int bg_corner_gray = 2131296280;
        @DrawableRes
        public static final int bg_corner_trade_background = 2131296281;
        @DrawableRes
        public static final int bg_dialog = 2131296282;
        @DrawableRes
        public static final int bg_directed_invest_type_choose_direct_button_enable = 2131296283;
        @DrawableRes
        public static final int bg_get_coin_outline = 2131296284;
        /**
         * The 10 in bg_gray_round_10 and in bg_red_round_10 is naming only. Their values,
         * 2131296285 and 2131296288, are three apart because bg_gray_round_outline_15 and
         * bg_portfolio_info sort between them.
         */
        @DrawableRes
        public static final int bg_gray_round_10 = 2131296285;
        @DrawableRes
        public static final int bg_gray_round_outline_15 = 2131296286;
        @DrawableRes
        public static final int bg_portfolio_info = 2131296287;
        @DrawableRes
        public static final int bg_red_round_10 = 2131296288;
        @DrawableRes
        public static final int bg_sell_input = 2131296289;
        @DrawableRes
        public static final int bg_sell_input_full = 2131296290;
        @DrawableRes
        public static final int bg_sell_rate = 2131296291;
        /**
         * bg_sell_to_normal (2131296292) and bg_sell_to_selected (2131296293) are separate ids;
         * selector_sell_to further down has its own value, 2131296353, sixty above, and these
         * fields alone say nothing about whether one drawable refers to the others.
         */
        @DrawableRes
        public static final int bg_sell_to_normal = 2131296292;
        @DrawableRes
        public static final int bg_sell_to_selected = 2131296293;
        @DrawableRes
        public static final int bg_trade_info = 2131296294;
        @DrawableRes
        public static final int bg_traderesult_infund = 2131296295;
        @DrawableRes
        public static final int bg_traderesult_outfund = 2131296296;
        @DrawableRes
        public static final int bg_white_line_round_20 = 2131296297;
        @DrawableRes
        public static final int button_bg_disable_with_radius = 2131296298;
        /**
         * The deal_ entries run from deal_bank_card_empty at 2131296299 to deal_result_suc at
         * 2131296309, eleven consecutive ids. The prefix is naming only: the class has no
         * sub-grouping, so each is reached directly as R2.drawable.<name>.
         */
        @DrawableRes
        public static final int deal_bank_card_empty = 2131296299;
        @DrawableRes
        public static final int deal_btn_change = 2131296300;
        @DrawableRes
        public static final int deal_btn_select = 2131296301;
        @DrawableRes
        public static final int deal_dialog_bg = 2131296302;
        @DrawableRes
        public static final int deal_icon_progress_suc = 2131296303;
        @DrawableRes
        public static final int deal_icon_progress_wait = 2131296304;
        @DrawableRes
        public static final int deal_icon_unknown = 2131296305;
        @DrawableRes
        public static final int deal_infer_red_small = 2131296306;
        @DrawableRes
        public static final int deal_question_red_small = 2131296307;
        @DrawableRes
        public static final int deal_result_arrow_small = 2131296308;
        @DrawableRes
        public static final int deal_result_suc = 2131296309;
        /**
         * gradient_white_270 (2131296310) sorts before gradient_white_90 (2131296311) because the
         * character 2 (code 50) precedes 9 (code 57); the angles in the names are never parsed as
         * numbers.
         */
        @DrawableRes
        public static final int gradient_white_270 = 2131296310;
        @DrawableRes
        public static final int gradient_white_90 = 2131296311;
        @DrawableRes
        public static final int ic_add_bank_card = 2131296312;
        @DrawableRes
        public static final int ic_arrow_down = 2131296313;
        @DrawableRes
        public static final int ic_arrow_up = 2131296314;
        @DrawableRes
        public static final int ic_checkbox_checked = 2131296315;
        @DrawableRes
        public static final int ic_checkbox_uncheck = 2131296316;
        @DrawableRes
        public static final int ic_close_white = 2131296317;
        @DrawableRes
        public static final int ic_conversion_arrow_down = 2131296318;
        @DrawableRes
        public static final int ic_conversion_change = 2131296319;
        @DrawableRes
        public static final int ic_directed_invest_type_choose_profit = 2131296320;
        @DrawableRes
        public static final int ic_directed_invest_type_choose_valuation = 2131296321;
        @DrawableRes
        public static final int ic_dot_blue = 2131296322;
        @DrawableRes
        public static final int ic_dot_yellow = 2131296323;
        @DrawableRes
        public static final int ic_modify = 2131296324;
        @DrawableRes
        public static final int ic_okb_label = 2131296325;
        @DrawableRes
        public static final int ic_qa = 2131296326;
        /**
         * icon_alert_1pay_card, icon_alert_1pay_fund and icon_alert_1pay_wallet are three
         * consecutive ids, 2131296327 to 2131296329, ordered by their last word: card, fund,
         * wallet.
         */
        @DrawableRes
        public static final int icon_alert_1pay_card = 2131296327;
        @DrawableRes
        public static final int icon_alert_1pay_fund = 2131296328;
        @DrawableRes
        public static final int icon_alert_1pay_wallet = 2131296329;
        @DrawableRes
        public static final int icon_arrow_down_gray = 2131296330;
        @DrawableRes
        public static final int icon_arrow_right = 2131296331;
        @DrawableRes
        public static final int icon_bank_default = 2131296332;
        @DrawableRes
        public static final int icon_cell_info = 2131296333;
        @DrawableRes
        public static final int icon_check_blue = 2131296334;
        @DrawableRes
        public static final int icon_check_square_checked = 2131296335;
        @DrawableRes
        public static final int icon_check_square_unchecked = 2131296336;
        @DrawableRes
        public static final int icon_checkbox_checked = 2131296337;
        @DrawableRes
        public static final int icon_checkbox_unchecked_brown = 2131296338;
        @DrawableRes
        public static final int icon_close_cross = 2131296339;
        @DrawableRes
        public static final int icon_recommend = 2131296340;
        @DrawableRes
        public static final int icon_recommend_blue = 2131296341;
        /**
         * icon_ruler_bg (2131296342) and icon_ruler_bg_red (2131296343) are distinct images; the
         * shorter name sorts first because it is a prefix of the longer.
         */
        @DrawableRes
        public static final int icon_ruler_bg = 2131296342;
        @DrawableRes
        public static final int icon_ruler_bg_red = 2131296343;
        @DrawableRes
        public static final int icon_uncheck = 2131296344;
        @DrawableRes
        public static final int img_aibuy_alert_topbg = 2131296345;
        @DrawableRes
        public static final int img_alert_1pay = 2131296346;
        @DrawableRes
        public static final int item_target_rate_fund_bg_default = 2131296347;
        @DrawableRes
        public static final int item_target_rate_fund_bg_recommend = 2131296348;
        @DrawableRes
        public static final int me_icon_large_remittance = 2131296349;
        @DrawableRes
        public static final int msg_checkbox_default = 2131296350;
        @DrawableRes
        public static final int msg_checkbox_selected = 2131296351;
        /**
         * selector_checkbox (2131296352) is one id like any other here; whatever state handling
         * its resource holds happens when the Drawable is loaded and attached, not in this field.
         */
        @DrawableRes
        public static final int selector_checkbox = 2131296352;
        @DrawableRes
        public static final int selector_sell_to = 2131296353;
        @DrawableRes
        public static final int shape_cursor = 2131296354;
        /**
         * wallet_target_bg_disable and wallet_target_bg_enable close the drawable run at
         * 2131296355 and 2131296356; d (code 100) sorts before e (code 101), which fixes their
         * order.
         */
        @DrawableRes
        public static final int wallet_target_bg_disable = 2131296355;
        @DrawableRes
        public static final int wallet_target_bg_enable = 2131296356;
    }

    /**
     * Thirty-five dimension ids, 2131230721 to 2131230755 (2131230755 − 2131230721 + 1 = 35).
     * Resources.getDimension returns a float in pixels already scaled for the screen;
     * getDimensionPixelSize rounds that and returns at least 1 for any non-zero size, while
     * getDimensionPixelOffset truncates, so the getter chosen sets the rounding. This class is
     * declared after drawable yet starts lower, 2131230721 against 2131296257, so the order of
     * nested classes does not follow their value ranges.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_icon_size = 2131230721;
        /**
         * actionbar_icon_size (2131230721) sorts ahead of actionbar_size (2131230722) because,
         * after "actionbar_", i (code 105) comes before s (code 115).
         */
        @DimenRes
        public static final int actionbar_size = 2131230722;
        @DimenRes
        public static final int btn_height = 2131230723;
        @DimenRes
        public static final int channel_icon_size = 2131230724;
        /**
         * A corner-radius setter such as GradientDrawable.setCornerRadius takes float pixels, so
         * getDimension feeds it without rounding, whereas the pixel-size getters would round a
         * radius of 7.5 px to an integer.
         */
        @DimenRes
        public static final int dialog_bg_radius = 2131230725;
        /**
         * getDimensionPixelSize's at-least-one rule matters for thin lines: a height that scales
         * to 0.4 px is returned as 1 rather than 0, while getDimensionPixelOffset would return 0
         * and the line would not show.
         */
        @DimenRes
        public static final int divider_height = 2131230726;
        @DimenRes
        public static final int list_item_height = 2131230727;
        /**
         * Entries sort as text, so margin_10 (2131230728), margin_12, margin_16, margin_20,
         * margin_24, margin_30 and margin_32 all come before margin_4; the characters 1, 2 and 3
         * precede 4.
         */
        @DimenRes
        public static final int margin_10 = 2131230728;
        @DimenRes
        public static final int margin_12 = 2131230729;
        @DimenRes
        public static final int margin_16 = 2131230730;
        @DimenRes
        public static final int margin_20 = 2131230731;
        @DimenRes
        public static final int margin_24 = 2131230732;
        @DimenRes
        public static final int margin_30 = 2131230733;
        @DimenRes
        public static final int margin_32 = 2131230734;
        /**
         * margin_4 sits at 2131230735, seven above margin_10 (2131230735 − 2131230728 = 7),
         * followed by margin_6 and margin_8; finding a margin by its number means reading names,
         * not stepping through values.
         */
        @DimenRes
        public static final int margin_4 = 2131230735;
        @DimenRes
        public static final int margin_6 = 2131230736;
        @DimenRes
        public static final int margin_8 = 2131230737;
        /**
         * padding_16 (2131230738) is a separate id from margin_16 (2131230730); even if both
         * resolve to the same size, changing one resource leaves the other field's lookup
         * untouched.
         */
        @DimenRes
        public static final int padding_16 = 2131230738;
        @DimenRes
        public static final int padding_20 = 2131230739;
        @DimenRes
        public static final int padding_8 = 2131230740;
        /**
         * primary_large, primary_middle and primary_small run 2131230741 to 2131230743;
         * alphabetical order happens to match large, middle, small here, while the secondary_ and
         * unimportant_ sizes below have only some of those steps.
         */
        @DimenRes
        public static final int primary_large = 2131230741;
        @DimenRes
        public static final int primary_middle = 2131230742;
        @DimenRes
        public static final int primary_small = 2131230743;
        @DimenRes
        public static final int secondary_middle = 2131230744;
        @DimenRes
        public static final int secondary_xxxlarge = 2131230745;
        /**
         * A pixel value read from a text-size id goes to setTextSize(TypedValue.COMPLEX_UNIT_PX,
         * px), because the one-argument TextView.setTextSize treats its float as sp and would
         * scale a pixel value a second time on screens denser than the baseline.
         */
        @DimenRes
        public static final int textsize_large = 2131230746;
        @DimenRes
        public static final int textsize_middle = 2131230747;
        @DimenRes
        public static final int textsize_small = 2131230748;
        @DimenRes
        public static final int textsize_xlarge = 2131230749;
        /**
         * The 24dp and 26dp suffixes on these two names are only text; nothing here checks them
         * against the size stored in the resource, which is known only after a getter resolves the
         * id.
         */
        @DimenRes
        public static final int textsize_xlarge_24dp = 2131230750;
        @DimenRes
        public static final int textsize_xlarge_26dp = 2131230751;
        /**
         * textsize_xsmall (2131230752) and textsize_xxsmall (2131230753) differ by one x; since x
         * sorts after s, xsmall comes first.
         */
        @DimenRes
        public static final int textsize_xsmall = 2131230752;
        @DimenRes
        public static final int textsize_xxsmall = 2131230753;
        @DimenRes
        public static final int unimportant_middle = 2131230754;
        /**
         * Last dimension id; 2131230755 closes the run of thirty-five.
         */
        @DimenRes
        public static final int unimportant_small = 2131230755;
    }

    /**
     * View ids: 334 annotated entries from 2131492865 to 2131493198 (2131493198 − 2131492865 + 1 =
     * 334), then six hex constants. An id finds a view only when a layout or setId gave some view
     * that id; findViewById returns null otherwise, and when several views in one hierarchy share
     * an id it returns the first one its traversal reaches.
     */
    public static final class id {
        @IdRes
        public static final int account_des = 2131492865;
        @IdRes
        public static final int account_name = 2131492866;
        @IdRes
        public static final int actionBar = 2131492867;
        /**
         * agreementTv (2131492868) and agreement_tv (2131492869) are different ids; T (code 84)
         * sorts before _ (code 95). A lookup with the one the inflated layout did not use returns
         * null, so the spelling must match the layout exactly.
         */
        @IdRes
        public static final int agreementTv = 2131492868;
        @IdRes
        public static final int agreement_tv = 2131492869;
        @IdRes
        public static final int alert_text = 2131492870;
        @IdRes
        public static final int all_btn = 2131492871;
        @IdRes
        public static final int all_right = 2131492872;
        @IdRes
        public static final int all_turn_out_tv = 2131492873;
        /**
         * amount_input, amount_input_parent and amount_input_view are three ids, 2131492874 to
         * 2131492876; findViewById with one returns only the view holding that exact id, never a
         * parent or child holding another.
         */
        @IdRes
        public static final int amount_input = 2131492874;
        @IdRes
        public static final int amount_input_parent = 2131492875;
        @IdRes
        public static final int amount_input_view = 2131492876;
        /**
         * arrow, arrowRightView, arrow_iv and arrow_right are four distinct ids, 2131492877 to
         * 2131492880; the capital R (code 82) ahead of _ (code 95) places arrowRightView second.
         */
        @IdRes
        public static final int arrow = 2131492877;
        @IdRes
        public static final int arrowRightView = 2131492878;
        @IdRes
        public static final int arrow_iv = 2131492879;
        @IdRes
        public static final int arrow_right = 2131492880;
        @IdRes
        public static final int asset_vol_total = 2131492881;
        @IdRes
        public static final int back_iv = 2131492882;
        @IdRes
        public static final int bank_account_name = 2131492883;
        @IdRes
        public static final int bankcard_account_layout = 2131492884;
        @IdRes
        public static final int bankicon = 2131492885;
        @IdRes
        public static final int bigMoneyEntry = 2131492886;
        @IdRes
        public static final int bigMoneyTv = 2131492887;
        @IdRes
        public static final int bonus_tips_view = 2131492888;
        @IdRes
        public static final int breakBankLimitTv = 2131492889;
        @IdRes
        public static final int btn = 2131492890;
        /**
         * btnFinish (2131492891) and btn_finish (2131492896) are five apart and unrelated; the
         * same goes for btn_cancel (2131492893) and button_cancel (2131492897), so each layout's
         * chosen spelling decides which field a lookup needs.
         */
        @IdRes
        public static final int btnFinish = 2131492891;
        @IdRes
        public static final int btnShare = 2131492892;
        @IdRes
        public static final int btn_cancel = 2131492893;
        @IdRes
        public static final int btn_change_channel = 2131492894;
        @IdRes
        public static final int btn_close = 2131492895;
        @IdRes
        public static final int btn_finish = 2131492896;
        @IdRes
        public static final int button_cancel = 2131492897;
        @IdRes
        public static final int button_ok = 2131492898;
        @IdRes
        public static final int buyAmountLabel = 2131492899;
        @IdRes
        public static final int buy_amount_input = 2131492900;
        @IdRes
        public static final int buy_info_tv = 2131492901;
        @IdRes
        public static final int card_container = 2131492902;
        @IdRes
        public static final int card_view = 2131492903;
        @IdRes
        public static final int change_tv = 2131492904;
        @IdRes
        public static final int change_valid = 2131492905;
        /**
         * channel_arrow_iv through channel_view span 2131492906 to 2131492915, ten ids.
         * channel_icon, channel_icon_iv and channel_iv are three separate values, so a lookup
         * succeeds only with whichever one the inflated layout assigned.
         */
        @IdRes
        public static final int channel_arrow_iv = 2131492906;
        @IdRes
        public static final int channel_des_tv = 2131492907;
        @IdRes
        public static final int channel_desc = 2131492908;
        @IdRes
        public static final int channel_icon = 2131492909;
        @IdRes
        public static final int channel_icon_iv = 2131492910;
        @IdRes
        public static final int channel_iv = 2131492911;
        @IdRes
        public static final int channel_layout = 2131492912;
        @IdRes
        public static final int channel_name = 2131492913;
        @IdRes
        public static final int channel_name_tv = 2131492914;
        @IdRes
        public static final int channel_view = 2131492915;
        @IdRes
        public static final int checkBox = 2131492916;
        @IdRes
        public static final int check_iv = 2131492917;
        @IdRes
        public static final int close_iv = 2131492918;
        @IdRes
        public static final int coin_deduct_view = 2131492919;
        @IdRes
        public static final int condition_choose = 2131492920;
        @IdRes
        public static final int condition_date = 2131492921;
        /**
         * This content id (2131492922) belongs to the app and differs from android.R.id.content,
         * the platform id of an activity's content container; a lookup with this field returns
         * that container only if a layout gave it this id.
         */
        @IdRes
        public static final int content = 2131492922;
        @IdRes
        public static final int contentTv = 2131492923;
        @IdRes
        public static final int content_view = 2131492924;
        @IdRes
        public static final int contract_check = 2131492925;
        @IdRes
        public static final int contract_iv = 2131492926;
        @IdRes
        public static final int contract_layout = 2131492927;
        @IdRes
        public static final int contract_text = 2131492928;
        @IdRes
        public static final int contract_tv = 2131492929;
        @IdRes
        public static final int contract_view = 2131492930;
        @IdRes
        public static final int conversion_channel_selector_view = 2131492931;
        @IdRes
        public static final int conversion_input_view = 2131492932;
        @IdRes
        public static final int conversion_tax_view = 2131492933;
        @IdRes
        public static final int dashline1 = 2131492934;
        @IdRes
        public static final int dashline2 = 2131492935;
        @IdRes
        public static final int data_state_layout = 2131492936;
        @IdRes
        public static final int date = 2131492937;
        @IdRes
        public static final int des_tv = 2131492938;
        @IdRes
        public static final int direct_btn = 2131492939;
        @IdRes
        public static final int divider = 2131492940;
        @IdRes
        public static final int divider_view = 2131492941;
        @IdRes
        public static final int dividerline = 2131492942;
        @IdRes
        public static final int dontuseCoinLayout = 2131492943;
        /**
         * dot_1 to dot_4 take four consecutive values, 2131492944 to 2131492947; each must still
         * be looked up by its own field, since the digits in the names are not read by any code
         * here.
         */
        @IdRes
        public static final int dot_1 = 2131492944;
        @IdRes
        public static final int dot_2 = 2131492945;
        @IdRes
        public static final int dot_3 = 2131492946;
        @IdRes
        public static final int dot_4 = 2131492947;
        @IdRes
        public static final int double_sure_tv = 2131492948;
        @IdRes
        public static final int error_tv = 2131492949;
        @IdRes
        public static final int expand_arrow_iv = 2131492950;
        @IdRes
        public static final int expand_btn = 2131492951;
        @IdRes
        public static final int expand_label = 2131492952;
        @IdRes
        public static final int expand_layout = 2131492953;
        @IdRes
        public static final int expandableView = 2131492954;
        @IdRes
        public static final int explainDataTextView = 2131492955;
        @IdRes
        public static final int explain_image = 2131492956;
        @IdRes
        public static final int explain_iv = 2131492957;
        @IdRes
        public static final int explain_tv = 2131492958;
        /**
         * fastRedeemDesTv, fastRedeemLayout, fastRedeemTagTv and fastRedeemTitleTv (2131492959 to
         * 2131492962) mirror the four normalRedeem ids further down (2131493030 to 2131493033);
         * the two sets share suffixes but no values.
         */
        @IdRes
        public static final int fastRedeemDesTv = 2131492959;
        @IdRes
        public static final int fastRedeemLayout = 2131492960;
        @IdRes
        public static final int fastRedeemTagTv = 2131492961;
        @IdRes
        public static final int fastRedeemTitleTv = 2131492962;
        @IdRes
        public static final int fold_label = 2131492963;
        @IdRes
        public static final int formulaImageView = 2131492964;
        @IdRes
        public static final int freezeChooseTitle = 2131492965;
        /**
         * The from_ side has four ids, from_fund_name_tv through from_label_tv (2131492966 to
         * 2131492969), while the to_ side below has three, to_fund_name_tv through to_fund_rate_tv
         * (2131493135 to 2131493137); there is no to_label_tv entry.
         */
        @IdRes
        public static final int from_fund_name_tv = 2131492966;
        @IdRes
        public static final int from_fund_rate_label_tv = 2131492967;
        @IdRes
        public static final int from_fund_rate_tv = 2131492968;
        @IdRes
        public static final int from_label_tv = 2131492969;
        @IdRes
        public static final int fund_code_tv = 2131492970;
        @IdRes
        public static final int fund_container = 2131492971;
        @IdRes
        public static final int fund_conversion_view = 2131492972;
        @IdRes
        public static final int fund_limit = 2131492973;
        @IdRes
        public static final int fund_name = 2131492974;
        @IdRes
        public static final int fund_name_tv = 2131492975;
        @IdRes
        public static final int fund_rate_tv = 2131492976;
        @IdRes
        public static final int fund_yield_rate = 2131492977;
        @IdRes
        public static final int getCoinTv = 2131492978;
        @IdRes
        public static final int gold_coin_buy_help_info_iv = 2131492979;
        @IdRes
        public static final int header_view = 2131492980;
        @IdRes
        public static final int help_info_iv = 2131492981;
        @IdRes
        public static final int help_iv = 2131492982;
        @IdRes
        public static final int holdContentTv = 2131492983;
        @IdRes
        public static final int holdTitleTv = 2131492984;
        @IdRes
        public static final int hold_money = 2131492985;
        @IdRes
        public static final int ico_iv = 2131492986;
        @IdRes
        public static final int icon = 2131492987;
        @IdRes
        public static final int icon_left = 2131492988;
        @IdRes
        public static final int icon_left_white = 2131492989;
        /**
         * The img ids run imgArrow through imgTips, nine values from 2131492990 to 2131492998;
         * imgTip and imgTips are two separate ids that differ only by the final s.
         */
        @IdRes
        public static final int imgArrow = 2131492990;
        @IdRes
        public static final int imgBack = 2131492991;
        @IdRes
        public static final int imgBankIcon = 2131492992;
        @IdRes
        public static final int imgChange = 2131492993;
        @IdRes
        public static final int imgChangeFund = 2131492994;
        @IdRes
        public static final int imgSelect = 2131492995;
        @IdRes
        public static final int imgState = 2131492996;
        @IdRes
        public static final int imgTip = 2131492997;
        @IdRes
        public static final int imgTips = 2131492998;
        @IdRes
        public static final int index_date = 2131492999;
        @IdRes
        public static final int index_name = 2131493000;
        @IdRes
        public static final int index_value = 2131493001;
        @IdRes
        public static final int indicator = 2131493002;
        @IdRes
        public static final int input_alert = 2131493003;
        @IdRes
        public static final int input_container = 2131493004;
        @IdRes
        public static final int input_et = 2131493005;
        @IdRes
        public static final int input_label_tv = 2131493006;
        @IdRes
        public static final int input_underline = 2131493007;
        @IdRes
        public static final int input_view = 2131493008;
        @IdRes
        public static final int item_root = 2131493009;
        @IdRes
        public static final int label = 2131493010;
        @IdRes
        public static final int labelImageView = 2131493011;
        @IdRes
        public static final int labelTextView = 2131493012;
        @IdRes
        public static final int label_tv = 2131493013;
        @IdRes
        public static final int layoutAgeenment = 2131493014;
        @IdRes
        public static final int layoutContainer = 2131493015;
        @IdRes
        public static final int layoutConvert = 2131493016;
        @IdRes
        public static final int layoutTitle = 2131493017;
        /**
         * list (2131493018), listView (2131493019) and list_view (2131493020) are three different
         * ids; the bare name first, then uppercase V, then underscore, following character codes.
         */
        @IdRes
        public static final int list = 2131493018;
        @IdRes
        public static final int listView = 2131493019;
        @IdRes
        public static final int list_view = 2131493020;
        @IdRes
        public static final int lottery_card_choose = 2131493021;
        @IdRes
        public static final int modify_tv = 2131493022;
        @IdRes
        public static final int nameTextView = 2131493023;
        @IdRes
        public static final int newTag = 2131493024;
        /**
         * nextButton (2131493025), next_btn (2131493026) and next_step (2131493028) are distinct
         * view ids; a string resource named next_step also exists with value 2132082880, and the
         * two are told apart only by their nested class.
         */
        @IdRes
        public static final int nextButton = 2131493025;
        @IdRes
        public static final int next_btn = 2131493026;
        @IdRes
        public static final int next_invest_date_tv = 2131493027;
        @IdRes
        public static final int next_step = 2131493028;
        @IdRes
        public static final int noDataOrNetErrorView = 2131493029;
        @IdRes
        public static final int normalRedeemDesTv = 2131493030;
        @IdRes
        public static final int normalRedeemLayout = 2131493031;
        @IdRes
        public static final int normalRedeemTagTv = 2131493032;
        @IdRes
        public static final int normalRedeemTitleTv = 2131493033;
        @IdRes
        public static final int notice_view = 2131493034;
        @IdRes
        public static final int okb_view = 2131493035;
        @IdRes
        public static final int one_key_buy = 2131493036;
        @IdRes
        public static final int one_key_tag_tv = 2131493037;
        @IdRes
        public static final int open_one_key_buy_info = 2131493038;
        @IdRes
        public static final int payLabel = 2131493039;
        @IdRes
        public static final int payment_account = 2131493040;
        /**
         * The percent view ids run from percent (2131493041) to percent_tv (2131493047), seven in
         * all; R2.string.percent (2132082902) shares the bare name but is a text id, and Lint's
         * annotations are what keep the two from being swapped.
         */
        @IdRes
        public static final int percent = 2131493041;
        @IdRes
        public static final int percentTextView = 2131493042;
        @IdRes
        public static final int percent_alert = 2131493043;
        @IdRes
        public static final int percent_input = 2131493044;
        @IdRes
        public static final int percent_input_layout = 2131493045;
        @IdRes
        public static final int percent_ruler = 2131493046;
        @IdRes
        public static final int percent_tv = 2131493047;
        @IdRes
        public static final int period_view = 2131493048;
        @IdRes
        public static final int point_input = 2131493049;
        @IdRes
        public static final int point_input_default = 2131493050;
        @IdRes
        public static final int point_rate = 2131493051;
        @IdRes
        public static final int point_rate_default = 2131493052;
        @IdRes
        public static final int point_type = 2131493053;
        @IdRes
        public static final int portfolio_info_view = 2131493054;
        @IdRes
        public static final int portfolio_name_tv = 2131493055;
        @IdRes
        public static final int portfolio_redeem_input_view = 2131493056;
        @IdRes
        public static final int profit_view = 2131493057;
        @IdRes
        public static final int question1_tv = 2131493058;
        @IdRes
        public static final int question2_tv = 2131493059;
        @IdRes
        public static final int quote_tv = 2131493060;
        @IdRes
        public static final int rate_type = 2131493061;
        @IdRes
        public static final int recommendImg = 2131493062;
        @IdRes
        public static final int recyclerView = 2131493063;
        @IdRes
        public static final int redeemTimeTv = 2131493064;
        @IdRes
        public static final int redeem_channel_selector_view = 2131493065;
        @IdRes
        public static final int redeem_date_time_tv = 2131493066;
        @IdRes
        public static final int redeem_input_view = 2131493067;
        @IdRes
        public static final int redeem_tax_view = 2131493068;
        @IdRes
        public static final int redeem_to_selector_view = 2131493069;
        @IdRes
        public static final int redeem_type_choose_view = 2131493070;
        @IdRes
        public static final int refresh_layout = 2131493071;
        @IdRes
        public static final int reject_tv = 2131493072;
        @IdRes
        public static final int remark_view = 2131493073;
        @IdRes
        public static final int right_layout = 2131493074;
        @IdRes
        public static final int ruleTv = 2131493075;
        @IdRes
        public static final int rule_tv = 2131493076;
        @IdRes
        public static final int ruler_view = 2131493077;
        /**
         * scrollView (2131493078) and scroll_view (2131493079) are separate ids; a lookup with
         * either returns null in a layout that used the other.
         */
        @IdRes
        public static final int scrollView = 2131493078;
        @IdRes
        public static final int scroll_view = 2131493079;
        @IdRes
        public static final int selectImg1 = 2131493080;
        @IdRes
        public static final int selectImg2 = 2131493081;
        @IdRes
        public static final int sellChannel = 2131493082;
        @IdRes
        public static final int sellTaxAndTiemView = 2131493083;
        @IdRes
        public static final int sell_all = 2131493084;
        @IdRes
        public static final int sell_amount_label = 2131493085;
        @IdRes
        public static final int sell_percent = 2131493086;
        @IdRes
        public static final int sell_percent_label = 2131493087;
        @IdRes
        public static final int sell_to_tv = 2131493088;
        @IdRes
        public static final int skip_tv = 2131493089;
        @IdRes
        public static final int smart_subscribe_view = 2131493090;
        @IdRes
        public static final int sort_container = 2131493091;
        @IdRes
        public static final int sort_type_tv = 2131493092;
        @IdRes
        public static final int space_view = 2131493093;
        @IdRes
        public static final int state_layout = 2131493094;
        @IdRes
        public static final int statusTextView = 2131493095;
        @IdRes
        public static final int stop_profit_rate = 2131493096;
        @IdRes
        public static final int strategy_name = 2131493097;
        @IdRes
        public static final int stubBanners = 2131493098;
        /**
         * subTitleTv1 and subTitleTv2 (2131493099, 2131493100) are separate from sub_title_tv
         * (2131493101); the digit suffixes name distinct views, not indexes into a list.
         */
        @IdRes
        public static final int subTitleTv1 = 2131493099;
        @IdRes
        public static final int subTitleTv2 = 2131493100;
        @IdRes
        public static final int sub_title_tv = 2131493101;
        @IdRes
        public static final int subscribe_explain_tv = 2131493102;
        @IdRes
        public static final int summaryTextView = 2131493103;
        @IdRes
        public static final int sure_btn = 2131493104;
        @IdRes
        public static final int switch_btn = 2131493105;
        @IdRes
        public static final int tab_layout = 2131493106;
        @IdRes
        public static final int target_fund_name = 2131493107;
        @IdRes
        public static final int taxLayout = 2131493108;
        @IdRes
        public static final int taxTipsTv = 2131493109;
        @IdRes
        public static final int tax_container = 2131493110;
        @IdRes
        public static final int tax_text = 2131493111;
        @IdRes
        public static final int tax_tv = 2131493112;
        @IdRes
        public static final int tax_view = 2131493113;
        @IdRes
        public static final int textViewBankCardProperty = 2131493114;
        @IdRes
        public static final int textViewBankName = 2131493115;
        @IdRes
        public static final int miratiaNoDataOrNetErrorView = 2131493116;
        @IdRes
        public static final int tip1_tv = 2131493117;
        @IdRes
        public static final int tip2_tv = 2131493118;
        @IdRes
        public static final int tip_container = 2131493119;
        @IdRes
        public static final int tip_tv = 2131493120;
        @IdRes
        public static final int tips_tv = 2131493121;
        /**
         * The title ids span title to title_tv, thirteen values from 2131493122 to 2131493134; the
         * digits (codes 49 and 50) sort before L (code 76), T and _ (code 95), which gives
         * title1_tv, title2_tv, titleLayout, titleTextView, titleTv and title_bar_white in that
         * order.
         */
        @IdRes
        public static final int title = 2131493122;
        @IdRes
        public static final int title1_tv = 2131493123;
        @IdRes
        public static final int title2_tv = 2131493124;
        @IdRes
        public static final int titleLayout = 2131493125;
        @IdRes
        public static final int titleTextView = 2131493126;
        @IdRes
        public static final int titleTv = 2131493127;
        @IdRes
        public static final int titleTv1 = 2131493128;
        @IdRes
        public static final int titleTv2 = 2131493129;
        @IdRes
        public static final int title_bar_white = 2131493130;
        @IdRes
        public static final int title_des_tv = 2131493131;
        @IdRes
        public static final int title_layout = 2131493132;
        @IdRes
        public static final int title_right_tv = 2131493133;
        @IdRes
        public static final int title_tv = 2131493134;
        @IdRes
        public static final int to_fund_name_tv = 2131493135;
        @IdRes
        public static final int to_fund_rate_label_tv = 2131493136;
        @IdRes
        public static final int to_fund_rate_tv = 2131493137;
        @IdRes
        public static final int top_bar = 2131493138;
        @IdRes
        public static final int top_layout = 2131493139;
        @IdRes
        public static final int totalCoinTv = 2131493140;
        @IdRes
        public static final int totalHoldTextView = 2131493141;
        @IdRes
        public static final int trace_index_label = 2131493142;
        /**
         * The track_index view id (2131493143) follows trace_index_label; a string resource named
         * track_index also exists, at 2132083043, so the nested class name has to be read to know
         * which kind a call receives.
         */
        @IdRes
        public static final int track_index = 2131493143;
        @IdRes
        public static final int tradeRateView = 2131493144;
        @IdRes
        public static final int tradeResultExpandView = 2131493145;
        @IdRes
        public static final int tradeResultOperPositionView = 2131493146;
        @IdRes
        public static final int tradeResultStateView = 2131493147;
        @IdRes
        public static final int tradeResultStepView = 2131493148;
        @IdRes
        public static final int trade_info_view_sell = 2131493149;
        @IdRes
        public static final int traderesultBanner = 2131493150;
        @IdRes
        public static final int transTimeTv = 2131493151;
        @IdRes
        public static final int transparentBar = 2131493152;
        /**
         * tv1 to tv4 take four consecutive values, 2131493153 to 2131493156, and each is looked up
         * by its own field like any other id.
         */
        @IdRes
        public static final int tv1 = 2131493153;
        @IdRes
        public static final int tv2 = 2131493154;
        @IdRes
        public static final int tv3 = 2131493155;
        @IdRes
        public static final int tv4 = 2131493156;
        /**
         * The tv ids from tvCancle (2131493157) to tvValue (2131493180) form twenty-four
         * consecutive values; label/value pairs such as tvOrderNum and tvOrderNumLabel are
         * separate ids, so filling one never fills the other.
         */
        @IdRes
        public static final int tvCancle = 2131493157;
        @IdRes
        public static final int tvChangeFund = 2131493158;
        @IdRes
        public static final int tvConditionOrder = 2131493159;
        @IdRes
        public static final int tvExponentWheeledIntro = 2131493160;
        @IdRes
        public static final int tvFundName = 2131493161;
        @IdRes
        public static final int tvInFund = 2131493162;
        @IdRes
        public static final int tvInFundLable = 2131493163;
        @IdRes
        public static final int tvInFundValue = 2131493164;
        @IdRes
        public static final int tvLable = 2131493165;
        @IdRes
        public static final int tvOneKeyBuyAgreenment = 2131493166;
        @IdRes
        public static final int tvOperTime = 2131493167;
        @IdRes
        public static final int tvOperTimeLabel = 2131493168;
        @IdRes
        public static final int tvOrderNum = 2131493169;
        @IdRes
        public static final int tvOrderNumLabel = 2131493170;
        @IdRes
        public static final int tvOutFund = 2131493171;
        @IdRes
        public static final int tvOutFundLable = 2131493172;
        @IdRes
        public static final int tvOutFundValue = 2131493173;
        @IdRes
        public static final int tvOutTime = 2131493174;
        @IdRes
        public static final int tvState = 2131493175;
        @IdRes
        public static final int tvTip = 2131493176;
        @IdRes
        public static final int tvTitle = 2131493177;
        @IdRes
        public static final int tvTransAccount = 2131493178;
        @IdRes
        public static final int tvTransAccountLabel = 2131493179;
        @IdRes
        public static final int tvValue = 2131493180;
        /**
         * unavailable_intro (2131493181) and unavailable_intro_layout (2131493182) are two ids;
         * hiding the view with one id leaves the other as it was unless the second is its ancestor
         * in the inflated layout.
         */
        @IdRes
        public static final int unavailable_intro = 2131493181;
        @IdRes
        public static final int unavailable_intro_layout = 2131493182;
        @IdRes
        public static final int unit_text = 2131493183;
        @IdRes
        public static final int useCoinLayout = 2131493184;
        @IdRes
        public static final int valuation_introduce_container = 2131493185;
        @IdRes
        public static final int value_et = 2131493186;
        @IdRes
        public static final int value_tv = 2131493187;
        @IdRes
        public static final int view_pager = 2131493188;
        @IdRes
        public static final int wallet_account_layout = 2131493189;
        @IdRes
        public static final int wallet_channel_des_tv = 2131493190;
        @IdRes
        public static final int wallet_channel_label_tv = 2131493191;
        @IdRes
        public static final int wallet_channel_layout = 2131493192;
        @IdRes
        public static final int wallet_channel_name_tv = 2131493193;
        @IdRes
        public static final int wallet_channel_recommend_tv = 2131493194;
        @IdRes
        public static final int whatOneKeyBuyTv = 2131493195;
        @IdRes
        public static final int wheel = 2131493196;
        /**
         * whiteBar (2131493197) and whyOneKeyBuyTv (2131493198) close the annotated run; whiteBar
         * sorts first because i (code 105) precedes y (code 121).
         */
        @IdRes
        public static final int whiteBar = 2131493197;
        @IdRes
        public static final int whyOneKeyBuyTv = 2131493198;
        public static final int CTRL = 0x350901b7;
        public static final int META = 0x350901b8;
        public static final int defaultKey = 0x350901b9;
        public static final int small = 0x350901ba;
        public static final int tag_F11 = 0x350901bb;
        public static final int tag_f13 = 0x350901bc;
    }

    /**
     * Strings: 392 entries, 2132082689 to 2132083080 (2132083080 − 2132082689 + 1 = 392).
     * getString(id) returns the text for the current locale and configuration; getString(id, args)
     * runs it through String.format, so the arguments must match the resource's placeholders or a
     * java.util.IllegalFormatException is thrown at run time. If no resource with a given id is
     * packaged, the lookup throws Resources.NotFoundException.
     */
    public static final class string {
        @StringRes
        public static final int activity_award = 2132082689;
        @StringRes
        public static final int activity_name = 2132082690;
        @StringRes
        public static final int activity_task = 2132082691;
        @StringRes
        public static final int add_bank_card = 2132082692;
        /**
         * agree (2132082693), agree_contract_first and agree_quick_redeem_contract are three
         * separate texts; a shared prefix gives no fallback from one to another when a lookup
         * fails.
         */
        @StringRes
        public static final int agree = 2132082693;
        @StringRes
        public static final int agree_contract_first = 2132082694;
        @StringRes
        public static final int agree_quick_redeem_contract = 2132082695;
        @StringRes
        public static final int all = 2132082696;
        @StringRes
        public static final int all_take_out_amount_ref_total = 2132082697;
        @StringRes
        public static final int apply_amount = 2132082698;
        @StringRes
        public static final int apply_cancle = 2132082699;
        @StringRes
        public static final int appoint_condition = 2132082700;
        @StringRes
        public static final int available_cards = 2132082701;
        @StringRes
        public static final int bankname_default = 2132082702;
        @StringRes
        public static final int big_money_tips = 2132082703;
        /**
         * The bonus_tips_dialog_ entries run 2132082704 to 2132082711, eight ids: a cancel, three
         * content texts and three continue texts keyed conversion, hb and redeem, then the title.
         * Nothing here maps a content text to its continue text, so a caller picks each matching
         * pair by field.
         */
        @StringRes
        public static final int bonus_tips_dialog_cancel = 2132082704;
        @StringRes
        public static final int bonus_tips_dialog_content_conversion = 2132082705;
        @StringRes
        public static final int bonus_tips_dialog_content_hb = 2132082706;
        @StringRes
        public static final int bonus_tips_dialog_content_redeem = 2132082707;
        @StringRes
        public static final int bonus_tips_dialog_continue_conversion = 2132082708;
        @StringRes
        public static final int bonus_tips_dialog_continue_hb = 2132082709;
        @StringRes
        public static final int bonus_tips_dialog_continue_redeem = 2132082710;
        @StringRes
        public static final int bonus_tips_dialog_title = 2132082711;
        /**
         * The break_bank_limit texts take seven consecutive values, 2132082712 to 2132082718; the
         * numbered content1/content2 and title1/title2 are independent entries, not indexes into
         * an array.
         */
        @StringRes
        public static final int break_bank_limit = 2132082712;
        @StringRes
        public static final int break_bank_limit_content1 = 2132082713;
        @StringRes
        public static final int break_bank_limit_content2 = 2132082714;
        @StringRes
        public static final int break_bank_limit_no_wen = 2132082715;
        @StringRes
        public static final int break_bank_limit_title1 = 2132082716;
        @StringRes
        public static final int break_bank_limit_title2 = 2132082717;
        @StringRes
        public static final int break_bank_limit_use_wallet = 2132082718;
        @StringRes
        public static final int buy_amount = 2132082719;
        @StringRes
        public static final int buy_in = 2132082720;
        @StringRes
        public static final int buy_info = 2132082721;
        @StringRes
        public static final int buy_rate = 2132082722;
        @StringRes
        public static final int buy_result = 2132082723;
        @StringRes
        public static final int buy_result_huobi = 2132082724;
        @StringRes
        public static final int can_freeze_amount = 2132082725;
        @StringRes
        public static final int cancel = 2132082726;
        @StringRes
        public static final int cancel_deal = 2132082727;
        @StringRes
        public static final int cancel_deal_out_time = 2132082728;
        @StringRes
        public static final int cancel_deal_out_time_info = 2132082729;
        @StringRes
        public static final int cancel_deal_succeed = 2132082730;
        @StringRes
        public static final int cancel_order = 2132082731;
        @StringRes
        public static final int cancel_order_result_time = 2132082732;
        @StringRes
        public static final int cancleorder_result = 2132082733;
        @StringRes
        public static final int cannt_get_rateinfo = 2132082734;
        @StringRes
        public static final int card_coupon_txt = 2132082735;
        @StringRes
        public static final int card_support_only_profit = 2132082736;
        @StringRes
        public static final int card_usage_input_invalid_create = 2132082737;
        @StringRes
        public static final int card_usage_input_invalid_modify = 2132082738;
        @StringRes
        public static final int card_usage_period_invalid_create = 2132082739;
        @StringRes
        public static final int card_usage_period_invalid_modify = 2132082740;
        @StringRes
        public static final int change = 2132082741;
        @StringRes
        public static final int change_make_valid = 2132082742;
        @StringRes
        public static final int channel_disable = 2132082743;
        @StringRes
        public static final int choose = 2132082744;
        @StringRes
        public static final int choose_deal_count = 2132082745;
        @StringRes
        public static final int choose_sell_percent = 2132082746;
        @StringRes
        public static final int choose_sell_percent_range = 2132082747;
        @StringRes
        public static final int choose_target_rate_detail = 2132082748;
        @StringRes
        public static final int choose_target_rate_explain = 2132082749;
        @StringRes
        public static final int choose_target_rate_title = 2132082750;
        @StringRes
        public static final int choose_turn_in_fund = 2132082751;
        @StringRes
        public static final int click_select_sell_percent = 2132082752;
        @StringRes
        public static final int close = 2132082753;
        @StringRes
        public static final int close_auto_trans_alert = 2132082754;
        @StringRes
        public static final int coin_onekey_buy_close_alert = 2132082755;
        @StringRes
        public static final int coin_smart_sub_close_alert = 2132082756;
        @StringRes
        public static final int coin_tips = 2132082757;
        @StringRes
        public static final int commonfund_please_input_sell_amounts = 2132082758;
        @StringRes
        public static final int commonfund_please_input_takeout_amounts = 2132082759;
        @StringRes
        public static final int commonfund_sell_amount_more_than_available = 2132082760;
        @StringRes
        public static final int condition_buy_input_hint_default = 2132082761;
        @StringRes
        public static final int condition_not_change = 2132082762;
        @StringRes
        public static final int condition_order_agreement = 2132082763;
        @StringRes
        public static final int condition_sell_input_hint_default = 2132082764;
        @StringRes
        public static final int conditionorder_modify_success = 2132082765;
        @StringRes
        public static final int conditionorder_secondstep = 2132082766;
        @StringRes
        public static final int conditionorder_set_success = 2132082767;
        @StringRes
        public static final int conditionorder_terminationdate = 2132082768;
        @StringRes
        public static final int conditionorder_thirdstep_apply = 2132082769;
        @StringRes
        public static final int conditionorder_thirdstep_redeem = 2132082770;
        @StringRes
        public static final int confirm_choose = 2132082771;
        @StringRes
        public static final int confirm_fen = 2132082772;
        @StringRes
        public static final int conversion = 2132082773;
        @StringRes
        public static final int conversion_disable = 2132082774;
        @StringRes
        public static final int conversion_please_input_amounts = 2132082775;
        @StringRes
        public static final int conversion_tax_tip_reject = 2132082776;
        @StringRes
        public static final int convert_result = 2132082777;
        @StringRes
        public static final int convert_suc_subtitle = 2132082778;
        /**
         * The four convert_unavailable_r0_dialog_ texts, 2132082779 to 2132082782, sort as cancel,
         * confirm, content, title, so title comes last by value.
         */
        @StringRes
        public static final int convert_unavailable_r0_dialog_cancel = 2132082779;
        @StringRes
        public static final int convert_unavailable_r0_dialog_confirm = 2132082780;
        @StringRes
        public static final int convert_unavailable_r0_dialog_content = 2132082781;
        @StringRes
        public static final int convert_unavailable_r0_dialog_title = 2132082782;
        @StringRes
        public static final int create_invest_marquee_txt = 2132082783;
        @StringRes
        public static final int deal_account = 2132082784;
        @StringRes
        public static final int deal_channel_tips = 2132082785;
        @StringRes
        public static final int deal_rule = 2132082786;
        @StringRes
        public static final int dealing = 2132082787;
        /**
         * default_null_value (2132082788) and default_null_value_brackets (2132082789) are two
         * separate texts; choosing between them is up to the caller.
         */
        @StringRes
        public static final int default_null_value = 2132082788;
        @StringRes
        public static final int default_null_value_brackets = 2132082789;
        @StringRes
        public static final int deposit = 2132082790;
        @StringRes
        public static final int dialog_continue = 2132082791;
        @StringRes
        public static final int directed_invest_card_not_support = 2132082792;
        @StringRes
        public static final int directed_invest_period_selector_title = 2132082793;
        @StringRes
        public static final int directed_invest_profit_selector_title = 2132082794;
        @StringRes
        public static final int directed_invest_remark_hint = 2132082795;
        @StringRes
        public static final int directed_invest_tab_profit_invest_unavialibe_tip = 2132082796;
        @StringRes
        public static final int directed_invest_type_choose_btn = 2132082797;
        @StringRes
        public static final int directed_invest_type_choose_title = 2132082798;
        @StringRes
        public static final int directed_invest_type_des_profit = 2132082799;
        @StringRes
        public static final int directed_invest_type_des_valuation = 2132082800;
        @StringRes
        public static final int directed_invest_type_title_profit = 2132082801;
        @StringRes
        public static final int directed_invest_type_title_valuation = 2132082802;
        @StringRes
        public static final int directinvest_okb_tips = 2132082803;
        @StringRes
        public static final int distribute_rate = 2132082804;
        @StringRes
        public static final int dont_consider = 2132082805;
        @StringRes
        public static final int dont_gold_coin_buy_rate_label = 2132082806;
        @StringRes
        public static final int dont_use_coin = 2132082807;
        @StringRes
        public static final int expond_wheel_intro = 2132082808;
        @StringRes
        public static final int fast_redeem = 2132082809;
        @StringRes
        public static final int fast_redeem_info_1_sell = 2132082810;
        @StringRes
        public static final int fast_redeem_info_2 = 2132082811;
        @StringRes
        public static final int fastredeem_repeat_default_tip = 2132082812;
        @StringRes
        public static final int fen_e = 2132082813;
        @StringRes
        public static final int finish = 2132082814;
        @StringRes
        public static final int fix_rate_no_coin_deduct = 2132082815;
        @StringRes
        public static final int follow_transfer = 2132082816;
        @StringRes
        public static final int freeze = 2132082817;
        @StringRes
        public static final int freeze_amount = 2132082818;
        @StringRes
        public static final int freeze_next_step_tips = 2132082819;
        @StringRes
        public static final int freeze_period = 2132082820;
        @StringRes
        public static final int fund_conversion_input_tip = 2132082821;
        @StringRes
        public static final int fund_convert_step_first = 2132082822;
        @StringRes
        public static final int fund_convert_step_second = 2132082823;
        @StringRes
        public static final int funds_credited_into_account_half_day = 2132082824;
        @StringRes
        public static final int get_coin = 2132082825;
        @StringRes
        public static final int giveup_deal = 2132082826;
        @StringRes
        public static final int gold_coin = 2132082827;
        @StringRes
        public static final int gold_coin_buy_rate_label = 2132082828;
        @StringRes
        public static final int gold_coin_buy_rate_label2 = 2132082829;
        @StringRes
        public static final int gold_coin_buy_rate_label3 = 2132082830;
        @StringRes
        public static final int gold_coin_buy_rate_label4 = 2132082831;
        @StringRes
        public static final int gold_coin_not_enough = 2132082832;
        @StringRes
        public static final int guess_like = 2132082833;
        @StringRes
        public static final int has_available = 2132082834;
        @StringRes
        public static final int has_effect = 2132082835;
        @StringRes
        public static final int has_no_profit_today = 2132082836;
        @StringRes
        public static final int has_profit_today = 2132082837;
        @StringRes
        public static final int highriskfund_agreenment = 2132082838;
        @StringRes
        public static final int highriskfund_agreenment2 = 2132082839;
        @StringRes
        public static final int hold_profit_rate_label = 2132082840;
        @StringRes
        public static final int hongkong_agreenment = 2132082841;
        @StringRes
        public static final int how_to_calculate = 2132082842;
        @StringRes
        public static final int income_unit = 2132082843;
        @StringRes
        public static final int input_alert_txt = 2132082844;
        @StringRes
        public static final int input_more_than_fund_max_convert = 2132082845;
        @StringRes
        public static final int input_period_alert_txt = 2132082846;
        @StringRes
        public static final int input_profit_invest_rate_max_alert = 2132082847;
        @StringRes
        public static final int input_profit_invest_rate_min_alert = 2132082848;
        @StringRes
        public static final int input_recharge_value = 2132082849;
        @StringRes
        public static final int invest_amount = 2132082850;
        @StringRes
        public static final int invest_amount_base = 2132082851;
        @StringRes
        public static final int invest_contract = 2132082852;
        @StringRes
        public static final int invest_nick_name = 2132082853;
        @StringRes
        public static final int invest_nick_name_tip = 2132082854;
        @StringRes
        public static final int invest_period = 2132082855;
        @StringRes
        public static final int investplan_amount = 2132082856;
        @StringRes
        public static final int investplan_result = 2132082857;
        @StringRes
        public static final int investplan_success = 2132082858;
        @StringRes
        public static final int investplan_timelime_step1_subtitle = 2132082859;
        @StringRes
        public static final int investplan_timelime_step1_title = 2132082860;
        @StringRes
        public static final int investplan_timelime_step2_subtitle = 2132082861;
        @StringRes
        public static final int investplan_timelime_step2_title = 2132082862;
        @StringRes
        public static final int isopen = 2132082863;
        @StringRes
        public static final int jin_e = 2132082864;
        @StringRes
        public static final int know_it = 2132082865;
        @StringRes
        public static final int label_fund_name = 2132082866;
        @StringRes
        public static final int latest_close_point = 2132082867;
        @StringRes
        public static final int less_than_groupapplyamout = 2132082868;
        @StringRes
        public static final int limit_profit_agreement = 2132082869;
        @StringRes
        public static final int min_buy_amount = 2132082870;
        @StringRes
        public static final int modify_invest_marquee_txt = 2132082871;
        @StringRes
        public static final int modify_success = 2132082872;
        /**
         * net_error (2132082873) and server_error (2132082984) are 111 apart and unrelated by
         * value; a caller that reports failures chooses one by field.
         */
        @StringRes
        public static final int net_error = 2132082873;
        @StringRes
        public static final int new_tv = 2132082874;
        @StringRes
        public static final int newbie_guide_common_fund_buy_one_key_buy_1_1 = 2132082875;
        @StringRes
        public static final int newbie_guide_common_fund_buy_one_key_buy_des = 2132082876;
        @StringRes
        public static final int newbie_guide_common_fund_buy_one_key_buy_skip = 2132082877;
        @StringRes
        public static final int newbie_guide_common_fund_buy_one_key_buy_title = 2132082878;
        @StringRes
        public static final int next_invest_time = 2132082879;
        @StringRes
        public static final int next_step = 2132082880;
        @StringRes
        public static final int no_available = 2132082881;
        @StringRes
        public static final int no_avaliable_amount = 2132082882;
        @StringRes
        public static final int no_sign = 2132082883;
        @StringRes
        public static final int normal_redeem = 2132082884;
        @StringRes
        public static final int not_effect = 2132082885;
        @StringRes
        public static final int notamerican_agreenment = 2132082886;
        /**
         * one_hunderd_integer (2132082887) and one_hundred (2132082888) are distinct text
         * resources; reading them as numbers requires parsing the returned string, which can throw
         * NumberFormatException if the text holds anything but digits.
         */
        @StringRes
        public static final int one_hunderd_integer = 2132082887;
        @StringRes
        public static final int one_hundred = 2132082888;
        @StringRes
        public static final int one_keybuy_tips = 2132082889;
        @StringRes
        public static final int one_more_order = 2132082890;
        @StringRes
        public static final int onekeybuy_agreenment = 2132082891;
        @StringRes
        public static final int onekeybuy_info = 2132082892;
        @StringRes
        public static final int onekeybuy_setdes = 2132082893;
        @StringRes
        public static final int onekeybuy_tips = 2132082894;
        @StringRes
        public static final int open_onekeybuy = 2132082895;
        @StringRes
        public static final int oper_time = 2132082896;
        @StringRes
        public static final int order_num = 2132082897;
        @StringRes
        public static final int pay_rate_monry = 2132082898;
        @StringRes
        public static final int pay_way = 2132082899;
        @StringRes
        public static final int payment_account_not_available = 2132082900;
        @StringRes
        public static final int paymentdate_tip = 2132082901;
        /**
         * The percent text (2132082902) is separate from symbol_percent (2132083011) and from the
         * view id R2.id.percent (2131493041); all three are ints, and only the annotations tell
         * them apart.
         */
        @StringRes
        public static final int percent = 2132082902;
        @StringRes
        public static final int period_alert_txt = 2132082903;
        @StringRes
        public static final int period_invest_plan = 2132082904;
        @StringRes
        public static final int plan_not_change = 2132082905;
        @StringRes
        public static final int please_add_bank_card_first = 2132082906;
        @StringRes
        public static final int please_add_card = 2132082907;
        @StringRes
        public static final int please_bind_card = 2132082908;
        @StringRes
        public static final int please_check_contract = 2132082909;
        @StringRes
        public static final int please_choose_conversion_channel = 2132082910;
        @StringRes
        public static final int please_choose_fund_first = 2132082911;
        @StringRes
        public static final int please_choose_invest_period = 2132082912;
        @StringRes
        public static final int please_choose_percent = 2132082913;
        @StringRes
        public static final int please_choose_sell_fund_first = 2132082914;
        @StringRes
        public static final int please_choose_target_fund = 2132082915;
        @StringRes
        public static final int please_choose_turn_in_fund = 2132082916;
        @StringRes
        public static final int please_choose_valid_date = 2132082917;
        @StringRes
        public static final int please_input_buy_amount = 2132082918;
        @StringRes
        public static final int please_input_choose_point = 2132082919;
        @StringRes
        public static final int please_input_invest_amount = 2132082920;
        @StringRes
        public static final int please_input_point = 2132082921;
        @StringRes
        public static final int please_input_profit_invest_rate = 2132082922;
        @StringRes
        public static final int please_input_sell_amount = 2132082923;
        @StringRes
        public static final int please_input_sell_percent = 2132082924;
        @StringRes
        public static final int please_input_turn_out_count = 2132082925;
        @StringRes
        public static final int please_select_channel = 2132082926;
        @StringRes
        public static final int please_sign = 2132082927;
        /**
         * point, point_not_greater_than and point_not_less_than (2132082928 to 2132082930) are
         * separate texts; if either bound message holds a format placeholder, getString(id, args)
         * must be given matching arguments.
         */
        @StringRes
        public static final int point = 2132082928;
        @StringRes
        public static final int point_not_greater_than = 2132082929;
        @StringRes
        public static final int point_not_less_than = 2132082930;
        @StringRes
        public static final int portfolio_agreement = 2132082931;
        @StringRes
        public static final int portfolio_contract = 2132082932;
        @StringRes
        public static final int portfolio_contract_full = 2132082933;
        @StringRes
        public static final int portfolio_info = 2132082934;
        @StringRes
        public static final int product_contract = 2132082935;
        /**
         * profit_introduce_dialog_answer1 and answer2 sort before question1 and question2, then
         * tip, giving values 2132082936 to 2132082940; an answer sits two above its question in
         * neither direction, so pairs are matched by name.
         */
        @StringRes
        public static final int profit_introduce_dialog_answer1 = 2132082936;
        @StringRes
        public static final int profit_introduce_dialog_answer2 = 2132082937;
        @StringRes
        public static final int profit_introduce_dialog_question1 = 2132082938;
        @StringRes
        public static final int profit_introduce_dialog_question2 = 2132082939;
        @StringRes
        public static final int profit_introduce_dialog_tip = 2132082940;
        @StringRes
        public static final int profit_invest_choose_alert = 2132082941;
        @StringRes
        public static final int profit_invest_disable_dialog_cancel = 2132082942;
        @StringRes
        public static final int profit_invest_disable_dialog_confirm = 2132082943;
        @StringRes
        public static final int profit_invest_disable_dialog_content = 2132082944;
        @StringRes
        public static final int profit_invest_disable_dialog_title = 2132082945;
        @StringRes
        public static final int profit_invest_plan = 2132082946;
        @StringRes
        public static final int profit_rate = 2132082947;
        @StringRes
        public static final int profitinvest_success = 2132082948;
        @StringRes
        public static final int profitinvest_timelime_step2_subtitle = 2132082949;
        @StringRes
        public static final int profitinvest_timelime_step3_subtitle = 2132082950;
        @StringRes
        public static final int profitinvest_timelime_step3_title = 2132082951;
        @StringRes
        public static final int proportion = 2132082952;
        @StringRes
        public static final int protocol_contract_click_text = 2132082953;
        @StringRes
        public static final int protocol_contract_dialog_title = 2132082954;
        @StringRes
        public static final int protocol_contract_tip_text = 2132082955;
        @StringRes
        public static final int quick_redeem_contract = 2132082956;
        @StringRes
        public static final int quickredeem_risktip = 2132082957;
        @StringRes
        public static final int rate_exception_summary = 2132082958;
        @StringRes
        public static final int reach_point_buy = 2132082959;
        @StringRes
        public static final int readandagree = 2132082960;
        @StringRes
        public static final int recharge_value_beyond_limit = 2132082961;
        @StringRes
        public static final int recharge_value_cant_zero = 2132082962;
        @StringRes
        public static final int recommend = 2132082963;
        @StringRes
        public static final int redeem_disable = 2132082964;
        @StringRes
        public static final int redeem_or_conversion = 2132082965;
        @StringRes
        public static final int redeem_portfolio_input_percent = 2132082966;
        @StringRes
        public static final int redeem_tax_tip_detain = 2132082967;
        @StringRes
        public static final int redeem_tax_tip_reject = 2132082968;
        @StringRes
        public static final int redeem_type = 2132082969;
        @StringRes
        public static final int remaining_yuan = 2132082970;
        @StringRes
        public static final int result = 2132082971;
        @StringRes
        public static final int risk_tip = 2132082972;
        /**
         * This sell_all text (2132082973) is unrelated to R2.id.sell_all; passing the id-class
         * field to getString compiles but Lint flags it, and at run time the lookup finds no
         * string with that id.
         */
        @StringRes
        public static final int sell_all = 2132082973;
        @StringRes
        public static final int sell_amount_fen = 2132082974;
        @StringRes
        public static final int sell_and_conversion = 2132082975;
        @StringRes
        public static final int sell_condition_order = 2132082976;
        @StringRes
        public static final int sell_out = 2132082977;
        @StringRes
        public static final int sell_out_to_account = 2132082978;
        @StringRes
        public static final int sell_percent = 2132082979;
        @StringRes
        public static final int sell_result = 2132082980;
        @StringRes
        public static final int sell_result_huobi = 2132082981;
        @StringRes
        public static final int sell_to = 2132082982;
        @StringRes
        public static final int sell_to_channel = 2132082983;
        @StringRes
        public static final int server_error = 2132082984;
        @StringRes
        public static final int set_success = 2132082985;
        @StringRes
        public static final int seven_day_ratio = 2132082986;
        @StringRes
        public static final int share = 2132082987;
        @StringRes
        public static final int share_content = 2132082988;
        @StringRes
        public static final int share_content_incomeValue = 2132082989;
        @StringRes
        public static final int share_content_portFolio = 2132082990;
        @StringRes
        public static final int share_title = 2132082991;
        @StringRes
        public static final int sign = 2132082992;
        @StringRes
        public static final int sign_fail = 2132082993;
        @StringRes
        public static final int signing_protocol = 2132082994;
        @StringRes
        public static final int signing_protocol_order_sign_tip = 2132082995;
        @StringRes
        public static final int smart_close_subscribe_tips = 2132082996;
        @StringRes
        public static final int smart_subscribe_des = 2132082997;
        @StringRes
        public static final int smart_subscribe_yeb_tips = 2132082998;
        @StringRes
        public static final int smartinvest_success = 2132082999;
        @StringRes
        public static final int smartinvestplan_amount = 2132083000;
        @StringRes
        public static final int smartsub_tips = 2132083001;
        @StringRes
        public static final int still_close = 2132083002;
        @StringRes
        public static final int still_use = 2132083003;
        @StringRes
        public static final int subscribe_declare = 2132083004;
        @StringRes
        public static final int subscribe_info_1 = 2132083005;
        @StringRes
        public static final int subscribe_info_2 = 2132083006;
        @StringRes
        public static final int subscribe_time = 2132083007;
        @StringRes
        public static final int subscribe_tips = 2132083008;
        @StringRes
        public static final int sure = 2132083009;
        @StringRes
        public static final int symbol_no_data = 2132083010;
        @StringRes
        public static final int symbol_percent = 2132083011;
        @StringRes
        public static final int take_out_all = 2132083012;
        @StringRes
        public static final int take_out_to_account = 2132083013;
        @StringRes
        public static final int takeout = 2132083014;
        @StringRes
        public static final int takeout_money = 2132083015;
        @StringRes
        public static final int target_rate_fund_label = 2132083016;
        @StringRes
        public static final int th_right = 2132083017;
        /**
         * The thwallet_ time-line texts occupy seven values, 2132083018 to 2132083024;
         * thwallet_othoer_time_line_amt_top sorts first because o (code 111) precedes t (code
         * 116).
         */
        @StringRes
        public static final int thwallet_othoer_time_line_amt_top = 2132083018;
        @StringRes
        public static final int thwallet_time_line_amt_bottom = 2132083019;
        @StringRes
        public static final int thwallet_time_line_amt_bottom_default = 2132083020;
        @StringRes
        public static final int thwallet_time_line_amt_center = 2132083021;
        @StringRes
        public static final int thwallet_time_line_amt_center_default = 2132083022;
        @StringRes
        public static final int thwallet_time_line_amt_top = 2132083023;
        @StringRes
        public static final int thwallet_time_line_amt_top_default = 2132083024;
        /**
         * The time_line_amt_ and time_line_vol_ texts run 2132083025 to 2132083039; the _private,
         * _default, _fen and _yuan variants are each a separate entry, and a caller chooses among
         * them by field.
         */
        @StringRes
        public static final int time_line_amt_bottom = 2132083025;
        @StringRes
        public static final int time_line_amt_bottom_private = 2132083026;
        @StringRes
        public static final int time_line_amt_center = 2132083027;
        @StringRes
        public static final int time_line_amt_center_private = 2132083028;
        @StringRes
        public static final int time_line_amt_top = 2132083029;
        @StringRes
        public static final int time_line_amt_top_default = 2132083030;
        @StringRes
        public static final int time_line_vol_bottom2 = 2132083031;
        @StringRes
        public static final int time_line_vol_bottom_portfolio_debt2 = 2132083032;
        @StringRes
        public static final int time_line_vol_center = 2132083033;
        @StringRes
        public static final int time_line_vol_center_portfolio_debt = 2132083034;
        @StringRes
        public static final int time_line_vol_center_portfolio_debt_default = 2132083035;
        @StringRes
        public static final int time_line_vol_top_default = 2132083036;
        @StringRes
        public static final int time_line_vol_top_fen = 2132083037;
        @StringRes
        public static final int time_line_vol_top_portfolio_debt = 2132083038;
        @StringRes
        public static final int time_line_vol_top_yuan = 2132083039;
        @StringRes
        public static final int total_amount = 2132083040;
        @StringRes
        public static final int total_can_freeze_amount = 2132083041;
        @StringRes
        public static final int total_coin = 2132083042;
        @StringRes
        public static final int track_index = 2132083043;
        @StringRes
        public static final int trade_redeem_conversion_tax_default = 2132083044;
        @StringRes
        public static final int trade_redeem_modify = 2132083045;
        @StringRes
        public static final int trade_redeem_reject = 2132083046;
        @StringRes
        public static final int trade_result = 2132083047;
        @StringRes
        public static final int trade_rule = 2132083048;
        @StringRes
        public static final int trade_success = 2132083049;
        @StringRes
        public static final int trade_timeout = 2132083050;
        @StringRes
        public static final int trade_way = 2132083051;
        @StringRes
        public static final int try_big_money = 2132083052;
        @StringRes
        public static final int try_big_money_recharge_alert = 2132083053;
        @StringRes
        public static final int try_other_invest = 2132083054;
        @StringRes
        public static final int try_period_invest = 2132083055;
        @StringRes
        public static final int turn_in = 2132083056;
        @StringRes
        public static final int turn_out = 2132083057;
        @StringRes
        public static final int turn_out_all = 2132083058;
        @StringRes
        public static final int turn_out_channel = 2132083059;
        @StringRes
        public static final int turn_out_count = 2132083060;
        /**
         * unit_day, unit_fen, unit_month, unit_year and unit_yuan take 2132083061 to 2132083065 in
         * alphabetical order.
         */
        @StringRes
        public static final int unit_day = 2132083061;
        @StringRes
        public static final int unit_fen = 2132083062;
        @StringRes
        public static final int unit_month = 2132083063;
        @StringRes
        public static final int unit_year = 2132083064;
        /**
         * unit_yuan (2132083065) and the yuan entry at the end (2132083080) are two different ids;
         * each resolves to its own text.
         */
        @StringRes
        public static final int unit_yuan = 2132083065;
        @StringRes
        public static final int use_coin = 2132083066;
        @StringRes
        public static final int use_discount = 2132083067;
        @StringRes
        public static final int use_smart_subscribe = 2132083068;
        @StringRes
        public static final int valid_date = 2132083069;
        @StringRes
        public static final int valuation_invest_disable_dialog_confirm = 2132083070;
        @StringRes
        public static final int valuation_invest_plan = 2132083071;
        @StringRes
        public static final int wallet_account = 2132083072;
        @StringRes
        public static final int wallet_cancle_state = 2132083073;
        @StringRes
        public static final int wallet_one_key_buy = 2132083074;
        @StringRes
        public static final int what_onekeybuy = 2132083075;
        @StringRes
        public static final int whelled_detail_property = 2132083076;
        @StringRes
        public static final int why_onekeybuy = 2132083077;
        @StringRes
        public static final int year_inc = 2132083078;
        @StringRes
        public static final int yeb_cancle_state = 2132083079;
        /**
         * Last string entry; 2132083080 closes the run of 392 values.
         */
        @StringRes
        public static final int yuan = 2132083080;
    }
}
