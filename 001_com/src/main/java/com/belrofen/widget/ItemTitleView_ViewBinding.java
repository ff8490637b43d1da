/*
 * Binds ItemTitleView's three text views by id onto its fields, and nulls them again in unbind.
 * Each instance may be unbound only once.
 */
package com.belrofen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ItemTitleView_ViewBinding<T extends ItemTitleView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemTitleView_ViewBinding(T target, View source) {
        this.target = target;

        // If any of these ids is missing or has the wrong type, ButterKnife throws during
        // construction, naming the field in the message.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", MiratiaTextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", MiratiaTextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTitle = null;
        target.subTitle = null;
        target.tvMore = null;

        this.target = null;
    }
}
