/*
 * Connects PrivateAuthorizationDialog's fields to views in its inflated layout and routes their
 * clicks to the dialog's onAgree and onClose methods; unbind undoes both. Views are looked up by
 * id, so each id must exist in the layout passed as source.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class PrivateAuthorizationDialog_ViewBinding<T extends PrivateAuthorizationDialog> implements Unbinder {
    protected T target;

    private View view2131492888;
    private View view2131492956;

    @UiThread
    public PrivateAuthorizationDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onAgree'");
        target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
        view2131492888 = view;
        // Debounced listeners drop a second click posted before the first has been handled, so a
        // double tap does not call onAgree twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgree();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onClose'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
        view2131492956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.agreeBtn = null;
        target.closeButton = null;

        // Listeners are removed from the held views so they no longer reference the dialog.
        view2131492888.setOnClickListener(null);
        view2131492888 = null;
        view2131492956.setOnClickListener(null);
        view2131492956 = null;

        this.target = null;
    }
}
