package com.miratia.client.thutils.api;

public final class R {

    public static final class id {
        public static final int global_screenshot = 1241972737;
        public static final int global_screenshot_background = 1241972736;
        public static final int global_screenshot_flash = 1241972738;
    }

    public static final class string {
        public static final int buy = 1241907200;
        public static final int cant_get_extranal_storage = 1241907201;
        public static final int data_erro = 1241907202;
        public static final int net_error = 1241907203;
        public static final int save_image_fail = 1241907204;
        public static final int save_image_success = 1241907205;
        public static final int server_error = 1241907206;
        public static final int token_otd_tip = 1241907207;
        public static final int unspport_currentbankcard = 1241907208;
    }

    public static final class dimen {
        public static final int global_screenshot_bg_padding = 1241841664;
    }

    public static final class raw {
        public static final int coin = 1241776128;
    }

    public static final class drawable {
        public static final int banner_default = 1241645056;

        public static final int bg_family = 1241645057;

        public static final int default_error = 1241645058;

        /**
         * 默认银行
         */
        public static final int icon_bank_default = 1241645059;

        public static final int image_default_parent_fund_big = 1241645060;

        public static final int image_default_parent_fund_round = 1241645061;

        public static final int image_default_parent_fund_small = 1241645062;

        public static final int image_empty = 1241645063;

        public static final int today_image_default = 1241645064;

        public static final int user_default_avatar = 1241645065;
    }

    public static final class layout {
        public static final int view_global_screenshot = 1241710592;
    }
}
