package com.alipay.mobile.cardscanengine;

public final class BuildConfig {

    public static final boolean DEBUG = true;

}
