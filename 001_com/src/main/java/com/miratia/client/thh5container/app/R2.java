/*
 * Holds int resource references for strings, view ids, drawables, dimensions and colors. Each is
 * tagged with the matching support annotation, so lint flags a mismatch such as a color reference
 * passed where a string is expected. The names mirror those in R of this package, but the numbers
 * are R2's own: every R value has the 0x5c prefix and lies far below R2's smallest value,
 * 2131099649, so a value from one class never equals the same name's value in the other. Layout
 * references and the ids buttonLayout, contentTextView, titleDividerView and titleTextView exist
 * only in R.
 */
package com.miratia.client.thh5container.app;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Never instantiated. Every field is a static final int set from a literal, so the compiler copies
 * each value into any class that reads it, and a changed number takes effect there only after that
 * class is recompiled.
 */
public final class R2 {
    /**
     * String references: 35 values with no gaps, in listed order, from 2132082689 for buy to
     * 2132082723 for upload_fail, one for each name in R.string.
     */
    public static final class string {
        /**
         * Each entry is exactly one above the one before it, so inserting a name mid-list keeps
         * the run unbroken only if every later number is raised by one.
         */
        @StringRes
        public static final int buy = 2132082689;
        @StringRes
        public static final int buy_error = 2132082690;
        @StringRes
        public static final int buy_error_trade_close = 2132082691;
        @StringRes
        public static final int buy_pause = 2132082692;
        @StringRes
        public static final int cancel = 2132082693;
        @StringRes
        public static final int cantbuy = 2132082694;
        @StringRes
        public static final int customer_service = 2132082695;
        @StringRes
        public static final int data_erro = 2132082696;
        @StringRes
        public static final int deal_channel_tips = 2132082697;
        @StringRes
        public static final int deal_his = 2132082698;
        @StringRes
        public static final int directed_invested = 2132082699;
        @StringRes
        public static final int directedinvest_error = 2132082700;
        @StringRes
        public static final int file_not_exit = 2132082701;
        @StringRes
        public static final int fund_add_concern_success = 2132082702;
        @StringRes
        public static final int fund_concern_no = 2132082703;
        @StringRes
        public static final int fund_concern_yes = 2132082704;
        /**
         * As a worked check of the run, fund_price_remind at 2132082705 is the 17th string, since
         * 2132082705 minus 2132082689 is 16.
         */
        @StringRes
        public static final int fund_price_remind = 2132082705;
        @StringRes
        public static final int fund_remove_concern_success = 2132082706;
        @StringRes
        public static final int net_disconnect = 2132082707;
        @StringRes
        public static final int net_error = 2132082708;
        @StringRes
        public static final int no_match_activity = 2132082709;
        @StringRes
        public static final int not_support_function = 2132082710;
        @StringRes
        public static final int open_camerapermission_request = 2132082711;
        @StringRes
        public static final int open_phonepermission_request = 2132082712;
        @StringRes
        public static final int open_storage_permission_request = 2132082713;
        @StringRes
        public static final int please_choose = 2132082714;
        @StringRes
        public static final int redeem_alert_msg_dialog_cancel = 2132082715;
        @StringRes
        public static final int redeem_alert_msg_dialog_confirm = 2132082716;
        @StringRes
        public static final int request_camera_permission_go_setting = 2132082717;
        @StringRes
        public static final int request_camerapermission_fail = 2132082718;
        @StringRes
        public static final int save_image = 2132082719;
        @StringRes
        public static final int save_image_fail = 2132082720;
        @StringRes
        public static final int save_image_success = 2132082721;
        @StringRes
        public static final int server_error = 2132082722;
        /**
         * Last value in the run, so the next unused number after it is 2132082724.
         */
        @StringRes
        public static final int upload_fail = 2132082723;
    }

    /**
     * View id references: 33 values from 2131492865 to 2131492897, one apart, covering every R.id
     * name except the four that exist only in R.
     */
    public static final class id {
        @IdRes
        public static final int actionBarSummaryTextView = 2131492865;
        @IdRes
        public static final int actionBarTitleLayout = 2131492866;
        @IdRes
        public static final int actionBarTitleTextView = 2131492867;
        @IdRes
        public static final int btnBuy = 2131492868;
        @IdRes
        public static final int btnDirectedInvest = 2131492869;
        @IdRes
        public static final int contactCustomerServiceView = 2131492870;
        @IdRes
        public static final int contentLayout = 2131492871;
        @IdRes
        public static final int divider0 = 2131492872;
        @IdRes
        public static final int divider1 = 2131492873;
        @IdRes
        public static final int divider2 = 2131492874;
        @IdRes
        public static final int divider3 = 2131492875;
        @IdRes
        public static final int dividerLine = 2131492876;
        @IdRes
        public static final int downButton = 2131492877;
        @IdRes
        public static final int fundBuyAndConcernButton = 2131492878;
        @IdRes
        public static final int imageView = 2131492879;
        /**
         * For example, imgBack is 2131492880 here but 0x5c070006 in R, so code that compares view
         * ids must take both sides from the same class.
         */
        @IdRes
        public static final int imgBack = 2131492880;
        @IdRes
        public static final int imgHelpInfo = 2131492881;
        @IdRes
        public static final int imgSearchFund = 2131492882;
        @IdRes
        public static final int layoutParent = 2131492883;
        @IdRes
        public static final int layoutTitle = 2131492884;
        @IdRes
        public static final int markContainer = 2131492885;
        @IdRes
        public static final int markImageView = 2131492886;
        @IdRes
        public static final int markTextView = 2131492887;
        @IdRes
        public static final int price_remind_container = 2131492888;
        @IdRes
        public static final int price_remind_iv = 2131492889;
        @IdRes
        public static final int price_remind_tv = 2131492890;
        @IdRes
        public static final int progressBar = 2131492891;
        @IdRes
        public static final int refreshLayout = 2131492892;
        @IdRes
        public static final int textViewTitle = 2131492893;
        /**
         * Numbers follow the listed order, not the alphabet: miratiaWebView comes after
         * textViewTitle and gets 2131492894, one above textViewTitle's 2131492893.
         */
        @IdRes
        public static final int miratiaWebView = 2131492894;
        @IdRes
        public static final int tvDealHis = 2131492895;
        @IdRes
        public static final int tvShare = 2131492896;
        @IdRes
        public static final int webView = 2131492897;
    }

