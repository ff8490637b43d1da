/*
 * Copies the primary and divider colors into a SquarePagerIndicator's color fields, resolving them
 * against the context's theme. The View constructor simply passes on that view's context. unbind
 * only drops the target reference and throws IllegalStateException if called a second time.
 */
package com.belrofen.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;

public class SquarePagerIndicator_ViewBinding<T extends SquarePagerIndicator> implements Unbinder {

    protected T target;

    @Deprecated
    @UiThread
    public SquarePagerIndicator_ViewBinding(T target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public SquarePagerIndicator_ViewBinding(T target, Context context) {
        this.target = target;

        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // No views are looked up here, only color resources, so binding needs nothing but a
        // Context.
        target.mSelectedColor = Utils.getColor(res, theme, R.color.primary);
        target.mBackgroundColor = Utils.getColor(res, theme, R.color.divider);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
    }

}
