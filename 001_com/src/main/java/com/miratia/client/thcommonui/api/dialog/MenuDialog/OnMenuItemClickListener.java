/*
 * Callback that MenuListDialog calls with the tapped MenuItem before it dismisses itself.
 */
package com.miratia.client.thcommonui.api.dialog.MenuDialog;

import com.alipay.android.hackbyte.ClassVerifier;

public interface OnMenuItemClickListener {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    public void onMenuItemClick(MenuItem menuItem);
}
