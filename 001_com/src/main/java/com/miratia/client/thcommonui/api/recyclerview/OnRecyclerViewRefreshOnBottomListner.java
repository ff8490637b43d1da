/*
 * Callback run when a MiratiaVerticalRecyclerView with bottom refresh enabled settles idle with
 * its last item visible.
 */
package com.miratia.client.thcommonui.api.recyclerview;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnRecyclerViewRefreshOnBottomListner {

    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onRefreshBottomListner();

}
