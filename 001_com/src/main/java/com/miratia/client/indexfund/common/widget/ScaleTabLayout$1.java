package com.miratia.client.indexfund.common.widget;

import com.alipay.android.hackbyte.ClassVerifier;

class ScaleTabLayout$1 {
    /**
     * Boolean.TRUE unboxes to true, so this always holds String.class.
     */
    public static final Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;
}
