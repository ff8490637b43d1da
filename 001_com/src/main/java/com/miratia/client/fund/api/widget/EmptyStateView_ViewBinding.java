/*
 * Links an EmptyStateView's footer field to the view with id footer_view inside the given source
 * view; unbind removes that link.
 */
package com.miratia.client.fund.api.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;

/**
 * Description of EmptyStateView_ViewBinding
 */

public class EmptyStateView_ViewBinding<T extends EmptyStateView> implements Unbinder {
    protected T target;

    @UiThread
    public EmptyStateView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, and names
        // the field in its message.
        target.mFooterView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'mFooterView'", FooterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws, because target is set to null at the end of
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFooterView = null;

        this.target = null;
    }
}
