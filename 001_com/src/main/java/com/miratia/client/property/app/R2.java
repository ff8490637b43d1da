/*
 * Holds integer resource identifiers, grouped into nested classes named after resource types
 * (array, color, dimen, drawable, id, string). Code reads them as R2.<type>.<name>. Every field is
 * a static final int initialised with a literal, so each is a compile-time constant. Java copies
 * such values into each class that uses them when that class is compiled, and they are legal
 * wherever a constant expression is required, such as switch case labels and annotation arguments.
 * Most fields carry an android.support.annotation marker so lint can check that an id of one
 * resource type is not passed where another type is expected.
 */
package com.miratia.client.property.app;

import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Top-level holder with no methods and no mutable state; only its nested classes carry data.
 * Because every value is inlined at compile time, changing a number here has no effect on an
 * already compiled class that uses it until that class is recompiled too. Decimal literals must
 * stay within Java's int limit of 2147483647. The largest value here, string.zero_percent at
 * 2132083080, is about 15.4 million below that limit.
 */
public final class R2 {
    public static final class array {
        @ArrayRes
        public static final int income_detail_labels = 2130903041;
        /**
         * primary_fund_type (2130903042) and primary_fund_type2 (2130903043) are two separate
         * arrays that differ by one in value. Both are plain ints with the same annotation, so
         * swapping one for the other compiles and passes lint silently.
         */
        @ArrayRes
        public static final int primary_fund_type = 2130903042;
        @ArrayRes
        public static final int primary_fund_type2 = 2130903043;
        /**
         * Three similar names map to three distinct ids: property_tab is 2130903044, property_tabs
         * is 2130903045 and property_tabs_value is 2130903046. If code reads labels from one array
         * and values from another by position, both must be chosen by name. Nothing in these
         * constants ties two arrays together.
         */
        @ArrayRes
        public static final int property_tab = 2130903044;
        @ArrayRes
        public static final int property_tabs = 2130903045;
        @ArrayRes
        public static final int property_tabs_value = 2130903046;
        /**
         * Last and highest array id, 2130903047. The seven array entries, checked end to end, run
         * 2130903041 + 6 = 2130903047 with no gaps.
         */
        @ArrayRes
        public static final int transaction_labels = 2130903047;
    }

