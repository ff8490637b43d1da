/*
 * Declares two navigation callbacks; sInjector is always String.class, because its condition is
 * constant true.
 */
package com.miratia.client.parentfund.parentfund.interfaces;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IParentFundSkipInterface {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void skipToFeatureIntroduction();
    void skipToIntroduction();
}
