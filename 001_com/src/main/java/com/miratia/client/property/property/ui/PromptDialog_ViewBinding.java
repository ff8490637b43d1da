/*
 * Binds a PromptDialog's message text view and attaches its confirm, check and cancel click
 * handlers, then undoes both on unbind. Each button is looked up by id in the given root, and
 * binding fails with an exception if one is missing. Each handler receives the clicked view and
 * forwards it to the matching dialog method. unbind clears the text field and all three listeners
 * and may run only once.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PromptDialog_ViewBinding<T extends PromptDialog> implements Unbinder {
    protected T target;

    /**
     * These keep the confirm, check and cancel views so that unbind can detach their listeners.
     */
    private View view2131492957;
    private View view2131492946;
    private View view2131492930;

    @UiThread
    public PromptDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", MiratiaTextView.class);
        // A single local view is reused for each lookup; the field assignment right after each
        // lookup keeps the reference for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
        view2131492957 = view;
        // Debouncing drops rapid repeat clicks, so one quick double tap reaches onConfirm once,
        // and likewise for the other two buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_tv, "method 'onCheck'");
        view2131492946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheck(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
        view2131492930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contentTv = null;

        view2131492957.setOnClickListener(null);
        view2131492957 = null;
        view2131492946.setOnClickListener(null);
        view2131492946 = null;
        view2131492930.setOnClickListener(null);
        view2131492930 = null;

        this.target = null;
    }
}
