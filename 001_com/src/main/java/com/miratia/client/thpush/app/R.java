package com.miratia.client.thpush.app;

public final class R {
    public static final class string {
        public static final int bind_notification_count = 1308819456;
    }
    public static final class color {
        public static final int black_text_gray = 1308753920;
    }
    public static final class attr {
    }
}
