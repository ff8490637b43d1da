/*
 * Adapts an arbitrary View into a RefreshHeader by handing it to InternalAbstract, and adds no
 * behavior beyond that base class.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.impl;

import android.annotation.SuppressLint;
import android.view.View;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshHeader;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.internal.InternalAbstract;

@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends InternalAbstract implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }

}
