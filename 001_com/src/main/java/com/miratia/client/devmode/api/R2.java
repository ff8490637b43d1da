/*
 * Holds compile-time resource constants for the devmode module, grouped in nested classes by
 * resource kind and tagged with support-library annotations so lint can check where each kind is
 * passed. In the shown code these values appear only as ButterKnife annotation arguments
 * (R2.id.textView2, button3 and button4) in MpaasConfigServiceAcitivity. Every runtime lookup,
 * including the generated binding, uses R. Within each group names are in ASCII order and values
 * rise by one from the group's first.
 */
package com.miratia.client.devmode.api;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Contains only constants. Names mirror R's nested classes but the numbers differ: id.button3 is
 * 2131492878 here and 1174863936 in R. So the two classes' values for one name cannot be swapped.
 */
public final class R2 {
    public static final class color {
        @ColorRes
        public static final int black2_text = 2131099649;
        @ColorRes
        public static final int black_text = 2131099650;
        @ColorRes
        public static final int black_text_gray = 2131099651;
        @ColorRes
        public static final int default_bg = 2131099652;
        @ColorRes
        public static final int gray_divider_line = 2131099653;
        @ColorRes
        public static final int primary_blue = 2131099654;
        @ColorRes
        public static final int white = 2131099655;
    }

    /**
     * Ten dimension references, 2131230721 through 2131230730, none read by the shown code.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_text_size = 2131230721;
        @DimenRes
        public static final int back_icon_size = 2131230722;
        @DimenRes
        public static final int divider_height = 2131230723;
        @DimenRes
        public static final int margin_16 = 2131230724;
        @DimenRes
        public static final int margin_8 = 2131230725;
        @DimenRes
        public static final int padding_16 = 2131230726;
        @DimenRes
        public static final int padding_8 = 2131230727;
        @DimenRes
        public static final int textsize_middle = 2131230728;
        @DimenRes
        public static final int textsize_small = 2131230729;
        @DimenRes
        public static final int textsize_xxlarge = 2131230730;
    }

    /**
     * Two drawable references, 2131296257 and 2131296258.
     */
    public static final class drawable {
        @DrawableRes
        public static final int arrow_right = 2131296257;
        @DrawableRes
        public static final int back_gray_icon = 2131296258;
    }

