/*
 * Fills PropertyAssetsExpandableView's resource fields with the three profit colours, resolved
 * against the context's theme, and the default placeholder string. It binds no views, which is why
 * binding can run in the host's constructor before its layouts exist. unbind only releases the
 * target and leaves the resolved values in place.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PropertyAssetsExpandableView_ViewBinding<T extends PropertyAssetsExpandableView>
        implements Unbinder {
    protected T target;

    @Deprecated
    @UiThread
    public PropertyAssetsExpandableView_ViewBinding(T target, View source) {
        // The view form takes the view's context, so both entry points resolve the same resources.
        this(target, source.getContext());
    }

    @UiThread
    public PropertyAssetsExpandableView_ViewBinding(T target, Context context) {
        this.target = target;
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.profitColorNegative = Utils.getColor(res, theme, R.color.text_fall);
        target.profitColorPositive = Utils.getColor(res, theme, R.color.text_rise);
        target.profitColorNormal = Utils.getColor(res, theme, R.color.text_primary);
        target.mDefaultValue = res.getString(R.string.default_value);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
    }
}
