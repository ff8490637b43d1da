package com.miratia.client.securitylock.app;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int accent = 0x5e040000;
        public static final int background = 0x5e040001;
        public static final int background_label = 0x5e040002;
        public static final int colorErrorLight = 0x5e040003;
        public static final int divider = 0x5e040004;
        public static final int divider_bottom = 0x5e040005;
        public static final int gesture_select = 0x5e040006;
        public static final int icons = 0x5e040007;
        public static final int primary = 0x5e040008;
        public static final int text_bg = 0x5e040009;
        public static final int text_fall = 0x5e04000a;
        public static final int text_label = 0x5e04000b;
        public static final int text_primary = 0x5e04000c;
        public static final int text_rise = 0x5e04000d;
        public static final int text_secondary = 0x5e04000e;
        public static final int text_secondary_light = 0x5e04000f;
        public static final int white = 0x5e040010;
    }

    public static final class dimen {
        public static final int actionbar_size = 0x5e050000;
        public static final int back_icon_size = 0x5e050001;
        public static final int margin_12 = 0x5e050002;
        public static final int margin_16 = 0x5e050003;
        public static final int margin_24 = 0x5e050004;
        public static final int margin_32 = 0x5e050005;
        public static final int margin_8 = 0x5e050006;
        public static final int primary_large = 0x5e050007;
        public static final int primary_middle = 0x5e050008;
        public static final int primary_small = 0x5e050009;
        public static final int secondary_large = 0x5e05000a;
        public static final int secondary_middle = 0x5e05000b;
        public static final int textsize_middle = 0x5e05000c;
        public static final int textsize_small = 0x5e05000d;
        public static final int textsize_xlarge_24dp = 0x5e05000e;
        public static final int textsize_xsmall = 0x5e05000f;
        public static final int unimportant_middle = 0x5e050010;
        public static final int unimportant_small = 0x5e050011;
    }

    public static final class drawable {
        public static final int ic_back_black = 0x5e020000;
        public static final int ic_finger_print = 0x5e020001;
        public static final int ic_finger_print_gray = 0x5e020002;
        public static final int ic_forbidden = 0x5e020003;
        public static final int ic_link_arrow_right = 0x5e020004;
    }

    public static final class id {
        public static final int back_iv = 0x5e070009;
        public static final int finger_print_disable_iv = 0x5e070006;
        public static final int finger_print_iv = 0x5e070000;
        public static final int fingerprint_view = 0x5e070007;
        public static final int forget_tv = 0x5e070004;
        public static final int gesture_lock_display_view = 0x5e070001;
        public static final int gesture_lock_view = 0x5e070002;
        public static final int login_tv = 0x5e070008;
        public static final int or_tv = 0x5e070005;
        public static final int reset_tv = 0x5e070003;
        public static final int subtitle_tv = 0x5e07000b;
        public static final int title_tv = 0x5e07000a;
        public static final int btnLogin = 0x5e07000c;
        public static final int cancelButton = 0x5e07000d;
        public static final int editPhone = 0x5e07000e;
        public static final int editPsw = 0x5e07000f;
        public static final int imgBack = 0x5e070010;
        public static final int layoutRegisterAndForget = 0x5e070011;
        public static final int submitButton = 0x5e070012;
        public static final int tvAliLogin = 0x5e070013;
    }

    public static final class layout {
        public static final int activity_finger_print = 0x5e030000;
        public static final int activity_gesture_lock = 0x5e030001;
        public static final int activity_validate = 0x5e030002;
        public static final int layout_actionbar = 0x5e030003;
    }

    public static final class string {
        public static final int dialog_finger_print_change_msg = 0x5e060000;
        public static final int dialog_forget_gesture_lock_bind_mobile_msg = 0x5e060001;
        public static final int dialog_gesture_lock_cancel = 0x5e060002;
        public static final int dialog_gesture_lock_confirm = 0x5e060003;
        public static final int dialog_gesture_lock_msg = 0x5e060004;
        public static final int dialog_verify_trans_boundary_cancel = 0x5e060005;
        public static final int dialog_verify_trans_boundary_confirm = 0x5e060006;
        public static final int dialog_verify_trans_boundary_confirm_finger_print = 0x5e060007;
        public static final int dialog_verify_trans_boundary_confirm_without_password = 0x5e060008;
        public static final int dialog_verify_trans_boundary_msg_finger_print = 0x5e060009;
        public static final int dialog_verify_trans_boundary_msg_gesture_lock_with_password = 0x5e06000a;
        public static final int dialog_verify_trans_boundary_msg_gesture_lock_without_password = 0x5e06000b;
        public static final int finger_print_close_succeed = 0x5e06000c;
        public static final int finger_print_not_match = 0x5e06000d;
        public static final int finger_print_open_succeed = 0x5e06000e;
        public static final int finger_print_tip_change = 0x5e06000f;
        public static final int finger_print_tip_error = 0x5e060010;
        public static final int forget_gesture_password = 0x5e060011;
        public static final int function_open = 0x5e060012;
        public static final int function_shutdown = 0x5e060013;
        public static final int gesture_lock_reset = 0x5e060014;
        public static final int gesture_lock_tip_close = 0x5e060015;
        public static final int gesture_lock_tip_error = 0x5e060016;
        public static final int gesture_lock_tip_input_error_twice = 0x5e060017;
        public static final int gesture_lock_tip_input_min_point = 0x5e060018;
        public static final int gesture_lock_tip_please_input_again = 0x5e060019;
        public static final int gesture_lock_title_close = 0x5e06001a;
        public static final int gesture_lock_title_open = 0x5e06001b;
        public static final int gesture_lock_title_please_input_again = 0x5e06001c;
        public static final int or = 0x5e06001d;
        public static final int please_set_deal_password = 0x5e06001e;
        public static final int validate_fingerprint_tip = 0x5e06001f;
        public static final int validate_login = 0x5e060020;
        public static final int welcome_back = 0x5e060021;
    }
}