    public static final class color {
        @ColorRes
        public static final int accent = 2131099649;
        @ColorRes
        public static final int add_bankcard_bg = 2131099650;
        @ColorRes
        public static final int alert_red = 2131099651;
        @ColorRes
        public static final int background = 2131099652;
        @ColorRes
        public static final int background_label = 2131099653;
        @ColorRes
        public static final int background_tip = 2131099654;
        /**
         * bankcard_bg (2131099655) and bankcard_bg_default (2131099656) are adjacent but
         * independent ids. Pick by name, because nothing guarantees that adding one to an id
         * yields a related entry.
         */
        @ColorRes
        public static final int bankcard_bg = 2131099655;
        @ColorRes
        public static final int bankcard_bg_default = 2131099656;
        /**
         * black, black_alpha and black_alpha_64 are three separate ids: 2131099657, 2131099658 and
         * 2131099659. The suffix is only part of the name. The actual alpha comes from the
         * resource the id points to, not from these ints.
         */
        @ColorRes
        public static final int black = 2131099657;
        @ColorRes
        public static final int black_alpha = 2131099658;
        @ColorRes
        public static final int black_alpha_64 = 2131099659;
        /**
         * black_text starts a run of six text colors, 2131099660 to 2131099665 (black_text_10,
         * _22, _gray, _gray_light, _transparency_88). The numeric suffixes do not appear in the
         * values.
         */
        @ColorRes
        public static final int black_text = 2131099660;
        @ColorRes
        public static final int black_text_10 = 2131099661;
        @ColorRes
        public static final int black_text_22 = 2131099662;
        @ColorRes
        public static final int black_text_gray = 2131099663;
        @ColorRes
        public static final int black_text_gray_light = 2131099664;
        @ColorRes
        public static final int black_text_transparency_88 = 2131099665;
        /**
         * Divider colors are spread over several names: blue_divider_line (2131099666), divider
         * (2131099674), divider_bottom (2131099675), divider_list (2131099676) and
         * gray_divider_line (2131099677). Name-based sorting separates the blue and gray lines
         * even though they belong to the same family.
         */
        @ColorRes
        public static final int blue_divider_line = 2131099666;
        @ColorRes
        public static final int btn_disable = 2131099667;
        @ColorRes
        public static final int bubble_tab_selected_background_color = 2131099668;
        @ColorRes
        public static final int bubble_tab_unselected_background_color = 2131099669;
        @ColorRes
        public static final int convert_notice_bg = 2131099670;
        @ColorRes
        public static final int default_bg = 2131099671;
        @ColorRes
        public static final int default_bg_gray = 2131099672;
        @ColorRes
        public static final int deficit_property = 2131099673;
        /**
         * color.divider is a color id. dimen.divider_height and drawable.bg_shape_divider are
         * unrelated ids in other groups, and each must go to the matching kind of Resources
         * getter.
         */
        @ColorRes
        public static final int divider = 2131099674;
        @ColorRes
        public static final int divider_bottom = 2131099675;
        @ColorRes
        public static final int divider_list = 2131099676;
        @ColorRes
        public static final int gray_divider_line = 2131099677;
        @ColorRes
        public static final int gray_input_hint = 2131099678;
        @ColorRes
        public static final int gray_text = 2131099679;
        @ColorRes
        public static final int gray_yeb_divider = 2131099680;
        @ColorRes
        public static final int highlight_orange = 2131099681;
        @ColorRes
        public static final int hold_portfolio_bg = 2131099682;
        @ColorRes
        public static final int icons = 2131099683;
        @ColorRes
        public static final int light_blue = 2131099684;
        @ColorRes
        public static final int orange_propety_list_bg = 2131099685;
        @ColorRes
        public static final int orange_yebbg = 2131099686;
        /**
         * primary (2131099687) shares its prefix with primary_blue, primary_blue_enable,
         * primary_light, primary_orange and primary_orange_light, which follow as 2131099688 to
         * 2131099692. The dimen group also has primary_* names, but those are size ids with
         * different values.
         */
        @ColorRes
        public static final int primary = 2131099687;
        @ColorRes
        public static final int primary_blue = 2131099688;
        @ColorRes
        public static final int primary_blue_enable = 2131099689;
        @ColorRes
        public static final int primary_light = 2131099690;
        @ColorRes
        public static final int primary_orange = 2131099691;
        @ColorRes
        public static final int primary_orange_light = 2131099692;
        @ColorRes
        public static final int property_notice_bg = 2131099693;
        /**
         * red (2131099694) and alert_red (2131099651) are distinct color ids far apart in value.
         * The red hue in each name does not mean they resolve to the same color.
         */
        @ColorRes
        public static final int red = 2131099694;
        @ColorRes
        public static final int tab_selected_text_color = 2131099695;
        @ColorRes
        public static final int text_bg = 2131099696;
        @ColorRes
        public static final int text_customer = 2131099697;
        /**
         * text_fall (2131099698) and text_rise (2131099703) are separate ids with four other text
         * colors between them in name order.
         */
        @ColorRes
        public static final int text_fall = 2131099698;
        @ColorRes
        public static final int text_label = 2131099699;
        @ColorRes
        public static final int text_light_gray = 2131099700;
        @ColorRes
        public static final int text_orange = 2131099701;
        @ColorRes
        public static final int text_primary = 2131099702;
        @ColorRes
        public static final int text_rise = 2131099703;
        @ColorRes
        public static final int text_secondary = 2131099704;
        @ColorRes
        public static final int text_secondary_light = 2131099705;
        @ColorRes
        public static final int trade_primary = 2131099706;
        @ColorRes
        public static final int transdetail_prompt_bg = 2131099707;
        /**
         * transparent is a resource id (2131099708), not the value 0. Passing this int where a
         * resolved color is expected would use 2131099708 as the color bits.
         */
        @ColorRes
        public static final int transparent = 2131099708;
        /**
         * white begins the white group: white 2131099709, white_alpha_10 2131099710,
         * white_alpha_30 2131099711, white_alpha_60 2131099712. It continues with white_text,
         * white_text_gray and white_text_gray_9b up to 2131099715.
         */
        @ColorRes
        public static final int white = 2131099709;
        @ColorRes
        public static final int white_alpha_10 = 2131099710;
        @ColorRes
        public static final int white_alpha_30 = 2131099711;
        @ColorRes
        public static final int white_alpha_60 = 2131099712;
        @ColorRes
        public static final int white_text = 2131099713;
        @ColorRes
        public static final int white_text_gray = 2131099714;
        @ColorRes
        public static final int white_text_gray_9b = 2131099715;
        /**
         * The yeb_ color names run from 2131099716 to 2131099721. yeb_assetsprovide_acitivybg must
         * be referenced with exactly the spelling declared here.
         */
        @ColorRes
        public static final int yeb_assetsprovide_acitivybg = 2131099716;
        /**
         * color.yeb_box_bg (2131099717) has the same name as drawable.yeb_box_bg (2131296389).
         * They are different constants in different nested classes, so the qualifier decides which
         * one code gets.
         */
        @ColorRes
        public static final int yeb_box_bg = 2131099717;
        @ColorRes
        public static final int yeb_limitdialog_remfund_bg = 2131099718;
        @ColorRes
        public static final int yeb_primary_orange = 2131099719;
        /**
         * color.yeb_recharge_limit_tip (2131099720) shares its name with
         * string.yeb_recharge_limit_tip (2132083070). Writing R2.color versus R2.string selects a
         * color or a text resource.
         */
        @ColorRes
        public static final int yeb_recharge_limit_tip = 2131099720;
        /**
         * Last and highest color id, 2131099721, which equals 2131099649 + 72 for the 73 color
         * entries.
         */
        @ColorRes
        public static final int yeb_recharge_succeed_tip_money_color = 2131099721;
    }

    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 2131230721;
        @DimenRes
        public static final int assets_divider_height = 2131230722;
        @DimenRes
        public static final int btn_height = 2131230723;
        @DimenRes
        public static final int divider_height = 2131230724;
        @DimenRes
        public static final int history_list_item_height = 2131230725;
        @DimenRes
        public static final int history_timeline_height = 2131230726;
        /**
         * ico_size_24dp is an id (2131230727). Its size has to be resolved through Resources like
         * any other dimen entry here.
         */
        @DimenRes
        public static final int ico_size_24dp = 2131230727;
        @DimenRes
        public static final int list_item_height = 2131230728;
        /**
         * Margins are ordered by name as text, not by the number in the name. margin_10, _12, _13,
         * _16, _20, _24, _32 take 2131230729 to 2131230735, then margin_4 is 2131230736 and
         * margin_48 is 2131230737. margin_6 and margin_8 end the run at 2131230739.
         */
        @DimenRes
        public static final int margin_10 = 2131230729;
        @DimenRes
        public static final int margin_12 = 2131230730;
        @DimenRes
        public static final int margin_13 = 2131230731;
        @DimenRes
        public static final int margin_16 = 2131230732;
        @DimenRes
        public static final int margin_20 = 2131230733;
        @DimenRes
        public static final int margin_24 = 2131230734;
        @DimenRes
        public static final int margin_32 = 2131230735;
        /**
         * margin_4 (2131230736) falls between margin_32 and margin_48 because "4" sorts after "3"
         * as a character. Look entries up by name, not by expected numeric position.
         */
        @DimenRes
        public static final int margin_4 = 2131230736;
        @DimenRes
        public static final int margin_48 = 2131230737;
        @DimenRes
        public static final int margin_6 = 2131230738;
        @DimenRes
        public static final int margin_8 = 2131230739;
        /**
         * Paddings follow the same text ordering: padding_10, _12, _14, _16, _20 are 2131230740 to
         * 2131230744. padding_4 (2131230745), padding_5 (2131230746) and padding_8 (2131230747)
         * come after them.
         */
        @DimenRes
        public static final int padding_10 = 2131230740;
        @DimenRes
        public static final int padding_12 = 2131230741;
        @DimenRes
        public static final int padding_14 = 2131230742;
        @DimenRes
        public static final int padding_16 = 2131230743;
        @DimenRes
        public static final int padding_20 = 2131230744;
        @DimenRes
        public static final int padding_4 = 2131230745;
        @DimenRes
        public static final int padding_5 = 2131230746;
        @DimenRes
        public static final int padding_8 = 2131230747;
        /**
         * The primary_*, secondary_* and unimportant_* dimen names form three size families with
         * separate ids. primary_large through primary_xxxlarge run 2131230748 to 2131230753,
         * secondary_* are 2131230757 and 2131230758, and unimportant_* are 2131230769 and
         * 2131230770.
         */
        @DimenRes
        public static final int primary_large = 2131230748;
        @DimenRes
        public static final int primary_middle = 2131230749;
        @DimenRes
        public static final int primary_small = 2131230750;
        @DimenRes
        public static final int primary_xsmall = 2131230751;
        @DimenRes
        public static final int primary_xxsmall = 2131230752;
        @DimenRes
        public static final int primary_xxxlarge = 2131230753;
        /**
         * recharge_input_min_width (2131230754) is an id. Any minimum width taken from it comes
         * from the resolved dimension, not from this int.
         */
        @DimenRes
        public static final int recharge_input_min_width = 2131230754;
        @DimenRes
        public static final int recharge_succeed_pb_height = 2131230755;
        @DimenRes
        public static final int ruler_view_height = 2131230756;
        @DimenRes
        public static final int secondary_large = 2131230757;
        @DimenRes
        public static final int secondary_middle = 2131230758;
        @DimenRes
        public static final int shape_rectangle_radius = 2131230759;
        /**
         * Text sizes run from textsize_large (2131230760) to textsize_xxxlarge (2131230768).
         * textsize_xlarge_24 (2131230764) sits between textsize_xlarge and textsize_xsmall because
         * of name order, and its 24 is part of the name only.
         */
        @DimenRes
        public static final int textsize_large = 2131230760;
        @DimenRes
        public static final int textsize_middle = 2131230761;
        @DimenRes
        public static final int textsize_small = 2131230762;
        @DimenRes
        public static final int textsize_xlarge = 2131230763;
        @DimenRes
        public static final int textsize_xlarge_24 = 2131230764;
        @DimenRes
        public static final int textsize_xsmall = 2131230765;
        @DimenRes
        public static final int textsize_xxlarge = 2131230766;
        @DimenRes
        public static final int textsize_xxsmall = 2131230767;
        @DimenRes
        public static final int textsize_xxxlarge = 2131230768;
        @DimenRes
        public static final int unimportant_middle = 2131230769;
        /**
         * Last and highest dimen id, 2131230770, which is 2131230721 + 49 for the 50 entries.
         */
        @DimenRes
        public static final int unimportant_small = 2131230770;
    }

    public static final class drawable {
        @DrawableRes
        public static final int account_icon_aip = 2131296257;
        @DrawableRes
        public static final int account_icon_deal = 2131296258;
        @DrawableRes
        public static final int account_icon_detail = 2131296259;
        /**
         * The numbered account icons sort by name, not by suffix. highp04 is 2131296260, highp05
         * is 2131296261, infer_gray is 2131296262, lowp01 is 2131296263, lowp02 is 2131296264 and
         * midp03 is 2131296265. Code that picks an icon by number must map each number to its
         * named field.
         */
        @DrawableRes
        public static final int account_icon_highp04 = 2131296260;
        @DrawableRes
        public static final int account_icon_highp05 = 2131296261;
        @DrawableRes
        public static final int account_icon_infer_gray = 2131296262;
        @DrawableRes
        public static final int account_icon_lowp01 = 2131296263;
        @DrawableRes
        public static final int account_icon_lowp02 = 2131296264;
        @DrawableRes
        public static final int account_icon_midp03 = 2131296265;
        @DrawableRes
        public static final int account_icon_notice = 2131296266;
        @DrawableRes
        public static final int account_icon_share = 2131296267;
        @DrawableRes
        public static final int all_close_gray = 2131296268;
        /**
         * app_arrow_expand (2131296269) and app_arrow_retract (2131296270) are paired by name and
         * happen to be adjacent. Each should still be referenced by name.
         */
        @DrawableRes
        public static final int app_arrow_expand = 2131296269;
        @DrawableRes
        public static final int app_arrow_retract = 2131296270;
        @DrawableRes
        public static final int app_btn_icon_remind = 2131296271;
        @DrawableRes
        public static final int app_empty_image_data = 2131296272;
        @DrawableRes
        public static final int arrow_right = 2131296273;
        @DrawableRes
        public static final int arrow_right_gray = 2131296274;
        @DrawableRes
        public static final int arrow_right_small_white = 2131296275;
        @DrawableRes
        public static final int arrow_yellow = 2131296276;
        @DrawableRes
        public static final int asset_label_bg_with_radius = 2131296277;
        @DrawableRes
        public static final int authe_img_security = 2131296278;
        @DrawableRes
        public static final int back_gray_icon = 2131296279;
        @DrawableRes
        public static final int back_white_icon = 2131296280;
        @DrawableRes
        public static final int bank_card_add_white = 2131296281;
        @DrawableRes
        public static final int bank_card_infer_icon = 2131296282;
        @DrawableRes
        public static final int bank_card_more_icon = 2131296283;
        @DrawableRes
        public static final int bank_card_triangle = 2131296284;
        /**
         * The bg_ drawables (2131296285 to 2131296303) are a name-sorted run. A suffix such as
         * _radius_18 or _corner_3 is part of the identifier and carries no numeric meaning in
         * these ints.
         */
        @DrawableRes
        public static final int bg_background_color_with_radius = 2131296285;
        @DrawableRes
        public static final int bg_btn_auth_red_with_radius = 2131296286;
        @DrawableRes
        public static final int bg_card = 2131296287;
        @DrawableRes
        public static final int bg_circle_red = 2131296288;
        @DrawableRes
        public static final int bg_circle_solid_radius_18 = 2131296289;
        @DrawableRes
        public static final int bg_current_dividend = 2131296290;
        @DrawableRes
        public static final int bg_gradient_red_half_round = 2131296291;
        @DrawableRes
        public static final int bg_invest_plan_label = 2131296292;
        @DrawableRes
        public static final int bg_monetary_hold_list_dx_label = 2131296293;
        @DrawableRes
        public static final int bg_monetary_out_btn = 2131296294;
        @DrawableRes
        public static final int bg_pop = 2131296295;
        @DrawableRes
        public static final int bg_pop_show_at_up = 2131296296;
        @DrawableRes
        public static final int bg_property_card = 2131296297;
        @DrawableRes
        public static final int bg_shape_divider = 2131296298;
        @DrawableRes
        public static final int bg_smart_subscribe_item = 2131296299;
        @DrawableRes
        public static final int bg_smart_subscribe_label = 2131296300;
        @DrawableRes
        public static final int bg_white_outline_radius_2 = 2131296301;
        @DrawableRes
        public static final int bg_white_round_corner_3 = 2131296302;
        @DrawableRes
        public static final int bg_yeb_investoptimize_item = 2131296303;
        @DrawableRes
        public static final int btn_note = 2131296304;
        /**
         * The button_ drawables run 2131296305 to 2131296311. The disable, enable, primary and
         * selector variants are all separate ids, and a view's background must be set to the one
         * whose name matches the state wanted.
         */
        @DrawableRes
        public static final int button_bg_disable_with_radius = 2131296305;
        @DrawableRes
        public static final int button_bg_enable_with_radius = 2131296306;
        @DrawableRes
        public static final int button_bg_primary_with_radius = 2131296307;
        @DrawableRes
        public static final int button_bg_selector_with_radius = 2131296308;
        @DrawableRes
        public static final int button_buy_disable_without_radius = 2131296309;
        @DrawableRes
        public static final int button_buy_enable_without_radius = 2131296310;
        @DrawableRes
        public static final int button_sell_disable_without_radius = 2131296311;
        /**
         * deal_icon_progress_fail, _suc and _wait are consecutive: 2131296312, 2131296313,
         * 2131296314. Code that shows a progress state chooses among these three by name.
         */
        @DrawableRes
        public static final int deal_icon_progress_fail = 2131296312;
        @DrawableRes
        public static final int deal_icon_progress_suc = 2131296313;
        @DrawableRes
        public static final int deal_icon_progress_wait = 2131296314;
        @DrawableRes
        public static final int deal_icon_tjdmc = 2131296315;
        @DrawableRes
        public static final int deal_icon_tjdmr = 2131296316;
        @DrawableRes
        public static final int deal_infer_gray_small = 2131296317;
        @DrawableRes
        public static final int detail_new_icon_progress = 2131296318;
        @DrawableRes
        public static final int dialog_yeb_availability_bg = 2131296319;
        @DrawableRes
        public static final int ic_allocation_empty = 2131296320;
        @DrawableRes
        public static final int ic_arrow_down_gray = 2131296321;
        @DrawableRes
        public static final int ic_arrow_right = 2131296322;
        @DrawableRes
        public static final int ic_arrow_right_white = 2131296323;
        @DrawableRes
        public static final int ic_bottom = 2131296324;
        @DrawableRes
        public static final int ic_bottom_forward = 2131296325;
        @DrawableRes
        public static final int ic_bottom_text_arrow = 2131296326;
        @DrawableRes
        public static final int ic_circle_arrow_right = 2131296327;
        /**
         * ic_eye_close (2131296328) and ic_eye_open (2131296329) are two independent ids. Showing
         * one state or the other means setting whichever field matches.
         */
        @DrawableRes
        public static final int ic_eye_close = 2131296328;
        @DrawableRes
        public static final int ic_eye_open = 2131296329;
        @DrawableRes
        public static final int ic_location = 2131296330;
        /**
         * The selected/unselected pairs are not always adjacent. ic_monetary_wallet (2131296331)
         * is followed directly by ic_monetary_wallet_selected (2131296332). For the yeb icons,
         * ic_monetary_yeb_info (2131296334) sorts between ic_monetary_yeb (2131296333) and
         * ic_monetary_yeb_selected (2131296335), so id + 1 gives the wrong drawable there.
         */
        @DrawableRes
        public static final int ic_monetary_wallet = 2131296331;
        @DrawableRes
        public static final int ic_monetary_wallet_selected = 2131296332;
        @DrawableRes
        public static final int ic_monetary_yeb = 2131296333;
        @DrawableRes
        public static final int ic_monetary_yeb_info = 2131296334;
        @DrawableRes
        public static final int ic_monetary_yeb_selected = 2131296335;
        /**
         * ic_property_assets_arrow_down_gray (2131296336) and ic_property_assets_arrow_up_gray
         * (2131296337) are distinct drawables. The down and up directions come from the images,
         * not from the values.
         */
        @DrawableRes
        public static final int ic_property_assets_arrow_down_gray = 2131296336;
        @DrawableRes
        public static final int ic_property_assets_arrow_up_gray = 2131296337;
        @DrawableRes
        public static final int ic_property_hold_empty = 2131296338;
        @DrawableRes
        public static final int ic_sort = 2131296339;
        @DrawableRes
        public static final int ic_star = 2131296340;
        @DrawableRes
        public static final int ico_buy_succeed_zfb = 2131296341;
        @DrawableRes
        public static final int icon_add_bankcard = 2131296342;
        /**
         * The three icon_alert_1pay_ drawables (card 2131296343, fund 2131296344, wallet
         * 2131296345) are separate ids chosen by name.
         */
        @DrawableRes
        public static final int icon_alert_1pay_card = 2131296343;
        @DrawableRes
        public static final int icon_alert_1pay_fund = 2131296344;
        @DrawableRes
        public static final int icon_alert_1pay_wallet = 2131296345;
        @DrawableRes
        public static final int icon_bank_unbind = 2131296346;
        @DrawableRes
        public static final int icon_cell_info = 2131296347;
        @DrawableRes
        public static final int icon_dismay = 2131296348;
        @DrawableRes
        public static final int icon_redeem_help = 2131296349;
        @DrawableRes
        public static final int icon_sell_out_tag = 2131296350;
        @DrawableRes
        public static final int icon_smile = 2131296351;
        @DrawableRes
        public static final int icon_transform = 2131296352;
        /**
         * icon_wallet_char1 to icon_wallet_char5 are 2131296353 to 2131296357, and
         * icon_wallet_chartdefault follows at 2131296358. They are consecutive only because their
         * names sort together, so each should be referenced by its own field rather than by adding
         * an index to char1.
         */
        @DrawableRes
        public static final int icon_wallet_char1 = 2131296353;
        @DrawableRes
        public static final int icon_wallet_char2 = 2131296354;
        @DrawableRes
        public static final int icon_wallet_char3 = 2131296355;
        @DrawableRes
        public static final int icon_wallet_char4 = 2131296356;
        @DrawableRes
        public static final int icon_wallet_char5 = 2131296357;
        @DrawableRes
        public static final int icon_wallet_chartdefault = 2131296358;
        @DrawableRes
        public static final int icon_wallet_infer = 2131296359;
        @DrawableRes
        public static final int icon_yeb_availability_dialog = 2131296360;
        @DrawableRes
        public static final int icon_yeb_userauthtip = 2131296361;
        @DrawableRes
        public static final int icon_yueb_fund = 2131296362;
        @DrawableRes
        public static final int image_red_check_mark = 2131296363;
        @DrawableRes
        public static final int img_assetcertify = 2131296364;
        @DrawableRes
        public static final int investplan_none = 2131296365;
        @DrawableRes
        public static final int item_bg_white_radius = 2131296366;
        @DrawableRes
        public static final int latest_profit_bg = 2131296367;
        /**
         * msg_checkbox_default (2131296368) and msg_checkbox_selected (2131296369) are plain
         * images. selector_checkbox (2131296379) is a separate id.
         */
        @DrawableRes
        public static final int msg_checkbox_default = 2131296368;
        @DrawableRes
        public static final int msg_checkbox_selected = 2131296369;
        @DrawableRes
        public static final int pop_arrow_bottom = 2131296370;
        @DrawableRes
        public static final int pop_btn = 2131296371;
        @DrawableRes
        public static final int pop_text_property = 2131296372;
        @DrawableRes
        public static final int portfolio_bg = 2131296373;
        @DrawableRes
        public static final int profit_date_bg_radius = 2131296374;
        @DrawableRes
        public static final int progress_spinner_black = 2131296375;
        @DrawableRes
        public static final int progress_spinner_black_bg = 2131296376;
        /**
         * rule_slide_blue (2131296377) and rule_slide_red (2131296378) are adjacent, independent
         * drawable ids.
         */
        @DrawableRes
        public static final int rule_slide_blue = 2131296377;
        @DrawableRes
        public static final int rule_slide_red = 2131296378;
        @DrawableRes
        public static final int selector_checkbox = 2131296379;
        @DrawableRes
        public static final int shape_assetslist_otherchannel_bg = 2131296380;
        @DrawableRes
        public static final int shape_assetslist_subcribedbg = 2131296381;
        @DrawableRes
        public static final int shape_circle_black_text_gray_bg = 2131296382;
        @DrawableRes
        public static final int shape_dialog_confirm_bg = 2131296383;
        @DrawableRes
        public static final int shape_dialog_yeb_bg = 2131296384;
        @DrawableRes
        public static final int shape_stroke_line = 2131296385;
        @DrawableRes
        public static final int smart_sub_bg = 2131296386;
        @DrawableRes
        public static final int warning_icon_oragne = 2131296387;
        /**
         * yeb_box (2131296388) and yeb_box_bg (2131296389) are different drawables. The latter
         * also shares its name with color.yeb_box_bg, which is a color id with another value.
         */
        @DrawableRes
        public static final int yeb_box = 2131296388;
        @DrawableRes
        public static final int yeb_box_bg = 2131296389;
        /**
         * yeb_save_fail is 2131296390 and yeb_save_suc is 2131296392, with yeb_save_safety_image
         * between them at 2131296391. A success/failure choice must name the field directly.
         */
        @DrawableRes
        public static final int yeb_save_fail = 2131296390;
        @DrawableRes
        public static final int yeb_save_safety_image = 2131296391;
        @DrawableRes
        public static final int yeb_save_suc = 2131296392;
        /**
         * zc_deal_fail_icon (2131296393) is followed by twelve zc_jy_ entries, 2131296394 through
         * 2131296405. Their names are used as they stand and are picked individually.
         */
        @DrawableRes
        public static final int zc_deal_fail_icon = 2131296393;
        @DrawableRes
        public static final int zc_jy_buy = 2131296394;
        @DrawableRes
        public static final int zc_jy_directed = 2131296395;
        @DrawableRes
        public static final int zc_jy_dividend = 2131296396;
        @DrawableRes
        public static final int zc_jy_other = 2131296397;
        @DrawableRes
        public static final int zc_jy_sale = 2131296398;
        @DrawableRes
        public static final int zc_jy_xgfh = 2131296399;
        @DrawableRes
        public static final int zc_jy_zhuanchu = 2131296400;
        @DrawableRes
        public static final int zc_jy_zhuanru = 2131296401;
        @DrawableRes
        public static final int zc_jy_zndt = 2131296402;
        @DrawableRes
        public static final int zc_jy_znmc = 2131296403;
        @DrawableRes
        public static final int zc_jy_zydt = 2131296404;
        /**
         * Last and highest drawable id, 2131296405, equal to 2131296257 + 148 for the 149 entries.
         */
        @DrawableRes
        public static final int zc_jy_zymc = 2131296405;
    }

    public static final class id {
        @IdRes
        public static final int accumulate_income = 2131492865;
        /**
         * action_bar_back, action_bar_middle and action_bar_right are 2131492866, 2131492867 and
         * 2131492868. action_bar_middle_sub belongs to the hex block further down with an
         * unrelated value.
         */
        @IdRes
        public static final int action_bar_back = 2131492866;
        @IdRes
        public static final int action_bar_middle = 2131492867;
        @IdRes
        public static final int action_bar_right = 2131492868;
        @IdRes
        public static final int action_bottom_bar = 2131492869;
        @IdRes
        public static final int actionbar = 2131492870;
        @IdRes
        public static final int actionbar_layout = 2131492871;
        @IdRes
        public static final int add_bank_btn = 2131492872;
        @IdRes
        public static final int agreementBtn = 2131492873;
        @IdRes
        public static final int agreementTextView = 2131492874;
        @IdRes
        public static final int allocate_cal_tv = 2131492875;
        @IdRes
        public static final int allocation_view = 2131492876;
        @IdRes
        public static final int amountTextView = 2131492877;
        @IdRes
        public static final int animate_progress_bar = 2131492878;
        @IdRes
        public static final int applyDateTextView = 2131492879;
        @IdRes
        public static final int applyImg = 2131492880;
        @IdRes
        public static final int applyInfoTextView = 2131492881;
        @IdRes
        public static final int applyTitleTextView = 2131492882;
        @IdRes
        public static final int apply_btn = 2131492883;
        /**
         * arrow_iv, arrow_iv_1 to arrow_iv_4 are five distinct ids, 2131492885 to 2131492889. The
         * same 1–4 numbering appears in container_, des_tv_, indicator_view_, name_tv_ and
         * value_tv_. A lookup by index has to map each index to its named field.
         */
        @IdRes
        public static final int arrow = 2131492884;
        @IdRes
        public static final int arrow_iv = 2131492885;
        @IdRes
        public static final int arrow_iv_1 = 2131492886;
        @IdRes
        public static final int arrow_iv_2 = 2131492887;
        @IdRes
        public static final int arrow_iv_3 = 2131492888;
        @IdRes
        public static final int arrow_iv_4 = 2131492889;
        @IdRes
        public static final int articleLayout = 2131492890;
        @IdRes
        public static final int article_close_iv = 2131492891;
        @IdRes
        public static final int article_container = 2131492892;
        @IdRes
        public static final int article_des_tv = 2131492893;
        @IdRes
        public static final int article_title_tv = 2131492894;
        @IdRes
        public static final int assets_overview_container = 2131492895;
        @IdRes
        public static final int assets_tips = 2131492896;
        @IdRes
        public static final int assets_view = 2131492897;
        @IdRes
        public static final int auth_btn = 2131492898;
        @IdRes
        public static final int auth_tip_tv = 2131492899;
        @IdRes
        public static final int back_img = 2131492900;
        @IdRes
        public static final int back_iv = 2131492901;
        @IdRes
        public static final int badge_view = 2131492902;
        @IdRes
        public static final int bank_card_list = 2131492903;
        @IdRes
        public static final int bank_card_picker_view = 2131492904;
        @IdRes
        public static final int bank_icon = 2131492905;
        @IdRes
        public static final int bank_limit = 2131492906;
        @IdRes
        public static final int bank_name = 2131492907;
        @IdRes
        public static final int bank_no = 2131492908;
        @IdRes
        public static final int banner = 2131492909;
        @IdRes
        public static final int banner_view = 2131492910;
        @IdRes
        public static final int baseScanFragment = 2131492911;
        @IdRes
        public static final int better_container = 2131492912;
        @IdRes
        public static final int better_label_tv = 2131492913;
        @IdRes
        public static final int better_tv = 2131492914;
        @IdRes
        public static final int bind_yeb = 2131492915;
        @IdRes
        public static final int bonus_layout = 2131492916;
        @IdRes
        public static final int bottomLineView = 2131492917;
        @IdRes
        public static final int bottom_iv = 2131492918;
        @IdRes
        public static final int bottom_quote = 2131492919;
        @IdRes
        public static final int bottom_text_view = 2131492920;
        @IdRes
        public static final int bottom_tv = 2131492921;
        @IdRes
        public static final int btnConfirm = 2131492922;
        @IdRes
        public static final int btnRecharge = 2131492923;
        @IdRes
        public static final int btnRedeemTip = 2131492924;
        @IdRes
        public static final int btn_close = 2131492925;
        @IdRes
        public static final int bubble_tab_layout = 2131492926;
        @IdRes
        public static final int button_cancel = 2131492927;
        @IdRes
        public static final int button_ok = 2131492928;
        @IdRes
        public static final int cancelDealTextView = 2131492929;
        @IdRes
        public static final int cancel_tv = 2131492930;
        @IdRes
        public static final int cashDividendSettedLabel = 2131492931;
        @IdRes
        public static final int cashLayout = 2131492932;
        @IdRes
        public static final int cashSelect = 2131492933;
        @IdRes
        public static final int centerView = 2131492934;
        @IdRes
        public static final int channelTextView = 2131492935;
        @IdRes
        public static final int channel_tv = 2131492936;
        /**
         * Four chart web view ids have near-identical names: charWebView (2131492937),
         * chartWebview (2131492939), chart_title (2131492940) and chart_web_view (2131492941). The
         * hex block adds chart_view. Each name is a separate id, so the one used must match the
         * view in the layout being searched.
         */
        @IdRes
        public static final int charWebView = 2131492937;
        @IdRes
        public static final int charraceristicImageView = 2131492938;
        @IdRes
        public static final int chartWebview = 2131492939;
        @IdRes
        public static final int chart_title = 2131492940;
        @IdRes
        public static final int chart_web_view = 2131492941;
        @IdRes
        public static final int checkBoxStatement = 2131492942;
        @IdRes
        public static final int check_all_tv = 2131492943;
        @IdRes
        public static final int check_channel_tv = 2131492944;
        @IdRes
        public static final int check_mark = 2131492945;
        @IdRes
        public static final int check_tv = 2131492946;
        @IdRes
        public static final int close_iv = 2131492947;
        @IdRes
        public static final int closed_share_label = 2131492948;
        @IdRes
        public static final int closed_share_textview = 2131492949;
        @IdRes
        public static final int confirmDateLayout = 2131492950;
        @IdRes
        public static final int confirmDateText = 2131492951;
        @IdRes
        public static final int confirmDateTextTag = 2131492952;
        @IdRes
        public static final int confirmFen = 2131492953;
        @IdRes
        public static final int confirmFenLayout = 2131492954;
        @IdRes
        public static final int confirmJin = 2131492955;
        @IdRes
        public static final int confirmJinLayout = 2131492956;
        @IdRes
        public static final int confirm_tv = 2131492957;
        @IdRes
        public static final int container = 2131492958;
        @IdRes
        public static final int container_1 = 2131492959;
        @IdRes
        public static final int container_2 = 2131492960;
        @IdRes
        public static final int container_3 = 2131492961;
        @IdRes
        public static final int container_4 = 2131492962;
        @IdRes
        public static final int contentGuidanceLayout = 2131492963;
        @IdRes
        public static final int contentLayout = 2131492964;
        @IdRes
        public static final int content_container = 2131492965;
        @IdRes
        public static final int content_tv = 2131492966;
        @IdRes
        public static final int current_tv = 2131492967;
        @IdRes
        public static final int customer_btn = 2131492968;
        @IdRes
        public static final int customer_container = 2131492969;
        @IdRes
        public static final int dashLineImg = 2131492970;
        @IdRes
        public static final int data_layout = 2131492971;
        /**
         * data_state_layout (2131492972) is distinct from data_state_view in the hex block and
         * from thDataStateLayout (2131493310). findViewById returns null when an id is not present
         * in the view tree.
         */
        @IdRes
        public static final int data_state_layout = 2131492972;
        @IdRes
        public static final int dateTextView = 2131492973;
        @IdRes
        public static final int date_tv = 2131492974;
        @IdRes
        public static final int days_tv = 2131492975;
        @IdRes
        public static final int deaCfmDateLayout = 2131492976;
        @IdRes
        public static final int dealAccount = 2131492977;
        @IdRes
        public static final int dealAccountLayout = 2131492978;
        @IdRes
        public static final int dealCount = 2131492979;
        @IdRes
        public static final int dealCountLayout = 2131492980;
        @IdRes
        public static final int dealCountText = 2131492981;
        /**
         * The deal* ids (2131492976 to 2131493006) come in triples such as
         * dealCount/dealCountLayout/dealCountText. The label, value and container of one row each
         * have their own id.
         */
        @IdRes
        public static final int dealData = 2131492982;
        @IdRes
        public static final int dealDataLayout = 2131492983;
        @IdRes
        public static final int dealDataText = 2131492984;
        @IdRes
        public static final int dealFen = 2131492985;
        @IdRes
        public static final int dealFenLayout = 2131492986;
        @IdRes
        public static final int dealFenTitle = 2131492987;
        @IdRes
        public static final int dealJin = 2131492988;
        @IdRes
        public static final int dealJinLayout = 2131492989;
        @IdRes
        public static final int dealJinTitle = 2131492990;
        @IdRes
        public static final int dealKind = 2131492991;
        @IdRes
        public static final int dealKindLayout = 2131492992;
        @IdRes
        public static final int dealNum = 2131492993;
        @IdRes
        public static final int dealNumLayout = 2131492994;
        @IdRes
        public static final int dealOrFund = 2131492995;
        @IdRes
        public static final int dealOrFundLayout = 2131492996;
        @IdRes
        public static final int dealOrFundText = 2131492997;
        @IdRes
        public static final int dealPoundage = 2131492998;
        @IdRes
        public static final int dealPoundageLayout = 2131492999;
        @IdRes
        public static final int dealPoundageTag = 2131493000;
        @IdRes
        public static final int dealState = 2131493001;
        @IdRes
        public static final int dealStateImage = 2131493002;
        @IdRes
        public static final int dealStateLayout = 2131493003;
        @IdRes
        public static final int dealTarFund = 2131493004;
        @IdRes
        public static final int dealTarFundLayout = 2131493005;
        @IdRes
        public static final int dealTipLayout = 2131493006;
        @IdRes
        public static final int desTv = 2131493007;
        @IdRes
        public static final int des_tv = 2131493008;
        @IdRes
        public static final int des_tv_1 = 2131493009;
        @IdRes
        public static final int des_tv_2 = 2131493010;
        @IdRes
        public static final int des_tv_3 = 2131493011;
        @IdRes
        public static final int des_tv_4 = 2131493012;
        @IdRes
        public static final int detail_tv = 2131493013;
        @IdRes
        public static final int directed_btn = 2131493014;
        @IdRes
        public static final int dividendMethedLayout = 2131493015;
        @IdRes
        public static final int dividendTypeText = 2131493016;
        @IdRes
        public static final int dividend_cash_tv = 2131493017;
        @IdRes
        public static final int dividend_invest_tv = 2131493018;
        @IdRes
        public static final int dividend_msg_tv = 2131493019;
        @IdRes
        public static final int dividend_title_tv = 2131493020;
        @IdRes
        public static final int divider1 = 2131493021;
        @IdRes
        public static final int divider2 = 2131493022;
        @IdRes
        public static final int dividerLine = 2131493023;
        @IdRes
        public static final int dividerLine2 = 2131493024;
        /**
         * dividerLiner (2131493025) and divider_liner in the hex block differ only in case and
         * underscore. Java treats them as different identifiers with different values.
         */
        @IdRes
        public static final int dividerLiner = 2131493025;
        @IdRes
        public static final int dividerView = 2131493026;
        @IdRes
        public static final int divider_line1 = 2131493027;
        @IdRes
        public static final int divider_view = 2131493028;
        @IdRes
        public static final int drop_down = 2131493029;
        @IdRes
        public static final int editTextBankNum = 2131493030;
        @IdRes
        public static final int editTextPhone = 2131493031;
        @IdRes
        public static final int empty_container = 2131493032;
        @IdRes
        public static final int empty_guide_content_container = 2131493033;
        @IdRes
        public static final int empty_guide_skip_iv = 2131493034;
        @IdRes
        public static final int empty_guide_tv = 2131493035;
        @IdRes
        public static final int empty_iv = 2131493036;
        @IdRes
        public static final int errorAlertTextView = 2131493037;
        @IdRes
        public static final int expandable_view = 2131493038;
        @IdRes
        public static final int eye_iv = 2131493039;
        @IdRes
        public static final int filter_btn = 2131493040;
        @IdRes
        public static final int filter_iv = 2131493041;
        @IdRes
        public static final int filter_type = 2131493042;
        @IdRes
        public static final int flashCharacteristicLabelTextView = 2131493043;
        @IdRes
        public static final int flashSwitchButton = 2131493044;
        @IdRes
        public static final int fundCodeTextView = 2131493045;
        @IdRes
        public static final int fundCodeTitleTextView = 2131493046;
        @IdRes
        public static final int fundLayout = 2131493047;
        @IdRes
        public static final int fundName_tv = 2131493048;
        @IdRes
        public static final int fundStatusTextView = 2131493049;
        @IdRes
        public static final int fund_container = 2131493050;
        @IdRes
        public static final int fund_des_tv = 2131493051;
        @IdRes
        public static final int fund_name = 2131493052;
        @IdRes
        public static final int fund_name_tv = 2131493053;
        @IdRes
        public static final int guideContentLayout = 2131493054;
        @IdRes
        public static final int guide_container = 2131493055;
        @IdRes
        public static final int guide_content_tv = 2131493056;
        @IdRes
        public static final int guide_iv = 2131493057;
        @IdRes
        public static final int guide_more_tv = 2131493058;
        @IdRes
        public static final int header_container = 2131493059;
        @IdRes
        public static final int helpImageView = 2131493060;
        @IdRes
        public static final int hold_profit_tv = 2131493061;
        @IdRes
        public static final int hold_return_label_tv = 2131493062;
        @IdRes
        public static final int hold_return_tv = 2131493063;
        @IdRes
        public static final int holdingAmountLabelTextView = 2131493064;
        @IdRes
        public static final int holdingAmountTextView = 2131493065;
        @IdRes
        public static final int holdingAmtTextView = 2131493066;
        @IdRes
        public static final int holdingTextView = 2131493067;
        @IdRes
        public static final int ic_hole = 2131493068;
        @IdRes
        public static final int ico_iv = 2131493069;
        @IdRes
        public static final int icon = 2131493070;
        @IdRes
        public static final int iconImageView = 2131493071;
        @IdRes
        public static final int iconLayout = 2131493072;
        @IdRes
        public static final int icon_iv = 2131493073;
        @IdRes
        public static final int icon_layout = 2131493074;
        @IdRes
        public static final int imageView = 2131493075;
        @IdRes
        public static final int imgArrow = 2131493076;
        @IdRes
        public static final int imgBack = 2131493077;
        @IdRes
        public static final int imgBankIcon = 2131493078;
        @IdRes
        public static final int imgBox = 2131493079;
        @IdRes
        public static final int imgClose = 2131493080;
        @IdRes
        public static final int imgDividend = 2131493081;
        @IdRes
        public static final int imgIcon = 2131493082;
        @IdRes
        public static final int imgState = 2131493083;
        @IdRes
        public static final int imgTimeArror = 2131493084;
        @IdRes
        public static final int imgTip = 2131493085;
        @IdRes
        public static final int imgTips = 2131493086;
        @IdRes
        public static final int imgTypeArror = 2131493087;
        /**
         * The income_ ids run 2131493088 to 2131493092 (date, desc, label, list, value). They are
         * view ids and differ from the array id array.income_detail_labels and from the string ids
         * named income and income_detail.
         */
        @IdRes
        public static final int income_date = 2131493088;
        @IdRes
        public static final int income_desc = 2131493089;
        @IdRes
        public static final int income_label = 2131493090;
        @IdRes
        public static final int income_list = 2131493091;
        @IdRes
        public static final int income_value = 2131493092;
        @IdRes
        public static final int indicator_view_1 = 2131493093;
        @IdRes
        public static final int indicator_view_2 = 2131493094;
        @IdRes
        public static final int indicator_view_3 = 2131493095;
        @IdRes
        public static final int indicator_view_4 = 2131493096;
        @IdRes
        public static final int infoLayout = 2131493097;
        @IdRes
        public static final int infoTextView1 = 2131493098;
        @IdRes
        public static final int infoTextViewTag1 = 2131493099;
        @IdRes
        public static final int infoTitleTv = 2131493100;
        @IdRes
        public static final int info_container = 2131493101;
        @IdRes
        public static final int info_icon = 2131493102;
        @IdRes
        public static final int info_iv = 2131493103;
        @IdRes
        public static final int info_more_tv = 2131493104;
        @IdRes
        public static final int info_title_tv = 2131493105;
        @IdRes
        public static final int input_et = 2131493106;
        @IdRes
        public static final int input_hint = 2131493107;
        @IdRes
        public static final int investDividendSettedLabel = 2131493108;
        @IdRes
        public static final int investLayout = 2131493109;
        @IdRes
        public static final int investSelect = 2131493110;
        @IdRes
        public static final int item_arrow = 2131493111;
        @IdRes
        public static final int item_date = 2131493112;
        @IdRes
        public static final int item_name = 2131493113;
        @IdRes
        public static final int item_root = 2131493114;
        @IdRes
        public static final int item_state = 2131493115;
        @IdRes
        public static final int item_text_2 = 2131493116;
        @IdRes
        public static final int item_tv = 2131493117;
        @IdRes
        public static final int item_value = 2131493118;
        @IdRes
        public static final int know_tv = 2131493119;
        @IdRes
        public static final int labelHoldingAmtTextView = 2131493120;
        @IdRes
        public static final int labelHoldingTextView = 2131493121;
        @IdRes
        public static final int labelImageView = 2131493122;
        @IdRes
        public static final int labelTextView = 2131493123;
        @IdRes
        public static final int labelTv = 2131493124;
        @IdRes
        public static final int label_tv = 2131493125;
        @IdRes
        public static final int latest_profit_container = 2131493126;
        @IdRes
        public static final int latest_profit_label_tv = 2131493127;
        @IdRes
        public static final int latest_profit_tag = 2131493128;
        @IdRes
        public static final int latest_profit_tv = 2131493129;
        /**
         * The layout* ids run from layoutActionBar (2131493130) to layoutTradeRecord (2131493145).
         * layoutContainer (2131493133) and layoutContener (2131493134) are two different ids and
         * must be written exactly as declared.
         */
        @IdRes
        public static final int layoutActionBar = 2131493130;
        @IdRes
        public static final int layoutBottom = 2131493131;
        @IdRes
        public static final int layoutBuyFundName = 2131493132;
        @IdRes
        public static final int layoutContainer = 2131493133;
        @IdRes
        public static final int layoutContener = 2131493134;
        @IdRes
        public static final int layoutDirectInvest = 2131493135;
        @IdRes
        public static final int layoutItemContainer = 2131493136;
        @IdRes
        public static final int layoutPhone = 2131493137;
        @IdRes
        public static final int layoutProfit = 2131493138;
        @IdRes
        public static final int layoutRecommendFund = 2131493139;
        @IdRes
        public static final int layoutRoot = 2131493140;
        @IdRes
        public static final int layoutSellFundName = 2131493141;
        @IdRes
        public static final int layoutSort = 2131493142;
        @IdRes
        public static final int layoutStatement = 2131493143;
        @IdRes
        public static final int layoutTitle = 2131493144;
        @IdRes
        public static final int layoutTradeRecord = 2131493145;
        @IdRes
        public static final int layout_container_title = 2131493146;
        @IdRes
        public static final int layout_recommend = 2131493147;
        @IdRes
        public static final int leftTextView = 2131493148;
        @IdRes
        public static final int leftView = 2131493149;
        @IdRes
        public static final int left_label_tv = 2131493150;
        @IdRes
        public static final int left_tv = 2131493151;
        @IdRes
        public static final int limit_alert = 2131493152;
        @IdRes
        public static final int limit_desc = 2131493153;
        @IdRes
        public static final int limit_tip_tv = 2131493154;
        @IdRes
        public static final int lineView = 2131493155;
        /**
         * list, list_title, list_title_layout and list_view are four separate ids, 2131493156 to
         * 2131493159.
         */
        @IdRes
        public static final int list = 2131493156;
        @IdRes
        public static final int list_title = 2131493157;
        @IdRes
        public static final int list_title_layout = 2131493158;
        @IdRes
        public static final int list_view = 2131493159;
        @IdRes
        public static final int lotteryNotice = 2131493160;
        @IdRes
        public static final int lottery_card_choose_view = 2131493161;
        @IdRes
        public static final int lottery_notice_view = 2131493162;
        @IdRes
        public static final int lottery_view = 2131493163;
        @IdRes
        public static final int lotterydivider = 2131493164;
        @IdRes
        public static final int main_income = 2131493165;
        @IdRes
        public static final int mean_value_container = 2131493166;
        @IdRes
        public static final int mean_value_label_tv = 2131493167;
        @IdRes
        public static final int mean_value_tv = 2131493168;
        @IdRes
        public static final int menu_icon = 2131493169;
        @IdRes
        public static final int menu_list = 2131493170;
        @IdRes
        public static final int middle_view = 2131493171;
        @IdRes
        public static final int nameLabelTextView = 2131493172;
        @IdRes
        public static final int nameLayout = 2131493173;
        @IdRes
        public static final int nameTextView = 2131493174;
        @IdRes
        public static final int name_container = 2131493175;
        @IdRes
        public static final int name_tv = 2131493176;
        @IdRes
        public static final int name_tv_1 = 2131493177;
        @IdRes
        public static final int name_tv_2 = 2131493178;
        @IdRes
        public static final int name_tv_3 = 2131493179;
        @IdRes
        public static final int name_tv_4 = 2131493180;
        @IdRes
        public static final int newest_label_tv = 2131493181;
        @IdRes
        public static final int newest_tv = 2131493182;
        @IdRes
        public static final int next_btn = 2131493183;
        @IdRes
        public static final int next_step = 2131493184;
        @IdRes
        public static final int next_tv = 2131493185;
        @IdRes
        public static final int noDataOrNetErrorView = 2131493186;
        @IdRes
        public static final int noticeLayout = 2131493187;
        @IdRes
        public static final int noticeTextView = 2131493188;
        @IdRes
        public static final int noticeView = 2131493189;
        @IdRes
        public static final int notice_view = 2131493190;
        @IdRes
        public static final int open_share_label = 2131493191;
        @IdRes
        public static final int open_share_textview = 2131493192;
        @IdRes
        public static final int other_channel_label_tv = 2131493193;
        @IdRes
        public static final int other_channel_tip_tv = 2131493194;
        @IdRes
        public static final int pb_container = 2131493195;
        @IdRes
        public static final int pendingAssetsTextView = 2131493196;
        @IdRes
        public static final int pending_assets_tv = 2131493197;
        @IdRes
        public static final int pie_chart_view = 2131493198;
        @IdRes
        public static final int portfolioContainer = 2131493199;
        @IdRes
        public static final int portfolioFundNameTextView = 2131493200;
        @IdRes
        public static final int portfolioFundRatioTextView = 2131493201;
        @IdRes
        public static final int portfolioFundValueTextView = 2131493202;
        @IdRes
        public static final int portfolioHoleValueTextView = 2131493203;
        @IdRes
        public static final int portfolioLayout = 2131493204;
        @IdRes
        public static final int portfolioTitle = 2131493205;
        @IdRes
        public static final int portfolioValue = 2131493206;
        @IdRes
        public static final int portfolio_notice_view = 2131493207;
        @IdRes
        public static final int portfoloTextView = 2131493208;
        @IdRes
        public static final int price_remind_container = 2131493209;
        @IdRes
        public static final int price_remind_iv = 2131493210;
        @IdRes
        public static final int privateInfoTextView = 2131493211;
        @IdRes
        public static final int productLayout = 2131493212;
        @IdRes
        public static final int productName = 2131493213;
        @IdRes
        public static final int product_layout = 2131493214;
        @IdRes
        public static final int product_view = 2131493215;
        @IdRes
        public static final int profitDetail = 2131493216;
        @IdRes
        public static final int profitHoldLabelTextView = 2131493217;
        @IdRes
        public static final int profitHoldTextView = 2131493218;
        @IdRes
        public static final int profitLayout = 2131493219;
        @IdRes
        public static final int profitNewLabelTextView = 2131493220;
        @IdRes
        public static final int profitNewTextView = 2131493221;
        @IdRes
        public static final int profitText = 2131493222;
        @IdRes
        public static final int profitTotalLabelTextView = 2131493223;
        @IdRes
        public static final int profitTotalTextView = 2131493224;
        @IdRes
        public static final int profitUpdateTag = 2131493225;
        /**
         * profit_layout (2131493226) is distinct from profitLayout (2131493219) and from
         * layoutProfit (2131493138). The three spellings resolve to three different views.
         */
        @IdRes
        public static final int profit_layout = 2131493226;
        @IdRes
        public static final int profit_view = 2131493227;
        /**
         * progressBar (2131493228) and progress_bar (2131493229) are adjacent but separate ids, as
         * are refreshLayout/refresh_layout and scrollView/scroll_view below.
         */
        @IdRes
        public static final int progressBar = 2131493228;
        @IdRes
        public static final int progress_bar = 2131493229;
        @IdRes
        public static final int progress_tv = 2131493230;
        @IdRes
        public static final int property_assets_action_view = 2131493231;
        @IdRes
        public static final int property_assets_bonus_view = 2131493232;
        @IdRes
        public static final int property_assets_dividend_view = 2131493233;
        @IdRes
        public static final int property_assets_expandable_view = 2131493234;
        @IdRes
        public static final int property_assets_guidance_view = 2131493235;
        @IdRes
        public static final int property_assets_portfolio_target_funds = 2131493236;
        @IdRes
        public static final int property_assets_record_entrance_view = 2131493237;
        @IdRes
        public static final int property_assets_record_list_view = 2131493238;
        @IdRes
        public static final int property_assets_value_view = 2131493239;
        @IdRes
        public static final int property_assets_view = 2131493240;
        @IdRes
        public static final int property_tab_view = 2131493241;
        @IdRes
        public static final int quote_icon = 2131493242;
        @IdRes
        public static final int rate_container = 2131493243;
        @IdRes
        public static final int rate_iv = 2131493244;
        @IdRes
        public static final int rate_label_tv = 2131493245;
        @IdRes
        public static final int rate_tv = 2131493246;
        @IdRes
        public static final int ratio_iv = 2131493247;
        @IdRes
        public static final int reading_container = 2131493248;
        @IdRes
        public static final int reading_list_view = 2131493249;
        @IdRes
        public static final int reason_tv = 2131493250;
        @IdRes
        public static final int recharge_failed_tip_container = 2131493251;
        @IdRes
        public static final int recharge_failed_tip_tv = 2131493252;
        @IdRes
        public static final int recommend_banner = 2131493253;
        @IdRes
        public static final int recordLayout = 2131493254;
        @IdRes
        public static final int record_layout = 2131493255;
        @IdRes
        public static final int record_title_tv = 2131493256;
        @IdRes
        public static final int record_tv = 2131493257;
        @IdRes
        public static final int recyclerView = 2131493258;
        @IdRes
        public static final int redeem_btn = 2131493259;
        @IdRes
        public static final int redeem_tv = 2131493260;
        /**
         * refreshLayout (2131493261), refresh_layout (2131493262) and swipeRefreshLayout
         * (2131493296) are three distinct ids.
         */
        @IdRes
        public static final int refreshLayout = 2131493261;
        @IdRes
        public static final int refresh_layout = 2131493262;
        @IdRes
        public static final int result_tv = 2131493263;
        @IdRes
        public static final int rightTextView = 2131493264;
        @IdRes
        public static final int right_label_tv = 2131493265;
        @IdRes
        public static final int right_tv = 2131493266;
        @IdRes
        public static final int root_view = 2131493267;
        @IdRes
        public static final int ruler_view = 2131493268;
        @IdRes
        public static final int save_tv = 2131493269;
        @IdRes
        public static final int scrollView = 2131493270;
        @IdRes
        public static final int scroll_view = 2131493271;
        @IdRes
        public static final int see_more_tv = 2131493272;
        @IdRes
        public static final int sell_out_tag = 2131493273;
        @IdRes
        public static final int sell_out_tv = 2131493274;
        @IdRes
        public static final int seven_day_profit_tv = 2131493275;
        @IdRes
        public static final int share_label = 2131493276;
        @IdRes
        public static final int share_textview = 2131493277;
        @IdRes
        public static final int skip_iv = 2131493278;
        @IdRes
        public static final int smartDirectLayout = 2131493279;
        @IdRes
        public static final int smartSubscribeTextView = 2131493280;
        @IdRes
        public static final int smart_subscribe_tv = 2131493281;
        @IdRes
        public static final int state_layout = 2131493282;
        @IdRes
        public static final int statusNoticeView = 2131493283;
        @IdRes
        public static final int statusTextView = 2131493284;
        @IdRes
        public static final int sub_title_container = 2131493285;
        @IdRes
        public static final int sub_title_iv = 2131493286;
        @IdRes
        public static final int sub_title_tv = 2131493287;
        @IdRes
        public static final int submit_btn = 2131493288;
        @IdRes
        public static final int subscribe_des_tv = 2131493289;
        @IdRes
        public static final int subscribe_layout = 2131493290;
        @IdRes
        public static final int subscribe_title_label = 2131493291;
        @IdRes
        public static final int subscribe_tv = 2131493292;
        @IdRes
        public static final int subscribe_view = 2131493293;
        @IdRes
        public static final int subtitle_tv = 2131493294;
        @IdRes
        public static final int summaryTextView = 2131493295;
        @IdRes
        public static final int swipeRefreshLayout = 2131493296;
        @IdRes
        public static final int syn_tv = 2131493297;
        @IdRes
        public static final int tabStrip = 2131493298;
        @IdRes
        public static final int tab_layout = 2131493299;
        @IdRes
        public static final int tag_iv = 2131493300;
        @IdRes
        public static final int targetDateTextView = 2131493301;
        @IdRes
        public static final int targetImg = 2131493302;
        @IdRes
        public static final int targetTextView = 2131493303;
        @IdRes
        public static final int tbc_tv = 2131493304;
        @IdRes
        public static final int textViewMsg = 2131493305;
        @IdRes
        public static final int textViewState = 2131493306;
        @IdRes
        public static final int textViewStateDate = 2131493307;
        @IdRes
        public static final int textViewSubState = 2131493308;
        @IdRes
        public static final int textViewTitle = 2131493309;
        @IdRes
        public static final int thDataStateLayout = 2131493310;
        /**
         * This entry breaks the name order of its neighbours, but its value continues the run:
         * thDataStateLayout is 2131493310, this one is 2131493311 and time_tv is 2131493312.
         */
        @IdRes
        public static final int miratiaDataStateView = 2131493311;
        @IdRes
        public static final int time_tv = 2131493312;
        @IdRes
        public static final int tip_iv = 2131493313;
        @IdRes
        public static final int tip_tv = 2131493314;
        @IdRes
        public static final int title1_tv = 2131493315;
        @IdRes
        public static final int title2_tv = 2131493316;
        @IdRes
        public static final int title3_tv = 2131493317;
        @IdRes
        public static final int title4_tv = 2131493318;
        @IdRes
        public static final int titleTextView = 2131493319;
        @IdRes
        public static final int titleTv = 2131493320;
        @IdRes
        public static final int title_container = 2131493321;
        @IdRes
        public static final int title_header_layout = 2131493322;
        @IdRes
        public static final int title_layout = 2131493323;
        /**
         * title_tv (2131493324) differs from titleTv (2131493320), titleTextView (2131493319) and
         * tvTitle (2131493368), and from the hex-block constant named plainly title.
         */
        @IdRes
        public static final int title_tv = 2131493324;
        @IdRes
        public static final int toast_tv = 2131493325;
        @IdRes
        public static final int totalAmountLabelTextView = 2131493326;
        @IdRes
        public static final int totalAmountTextView = 2131493327;
        @IdRes
        public static final int totalAssetsTextView = 2131493328;
        @IdRes
        public static final int total_assets_container = 2131493329;
        @IdRes
        public static final int total_assets_label_tv = 2131493330;
        /**
         * total_assets_tv (2131493331) and totalAssetsTextView (2131493328) are separate ids for
         * what the names suggest is similar content. total_income (2131493332) likewise differs
         * from total_income_tv in the hex block.
         */
        @IdRes
        public static final int total_assets_tv = 2131493331;
        @IdRes
        public static final int total_income = 2131493332;
        @IdRes
        public static final int total_label_tv = 2131493333;
        @IdRes
        public static final int total_newest_income_layout = 2131493334;
        @IdRes
        public static final int total_newest_income_tv = 2131493335;
        @IdRes
        public static final int total_profit_container = 2131493336;
        @IdRes
        public static final int total_profit_label_tv = 2131493337;
        @IdRes
        public static final int total_profit_tv = 2131493338;
        @IdRes
        public static final int total_tv = 2131493339;
        @IdRes
        public static final int trade_history = 2131493340;
        @IdRes
        public static final int trade_layout = 2131493341;
        @IdRes
        public static final int transaction_change = 2131493342;
        @IdRes
        public static final int transaction_state = 2131493343;
        @IdRes
        public static final int transaction_time = 2131493344;
        @IdRes
        public static final int transaction_type = 2131493345;
        @IdRes
        public static final int triangleImg = 2131493346;
        @IdRes
        public static final int triangle_iv = 2131493347;
        @IdRes
        public static final int tv = 2131493348;
        @IdRes
        public static final int tvAssets = 2131493349;
        @IdRes
        public static final int tvBankName = 2131493350;
        @IdRes
        public static final int tvBuyFundName = 2131493351;
        @IdRes
        public static final int tvBuyFundNameTag = 2131493352;
        @IdRes
        public static final int tvCfmDate = 2131493353;
        @IdRes
        public static final int tvContent = 2131493354;
        @IdRes
        public static final int tvDealTip = 2131493355;
        @IdRes
        public static final int tvDividendMethod = 2131493356;
        @IdRes
        public static final int tvLeftBottom = 2131493357;
        @IdRes
        public static final int tvLeftTop = 2131493358;
        @IdRes
        public static final int tvOk = 2131493359;
        @IdRes
        public static final int tvOtherChannel = 2131493360;
        @IdRes
        public static final int tvPromt = 2131493361;
        @IdRes
        public static final int tvRightBottom = 2131493362;
        @IdRes
        public static final int tvRightTop = 2131493363;
        @IdRes
        public static final int tvSellFundName = 2131493364;
        @IdRes
        public static final int tvStatement = 2131493365;
        @IdRes
        public static final int tvSubcribed = 2131493366;
        @IdRes
        public static final int tvSupportBank = 2131493367;
        @IdRes
        public static final int tvTitle = 2131493368;
        @IdRes
        public static final int tvTradeTime = 2131493369;
        @IdRes
        public static final int tvTradeType = 2131493370;
        @IdRes
        public static final int type_desc = 2131493371;
        @IdRes
        public static final int unConfirmAssetTextView = 2131493372;
        @IdRes
        public static final int valueLayout = 2131493373;
        @IdRes
        public static final int valueTextView = 2131493374;
        @IdRes
        public static final int value_tv = 2131493375;
        @IdRes
        public static final int value_tv_1 = 2131493376;
        @IdRes
        public static final int value_tv_2 = 2131493377;
        @IdRes
        public static final int value_tv_3 = 2131493378;
        @IdRes
        public static final int value_tv_4 = 2131493379;
        @IdRes
        public static final int verticalLine = 2131493380;
        @IdRes
        public static final int view_pager = 2131493381;
        @IdRes
        public static final int worse_container = 2131493382;
        @IdRes
        public static final int worse_label_tv = 2131493383;
        @IdRes
        public static final int worse_tv = 2131493384;
        @IdRes
        public static final int yebActivityUserAuthTipView = 2131493385;
        @IdRes
        public static final int yebAssetsProvideView = 2131493386;
        @IdRes
        public static final int yebUnbindView = 2131493387;
        @IdRes
        public static final int yeb_notice_view = 2131493388;
        /**
         * Last and highest decimal view id, 2131493389, which is 2131492865 + 524 for the 525
         * annotated entries.
         */
        @IdRes
        public static final int zfb_iv = 2131493389;
        public static final int BaseQuickAdapter_viewholder_support = 0x33090265;
        /**
         * action_bar_middle_sub (0x3309020d) is unrelated in value to action_bar_middle
         * (2131492867), even though the names share a prefix.
         */
        public static final int action_bar_middle_sub = 0x3309020d;
        /**
         * Hex values follow two patterns. Twenty-two names, from
         * BaseQuickAdapter_viewholder_support at 0x33090265 to tv_hold_return at 0x3309027a, step
         * by one in name order. The other twenty, such as buy_btn at 0x33090212, are spread
         * between 0x3309020d and 0x33090263 with gaps. buy_btn and buy_btn_divider (0x33090266)
         * therefore are not adjacent.
         */
        public static final int buy_btn = 0x33090212;
        public static final int buy_btn_divider = 0x33090266;
        public static final int chart_view = 0x33090214;
        public static final int check_all_trade_record_tv = 0x33090267;
        public static final int contact_btn = 0x33090268;
        /**
         * data_state_view (0x33090269) is a different view id from data_state_layout and
         * thDataStateLayout in the decimal block.
         */
        public static final int data_state_view = 0x33090269;
        public static final int deal_remind_tv = 0x33090216;
        /**
         * directed_container (0x33090218), directed_msg_tv (0x33090219) and directed_title_tv
         * (0x3309021a) are consecutive. directed_divider_view (0x3309026a) belongs to the other
         * run, and directed_btn in the decimal block is 2131493014.
         */
        public static final int directed_container = 0x33090218;
        public static final int directed_divider_view = 0x3309026a;
        public static final int directed_msg_tv = 0x33090219;
        public static final int directed_title_tv = 0x3309021a;
        /**
         * divider_liner (0x3309026b) is not dividerLiner (2131493025) from the decimal block.
         * Spelling decides which value code receives.
         */
        public static final int divider_liner = 0x3309026b;
        /**
         * freeze_container, freeze_divider_view and freeze_msg_tv are 0x3309026c, 0x3309026d and
         * 0x3309026e, all in the consecutive run.
         */
        public static final int freeze_container = 0x3309026c;
        public static final int freeze_divider_view = 0x3309026d;
        public static final int freeze_msg_tv = 0x3309026e;
        public static final int guide_content_layout = 0x3309026f;
        public static final int header_view = 0x33090227;
        public static final int icon_arrow_back = 0x33090270;
        public static final int imgInvest = 0x3309022d;
        public static final int investTitleTv = 0x33090233;
        public static final int new_income_tv = 0x3309023e;
        /**
         * other_channel_label_textview (0x33090271) is distinct from other_channel_label_tv
         * (2131493193). The summary id on the next line must be referenced with exactly its
         * declared spelling.
         */
        public static final int other_channel_label_textview = 0x33090271;
        public static final int other_channnel_summary_textView = 0x33090272;
        public static final int profit_detail_tv = 0x33090241;
        public static final int recycler_view_property_fund = 0x33090273;
        /**
         * sell_btn (0x33090248) and sell_btn_divider (0x33090274) lie in different runs and are
         * not adjacent, matching the buy_btn pair.
         */
        public static final int sell_btn = 0x33090248;
        public static final int sell_btn_divider = 0x33090274;
        /**
         * textSpacerNoButtons (0x33090275), textSpacerNoTitle (0x33090276) and title (0x33090277)
         * are consecutive in the name-ordered run.
         */
        public static final int textSpacerNoButtons = 0x33090275;
        public static final int textSpacerNoTitle = 0x33090276;
        public static final int title = 0x33090277;
        /**
         * total_amount_tv (0x33090253) differs from totalAmountTextView (2131493327), and
         * total_income_tv (0x33090255) differs from total_income (2131493332).
         */
        public static final int total_amount_tv = 0x33090253;
        public static final int total_income_tv = 0x33090255;
        public static final int trade_record_layout = 0x33090278;
        public static final int transaction_record_container = 0x33090257;
        public static final int transaction_record_list = 0x33090279;
        /**
         * tvHoldReturn (0x3309025b) and tv_hold_return (0x3309027a) are two different ids, and
         * hold_return_tv is a third (2131493063). Which one a lookup finds depends on which name
         * the layout used for the view.
         */
        public static final int tvHoldReturn = 0x3309025b;
        public static final int tvProfitRate = 0x3309025d;
        public static final int tv_hold_return = 0x3309027a;
        public static final int update_time_tv = 0x33090261;
        /**
         * wait_confirm_tv (0x33090263) is the highest value in the gapped run. The consecutive run
         * continues past it from 0x33090265.
         */
        public static final int wait_confirm_tv = 0x33090263;
    }

    public static final class string {
        @StringRes
        public static final int account_in_protect = 2132082689;
        @StringRes
        public static final int account_type1_des = 2132082690;
        @StringRes
        public static final int account_type2 = 2132082691;
        @StringRes
        public static final int account_type2_des = 2132082692;
        @StringRes
        public static final int account_type3 = 2132082693;
        @StringRes
        public static final int account_type3_des = 2132082694;
        /**
         * accout_type_1 (2132082695) must be written exactly as declared. Because of its spelling
         * it sorts after account_type3_des (2132082694), not next to account_type1_des
         * (2132082690).
         */
        @StringRes
        public static final int accout_type_1 = 2132082695;
        /**
         * string.accumulate_income (2132082696) shares its name with id.accumulate_income
         * (2131492865). The qualifier selects text or a view id.
         */
        @StringRes
        public static final int accumulate_income = 2132082696;
        @StringRes
        public static final int add_bank_card = 2132082697;
        @StringRes
        public static final int add_sccuess = 2132082698;
        @StringRes
        public static final int advise_bind = 2132082699;
        @StringRes
        public static final int agreement_flash = 2132082700;
        @StringRes
        public static final int agreement_prefix = 2132082701;
        @StringRes
        public static final int agreement_protocol = 2132082702;
        @StringRes
        public static final int agreement_user_high_risk = 2132082703;
        @StringRes
        public static final int agreement_user_rights = 2132082704;
        @StringRes
        public static final int agreement_user_miratia = 2132082705;
        @StringRes
        public static final int all_property_hold = 2132082706;
        @StringRes
        public static final int allocation_empty_title = 2132082707;
        @StringRes
        public static final int allocation_risk_tip = 2132082708;
        @StringRes
        public static final int allocation_sub_title = 2132082709;
        /**
         * amount_default (2132082710) and amount_with_space (2132082711) are two independent
         * strings. Nothing links them to the amount views in the id group.
         */
        @StringRes
        public static final int amount_default = 2132082710;
        @StringRes
        public static final int amount_with_space = 2132082711;
        @StringRes
        public static final int apply_more = 2132082712;
        @StringRes
        public static final int apply_smart_subscribe = 2132082713;
        @StringRes
        public static final int assets = 2132082714;
        @StringRes
        public static final int assets_amount_label = 2132082715;
        @StringRes
        public static final int assets_amount_pending = 2132082716;
        @StringRes
        public static final int assets_empty = 2132082717;
        @StringRes
        public static final int assets_introduce = 2132082718;
        @StringRes
        public static final int assets_process = 2132082719;
        @StringRes
        public static final int auth = 2132082720;
        @StringRes
        public static final int available_amount = 2132082721;
        @StringRes
        public static final int available_share = 2132082722;
        @StringRes
        public static final int bank_card_bottom_quote = 2132082723;
        @StringRes
        public static final int bank_card_bubble = 2132082724;
        @StringRes
        public static final int bankcard_is_verifying = 2132082725;
        @StringRes
        public static final int bankcard_type = 2132082726;
        @StringRes
        public static final int banknum = 2132082727;
        @StringRes
        public static final int banknum_hint = 2132082728;
        @StringRes
        public static final int bind_right_now = 2132082729;
        @StringRes
        public static final int bind_yeb_intro_text = 2132082730;
        @StringRes
        public static final int bonus_jin = 2132082731;
        @StringRes
        public static final int buy = 2132082732;
        @StringRes
        public static final int buy_amt = 2132082733;
        @StringRes
        public static final int buy_fund_name_lable = 2132082734;
        @StringRes
        public static final int buy_in = 2132082735;
        @StringRes
        public static final int cancel = 2132082736;
        @StringRes
        public static final int cancel_deal = 2132082737;
        @StringRes
        public static final int cancel_deal_out_time = 2132082738;
        @StringRes
        public static final int cancel_deal_out_time_info = 2132082739;
        @StringRes
        public static final int cancel_finish_time = 2132082740;
        @StringRes
        public static final int cancel_success = 2132082741;
        @StringRes
        public static final int cant_apply_alert = 2132082742;
        @StringRes
        public static final int channel_disable = 2132082743;
        @StringRes
        public static final int charge = 2132082744;
        @StringRes
        public static final int check_agreement = 2132082745;
        @StringRes
        public static final int check_all_hold = 2132082746;
        @StringRes
        public static final int check_balance = 2132082747;
        @StringRes
        public static final int check_bank_card_limit = 2132082748;
        @StringRes
        public static final int check_channel_hold = 2132082749;
        @StringRes
        public static final int check_profile = 2132082750;
        @StringRes
        public static final int choose_dividend = 2132082751;
        @StringRes
        public static final int click_fold = 2132082752;
        @StringRes
        public static final int click_to_check = 2132082753;
        @StringRes
        public static final int click_to_set_money = 2132082754;
        @StringRes
        public static final int close = 2132082755;
        @StringRes
        public static final int close_success = 2132082756;
        /**
         * string.closed_share_label (2132082757) and id.closed_share_label (2131492948) share a
         * name. open_share_label and share_label follow the same pattern with different values in
         * each group.
         */
        @StringRes
        public static final int closed_share_label = 2132082757;
        @StringRes
        public static final int confirm_amount = 2132082758;
        @StringRes
        public static final int confirm_chare = 2132082759;
        @StringRes
        public static final int confirm_fen_begin_profile = 2132082760;
        @StringRes
        public static final int confirm_time = 2132082761;
        @StringRes
        public static final int confirming = 2132082762;
        @StringRes
        public static final int confirming_dividen = 2132082763;
        @StringRes
        public static final int contact_custom = 2132082764;
        @StringRes
        public static final int contact_custom_service = 2132082765;
        @StringRes
        public static final int contact_service = 2132082766;
        @StringRes
        public static final int conversion = 2132082767;
        @StringRes
        public static final int conversion_in = 2132082768;
        @StringRes
        public static final int conversion_out = 2132082769;
        @StringRes
        public static final int conversion_success = 2132082770;
        @StringRes
        public static final int currency_summary = 2132082771;
        @StringRes
        public static final int current_dividend = 2132082772;
        @StringRes
        public static final int custom_service_time = 2132082773;
        @StringRes
        public static final int customer_service_time = 2132082774;
        @StringRes
        public static final int customer_time = 2132082775;
        @StringRes
        public static final int date_str = 2132082776;
        @StringRes
        public static final int deal_cfm_date = 2132082777;
        @StringRes
        public static final int deal_channel_tips = 2132082778;
        @StringRes
        public static final int deal_result_confirm = 2132082779;
        @StringRes
        public static final int deal_result_confirm_success = 2132082780;
        /**
         * The deal_state_ strings (cancel, confirm_fail, failed, finished) are 2132082781 to
         * 2132082784. A state must be mapped to its string by name; the order of these ids is name
         * order.
         */
        @StringRes
        public static final int deal_state_cancel = 2132082781;
        @StringRes
        public static final int deal_state_confirm_fail = 2132082782;
        @StringRes
        public static final int deal_state_failed = 2132082783;
        @StringRes
        public static final int deal_state_finished = 2132082784;
        @StringRes
        public static final int deal_success = 2132082785;
        @StringRes
        public static final int declare_confirm_text = 2132082786;
        @StringRes
        public static final int default_confirm_date = 2132082787;
        @StringRes
        public static final int default_value = 2132082788;
        @StringRes
        public static final int detail_introduce = 2132082789;
        @StringRes
        public static final int dialog_canceled_tip_confirm = 2132082790;
        @StringRes
        public static final int dialog_canceled_tip_msg = 2132082791;
        @StringRes
        public static final int dialog_prompt_check_detail = 2132082792;
        @StringRes
        public static final int dialog_prompt_submit = 2132082793;
        @StringRes
        public static final int directed_enable_toast = 2132082794;
        @StringRes
        public static final int directed_invest = 2132082795;
        @StringRes
        public static final int directed_unavailable = 2132082796;
        @StringRes
        public static final int directinvest_amount = 2132082797;
        @StringRes
        public static final int directinvest_manage = 2132082798;
        @StringRes
        public static final int dividend = 2132082799;
        @StringRes
        public static final int dividend_cash = 2132082800;
        @StringRes
        public static final int dividend_cash_des = 2132082801;
        @StringRes
        public static final int dividend_fen = 2132082802;
        @StringRes
        public static final int dividend_invest = 2132082803;
        @StringRes
        public static final int dividend_invest_des = 2132082804;
        @StringRes
        public static final int dividend_jin = 2132082805;
        @StringRes
        public static final int dividend_method = 2132082806;
        @StringRes
        public static final int dividend_tips = 2132082807;
        @StringRes
        public static final int dividend_vote_money = 2132082808;
        @StringRes
        public static final int dx_dividend_tips = 2132082809;
        @StringRes
        public static final int educationfund = 2132082810;
        /**
         * exceed (2132082811) and not_exceed (2132082899) are separate strings far apart because
         * of name sorting.
         */
        @StringRes
        public static final int exceed = 2132082811;
        @StringRes
        public static final int fast_redeem_confirming = 2132082812;
        @StringRes
        public static final int fast_takeout = 2132082813;
        @StringRes
        public static final int finish_redeem = 2132082814;
        @StringRes
        public static final int finish_synchronization = 2132082815;
        @StringRes
        public static final int fix_income = 2132082816;
        @StringRes
        public static final int fix_income_plus = 2132082817;
        @StringRes
        public static final int from_fundname = 2132082818;
        @StringRes
        public static final int fund_financing = 2132082819;
        @StringRes
        public static final int fund_name = 2132082820;
        @StringRes
        public static final int fund_name_1 = 2132082821;
        @StringRes
        public static final int fund_price_remind = 2132082822;
        @StringRes
        public static final int fund_private_day_increase_label = 2132082823;
        @StringRes
        public static final int fund_private_fund_buy_unavailable = 2132082824;
        @StringRes
        public static final int fund_private_fund_sell_none = 2132082825;
        @StringRes
        public static final int fund_private_fund_sell_unavailable = 2132082826;
        @StringRes
        public static final int fund_private_private_fund_detail = 2132082827;
        @StringRes
        public static final int fund_private_profit_detail = 2132082828;
        @StringRes
        public static final int fund_private_total_assets_label = 2132082829;
        @StringRes
        public static final int go_look = 2132082830;
        @StringRes
        public static final int grandwallet = 2132082831;
        @StringRes
        public static final int grandwallet_flash = 2132082832;
        @StringRes
        public static final int grandwallet_flash_summary = 2132082833;
        @StringRes
        public static final int grandwallet_flash_summary_1 = 2132082834;
        @StringRes
        public static final int grandwallet_flash_title = 2132082835;
        @StringRes
        public static final int has_updated = 2132082836;
        @StringRes
        public static final int hide_bank_no_star = 2132082837;
        @StringRes
        public static final int hold_currency_profit_info = 2132082838;
        @StringRes
        public static final int hold_empty_title = 2132082839;
        @StringRes
        public static final int hold_portfolio_profit_info = 2132082840;
        @StringRes
        public static final int hold_portfolio_ratio_info = 2132082841;
        @StringRes
        public static final int hold_price_label = 2132082842;
        @StringRes
        public static final int hold_profit_info = 2132082843;
        @StringRes
        public static final int hold_ratio_info = 2132082844;
        /**
         * hold_return_label (2132082845), hold_return_lable (2132082846) and
         * hold_return_rate_lable (2132082847) are three distinct strings. The first two differ by
         * one letter, and each resolves to its own resource.
         */
        @StringRes
        public static final int hold_return_label = 2132082845;
        @StringRes
        public static final int hold_return_lable = 2132082846;
        @StringRes
        public static final int hold_return_rate_lable = 2132082847;
        @StringRes
        public static final int hold_unit_price_tip = 2132082848;
        @StringRes
        public static final int holding_share = 2132082849;
        /**
         * The four holding_share_label_ strings (share, share_hb, symbol, symbol_hb) run
         * 2132082850 to 2132082853. holding_share (2132082849) and holding_share_no_fen
         * (2132082854) bracket them.
         */
        @StringRes
        public static final int holding_share_label_share = 2132082850;
        @StringRes
        public static final int holding_share_label_share_hb = 2132082851;
        @StringRes
        public static final int holding_share_label_symbol = 2132082852;
        @StringRes
        public static final int holding_share_label_symbol_hb = 2132082853;
        @StringRes
        public static final int holding_share_no_fen = 2132082854;
        @StringRes
        public static final int hong_wallet = 2132082855;
        @StringRes
        public static final int i_know = 2132082856;
        @StringRes
        public static final int in_fen = 2132082857;
        @StringRes
        public static final int income = 2132082858;
        @StringRes
        public static final int income_detail = 2132082859;
        @StringRes
        public static final int increase_value_default = 2132082860;
        @StringRes
        public static final int input_biger_than_channel_buy_max = 2132082861;
        @StringRes
        public static final int input_money = 2132082862;
        @StringRes
        public static final int input_phone_hint = 2132082863;
        @StringRes
        public static final int input_recharge_value = 2132082864;
        @StringRes
        public static final int insubcribed = 2132082865;
        @StringRes
        public static final int invest_report = 2132082866;
        /**
         * latest_profit_label, latest_profit_label_no_date and latest_profit_label_no_date_yuan
         * are consecutive ids, 2132082867 to 2132082869. Which one applies is decided by the
         * calling code, not here.
         */
        @StringRes
        public static final int latest_profit_label = 2132082867;
        @StringRes
        public static final int latest_profit_label_no_date = 2132082868;
        @StringRes
        public static final int latest_profit_label_no_date_yuan = 2132082869;
        @StringRes
        public static final int latest_worth_label = 2132082870;
        @StringRes
        public static final int latest_worth_label_no_date = 2132082871;
        @StringRes
        public static final int loss_label = 2132082872;
        @StringRes
        public static final int lovefund = 2132082873;
        @StringRes
        public static final int modify_dividend_type = 2132082874;
        @StringRes
        public static final int monetary_hold_list_rate_label = 2132082875;
        @StringRes
        public static final int monetary_hold_list_title = 2132082876;
        @StringRes
        public static final int monetary_newest_profit_label = 2132082877;
        @StringRes
        public static final int monetary_profit_update = 2132082878;
        @StringRes
        public static final int monetary_redeem_assets_disable = 2132082879;
        @StringRes
        public static final int monetary_tools = 2132082880;
        @StringRes
        public static final int monetary_yeb_un_sign = 2132082881;
        @StringRes
        public static final int monetary_yeb_un_sign_syn = 2132082882;
        @StringRes
        public static final int monetary_yeb_un_sign_tip = 2132082883;
        @StringRes
        public static final int my_bank_card = 2132082884;
        @StringRes
        public static final int net_value_label = 2132082885;
        @StringRes
        public static final int new_currency_profit_info = 2132082886;
        @StringRes
        public static final int new_fund = 2132082887;
        @StringRes
        public static final int new_portfolio_profit_info = 2132082888;
        @StringRes
        public static final int new_profit = 2132082889;
        @StringRes
        public static final int new_profit_info = 2132082890;
        @StringRes
        public static final int next = 2132082891;
        @StringRes
        public static final int no_assets = 2132082892;
        @StringRes
        public static final int no_data = 2132082893;
        @StringRes
        public static final int no_income_detail = 2132082894;
        @StringRes
        public static final int no_income_now = 2132082895;
        @StringRes
        public static final int no_income_record = 2132082896;
        @StringRes
        public static final int no_smart_subscribe = 2132082897;
        @StringRes
        public static final int noassets = 2132082898;
        @StringRes
        public static final int not_exceed = 2132082899;
        @StringRes
        public static final int obtain = 2132082900;
        @StringRes
        public static final int occur = 2132082901;
        @StringRes
        public static final int ok = 2132082902;
        @StringRes
        public static final int open_camerapermission_request = 2132082903;
        @StringRes
        public static final int open_share_label = 2132082904;
        @StringRes
        public static final int open_success = 2132082905;
        @StringRes
        public static final int open_time = 2132082906;
        @StringRes
        public static final int order_num = 2132082907;
        @StringRes
        public static final int order_success = 2132082908;
        @StringRes
        public static final int other = 2132082909;
        @StringRes
        public static final int other_channel_no_trade = 2132082910;
        @StringRes
        public static final int otherchannel = 2132082911;
        @StringRes
        public static final int out_fen = 2132082912;
        @StringRes
        public static final int overview_allocation_better = 2132082913;
        @StringRes
        public static final int overview_allocation_mean_value = 2132082914;
        @StringRes
        public static final int overview_allocation_subtitle = 2132082915;
        @StringRes
        public static final int overview_allocation_subtitle_des = 2132082916;
        @StringRes
        public static final int overview_allocation_title = 2132082917;
        @StringRes
        public static final int overview_allocation_worse = 2132082918;
        @StringRes
        public static final int overview_un_auth_tip_text = 2132082919;
        @StringRes
        public static final int parentfund = 2132082920;
        @StringRes
        public static final int pause_restore = 2132082921;
        @StringRes
        public static final int pay_channel = 2132082922;
        @StringRes
        public static final int pay_failed = 2132082923;
        @StringRes
        public static final int pay_succes_wait_confirm = 2132082924;
        @StringRes
        public static final int paying = 2132082925;
        /**
         * The percent strings (percent, percent_equal_one, percent_equal_zero, percent_sign) are
         * 2132082926 to 2132082929. unit_percent (2132083053) and zero_percent (2132083080) are
         * separate ids elsewhere in the group.
         */
        @StringRes
        public static final int percent = 2132082926;
        @StringRes
        public static final int percent_equal_one = 2132082927;
        @StringRes
        public static final int percent_equal_zero = 2132082928;
        @StringRes
        public static final int percent_sign = 2132082929;
        @StringRes
        public static final int phone_dialog_customer_service_time = 2132082930;
        @StringRes
        public static final int phone_dialog_customer_service_title = 2132082931;
        @StringRes
        public static final int phone_dialog_miratia_phone_num = 2132082932;
        @StringRes
        public static final int please_add_card = 2132082933;
        @StringRes
        public static final int portfolio = 2132082934;
        @StringRes
        public static final int portfolio_cantskip_tip = 2132082935;
        @StringRes
        public static final int portfolio_deal_fund = 2132082936;
        @StringRes
        public static final int portfolio_detail = 2132082937;
        @StringRes
        public static final int portfolio_fund_ratio = 2132082938;
        @StringRes
        public static final int portfolio_fund_value_no_yuan = 2132082939;
        @StringRes
        public static final int portfolio_value_confirm = 2132082940;
        @StringRes
        public static final int portfolio_value_confirming = 2132082941;
        @StringRes
        public static final int portfolio_value_null = 2132082942;
        @StringRes
        public static final int portfolio_value_sell_confirm = 2132082943;
        @StringRes
        public static final int portifolio_empty = 2132082944;
        @StringRes
        public static final int position_share = 2132082945;
        @StringRes
        public static final int private_empty = 2132082946;
        @StringRes
        public static final int probability_of_loss = 2132082947;
        @StringRes
        public static final int probability_of_return = 2132082948;
        @StringRes
        public static final int profit = 2132082949;
        @StringRes
        public static final int profit_introduce_day_content = 2132082950;
        @StringRes
        public static final int profit_introduce_month_content = 2132082951;
        @StringRes
        public static final int profit_introduce_tip_content = 2132082952;
        @StringRes
        public static final int profit_introduce_total_content = 2132082953;
        @StringRes
        public static final int profit_introduce_year_content = 2132082954;
        @StringRes
        public static final int profit_invest = 2132082955;
        @StringRes
        public static final int profit_label = 2132082956;
        @StringRes
        public static final int profit_redeem_tip = 2132082957;
        @StringRes
        public static final int profit_sell_out = 2132082958;
        @StringRes
        public static final int property_amount_held_label = 2132082959;
        @StringRes
        public static final int property_amount_hold_amount = 2132082960;
        @StringRes
        public static final int property_channel_list = 2132082961;
        @StringRes
        public static final int property_deal_hostory_label = 2132082962;
        @StringRes
        public static final int property_fund_detail_fund_detail = 2132082963;
        @StringRes
        public static final int property_fund_detail_subscribe_tip = 2132082964;
        @StringRes
        public static final int property_funddetail_label = 2132082965;
        @StringRes
        public static final int property_hold_dx = 2132082966;
        @StringRes
        public static final int property_hold_zx = 2132082967;
        @StringRes
        public static final int property_home_total_assets_label = 2132082968;
        @StringRes
        public static final int property_news_profit_label = 2132082969;
        @StringRes
        public static final int property_total_profit_label = 2132082970;
        @StringRes
        public static final int property_total_profit_label_without_unit = 2132082971;
        @StringRes
        public static final int pull_choose_time = 2132082972;
        @StringRes
        public static final int raising = 2132082973;
        @StringRes
        public static final int recharge_bottom_tip = 2132082974;
        @StringRes
        public static final int recharge_failed = 2132082975;
        @StringRes
        public static final int recharge_failed_tip = 2132082976;
        @StringRes
        public static final int recharge_limit = 2132082977;
        @StringRes
        public static final int recharge_result = 2132082978;
        @StringRes
        public static final int recharge_succeed = 2132082979;
        @StringRes
        public static final int recharge_succeed_tip = 2132082980;
        /**
         * recharge_value_cant_zero (2132082981) is a message id only. Any zero check on an entered
         * amount has to be done by the calling code.
         */
        @StringRes
        public static final int recharge_value_cant_zero = 2132082981;
        @StringRes
        public static final int redeem = 2132082982;
        @StringRes
        public static final int redeem_alert_msg_dialog_cancel = 2132082983;
        @StringRes
        public static final int redeem_alert_msg_dialog_confirm = 2132082984;
        @StringRes
        public static final int redeem_or_conversion = 2132082985;
        @StringRes
        public static final int redemption_failed = 2132082986;
        @StringRes
        public static final int redemption_finish = 2132082987;
        @StringRes
        public static final int redemption_finish_time = 2132082988;
        @StringRes
        public static final int redemption_finish_time_huobi = 2132082989;
        @StringRes
        public static final int refund_money = 2132082990;
        @StringRes
        public static final int request_camera_permission_go_setting = 2132082991;
        @StringRes
        public static final int save_amt = 2132082992;
        @StringRes
        public static final int security_center = 2132082993;
        @StringRes
        public static final int see_more = 2132082994;
        @StringRes
        public static final int see_support_bank = 2132082995;
        @StringRes
        public static final int sell = 2132082996;
        @StringRes
        public static final int sell_fund_name_labl = 2132082997;
        @StringRes
        public static final int sell_jin = 2132082998;
        @StringRes
        public static final int sell_out = 2132082999;
        @StringRes
        public static final int send_success = 2132083000;
        @StringRes
        public static final int server_error = 2132083001;
        @StringRes
        public static final int service_tip = 2132083002;
        @StringRes
        public static final int set_dividend_type = 2132083003;
        @StringRes
        public static final int seven_day_profit = 2132083004;
        @StringRes
        public static final int share_label = 2132083005;
        @StringRes
        public static final int sheet_num = 2132083006;
        @StringRes
        public static final int since_this_year = 2132083007;
        @StringRes
        public static final int smart_subscribe = 2132083008;
        @StringRes
        public static final int smart_subscribe_count = 2132083009;
        @StringRes
        public static final int smartdirect_invest = 2132083010;
        @StringRes
        public static final int smartdirect_sell_out = 2132083011;
        @StringRes
        public static final int smartdirect_tip = 2132083012;
        /**
         * The four sort_by_ strings (hold_profit, latest_profit, total, total_profit) are
         * 2132083013 to 2132083016. Mapping a sort choice to its label is done by name.
         */
        @StringRes
        public static final int sort_by_hold_profit = 2132083013;
        @StringRes
        public static final int sort_by_latest_profit = 2132083014;
        @StringRes
        public static final int sort_by_total = 2132083015;
        @StringRes
        public static final int sort_by_total_profit = 2132083016;
        @StringRes
        public static final int start_save = 2132083017;
        @StringRes
        public static final int stock = 2132083018;
        @StringRes
        public static final int strategy = 2132083019;
        @StringRes
        public static final int subscribe_confirm = 2132083020;
        @StringRes
        public static final int subscribe_fund = 2132083021;
        @StringRes
        public static final int subscribe_fund_date = 2132083022;
        @StringRes
        public static final int subscribe_fund_name = 2132083023;
        @StringRes
        public static final int subscribe_profit = 2132083024;
        @StringRes
        public static final int sure = 2132083025;
        @StringRes
        public static final int surplus_days = 2132083026;
        @StringRes
        public static final int synchronization_zfb = 2132083027;
        @StringRes
        public static final int tail_yuan = 2132083028;
        @StringRes
        public static final int text_nodata = 2132083029;
        /**
         * This entry breaks the name order of its neighbours, but its value continues the run:
         * text_nodata is 2132083029, this one is 2132083030 and this_year_profit_label is
         * 2132083031.
         */
        @StringRes
        public static final int miratia_yebao_value_default = 2132083030;
        @StringRes
        public static final int this_year_profit_label = 2132083031;
        @StringRes
        public static final int to_fundname = 2132083032;
        @StringRes
        public static final int total_assets = 2132083033;
        @StringRes
        public static final int total_assets_label = 2132083034;
        @StringRes
        public static final int total_currency_profit_info = 2132083035;
        @StringRes
        public static final int total_profit = 2132083036;
        @StringRes
        public static final int trade_account = 2132083037;
        @StringRes
        public static final int trade_amount = 2132083038;
        @StringRes
        public static final int trade_date = 2132083039;
        @StringRes
        public static final int trade_detail = 2132083040;
        @StringRes
        public static final int trade_fail = 2132083041;
        @StringRes
        public static final int trade_progress = 2132083042;
        @StringRes
        public static final int trade_sta = 2132083043;
        @StringRes
        public static final int trade_type = 2132083044;
        @StringRes
        public static final int trading_products = 2132083045;
        @StringRes
        public static final int trans_tip = 2132083046;
        @StringRes
        public static final int trans_tip_content = 2132083047;
        @StringRes
        public static final int transaction_paying_date = 2132083048;
        @StringRes
        public static final int transaction_processing = 2132083049;
        @StringRes
        public static final int transaction_success_date = 2132083050;
        @StringRes
        public static final int unbind_bankcard = 2132083051;
        /**
         * unit_fen, unit_percent and unit_yuan are 2132083052 to 2132083054. yuan (2132083078) and
         * tail_yuan (2132083028) are further separate ids.
         */
        @StringRes
        public static final int unit_fen = 2132083052;
        @StringRes
        public static final int unit_percent = 2132083053;
        @StringRes
        public static final int unit_yuan = 2132083054;
        @StringRes
        public static final int unsupport = 2132083055;
        @StringRes
        public static final int update_profit = 2132083056;
        @StringRes
        public static final int userauth_bind_bankcard_tip = 2132083057;
        @StringRes
        public static final int userauth_phone_lable = 2132083058;
        @StringRes
        public static final int userauth_verify_bankcard_tip = 2132083059;
        @StringRes
        public static final int verify_bank_card_info = 2132083060;
        @StringRes
        public static final int wallet_cancle_state = 2132083061;
        @StringRes
        public static final int wallet_income_detail_info = 2132083062;
        @StringRes
        public static final int warning_conversioin_record = 2132083063;
        @StringRes
        public static final int yeb_assets_error_label = 2132083064;
        @StringRes
        public static final int yeb_assets_label = 2132083065;
        @StringRes
        public static final int yeb_assets_provide = 2132083066;
        @StringRes
        public static final int yeb_assets_provide_intro = 2132083067;
        @StringRes
        public static final int yeb_cancle_state = 2132083068;
        @StringRes
        public static final int yeb_incomeunit = 2132083069;
        @StringRes
        public static final int yeb_recharge_limit_tip = 2132083070;
        @StringRes
        public static final int yeb_recharge_min_limit = 2132083071;
        @StringRes
        public static final int yeb_recharge_type1_text2 = 2132083072;
        @StringRes
        public static final int yeb_redeem_tip_lable = 2132083073;
        @StringRes
        public static final int yeb_save = 2132083074;
        @StringRes
        public static final int yeb_unbind_intro = 2132083075;
        @StringRes
        public static final int yeb_unbind_label = 2132083076;
        @StringRes
        public static final int yeb_userauth_tip = 2132083077;
        /**
         * yuan (2132083078) is independent of unit_yuan (2132083054). Code must pick the field
         * whose resource holds the text it needs.
         */
        @StringRes
        public static final int yuan = 2132083078;
        @StringRes
        public static final int yuebao_label = 2132083079;
        /**
         * Last and highest string id, and the largest decimal value in the file, 2132083080. It
         * equals 2132082689 + 391 for the 392 string entries.
         */
        @StringRes
        public static final int zero_percent = 2132083080;
    }
}
