/*
 * Callback reporting the tapped position of a drop-down list row.
 */
package com.miratia.client.property.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnDropDownItemClickListner {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onItemClickListner(int pos);
}
