/*
 * Wires the risk-alert confirm dialog to its layout: the constructor looks up the content text
 * view and both buttons in the source view, stores them on the dialog, and sends clicks on either
 * button to the dialog's onClickView. unbind undoes this in reverse, clearing the dialog's fields,
 * detaching both click listeners and finally dropping the target.
 */
package com.miratia.client.thcommonui.api.risk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyRiskAlertActivity$DoubleConfirmDialog_ViewBinding<T extends PropertyRiskAlertActivity.DoubleConfirmDialog> implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    protected T target;
    /**
     * The button views are kept here so unbind can remove their listeners after the dialog's own
     * fields are nulled.
     */
    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public PropertyRiskAlertActivity$DoubleConfirmDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", MiratiaTextView.class);
        View view;
        // findRequiredView throws if the id is absent, using the description text, so a layout
        // without leftButton fails at bind time.
        view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClickView'");
        target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", MiratiaTextView.class);
        leftButtonView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap triggers onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClickView'");
        target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", MiratiaTextView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contentTextView = null;
        target.leftButton = null;
        target.rightButton = null;

        // Clearing the listener drops the anonymous class's reference to the target.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;

        this.target = null;
    }
}
