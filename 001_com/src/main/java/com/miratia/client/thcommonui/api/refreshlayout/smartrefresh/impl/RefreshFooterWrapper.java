/*
 * Adapts an arbitrary View into a RefreshFooter through InternalAbstract.
 */
package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.impl;

import android.annotation.SuppressLint;
import android.view.View;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshFooter;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.internal.InternalAbstract;

@SuppressLint("ViewConstructor")
public class RefreshFooterWrapper extends InternalAbstract implements RefreshFooter {

    public RefreshFooterWrapper(View wrapper) {
        super(wrapper);

    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Delegates only when the wrapped object is itself a RefreshFooter. Otherwise it returns
        // false without doing anything.
        return mWrappedInternal instanceof RefreshFooter && ((RefreshFooter) mWrappedInternal).setNoMoreData(noMoreData);
    }
}
