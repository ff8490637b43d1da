/*
 * Holds integer constants for Android resources, grouped into nested classes by resource kind:
 * attributes, booleans, colours, dimensions, drawables, view ids, integers and strings. Each field
 * is a static final int set from a literal, so Java treats it as a compile-time constant. That
 * lets it appear in annotation arguments and switch case labels, but its value is also copied into
 * every class that reads it, so a changed value reaches callers only after they are recompiled.
 * Each field carries the matching support annotation, which lets lint flag, say, a colour id
 * passed where a string id is expected. There are no methods, mutable state or call order; the
 * class is only read.
 */
package com.miratia.client.familyfund.app;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The outer class has no fields of its own; each nested class holds one resource kind and is read
 * as R2.kind.name, for example R2.id.webView. No two constants in the whole class share a value,
 * because the groups use ranges that never overlap: attr spans 922812416 to 922812433, drawable
 * 922877952 to 922877982, string 923009024 to 923009044, bool 923074560, dimen 923140096 to
 * 923140148, color 923205632 to 923205664, id 923336704 to 923336775, and integer 923402240 to
 * 923402241.
 */
public final class R2 {
    /**
     * Attribute ids: 18 constants that fill 922812416 through 922812433 with no gap and no repeat.
     * Fields are listed in name order, not value order. fontProviderAuthority holds the lowest
     * value, 922812416, and fastScrollHorizontalTrackDrawable the highest, 922812433, so comparing
     * two values says nothing about how their names sort.
     */
    public static final class attr {
        @AttrRes
        public static final int fastScrollEnabled = 922812429;
        /**
         * The fastScroll entries show the mismatch between name order and value order:
         * fastScrollEnabled is 922812429, the two vertical drawables take 922812430 and 922812431,
         * and the two horizontal drawables, listed first, take 922812432 and 922812433.
         */
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 922812432;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 922812433;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 922812430;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 922812431;
        @AttrRes
        public static final int font = 922812423;
        @AttrRes
        public static final int fontProviderAuthority = 922812416;
        @AttrRes
        public static final int fontProviderCerts = 922812419;
        @AttrRes
        public static final int fontProviderFetchStrategy = 922812420;
        @AttrRes
        public static final int fontProviderFetchTimeout = 922812421;
        @AttrRes
        public static final int fontProviderPackage = 922812417;
        @AttrRes
        public static final int fontProviderQuery = 922812418;
        @AttrRes
        public static final int fontStyle = 922812422;
        @AttrRes
        public static final int fontWeight = 922812424;
        @AttrRes
        public static final int layoutManager = 922812425;
        @AttrRes
        public static final int reverseLayout = 922812427;
        @AttrRes
        public static final int spanCount = 922812426;
        @AttrRes
        public static final int stackFromEnd = 922812428;
    }

    /**
     * The only boolean resource id here. BoolRes lets lint check that it reaches a boolean lookup
     * such as Resources.getBoolean rather than a lookup for another resource kind.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 923074560;
    }

    /**
     * Colour ids: 33 constants that fill 923205632 through 923205664 with no repeat. ColorRes
     * marks them as resource ids, not ARGB colour values. Passing one straight to a method that
     * takes a colour int compiles but paints the wrong colour, and lint reports it, so resolve the
     * id through the resources first.
     */
    public static final class color {
        @ColorRes
        public static final int accent = 923205633;
        @ColorRes
        public static final int background = 923205634;
        @ColorRes
        public static final int background_label = 923205635;
        @ColorRes
        public static final int black = 923205636;
        @ColorRes
        public static final int black_text = 923205637;
        @ColorRes
        public static final int black_text_22 = 923205638;
        @ColorRes
        public static final int black_text_gray = 923205639;
        @ColorRes
        public static final int btn_enable = 923205640;
        @ColorRes
        public static final int default_bg = 923205641;
        @ColorRes
        public static final int divider = 923205642;
        @ColorRes
        public static final int divider_bottom = 923205643;
        @ColorRes
        public static final int gray_divider_line = 923205644;
        @ColorRes
        public static final int icons = 923205645;
        /**
         * This entry sits among the notification names in alphabetical order but holds the lowest
         * colour value, 923205632, one below accent at 923205633. Every other colour entry runs in
         * name order from 923205633 upward.
         */
        @ColorRes
        public static final int notification_action_color_filter = 923205632;
        @ColorRes
        public static final int notification_icon_bg_color = 923205646;
        @ColorRes
        public static final int notification_material_background_media_default_color = 923205647;
        @ColorRes
        public static final int operation_orange = 923205648;
        @ColorRes
        public static final int primary = 923205649;
        @ColorRes
        public static final int primary_blue = 923205650;
        @ColorRes
        public static final int primary_text_default_material_dark = 923205651;
        @ColorRes
        public static final int ripple_material_light = 923205652;
        @ColorRes
        public static final int secondary_text_default_material_dark = 923205653;
        @ColorRes
        public static final int secondary_text_default_material_light = 923205654;
        @ColorRes
        public static final int text_bg = 923205655;
        @ColorRes
        public static final int text_fall = 923205656;
        @ColorRes
        public static final int text_label = 923205657;
        @ColorRes
        public static final int text_primary = 923205658;
        @ColorRes
        public static final int text_rise = 923205659;
        @ColorRes
        public static final int text_secondary = 923205660;
        @ColorRes
        public static final int text_secondary_light = 923205661;
        @ColorRes
        public static final int today_profit_orange = 923205662;
        @ColorRes
        public static final int transparent = 923205663;
        @ColorRes
        public static final int white = 923205664;
    }

