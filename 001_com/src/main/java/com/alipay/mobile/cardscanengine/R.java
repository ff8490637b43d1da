package com.alipay.mobile.cardscanengine;

public final class R {
    public static final class attr {
    }
    public static final class raw {
        public static final int ocr=0x63020000;
    }
}
