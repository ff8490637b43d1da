package com.miratia.client.userlogin.userCenter.widget;

import com.alipay.android.hackbyte.ClassVerifier;

class CheckCodeButton$1 {
    /**
     * Boolean.TRUE makes this always String.class; ClassVerifier is only referenced.
     */
    public static final Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
}
