/*
 * Generated ButterKnife binding that gives a ConditionSellFundListAdapter its three text colors,
 * resolved against a context's resources and theme; it looks up no views.
 */
package com.miratia.client.thcommonui.api.condition;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ConditionSellFundListAdapter_ViewBinding<T extends ConditionSellFundListAdapter> implements Unbinder {
    protected T target;

    @Deprecated
    @UiThread
    public ConditionSellFundListAdapter_ViewBinding(T target, View source) {
        // Uses the view's context, so the colors follow that view's theme.
        this(target, source.getContext());
    }

    @UiThread
    public ConditionSellFundListAdapter_ViewBinding(T target, Context context) {
        this.target = target;

        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.color1 = Utils.getColor(res, theme, R.color.text_primary);
        target.color2 = Utils.getColor(res, theme, R.color.text_secondary);
        target.color3 = Utils.getColor(res, theme, R.color.text_secondary_light);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbinding twice throws; the colors already copied into the adapter stay, and only the
        // target reference is dropped.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;
    }
}
