/*
 * Resolves the label color resource for TagsContainerView against the context's theme and stores
 * it in the target's labelColor field.
 */
package com.miratia.client.thcommonui.api.template;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class TagsContainerView_ViewBinding<T extends TagsContainerView> implements Unbinder {
    protected T target;

    @Deprecated
    @UiThread
    public TagsContainerView_ViewBinding(T target, View source) {
        // Uses the source view's context, so the color is resolved with that view's theme.
        this(target, source.getContext());
    }

    @UiThread
    public TagsContainerView_ViewBinding(T target, Context context) {
        this.target = target;

        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.labelColor = Utils.getColor(res, theme, R.color.text_label_dark);
    }

    /**
     * Only drops the target reference. The color already written to labelColor stays, and a second
     * call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
    }
}