    /**
     * Drawable references: ten values, 2131296257 to 2131296266, for the same ten names as
     * R.drawable.
     */
    public static final class drawable {
        @DrawableRes
        public static final int actionbar_search_icon = 2131296257;
        @DrawableRes
        public static final int back_gray_icon = 2131296258;
        @DrawableRes
        public static final int back_white_icon = 2131296259;
        @DrawableRes
        public static final int down_img = 2131296260;
        @DrawableRes
        public static final int ic_collect_selected = 2131296261;
        @DrawableRes
        public static final int ic_collect_unselected = 2131296262;
        @DrawableRes
        public static final int ic_priceremind_normal = 2131296263;
        @DrawableRes
        public static final int nav_btn_infer = 2131296264;
        @DrawableRes
        public static final int progress_bar_bg_transparent = 2131296265;
        @DrawableRes
        public static final int share_gray = 2131296266;
    }

    /**
     * Dimension references: 16 values, 2131230721 to 2131230736, for the same 16 names as R.dimen.
     * Each resolves to a size only through a resources lookup.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 2131230721;
        @DimenRes
        public static final int btn_height = 2131230722;
        @DimenRes
        public static final int divider_height = 2131230723;
        @DimenRes
        public static final int margin_16 = 2131230724;
        @DimenRes
        public static final int margin_4 = 2131230725;
        /**
         * primary_large, primary_middle and primary_small take 2131230726 to 2131230728, rising
         * with the listed name order rather than with the sizes the names suggest.
         */
        @DimenRes
        public static final int primary_large = 2131230726;
        @DimenRes
        public static final int primary_middle = 2131230727;
        @DimenRes
        public static final int primary_small = 2131230728;
        @DimenRes
        public static final int secondary_large = 2131230729;
        @DimenRes
        public static final int secondary_middle = 2131230730;
        @DimenRes
        public static final int textsize_large = 2131230731;
        @DimenRes
        public static final int textsize_middle = 2131230732;
        @DimenRes
        public static final int textsize_small = 2131230733;
        @DimenRes
        public static final int textsize_xsmall = 2131230734;
        @DimenRes
        public static final int unimportant_middle = 2131230735;
        @DimenRes
        public static final int unimportant_small = 2131230736;
    }

    /**
     * Color references: 24 values, 2131099649 to 2131099672, for the same 24 names as R.color.
     */
    public static final class color {
        @ColorRes
        public static final int accent = 2131099649;
        @ColorRes
        public static final int background = 2131099650;
        @ColorRes
        public static final int background_label = 2131099651;
        @ColorRes
        public static final int black = 2131099652;
        @ColorRes
        public static final int black_text_22 = 2131099653;
        @ColorRes
        public static final int black_text_gray_light_light = 2131099654;
        @ColorRes
        public static final int btn_disable = 2131099655;
        @ColorRes
        public static final int btn_divider_light = 2131099656;
        @ColorRes
        public static final int default_bg = 2131099657;
        @ColorRes
        public static final int divider = 2131099658;
        @ColorRes
        public static final int divider_bottom = 2131099659;
        @ColorRes
        public static final int gray_divider_line = 2131099660;
        @ColorRes
        public static final int icons = 2131099661;
        /**
         * Like every entry here, primary is a resource reference, not an ARGB color. It must go
         * through a lookup such as ContextCompat.getColor before it can be used as a color, as
         * UpdateRemindActivity does with R.color.primary.
         */
        @ColorRes
        public static final int primary = 2131099662;
        @ColorRes
        public static final int primary_blue = 2131099663;
        @ColorRes
        public static final int text_bg = 2131099664;
        @ColorRes
        public static final int text_fall = 2131099665;
        @ColorRes
        public static final int text_label = 2131099666;
        @ColorRes
        public static final int text_primary = 2131099667;
        @ColorRes
        public static final int text_rise = 2131099668;
        @ColorRes
        public static final int text_secondary = 2131099669;
        @ColorRes
        public static final int text_secondary_light = 2131099670;
        @ColorRes
        public static final int webview_progress = 2131099671;
        /**
         * Last color: white is 2131099672, which is 23 above accent at 2131099649.
         */
        @ColorRes
        public static final int white = 2131099672;
    }
}
