package com.miratia.client.thutils.app;

public final class R {
    public static final class attr {
    }

    public static final class dimen {
        public static final int global_screenshot_bg_padding = 0x4a050000;
    }

    public static final class drawable {
        public static final int banner_default = 0x4a020000;
        public static final int bg_family = 0x4a020001;
        public static final int default_error = 0x4a020002;
        public static final int icon_bank_default = 0x4a020003;
        public static final int image_default_parent_fund_big = 0x4a020004;
        public static final int image_default_parent_fund_round = 0x4a020005;
        public static final int image_default_parent_fund_small = 0x4a020006;
        public static final int image_empty = 0x4a020007;
        public static final int today_image_default = 0x4a020008;
        public static final int user_default_avatar = 0x4a020009;
    }

    public static final class id {
        public static final int global_screenshot = 0x4a070001;
        public static final int global_screenshot_background = 0x4a070000;
        public static final int global_screenshot_flash = 0x4a070002;
    }

    public static final class layout {
        public static final int view_global_screenshot = 0x4a030000;
    }

    public static final class raw {
        public static final int coin = 0x4a040000;
    }

    public static final class string {
        public static final int buy = 0x4a060000;
        public static final int cant_get_extranal_storage = 0x4a060001;
        public static final int data_erro = 0x4a060002;
        public static final int net_error = 0x4a060003;
        public static final int save_image_fail = 0x4a060004;
        public static final int save_image_success = 0x4a060005;
        public static final int server_error = 0x4a060006;
        public static final int token_otd_tip = 0x4a060007;
        public static final int unspport_currentbankcard = 0x4a060008;
        public static final int sign_yeb_no_open = 0x4a060009;
    }
}
