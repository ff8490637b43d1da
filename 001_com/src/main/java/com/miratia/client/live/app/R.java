package com.miratia.client.live.app;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int accent = 0x5D040000;
        /**
         *全局背景色
         */
        public static final int background = 0x5D040001;
        public static final int background_label = 0x5D040002;
        public static final int background_tip = 0x5D040003;
        public static final int divider = 0x5D040004;
        public static final int divider_bottom = 0x5D040005;
        public static final int divider_list = 0x5D040006;
        public static final int icons = 0x5D040007;
        public static final int primary = 0x5D040008;
        public static final int primary_light = 0x5D040009;
        public static final int text_bg = 0x5D04000a;
        public static final int text_fall = 0x5D04000b;
        public static final int text_label = 0x5D04000c;
        public static final int text_primary = 0x5D04000d;
        public static final int text_rise = 0x5D04000e;
        public static final int text_secondary = 0x5D04000f;
        public static final int text_secondary_light = 0x5D040010;
        public static final int white = 0x5D040011;
    }
    public static final class dimen {
        public static final int actionbar_size = 0x5D050000;
        /**
         * 列表间距
         */
        public static final int margin_16 = 0x5D050001;
        public static final int primary_large = 0x5D050002;
        public static final int primary_middle = 0x5D050003;
        public static final int primary_small = 0x5D050004;
        public static final int primary_xsmall = 0x5D050005;
        public static final int primary_xxsmall = 0x5D050006;
        public static final int primary_xxxlarge = 0x5D050007;
        public static final int secondary_large = 0x5D050008;
        public static final int secondary_middle = 0x5D050009;
        public static final int unimportant_middle = 0x5D05000a;
        public static final int unimportant_small = 0x5D05000b;
    }
    public static final class drawable {
        public static final int ic_back_gray = 0x5D020000;
        public static final int ic_share_gray = 0x5D020001;
    }
    public static final class id {
        public static final int back_iv = 0x5D070001;
        public static final int share_iv = 0x5D070002;
        public static final int title_layout = 0x5D070000;
        public static final int title_tv = 0x5D070003;
        public static final int web_container = 0x5D070004;
    }
    public static final class layout {
        public static final int activity_live = 0x5D030000;
    }
    public static final class string {
        public static final int home = 0x5D060000;
    }
}