    /**
     * Dimension ids: 53 constants that fill 923140096 through 923140148. The four lowest values,
     * 923140096 to 923140099, belong to notification entries listed further down, so the first
     * field, actionbar_size, starts at 923140100. These are ids, so read the size through the
     * resources rather than using the number as pixels.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 923140100;
        @DimenRes
        public static final int btn_height = 923140101;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 923140102;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 923140103;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 923140104;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 923140105;
        @DimenRes
        public static final int compat_control_corner_material = 923140106;
        @DimenRes
        public static final int divider_height = 923140107;
        @DimenRes
        public static final int fastscroll_default_thickness = 923140108;
        @DimenRes
        public static final int fastscroll_margin = 923140109;
        @DimenRes
        public static final int fastscroll_minimum_range = 923140110;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 923140111;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 923140112;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 923140113;
        /**
         * The margin names sort as text, not as numbers, so margin_4 comes after margin_24 and
         * margin_8 comes after margin_48. Their values follow this listing, running from margin_10
         * at 923140114 to margin_8 at 923140122, so the value order does not match the size the
         * name suggests.
         */
        @DimenRes
        public static final int margin_10 = 923140114;
        @DimenRes
        public static final int margin_12 = 923140115;
        @DimenRes
        public static final int margin_16 = 923140116;
        @DimenRes
        public static final int margin_20 = 923140117;
        @DimenRes
        public static final int margin_24 = 923140118;
        @DimenRes
        public static final int margin_4 = 923140119;
        @DimenRes
        public static final int margin_40 = 923140120;
        @DimenRes
        public static final int margin_48 = 923140121;
        @DimenRes
        public static final int margin_8 = 923140122;
        @DimenRes
        public static final int notification_action_icon_size = 923140123;
        @DimenRes
        public static final int notification_action_text_size = 923140124;
        @DimenRes
        public static final int notification_big_circle_margin = 923140125;
        @DimenRes
        public static final int notification_content_margin_start = 923140097;
        @DimenRes
        public static final int notification_large_icon_height = 923140126;
        @DimenRes
        public static final int notification_large_icon_width = 923140127;
        @DimenRes
        public static final int notification_main_column_padding_top = 923140098;
        @DimenRes
        public static final int notification_media_narrow_margin = 923140099;
        @DimenRes
        public static final int notification_right_icon_size = 923140128;
        /**
         * This entry holds the lowest dimension value, 923140096, even though it is listed near
         * the end of the notification entries.
         */
        @DimenRes
        public static final int notification_right_side_padding_top = 923140096;
        @DimenRes
        public static final int notification_small_icon_background_padding = 923140129;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 923140130;
        @DimenRes
        public static final int notification_subtext_size = 923140131;
        @DimenRes
        public static final int notification_top_pad = 923140132;
        @DimenRes
        public static final int notification_top_pad_large_text = 923140133;
        @DimenRes
        public static final int primary_large = 923140134;
        @DimenRes
        public static final int primary_middle = 923140135;
        @DimenRes
        public static final int primary_small = 923140136;
        @DimenRes
        public static final int secondary_large = 923140137;
        @DimenRes
        public static final int secondary_middle = 923140138;
        @DimenRes
        public static final int shape_rectangle_radius = 923140139;
        @DimenRes
        public static final int textsize_large = 923140140;
        @DimenRes
        public static final int textsize_middle = 923140141;
        @DimenRes
        public static final int textsize_small = 923140142;
        @DimenRes
        public static final int textsize_xlarge_24dp = 923140143;
        @DimenRes
        public static final int textsize_xsmall = 923140144;
        @DimenRes
        public static final int textsize_xxlarge = 923140145;
        @DimenRes
        public static final int textsize_xxsmall = 923140146;
        @DimenRes
        public static final int unimportant_middle = 923140147;
        @DimenRes
        public static final int unimportant_small = 923140148;
    }

    /**
     * Drawable ids: 31 constants that fill 922877952 through 922877982 with no repeat. Values
     * follow name order up to notification_icon_background at 922877977. After that,
     * notification_tile_bg, notify_panel_notification_icon_bg and share_gray take 922877978 to
     * 922877980, while the two notification_template entries listed before them hold the top
     * values, 922877981 and 922877982.
     */
    public static final class drawable {
        @DrawableRes
        public static final int back_gray_icon = 922877952;
        @DrawableRes
        public static final int bg_btn_blue = 922877953;
        @DrawableRes
        public static final int bg_btn_blue_rounded = 922877954;
        @DrawableRes
        public static final int bg_btn_default = 922877955;
        @DrawableRes
        public static final int bg_btn_grey = 922877956;
        @DrawableRes
        public static final int bg_btn_orange_rounded = 922877957;
        @DrawableRes
        public static final int bg_eduction_start = 922877958;
        @DrawableRes
        public static final int bg_pension_start = 922877959;
        @DrawableRes
        public static final int divider_red = 922877960;
        @DrawableRes
        public static final int family_bg = 922877961;
        @DrawableRes
        public static final int ic_arrow_right_gray = 922877962;
        @DrawableRes
        public static final int ic_back_white = 922877963;
        @DrawableRes
        public static final int ic_collect = 922877964;
        @DrawableRes
        public static final int ic_deal_channel_tip_blue = 922877965;
        @DrawableRes
        public static final int ic_plan_help = 922877966;
        @DrawableRes
        public static final int ic_share = 922877967;
        @DrawableRes
        public static final int img_edu_plan_splash = 922877968;
        @DrawableRes
        public static final int img_pension_splash = 922877969;
        @DrawableRes
        public static final int notification_action_background = 922877970;
        @DrawableRes
        public static final int notification_bg = 922877971;
        @DrawableRes
        public static final int notification_bg_low = 922877972;
        @DrawableRes
        public static final int notification_bg_low_normal = 922877973;
        @DrawableRes
        public static final int notification_bg_low_pressed = 922877974;
        @DrawableRes
        public static final int notification_bg_normal = 922877975;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 922877976;
        @DrawableRes
        public static final int notification_icon_background = 922877977;
        /**
         * This entry is listed before notification_tile_bg but holds 922877981, a value above
         * every entry that follows it except its template neighbour at 922877982.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 922877981;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 922877982;
        @DrawableRes
        public static final int notification_tile_bg = 922877978;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 922877979;
        @DrawableRes
        public static final int share_gray = 922877980;
    }

    /**
     * View ids: 72 constants that fill 923336704 through 923336775 with no repeat. Because no two
     * share a value, a switch whose case labels are all R2.id constants compiles without
     * duplicate-label errors. Value order differs widely from name order:
     * item_touch_helper_previous_elevation holds the lowest value and imgTips the highest.
     */
    public static final class id {
        /**
         * action0 sorts before action_container because a digit comes before an underscore in
         * character order. Its value, 923336758, is still higher than action_container's
         * 923336755, which again shows that the numbers say nothing about name order.
         */
        @IdRes
        public static final int action0 = 923336758;
        @IdRes
        public static final int action_container = 923336755;
        @IdRes
        public static final int action_divider = 923336762;
        @IdRes
        public static final int action_image = 923336756;
        @IdRes
        public static final int action_text = 923336757;
        @IdRes
        public static final int actions = 923336771;
        @IdRes
        public static final int async = 923336710;
        @IdRes
        public static final int back_img = 923336739;
        @IdRes
        public static final int blocking = 923336711;
        @IdRes
        public static final int button_sell = 923336735;
        @IdRes
        public static final int button_start = 923336748;
        @IdRes
        public static final int button_store = 923336736;
        @IdRes
        public static final int cancel_action = 923336759;
        @IdRes
        public static final int chronometer = 923336767;
        @IdRes
        public static final int dividerLine = 923336725;
        @IdRes
        public static final int end_padder = 923336774;
        @IdRes
        public static final int event_btn = 923336753;
        @IdRes
        public static final int family_fund_assets_title_tv = 923336740;
        @IdRes
        public static final int family_fund_assets_value_tv = 923336741;
        @IdRes
        public static final int forever = 923336712;
        @IdRes
        public static final int header_bg_img = 923336738;
        @IdRes
        public static final int header_container = 923336737;
        @IdRes
        public static final int ico_img = 923336749;
        @IdRes
        public static final int icon = 923336769;
        @IdRes
        public static final int icon_group = 923336772;
        @IdRes
        public static final int imageview_bg = 923336746;
        @IdRes
        public static final int imgArrow = 923336723;
        @IdRes
        public static final int imgBack = 923336717;
        @IdRes
        public static final int imgTips = 923336775;
        @IdRes
        public static final int info = 923336768;
        @IdRes
        public static final int italic = 923336713;
        /**
         * The lowest view id, 923336704. It is an ordinary IdRes constant like the rest, so it can
         * be passed to findViewById or used as a tag key.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 923336704;
        @IdRes
        public static final int layoutContainer = 923336744;
        @IdRes
        public static final int layoutFundInfo = 923336721;
        @IdRes
        public static final int layoutTitle = 923336715;
        @IdRes
        public static final int layout_actionbar = 923336720;
        @IdRes
        public static final int layout_content = 923336719;
        @IdRes
        public static final int layout_label = 923336728;
        @IdRes
        public static final int layout_value = 923336732;
        @IdRes
        public static final int line1 = 923336705;
        @IdRes
        public static final int line3 = 923336706;
        @IdRes
        public static final int media_actions = 923336761;
        @IdRes
        public static final int new_btn = 923336752;
        @IdRes
        public static final int normal = 923336714;
        @IdRes
        public static final int notification_background = 923336770;
        @IdRes
        public static final int notification_main_column = 923336764;
        @IdRes
        public static final int notification_main_column_container = 923336763;
        @IdRes
        public static final int recycler_view = 923336743;
        @IdRes
        public static final int right_icon = 923336773;
        @IdRes
        public static final int right_side = 923336765;
        @IdRes
        public static final int status_bar_latest_event_content = 923336760;
        @IdRes
        public static final int summary_tv = 923336754;
        @IdRes
        public static final int swipe_refresh_layout = 923336742;
        @IdRes
        public static final int text = 923336707;
        @IdRes
        public static final int text2 = 923336708;
        @IdRes
        public static final int textViewFundCode = 923336724;
        @IdRes
        public static final int textViewFundName = 923336722;
        @IdRes
        public static final int textview_actionbar_right = 923336718;
        @IdRes
        public static final int textview_actionbar_title = 923336716;
        @IdRes
        public static final int textview_summary_label_news = 923336731;
        @IdRes
        public static final int textview_summary_label_total = 923336729;
        @IdRes
        public static final int textview_summary_value_news = 923336734;
        @IdRes
        public static final int textview_summary_value_total = 923336733;
        @IdRes
        public static final int textview_title_label = 923336726;
        @IdRes
        public static final int textview_title_label_intro = 923336730;
        @IdRes
        public static final int textview_title_value = 923336727;
        @IdRes
        public static final int time = 923336766;
        @IdRes
        public static final int title = 923336709;
        @IdRes
        public static final int title_container = 923336750;
        @IdRes
        public static final int title_tv = 923336751;
        @IdRes
        public static final int view_middle = 923336747;
        @IdRes
        public static final int webView = 923336745;
    }

    /**
     * Two integer resource ids, 923402240 and 923402241. IntegerRes lets lint check that they
     * reach integer lookups such as Resources.getInteger, not string or colour lookups.
     */
    public static final class integer {
        @IntegerRes
        public static final int cancel_button_image_alpha = 923402240;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 923402241;
    }

    /**
     * String ids: 21 constants that fill 923009024 through 923009044. StringRes marks them as ids,
     * not text. Concatenating one into a Java string yields its digits, for example 923009039 for
     * net_error, so get the text through getString or through a setText overload that takes a
     * resource id.
     */
    public static final class string {
        @StringRes
        public static final int account_assets = 923009025;
        @StringRes
        public static final int cant_get_deal_channel = 923009026;
        @StringRes
        public static final int channel_disable = 923009027;
        @StringRes
        public static final int collect = 923009028;
        @StringRes
        public static final int deal_channel_tips = 923009029;
        @StringRes
        public static final int discovery_pension_plan_label = 923009030;
        @StringRes
        public static final int discovery_pension_plan_news_label = 923009031;
        @StringRes
        public static final int discovery_pension_plan_total_label = 923009032;
        @StringRes
        public static final int discovery_profit_news = 923009033;
        @StringRes
        public static final int discovery_profit_total = 923009034;
        @StringRes
        public static final int discovery_property_total = 923009035;
        @StringRes
        public static final int discovery_request_property_error = 923009036;
        @StringRes
        public static final int family_fund_tips = 923009037;
        @StringRes
        public static final int introduction = 923009038;
        @StringRes
        public static final int net_error = 923009039;
        @StringRes
        public static final int position_vaule = 923009040;
        @StringRes
        public static final int property_education = 923009041;
        @StringRes
        public static final int server_error = 923009042;
        @StringRes
        public static final int set_up_account = 923009043;
        @StringRes
        public static final int share = 923009044;
        /**
         * This entry is listed last because the names sort alphabetically, but its value,
         * 923009024, is the lowest in the string group, one below account_assets at 923009025.
         * Every other string entry runs in name order.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 923009024;
    }
}
