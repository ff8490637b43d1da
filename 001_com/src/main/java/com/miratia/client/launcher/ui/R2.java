/*
 * Maps resource names to int resource ids, grouped by resource kind into nested static classes, so
 * one name can exist under two kinds (divider is both a color and a view id). Every field is
 * static final with a literal initializer, so it is a compile-time constant that can appear in
 * annotation arguments and switch case labels. Inside each nested class all values share their
 * upper 16 bits, and the low 16 bits count up from 0x0001 in declaration order. The support
 * annotation on each field names the resource kind, so lint can flag an id handed to an API
 * expecting another kind.
 */
package com.miratia.client.launcher.ui;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The class has only static nested classes and no state or methods, so the implicit constructor
 * would yield an object with nothing on it; callers read ids as R2.kind.name, for example
 * R2.id.banner. Because each field is a constant variable, javac copies its number into every
 * class that reads it. If a value here changes, those classes must be recompiled, or they keep
 * using the old number.
 */
public final class R2 {
    /**
     * Holds a single id, 0x7f030001. The upper half 0x7f03 is its group word and differs from
     * every other group here, so an array id cannot equal an id from another group.
     */
    public static final class array {
        @ArrayRes
        public static final int sort_type_normal = 0x7f030001;
    }

    public static final class attr {
        @AttrRes
        public static final int animAlphaStart = 0x7f040001;
        @AttrRes
        public static final int animDuration = 0x7f040002;
        @AttrRes
        public static final int borderColor = 0x7f040003;
        @AttrRes
        public static final int borderRadius = 0x7f040004;
        @AttrRes
        public static final int borderWidth = 0x7f040005;
        @AttrRes
        public static final int border_inside_color = 0x7f040006;
        @AttrRes
        public static final int border_outside_color = 0x7f040007;
        @AttrRes
        public static final int border_thickness = 0x7f040008;
        @AttrRes
        public static final int collapseDrawable = 0x7f040009;
        @AttrRes
        public static final int contentLayout = 0x7f04000a;
        @AttrRes
        public static final int duration = 0x7f04000b;
        @AttrRes
        public static final int expandDrawable = 0x7f04000c;
        /**
         * The font entries that follow, from font at 0x7f04000d through fontWeight at 0x7f040015,
         * use nine consecutive entry numbers. So the numbers follow declaration order without gaps
         * here as well.
         */
        @AttrRes
        public static final int font = 0x7f04000d;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f04000e;
        @AttrRes
        public static final int fontProviderCerts = 0x7f04000f;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f040010;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f040011;
        @AttrRes
        public static final int fontProviderPackage = 0x7f040012;
        @AttrRes
        public static final int fontProviderQuery = 0x7f040013;
        @AttrRes
        public static final int fontStyle = 0x7f040014;
        @AttrRes
        public static final int fontWeight = 0x7f040015;
        /**
         * The grid entries run gridError 0x16, gridFocused 0x17 and gridNormal 0x18 in the low
         * half. Their relative order comes from the order of declaration, so comparing these ints
         * says nothing about what the attributes mean.
         */
        @AttrRes
        public static final int gridError = 0x7f040016;
        @AttrRes
        public static final int gridFocused = 0x7f040017;
        @AttrRes
        public static final int gridNormal = 0x7f040018;
        @AttrRes
        public static final int headerLayout = 0x7f040019;
        @AttrRes
        public static final int maxCollapsedLines = 0x7f04001a;
        @AttrRes
        public static final int passwordColor = 0x7f04001b;
        @AttrRes
        public static final int passwordLength = 0x7f04001c;
        @AttrRes
        public static final int passwordRadius = 0x7f04001d;
        @AttrRes
        public static final int passwordWidth = 0x7f04001e;
        /**
         * patternStyle is the last attribute entry, so the next unused number in this group is
         * 0x7f040020.
         */
        @AttrRes
        public static final int patternStyle = 0x7f04001f;
    }

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
    }

    public static final class color {
        @ColorRes
        public static final int accent = 0x7f060001;
        @ColorRes
        public static final int ad_time_bg = 0x7f060002;
        @ColorRes
        public static final int background = 0x7f060003;
        /**
         * The color ids black_alpha 0x04, black_text_22 0x05 and black_text_gray 0x06 differ only
         * in entry number. Any alpha or shade implied by a name is not encoded in the int.
         */
        @ColorRes
        public static final int black_alpha = 0x7f060004;
        @ColorRes
        public static final int black_text_22 = 0x7f060005;
        @ColorRes
        public static final int black_text_gray = 0x7f060006;
        @ColorRes
        public static final int chart_tag = 0x7f060007;
        @ColorRes
        public static final int default_bg = 0x7f060008;
        @ColorRes
        public static final int divider = 0x7f060009;
        @ColorRes
        public static final int divider_gold = 0x7f06000a;
        @ColorRes
        public static final int gray_divider_line = 0x7f06000b;
        @ColorRes
        public static final int gray_tabbar = 0x7f06000c;
        @ColorRes
        public static final int home_assets_blue = 0x7f06000d;
        @ColorRes
        public static final int home_assets_fix = 0x7f06000e;
        @ColorRes
        public static final int home_assets_red = 0x7f06000f;
        @ColorRes
        public static final int home_assets_yellow = 0x7f060010;
        @ColorRes
        public static final int home_bg = 0x7f060011;
        @ColorRes
        public static final int home_header_default_bg = 0x7f060012;
        @ColorRes
        public static final int home_tag_bg = 0x7f060013;
        @ColorRes
        public static final int icons = 0x7f060014;
        @ColorRes
        public static final int label_blue = 0x7f060015;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f060016;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f060017;
        @ColorRes
        public static final int portal_fix_indicator_color = 0x7f060018;
        @ColorRes
        public static final int primary = 0x7f060019;
        @ColorRes
        public static final int primary_light = 0x7f06001a;
        @ColorRes
        public static final int ripple_material_light = 0x7f06001b;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f06001c;
        @ColorRes
        public static final int segment_bar_des_txt = 0x7f06001d;
        /**
         * The segment_bar colors are numbered high 0x1e, low 0x1f, middle 0x20, very_high 0x21 and
         * very_low 0x22, following declaration order. Sorting these ints therefore does not rank
         * the levels their names suggest; code that picks a color per level needs an explicit
         * mapping.
         */
        @ColorRes
        public static final int segment_bar_high = 0x7f06001e;
        @ColorRes
        public static final int segment_bar_low = 0x7f06001f;
        @ColorRes
        public static final int segment_bar_middle = 0x7f060020;
        @ColorRes
        public static final int segment_bar_very_high = 0x7f060021;
        @ColorRes
        public static final int segment_bar_very_low = 0x7f060022;
        @ColorRes
        public static final int small_indicator = 0x7f060023;
        @ColorRes
        public static final int text_gold = 0x7f060024;
        @ColorRes
        public static final int text_label = 0x7f060025;
        @ColorRes
        public static final int text_primary = 0x7f060026;
        @ColorRes
        public static final int text_rise = 0x7f060027;
        @ColorRes
        public static final int text_secondary = 0x7f060028;
        @ColorRes
        public static final int text_secondary_light = 0x7f060029;
        /**
         * transparent is the id 0x7f06002a, not a color value. Comparing it with
         * Color.TRANSPARENT, which is 0, never matches until the id is resolved to its color.
         */
        @ColorRes
        public static final int transparent = 0x7f06002a;
        @ColorRes
        public static final int white = 0x7f06002b;
        /**
         * white_alpha_0_43 is 0x7f06002c and white_alpha_0_50 is 0x7f06002d. The digits in the
         * names do not appear in the ids, so no alpha can be read from the constant.
         */
        @ColorRes
        public static final int white_alpha_0_43 = 0x7f06002c;
        @ColorRes
        public static final int white_alpha_0_50 = 0x7f06002d;
        @ColorRes
        public static final int white_home_subtitle = 0x7f06002e;
    }

    /**
     * Holds 53 dimension ids, 0x7f080001 to 0x7f080035. The group words are not contiguous across
     * this file: color uses 0x7f06 and dimen uses 0x7f08, with nothing at 0x7f07. Arithmetic that
     * steps from one group into another does not land on a valid id.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 0x7f080001;
        @DimenRes
        public static final int btn_height = 0x7f080002;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080003;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080004;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080005;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080006;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080007;
        @DimenRes
        public static final int divider_height = 0x7f080008;
        @DimenRes
        public static final int guide_notice_height = 0x7f080009;
        @DimenRes
        public static final int home_item_margin = 0x7f08000a;
        @DimenRes
        public static final int home_portal_height = 0x7f08000b;
        @DimenRes
        public static final int home_portal_margin = 0x7f08000c;
        @DimenRes
        public static final int home_portal_width = 0x7f08000d;
        /**
         * The margin entries are in character order of their names, not numeric order. margin_32
         * is 0x12, margin_4 is 0x13, margin_40 is 0x14, margin_6 is 0x15 and margin_8 is 0x16, so
         * margin_4 sorts after margin_32 by id.
         */
        @DimenRes
        public static final int margin_10 = 0x7f08000e;
        @DimenRes
        public static final int margin_16 = 0x7f08000f;
        @DimenRes
        public static final int margin_20 = 0x7f080010;
        @DimenRes
        public static final int margin_24 = 0x7f080011;
        @DimenRes
        public static final int margin_32 = 0x7f080012;
        /**
         * margin_4 lies between margin_32 and margin_40 in id order, as traced above. Code that
         * iterates ids expecting ascending sizes would visit them out of size order.
         */
        @DimenRes
        public static final int margin_4 = 0x7f080013;
        @DimenRes
        public static final int margin_40 = 0x7f080014;
        @DimenRes
        public static final int margin_6 = 0x7f080015;
        @DimenRes
        public static final int margin_8 = 0x7f080016;
        /**
         * The notification_ dimension ids run without gaps from 0x17 to 0x25. They share only the
         * naming prefix with the notification_ colors and drawables; each group has its own number
         * range.
         */
        @DimenRes
        public static final int notification_action_icon_size = 0x7f080017;
        @DimenRes
        public static final int notification_action_text_size = 0x7f080018;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f080019;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f08001a;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f08001b;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f08001c;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f08001d;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f08001e;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f08001f;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f080020;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f080021;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f080022;
        @DimenRes
        public static final int notification_subtext_size = 0x7f080023;
        @DimenRes
        public static final int notification_top_pad = 0x7f080024;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f080025;
        /**
         * padding_10 and padding_20 are 0x26 and 0x27. Like the margin ids, their values are entry
         * numbers, and the sizes they stand for come only from resolving them.
         */
        @DimenRes
        public static final int padding_10 = 0x7f080026;
        @DimenRes
        public static final int padding_20 = 0x7f080027;
        @DimenRes
        public static final int primary_large = 0x7f080028;
        @DimenRes
        public static final int primary_middle = 0x7f080029;
        @DimenRes
        public static final int primary_small = 0x7f08002a;
        @DimenRes
        public static final int secondary_middle = 0x7f08002b;
        @DimenRes
        public static final int shape_rectangle_radius = 0x7f08002c;
        @DimenRes
        public static final int singleproductview_height = 0x7f08002d;
        @DimenRes
        public static final int singleproductview_padding = 0x7f08002e;
        @DimenRes
        public static final int smart_remind_height = 0x7f08002f;
        /**
         * The textsize ids run middle 0x30, small 0x31, xsmall 0x32 and xxsmall 0x33 by
         * declaration. A larger id does not mean a larger or smaller text size.
         */
        @DimenRes
        public static final int textsize_middle = 0x7f080030;
        @DimenRes
        public static final int textsize_small = 0x7f080031;
        @DimenRes
        public static final int textsize_xsmall = 0x7f080032;
        @DimenRes
        public static final int textsize_xxsmall = 0x7f080033;
        @DimenRes
        public static final int unimportant_middle = 0x7f080034;
        @DimenRes
        public static final int unimportant_small = 0x7f080035;
    }

    /**
     * Holds 117 drawable ids, 0x7f090001 to 0x7f090075. The last, miratia_vi_pic, follows
     * tab_zichan_icon_pressed at 0x74 even though its name would sort earlier. Entry numbers here
     * track declaration order rather than name order.
     */
    public static final class drawable {
        @DrawableRes
        public static final int ad_close = 0x7f090001;
        @DrawableRes
        public static final int arrow_right_round = 0x7f090002;
        @DrawableRes
        public static final int bg_accent_label_4_0 = 0x7f090003;
        @DrawableRes
        public static final int bg_assets_header = 0x7f090004;
        @DrawableRes
        public static final int bg_bonus_tip_bubble_down = 0x7f090005;
        @DrawableRes
        public static final int bg_btn_red = 0x7f090006;
        @DrawableRes
        public static final int bg_card_shadow = 0x7f090007;
        @DrawableRes
        public static final int bg_cposition_tag = 0x7f090008;
        @DrawableRes
        public static final int bg_gold_bottom_round_4_0 = 0x7f090009;
        @DrawableRes
        public static final int bg_gradient_red_round_32 = 0x7f09000a;
        @DrawableRes
        public static final int bg_gray_round_bottom_corner_3 = 0x7f09000b;
        @DrawableRes
        public static final int bg_gray_round_corner_3 = 0x7f09000c;
        @DrawableRes
        public static final int bg_home_assets_btn = 0x7f09000d;
        /**
         * The four bg_home_assets_card_lable_ variants take 0x0e through 0x11 and keep the
         * spelling lable. Code must reference them exactly as written, since a corrected spelling
         * names no field.
         */
        @DrawableRes
        public static final int bg_home_assets_card_lable_blue = 0x7f09000e;
        @DrawableRes
        public static final int bg_home_assets_card_lable_purple = 0x7f09000f;
        @DrawableRes
        public static final int bg_home_assets_card_lable_red = 0x7f090010;
        @DrawableRes
        public static final int bg_home_assets_card_lable_yellow = 0x7f090011;
        @DrawableRes
        public static final int bg_home_card_theme_orange = 0x7f090012;
        @DrawableRes
        public static final int bg_home_card_theme_red = 0x7f090013;
        @DrawableRes
        public static final int bg_home_card_theme_yellow = 0x7f090014;
        @DrawableRes
        public static final int bg_light_dark_half_round = 0x7f090015;
        @DrawableRes
        public static final int bg_light_gray_round_corner = 0x7f090016;
        @DrawableRes
        public static final int bg_outline_white_half_round = 0x7f090017;
        @DrawableRes
        public static final int bg_property_auth_tip = 0x7f090018;
        @DrawableRes
        public static final int bg_property_header_card = 0x7f090019;
        @DrawableRes
        public static final int bg_property_new = 0x7f09001a;
        @DrawableRes
        public static final int bg_property_risk_type = 0x7f09001b;
        @DrawableRes
        public static final int bg_property_risk_warning = 0x7f09001c;
        @DrawableRes
        public static final int bg_search_tv = 0x7f09001d;
        @DrawableRes
        public static final int bg_sign_dialog_bottom = 0x7f09001e;
        @DrawableRes
        public static final int bg_sign_dialog_item_double_label = 0x7f09001f;
        @DrawableRes
        public static final int bg_sign_dialog_top = 0x7f090020;
        @DrawableRes
        public static final int bg_vip = 0x7f090021;
        @DrawableRes
        public static final int bg_white_round_corner_3 = 0x7f090022;
        @DrawableRes
        public static final int cpositon_top_bg = 0x7f090023;
        /**
         * guide_page_1, guide_page_2 and guide_page_3 are 0x24, 0x25 and 0x26. They happen to be
         * consecutive, but nothing in the type guarantees it, so indexing by base plus offset
         * holds only while their order and neighbours stay as declared.
         */
        @DrawableRes
        public static final int guide_page_1 = 0x7f090024;
        @DrawableRes
        public static final int guide_page_2 = 0x7f090025;
        @DrawableRes
        public static final int guide_page_3 = 0x7f090026;
        @DrawableRes
        public static final int home_arrow_fold = 0x7f090027;
        @DrawableRes
        public static final int home_arrow_unfold = 0x7f090028;
        @DrawableRes
        public static final int home_arrow_white = 0x7f090029;
        @DrawableRes
        public static final int home_bubble_bg = 0x7f09002a;
        @DrawableRes
        public static final int home_bubble_bg_noarrow = 0x7f09002b;
        @DrawableRes
        public static final int home_card_assets_bg = 0x7f09002c;
        @DrawableRes
        public static final int home_close_eyes = 0x7f09002d;
        @DrawableRes
        public static final int home_diamond_img = 0x7f09002e;
        @DrawableRes
        public static final int home_guid = 0x7f09002f;
        @DrawableRes
        public static final int home_icon_coin_done = 0x7f090030;
        @DrawableRes
        public static final int home_icon_message = 0x7f090031;
        @DrawableRes
        public static final int home_icon_search = 0x7f090032;
        @DrawableRes
        public static final int home_icon_sign = 0x7f090033;
        @DrawableRes
        public static final int home_more_arrow_gray = 0x7f090034;
        @DrawableRes
        public static final int home_no_pic_header_bg = 0x7f090035;
        @DrawableRes
        public static final int home_open_eyes = 0x7f090036;
        @DrawableRes
        public static final int home_ticker_close = 0x7f090037;
        @DrawableRes
        public static final int ic_arrow_down_gray = 0x7f090038;
        @DrawableRes
        public static final int ic_arrow_fall = 0x7f090039;
        @DrawableRes
        public static final int ic_arrow_rate = 0x7f09003a;
        @DrawableRes
        public static final int ic_arrow_right_gray = 0x7f09003b;
        @DrawableRes
        public static final int ic_arrow_right_text_primary = 0x7f09003c;
        @DrawableRes
        public static final int ic_arrow_right_white = 0x7f09003d;
        @DrawableRes
        public static final int ic_arrow_up_gray = 0x7f09003e;
        @DrawableRes
        public static final int ic_avatar_default = 0x7f09003f;
        @DrawableRes
        public static final int ic_avatar_female = 0x7f090040;
        @DrawableRes
        public static final int ic_avatar_male = 0x7f090041;
        @DrawableRes
        public static final int ic_eye_close = 0x7f090042;
        @DrawableRes
        public static final int ic_eye_open = 0x7f090043;
        @DrawableRes
        public static final int ic_filter_none = 0x7f090044;
        @DrawableRes
        public static final int ic_message = 0x7f090045;
        @DrawableRes
        public static final int ic_property_fq_unlogin = 0x7f090046;
        @DrawableRes
        public static final int ic_search_white = 0x7f090047;
        @DrawableRes
        public static final int ic_setting = 0x7f090048;
        @DrawableRes
        public static final int ic_sign_dialog_item_flag = 0x7f090049;
        @DrawableRes
        public static final int icon_arrow_down = 0x7f09004a;
        @DrawableRes
        public static final int icon_gold_coin = 0x7f09004b;
        @DrawableRes
        public static final int icon_tab_boutique = 0x7f09004c;
        @DrawableRes
        public static final int icon_tab_discovery = 0x7f09004d;
        @DrawableRes
        public static final int icon_tab_property = 0x7f09004e;
        @DrawableRes
        public static final int icon_tab_today = 0x7f09004f;
        @DrawableRes
        public static final int no_net_error = 0x7f090050;
        @DrawableRes
        public static final int notification_action_background = 0x7f090051;
        @DrawableRes
        public static final int notification_bg = 0x7f090052;
        @DrawableRes
        public static final int notification_bg_low = 0x7f090053;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f090054;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090055;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f090056;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090057;
        @DrawableRes
        public static final int notification_icon_background = 0x7f090058;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090059;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f09005a;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f09005b;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f09005c;
        @DrawableRes
        public static final int pop_arrow_left = 0x7f09005d;
        @DrawableRes
        public static final int pop_arrow_right = 0x7f09005e;
        @DrawableRes
        public static final int pop_btn = 0x7f09005f;
        @DrawableRes
        public static final int pop_text_activity = 0x7f090060;
        @DrawableRes
        public static final int pop_text_bg = 0x7f090061;
        @DrawableRes
        public static final int pop_text_card = 0x7f090062;
        @DrawableRes
        public static final int pop_text_fund = 0x7f090063;
        @DrawableRes
        public static final int pop_text_img = 0x7f090064;
        @DrawableRes
        public static final int selector_bg_sign_dialog_item = 0x7f090065;
        @DrawableRes
        public static final int selector_bg_sign_dialog_item_count = 0x7f090066;
        @DrawableRes
        public static final int selector_tab_text = 0x7f090067;
        @DrawableRes
        public static final int selector_text_sign_dialog_item_count = 0x7f090068;
        @DrawableRes
        public static final int selector_text_sign_dialog_item_day = 0x7f090069;
        @DrawableRes
        public static final int shape_ad_jump_bg = 0x7f09006a;
        @DrawableRes
        public static final int shape_dialog_bg_common = 0x7f09006b;
        @DrawableRes
        public static final int shape_point_bg = 0x7f09006c;
        /**
         * Each tab icon is followed by its pressed variant at the next entry number:
         * tab_discovery_icon 0x6d and pressed 0x6e, tab_fund_icon 0x6f and 0x70, tab_home_icon
         * 0x71 and 0x72, tab_zichan_icon 0x73 and 0x74. These are separate ids; no id for one
         * state is derived from the other.
         */
        @DrawableRes
        public static final int tab_discovery_icon = 0x7f09006d;
        @DrawableRes
        public static final int tab_discovery_icon_pressed = 0x7f09006e;
        @DrawableRes
        public static final int tab_fund_icon = 0x7f09006f;
        @DrawableRes
        public static final int tab_fund_icon_pressed = 0x7f090070;
        @DrawableRes
        public static final int tab_home_icon = 0x7f090071;
        @DrawableRes
        public static final int tab_home_icon_pressed = 0x7f090072;
        @DrawableRes
        public static final int tab_zichan_icon = 0x7f090073;
        @DrawableRes
        public static final int tab_zichan_icon_pressed = 0x7f090074;
        /**
         * As the last drawable, this entry sets the next unused number in the group to 0x7f090076.
         */
        @DrawableRes
        public static final int miratia_vi_pic = 0x7f090075;
    }

    public static final class id {
        @IdRes
        public static final int action_container = 0x7f0c0001;
        @IdRes
        public static final int action_divider = 0x7f0c0002;
        @IdRes
        public static final int action_image = 0x7f0c0003;
        @IdRes
        public static final int action_text = 0x7f0c0004;
        @IdRes
        public static final int actions = 0x7f0c0005;
        @IdRes
        public static final int arrow_iv = 0x7f0c0006;
        @IdRes
        public static final int assetItemFix = 0x7f0c0007;
        @IdRes
        public static final int assetItemFixPlus = 0x7f0c0008;
        @IdRes
        public static final int assetItemStock = 0x7f0c0009;
        @IdRes
        public static final int assetItemWallet = 0x7f0c000a;
        @IdRes
        public static final int assets_container = 0x7f0c000b;
        @IdRes
        public static final int async = 0x7f0c000c;
        @IdRes
        public static final int auth_tip_tv = 0x7f0c000d;
        @IdRes
        public static final int avatar_iv = 0x7f0c000e;
        @IdRes
        public static final int banner = 0x7f0c000f;
        @IdRes
        public static final int banner_iv = 0x7f0c0010;
        @IdRes
        public static final int banner_root = 0x7f0c0011;
        @IdRes
        public static final int blocking = 0x7f0c0012;
        @IdRes
        public static final int bonus_tip_tv = 0x7f0c0013;
        @IdRes
        public static final int bottom_btn = 0x7f0c0014;
        @IdRes
        public static final int bottom_container = 0x7f0c0015;
        @IdRes
        public static final int bottom_image = 0x7f0c0016;
        @IdRes
        public static final int bottom_text = 0x7f0c0017;
        @IdRes
        public static final int btn = 0x7f0c0018;
        /**
         * bubbleConatiner is spelled as shown and maps to 0x7f0c0019. Layout lookups and bindings
         * must use this exact field name.
         */
        @IdRes
        public static final int bubbleConatiner = 0x7f0c0019;
        @IdRes
        public static final int bubble_iv = 0x7f0c001a;
        @IdRes
        public static final int cancel_btn = 0x7f0c001b;
        @IdRes
        public static final int chronometer = 0x7f0c001c;
        @IdRes
        public static final int client_bg = 0x7f0c001d;
        @IdRes
        public static final int close_iv = 0x7f0c001e;
        @IdRes
        public static final int coin_counts_tv = 0x7f0c001f;
        @IdRes
        public static final int container = 0x7f0c0020;
        @IdRes
        public static final int content_layout = 0x7f0c0021;
        @IdRes
        public static final int content_tv = 0x7f0c0022;
        @IdRes
        public static final int content_view = 0x7f0c0023;
        @IdRes
        public static final int coordinator_layout = 0x7f0c0024;
        @IdRes
        public static final int copyrightMarkLayout = 0x7f0c0025;
        @IdRes
        public static final int corner_tag = 0x7f0c0026;
        @IdRes
        public static final int count_tv = 0x7f0c0027;
        @IdRes
        public static final int covered_layout = 0x7f0c0028;
        @IdRes
        public static final int current_item_view = 0x7f0c0029;
        @IdRes
        public static final int days_tv = 0x7f0c002a;
        @IdRes
        public static final int des_tv = 0x7f0c002b;
        @IdRes
        public static final int dev_tv = 0x7f0c002c;
        /**
         * This view id divider is 0x7f0c002d, while the color named divider is 0x7f060009. The
         * nested classes keep the two apart; R2.id.divider and R2.color.divider are unrelated
         * numbers.
         */
        @IdRes
        public static final int divider = 0x7f0c002d;
        @IdRes
        public static final int dividerView = 0x7f0c002e;
        @IdRes
        public static final int divider_1 = 0x7f0c002f;
        @IdRes
        public static final int divider_2 = 0x7f0c0030;
        @IdRes
        public static final int divider_3 = 0x7f0c0031;
        @IdRes
        public static final int expanded_tv = 0x7f0c0032;
        @IdRes
        public static final int eye_iv = 0x7f0c0033;
        @IdRes
        public static final int fab = 0x7f0c0034;
        @IdRes
        public static final int flag_iv = 0x7f0c0035;
        @IdRes
        public static final int forever = 0x7f0c0036;
        @IdRes
        public static final int fq_unlogin_iv = 0x7f0c0037;
        @IdRes
        public static final int functions_view = 0x7f0c0038;
        @IdRes
        public static final int header_layout = 0x7f0c0039;
        @IdRes
        public static final int holeLayout = 0x7f0c003a;
        @IdRes
        public static final int home_container = 0x7f0c003b;
        @IdRes
        public static final int home_page_list = 0x7f0c003c;
        @IdRes
        public static final int hori_rcmd_list = 0x7f0c003d;
        @IdRes
        public static final int hot_spot_logo = 0x7f0c003e;
        @IdRes
        public static final int hot_spot_notice = 0x7f0c003f;
        @IdRes
        public static final int ico_iv = 0x7f0c0040;
        @IdRes
        public static final int icon = 0x7f0c0041;
        @IdRes
        public static final int icon_group = 0x7f0c0042;
        @IdRes
        public static final int icon_iv = 0x7f0c0043;
        @IdRes
        public static final int icon_left = 0x7f0c0044;
        @IdRes
        public static final int icon_right_1 = 0x7f0c0045;
        @IdRes
        public static final int icon_right_2 = 0x7f0c0046;
        @IdRes
        public static final int icon_right_bottom_1 = 0x7f0c0047;
        @IdRes
        public static final int id_banner_tv = 0x7f0c0048;
        @IdRes
        public static final int image = 0x7f0c0049;
        @IdRes
        public static final int img = 0x7f0c004a;
        @IdRes
        public static final int imgArrow = 0x7f0c004b;
        @IdRes
        public static final int imgBg = 0x7f0c004c;
        @IdRes
        public static final int imgEye = 0x7f0c004d;
        @IdRes
        public static final int imgLable = 0x7f0c004e;
        @IdRes
        public static final int imgSmartRemindIcon = 0x7f0c004f;
        @IdRes
        public static final int imgTopDiamond = 0x7f0c0050;
        @IdRes
        public static final int imgView = 0x7f0c0051;
        @IdRes
        public static final int increase_tv = 0x7f0c0052;
        @IdRes
        public static final int index_iv = 0x7f0c0053;
        @IdRes
        public static final int index_name_tv = 0x7f0c0054;
        @IdRes
        public static final int index_tv = 0x7f0c0055;
        @IdRes
        public static final int indicator = 0x7f0c0056;
        @IdRes
        public static final int info = 0x7f0c0057;
        @IdRes
        public static final int italic = 0x7f0c0058;
        @IdRes
        public static final int item_container = 0x7f0c0059;
        @IdRes
        public static final int item_main_pager = 0x7f0c005a;
        @IdRes
        public static final int item_main_title = 0x7f0c005b;
        @IdRes
        public static final int item_sub_title = 0x7f0c005c;
        @IdRes
        public static final int item_title = 0x7f0c005d;
        @IdRes
        public static final int iv_hole = 0x7f0c005e;
        @IdRes
        public static final int jumpLayout = 0x7f0c005f;
        @IdRes
        public static final int know_button = 0x7f0c0060;
        @IdRes
        public static final int layout1 = 0x7f0c0061;
        @IdRes
        public static final int layout2 = 0x7f0c0062;
        @IdRes
        public static final int layoutBtn = 0x7f0c0063;
        @IdRes
        public static final int layoutCenter = 0x7f0c0064;
        @IdRes
        public static final int layoutChart = 0x7f0c0065;
        @IdRes
        public static final int layoutContainer = 0x7f0c0066;
        @IdRes
        public static final int layoutContent = 0x7f0c0067;
        @IdRes
        public static final int layoutMainTitle = 0x7f0c0068;
        @IdRes
        public static final int layoutParent = 0x7f0c0069;
        @IdRes
        public static final int layoutSmartRemind = 0x7f0c006a;
        @IdRes
        public static final int layoutTab = 0x7f0c006b;
        @IdRes
        public static final int layoutTotalAsset = 0x7f0c006c;
        @IdRes
        public static final int layoutType1 = 0x7f0c006d;
        @IdRes
        public static final int layoutType2 = 0x7f0c006e;
        @IdRes
        public static final int left_layout = 0x7f0c006f;
        @IdRes
        public static final int left_text_main = 0x7f0c0070;
        @IdRes
        public static final int left_text_sub = 0x7f0c0071;
        @IdRes
        public static final int level_tip_layout = 0x7f0c0072;
        @IdRes
        public static final int level_tip_tv = 0x7f0c0073;
        @IdRes
        public static final int level_tv = 0x7f0c0074;
        @IdRes
        public static final int line1 = 0x7f0c0075;
        @IdRes
        public static final int line3 = 0x7f0c0076;
        @IdRes
        public static final int list_view = 0x7f0c0077;
        @IdRes
        public static final int lottieAnimationView = 0x7f0c0078;
        @IdRes
        public static final int main_image = 0x7f0c0079;
        @IdRes
        public static final int main_rate = 0x7f0c007a;
        @IdRes
        public static final int main_rate_desc = 0x7f0c007b;
        @IdRes
        public static final int main_title = 0x7f0c007c;
        @IdRes
        public static final int more_content = 0x7f0c007d;
        @IdRes
        public static final int more_tv = 0x7f0c007e;
        @IdRes
        public static final int msg_iv = 0x7f0c007f;
        @IdRes
        public static final int multiple_tv = 0x7f0c0080;
        @IdRes
        public static final int name_tv = 0x7f0c0081;
        @IdRes
        public static final int new_tv = 0x7f0c0082;
        @IdRes
        public static final int next_item_view = 0x7f0c0083;
        @IdRes
        public static final int nick_name_tv = 0x7f0c0084;
        @IdRes
        public static final int normal = 0x7f0c0085;
        /**
         * noticeView 0x86 and notice_view 0x87 are distinct ids despite similar names. A view
         * tagged with one is not found by looking up the other.
         */
        @IdRes
        public static final int noticeView = 0x7f0c0086;
        @IdRes
        public static final int notice_view = 0x7f0c0087;
        @IdRes
        public static final int notification_background = 0x7f0c0088;
        @IdRes
        public static final int notification_main_column = 0x7f0c0089;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c008a;
        @IdRes
        public static final int pager_wrapper = 0x7f0c008b;
        @IdRes
        public static final int pic_rcmd_list = 0x7f0c008c;
        @IdRes
        public static final int pie_chart_view = 0x7f0c008d;
        @IdRes
        public static final int point_location_tv = 0x7f0c008e;
        @IdRes
        public static final int portal_icon_1 = 0x7f0c008f;
        @IdRes
        public static final int portal_text_1 = 0x7f0c0090;
        @IdRes
        public static final int product_1 = 0x7f0c0091;
        @IdRes
        public static final int product_2 = 0x7f0c0092;
        @IdRes
        public static final int product_3 = 0x7f0c0093;
        @IdRes
        public static final int product_view = 0x7f0c0094;
        @IdRes
        public static final int pub_time = 0x7f0c0095;
        @IdRes
        public static final int rate_iv = 0x7f0c0096;
        @IdRes
        public static final int rate_tv = 0x7f0c0097;
        @IdRes
        public static final int ratio_iv = 0x7f0c0098;
        @IdRes
        public static final int recyclerView = 0x7f0c0099;
        @IdRes
        public static final int refresh_layout = 0x7f0c009a;
        @IdRes
        public static final int right_icon = 0x7f0c009b;
        @IdRes
        public static final int right_image = 0x7f0c009c;
        @IdRes
        public static final int right_layout = 0x7f0c009d;
        @IdRes
        public static final int right_side = 0x7f0c009e;
        @IdRes
        public static final int right_text_main = 0x7f0c009f;
        @IdRes
        public static final int right_text_sub = 0x7f0c00a0;
        @IdRes
        public static final int risk_type_tv = 0x7f0c00a1;
        @IdRes
        public static final int root_view = 0x7f0c00a2;
        @IdRes
        public static final int scene_rcmd_list = 0x7f0c00a3;
        @IdRes
        public static final int scrollBar = 0x7f0c00a4;
        @IdRes
        public static final int search_view = 0x7f0c00a5;
        @IdRes
        public static final int segmentBar = 0x7f0c00a6;
        @IdRes
        public static final int setting_iv = 0x7f0c00a7;
        @IdRes
        public static final int shadow_layout = 0x7f0c00a8;
        @IdRes
        public static final int single_product = 0x7f0c00a9;
        /**
         * sock_market_view is 0xaa and stock_market_layout is 0xac, two separate ids. The first
         * keeps its spelling, which differs from the second's prefix.
         */
        @IdRes
        public static final int sock_market_view = 0x7f0c00aa;
        @IdRes
        public static final int space_view = 0x7f0c00ab;
        @IdRes
        public static final int stock_market_layout = 0x7f0c00ac;
        @IdRes
        public static final int sub_title = 0x7f0c00ad;
        @IdRes
        public static final int sub_title_tv = 0x7f0c00ae;
        @IdRes
        public static final int submit_btn = 0x7f0c00af;
        @IdRes
        public static final int switch_view = 0x7f0c00b0;
        @IdRes
        public static final int tab_layout = 0x7f0c00b1;
        @IdRes
        public static final int tab_layout_view = 0x7f0c00b2;
        @IdRes
        public static final int tag_img = 0x7f0c00b3;
        @IdRes
        public static final int tag_img_1 = 0x7f0c00b4;
        /**
         * tagsContainer 0xb5 and tags_container 0xb6 are likewise distinct ids, so each must match
         * the id used where the view is declared.
         */
        @IdRes
        public static final int tagsContainer = 0x7f0c00b5;
        @IdRes
        public static final int tags_container = 0x7f0c00b6;
        @IdRes
        public static final int text = 0x7f0c00b7;
        @IdRes
        public static final int text2 = 0x7f0c00b8;
        @IdRes
        public static final int text_tv = 0x7f0c00b9;
        /**
         * miratiaWebView takes 0xba, between text_tv at 0xb9 and time at 0xbb, against name order.
         * This confirms the id numbers in this group follow declaration order.
         */
        @IdRes
        public static final int miratiaWebView = 0x7f0c00ba;
        @IdRes
        public static final int time = 0x7f0c00bb;
        @IdRes
        public static final int timeTextView = 0x7f0c00bc;
        @IdRes
        public static final int tip1_tv = 0x7f0c00bd;
        @IdRes
        public static final int tip2_tv = 0x7f0c00be;
        @IdRes
        public static final int title = 0x7f0c00bf;
        @IdRes
        public static final int title1 = 0x7f0c00c0;
        @IdRes
        public static final int title2 = 0x7f0c00c1;
        @IdRes
        public static final int title_container = 0x7f0c00c2;
        @IdRes
        public static final int title_layout = 0x7f0c00c3;
        @IdRes
        public static final int title_tv = 0x7f0c00c4;
        @IdRes
        public static final int tool_bar = 0x7f0c00c5;
        @IdRes
        public static final int top_bar = 0x7f0c00c6;
        @IdRes
        public static final int top_iv = 0x7f0c00c7;
        @IdRes
        public static final int total_assets_container = 0x7f0c00c8;
        @IdRes
        public static final int tvAssets = 0x7f0c00c9;
        @IdRes
        public static final int tvBottom = 0x7f0c00ca;
        @IdRes
        public static final int tvBtnLable = 0x7f0c00cb;
        @IdRes
        public static final int tvChartTag = 0x7f0c00cc;
        @IdRes
        public static final int tvContent = 0x7f0c00cd;
        @IdRes
        public static final int tvIndexName = 0x7f0c00ce;
        @IdRes
        public static final int tvMore = 0x7f0c00cf;
        @IdRes
        public static final int tvName = 0x7f0c00d0;
        @IdRes
        public static final int tvNewProfit = 0x7f0c00d1;
        @IdRes
        public static final int tvNewProfitTag = 0x7f0c00d2;
        @IdRes
        public static final int tvPoint = 0x7f0c00d3;
        @IdRes
        public static final int tvProfit = 0x7f0c00d4;
        @IdRes
        public static final int tvSkip = 0x7f0c00d5;
        @IdRes
        public static final int tvSubTitle = 0x7f0c00d6;
        @IdRes
        public static final int tvTitle = 0x7f0c00d7;
        @IdRes
        public static final int tvTotalAssets = 0x7f0c00d8;
        @IdRes
        public static final int tvTotalAssetsTag = 0x7f0c00d9;
        @IdRes
        public static final int tvTotalProfit = 0x7f0c00da;
        @IdRes
        public static final int tvTotalProfitTag = 0x7f0c00db;
        @IdRes
        public static final int tvValuePercent = 0x7f0c00dc;
        @IdRes
        public static final int user_info_layout = 0x7f0c00dd;
        @IdRes
        public static final int viewBg = 0x7f0c00de;
        /**
         * view_pager is the last view id, 0x7f0c00df. Its low half, 223, equals the count of ids
         * in this group.
         */
        @IdRes
        public static final int view_pager = 0x7f0c00df;
    }

    public static final class integer {
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d0001;
    }

    public static final class string {
        @StringRes
        public static final int agree = 0x7f150001;
        @StringRes
        public static final int all_fund = 0x7f150002;
        @StringRes
        public static final int assets_hidden = 0x7f150003;
        @StringRes
        public static final int auth = 0x7f150004;
        @StringRes
        public static final int bind_card_now = 0x7f150005;
        @StringRes
        public static final int boutique = 0x7f150006;
        @StringRes
        public static final int buy_right_now = 0x7f150007;
        @StringRes
        public static final int click_exit = 0x7f150008;
        /**
         * data_erro keeps this spelling, so code must reference it as written.
         */
        @StringRes
        public static final int data_erro = 0x7f150009;
        @StringRes
        public static final int devmode = 0x7f15000a;
        @StringRes
        public static final int dialog_sign_today_coin = 0x7f15000b;
        @StringRes
        public static final int disagree_for_now = 0x7f15000c;
        @StringRes
        public static final int discovery = 0x7f15000d;
        @StringRes
        public static final int enjoy_more_service = 0x7f15000e;
        @StringRes
        public static final int fix_income = 0x7f15000f;
        @StringRes
        public static final int fix_income_plus = 0x7f150010;
        @StringRes
        public static final int fund_financial = 0x7f150011;
        @StringRes
        public static final int home = 0x7f150012;
        @StringRes
        public static final int hong_wallet = 0x7f150013;
        @StringRes
        public static final int know_now = 0x7f150014;
        @StringRes
        public static final int login_and_register = 0x7f150015;
        @StringRes
        public static final int login_or_register = 0x7f150016;
        @StringRes
        public static final int lowvalue_percent = 0x7f150017;
        @StringRes
        public static final int market_quotations_info = 0x7f150018;
        @StringRes
        public static final int mine = 0x7f150019;
        @StringRes
        public static final int modify_nickname = 0x7f15001a;
        @StringRes
        public static final int more_funny_content = 0x7f15001b;
        /**
         * mr is 0x7f15001c and ms is 0x7f15001d, two consecutive string ids.
         */
        @StringRes
        public static final int mr = 0x7f15001c;
        @StringRes
        public static final int ms = 0x7f15001d;
        @StringRes
        public static final int my_concerns = 0x7f15001e;
        @StringRes
        public static final int need_risk = 0x7f15001f;
        @StringRes
        public static final int need_update_info = 0x7f150020;
        @StringRes
        public static final int net_load_fail = 0x7f150021;
        @StringRes
        public static final int new_profit = 0x7f150022;
        @StringRes
        public static final int nick_name_prefix = 0x7f150023;
        @StringRes
        public static final int no_net_top_quote_1 = 0x7f150024;
        @StringRes
        public static final int no_net_top_quote_2 = 0x7f150025;
        @StringRes
        public static final int no_net_top_quote_3 = 0x7f150026;
        @StringRes
        public static final int nodata = 0x7f150027;
        @StringRes
        public static final int now_appraisement = 0x7f150028;
        @StringRes
        public static final int point_content = 0x7f150029;
        @StringRes
        public static final int property_auth_tip = 0x7f15002a;
        @StringRes
        public static final int property_header_tip_1 = 0x7f15002b;
        @StringRes
        public static final int property_header_tip_2 = 0x7f15002c;
        @StringRes
        public static final int reload = 0x7f15002d;
        @StringRes
        public static final int risk_overdue = 0x7f15002e;
        @StringRes
        public static final int search_tip = 0x7f15002f;
        @StringRes
        public static final int skip = 0x7f150030;
        /**
         * This string id, 0x7f150031, and the integer status_bar_notification_info_maxnum are in
         * different groups with different group words. Any pairing of the two resources has to
         * happen in the code that resolves them, not in these numbers.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f150031;
        @StringRes
        public static final int stock = 0x7f150032;
        @StringRes
        public static final int total_assets = 0x7f150033;
        @StringRes
        public static final int total_assets_yuan = 0x7f150034;
        @StringRes
        public static final int total_profit = 0x7f150035;
        @StringRes
        public static final int unit_day = 0x7f150036;
        /**
         * unit_day 0x36, unit_multiple 0x37 and unit_plus 0x38 close the group. unit_plus is the
         * 56th entry, so the next unused string id here is 0x7f150039.
         */
        @StringRes
        public static final int unit_multiple = 0x7f150037;
        @StringRes
        public static final int unit_plus = 0x7f150038;
    }
}
