/*
 * ButterKnife.bind uses this binding for THSRefreshLayout: it resolves the two colour resources
 * against the context's theme into the layout's fields, and unbind only drops the reference, so
 * the colours stay in place.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class THSRefreshLayout_ViewBinding<T extends THSRefreshLayout> implements Unbinder {
    protected T target;

    @Deprecated
    @UiThread
    public THSRefreshLayout_ViewBinding(T target, View source) {
        // Takes the context from the source view and delegates to the context constructor.
        this(target, source.getContext());
    }

    @UiThread
    public THSRefreshLayout_ViewBinding(T target, Context context) {
        this.target = target;

        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.whiteColor = Utils.getColor(res, theme, R.color.white);
        target.whiteColor60 = Utils.getColor(res, theme, R.color.white_alpha_60);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
    }
}