    /**
     * Eighty-five view ids, 2131492865 through 2131492949. R.id also defines linechart with no
     * entry here. There is no R2.layout, so shown code reaches layouts through R.
     */
    public static final class id {
        @IdRes
        public static final int activity_routes = 2131492865;
        @IdRes
        public static final int amsJavaCrash = 2131492866;
        @IdRes
        public static final int amsNativeCrash = 2131492867;
        @IdRes
        public static final int amsStartLog = 2131492868;
        @IdRes
        public static final int amsStuckCrash = 2131492869;
        @IdRes
        public static final int amsTLog = 2131492870;
        @IdRes
        public static final int bizError = 2131492871;
        @IdRes
        public static final int btnClearLocalStorage = 2131492872;
        @IdRes
        public static final int btnTestANRCrash = 2131492873;
        @IdRes
        public static final int btnTestJavaCrash = 2131492874;
        @IdRes
        public static final int btnTestJsCrash = 2131492875;
        @IdRes
        public static final int btnTestNativeCrash = 2131492876;
        @IdRes
        public static final int button = 2131492877;
        /**
         * Bound to getConfig in MpaasConfigServiceAcitivity; the binding class reuses this value
         * in its view2131492878 field name.
         */
        @IdRes
        public static final int button3 = 2131492878;
        /**
         * Bound to refreshConfig; the binding class names its view2131492879 field after this
         * value.
         */
        @IdRes
        public static final int button4 = 2131492879;
        @IdRes
        public static final int button_cancel = 2131492880;
        @IdRes
        public static final int button_ok = 2131492881;
        @IdRes
        public static final int contactCustomerServiceView = 2131492882;
        /**
         * devModelButton and dialogButton are the LifeCycleTestActivity buttons, which it finds
         * with findViewById and R.id.
         */
        @IdRes
        public static final int devModelButton = 2131492883;
        @IdRes
        public static final int dialogButton = 2131492884;
        @IdRes
        public static final int divider_line1 = 2131492885;
        @IdRes
        public static final int divider_line2 = 2131492886;
        @IdRes
        public static final int edittext_code = 2131492887;
        @IdRes
        public static final int former_routes = 2131492888;
        @IdRes
        public static final int generate = 2131492889;
        @IdRes
        public static final int gotoH5 = 2131492890;
        @IdRes
        public static final int h5_debug_textview = 2131492891;
        @IdRes
        public static final int hotPatch = 2131492892;
        @IdRes
        public static final int imageView = 2131492893;
        /**
         * QRCodeActivity.onClick matches imgBack by comparing R.id.imgBack, not this value, with
         * the clicked view's id.
         */
        @IdRes
        public static final int imgBack = 2131492894;
        @IdRes
        public static final int imgCrash = 2131492895;
        @IdRes
        public static final int imgH5Debug = 2131492896;
        @IdRes
        public static final int imgHotPatch = 2131492897;
        @IdRes
        public static final int imgLoveFund = 2131492898;
        @IdRes
        public static final int imgPropertyThRouter = 2131492899;
        @IdRes
        public static final int imgServer = 2131492900;
        @IdRes
        public static final int img_fragmentation = 2131492901;
        @IdRes
        public static final int img_h5_debug = 2131492902;
        @IdRes
        public static final int img_qbx5 = 2131492903;
        @IdRes
        public static final int init = 2131492904;
        @IdRes
        public static final int label_code = 2131492905;
        @IdRes
        public static final int layoutBonusCenter = 2131492906;
        @IdRes
        public static final int layoutCardQuestion = 2131492907;
        @IdRes
        public static final int layoutChart = 2131492908;
        @IdRes
        public static final int layoutContainer = 2131492909;
        @IdRes
        public static final int layoutCrash = 2131492910;
        @IdRes
        public static final int layoutDirectInvestManager = 2131492911;
        @IdRes
        public static final int layoutH5Debug = 2131492912;
        @IdRes
        public static final int layoutHotPatch = 2131492913;
        @IdRes
        public static final int layoutLottie = 2131492914;
        @IdRes
        public static final int layoutMpaasConfigService = 2131492915;
        /**
         * layoutQRCodeScan, layoutQRCreate and layoutQRDroid follow ASCII order, which puts Create
         * before Droid. QRCodeActivity reaches these views through R.id.
         */
        @IdRes
        public static final int layoutQRCodeScan = 2131492916;
        @IdRes
        public static final int layoutQRCreate = 2131492917;
        @IdRes
        public static final int layoutQRDroid = 2131492918;
        @IdRes
        public static final int layoutSwitchLovefund = 2131492919;
        @IdRes
        public static final int layoutSwitchServer = 2131492920;
        @IdRes
        public static final int layoutThRouter = 2131492921;
        @IdRes
        public static final int layout_business_event = 2131492922;
        @IdRes
        public static final int layout_direct = 2131492923;
        @IdRes
        public static final int layout_fragmentation = 2131492924;
        @IdRes
        public static final int layout_h5_debug = 2131492925;
        @IdRes
        public static final int layout_lifecycle = 2131492926;
        @IdRes
        public static final int layout_masupload = 2131492927;
        @IdRes
        public static final int layout_qbx5 = 2131492928;
        @IdRes
        public static final int layout_smart_refresh = 2131492929;
        /**
         * load_btn, lottie_view and path_et are the LottieActivity controls, which it finds
         * through $ with R.id.
         */
        @IdRes
        public static final int load_btn = 2131492930;
        @IdRes
        public static final int localhost = 2131492931;
        @IdRes
        public static final int lottie_view = 2131492932;
        @IdRes
        public static final int path_et = 2131492933;
        @IdRes
        public static final int recycler_view = 2131492934;
        @IdRes
        public static final int s_refresh_layout = 2131492935;
        @IdRes
        public static final int seekBar = 2131492936;
        @IdRes
        public static final int textVersionCode = 2131492937;
        @IdRes
        public static final int textView = 2131492938;
        /**
         * Names the textView2 field in MpaasConfigServiceAcitivity, which getConfig fills with the
         * APK download URL. The binding still locates the view with R.id.textView2, 1174863935.
         */
        @IdRes
        public static final int textView2 = 2131492939;
        @IdRes
        public static final int textViewLoveFund = 2131492940;
        @IdRes
        public static final int textViewPropertyThRouter = 2131492941;
        @IdRes
        public static final int textViewServerName = 2131492942;
        @IdRes
        public static final int trigger_crash = 2131492943;
        @IdRes
        public static final int tvCrash = 2131492944;
        @IdRes
        public static final int tvH5Debug = 2131492945;
        @IdRes
        public static final int tvHotPatch = 2131492946;
        /**
         * Sorts after tvHotPatch because underscore comes after uppercase letters in ASCII. R
         * lists it before trigger_crash, so R's listing order does not follow this numbering.
         */
        @IdRes
        public static final int tv_fragmentation = 2131492947;
        @IdRes
        public static final int url_input = 2131492948;
        @IdRes
        public static final int versionCodeLayout = 2131492949;
    }

    /**
     * Two string references, 2132082689 and 2132082690, neither read by the shown code.
     */
    public static final class string {
        @StringRes
        public static final int dev_mode = 2132082689;
        @StringRes
        public static final int qrcode = 2132082690;
    }
}
