/*
 * Wires SetPswActivity's bound fields and its two click handlers to views found under the given
 * root view, and undoes all of it in unbind. The constructor fails as soon as a required view is
 * missing or has the wrong type. Each click passes through a debouncing listener to the matching
 * activity method. unbind may run once; a second call throws IllegalStateException.
 */
package com.miratia.client.userlogin.register.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.ThTickView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class SetPswActivity_ViewBinding<T extends SetPswActivity> implements Unbinder {

    protected T target;
    /**
     * Kept so unbind can detach the listeners after the target's fields are nulled.
     */
    private View confirmClickView;
    private View backClickView;

    @UiThread
    public SetPswActivity_ViewBinding(final T target, View objectView) {
        this.target = target;

        target.tvInputCodeTip1 = Utils.findRequiredViewAsType(objectView, R.id.tvInputCodeTip1, "field 'tvInputCodeTip1'", MiratiaTextView.class);
        target.tvInputCodeTip2 = Utils.findRequiredViewAsType(objectView, R.id.tvInputCodeTip2, "field 'tvInputCodeTip2'", MiratiaTextView.class);
        target.tickView1 = Utils.findRequiredViewAsType(objectView, R.id.tickView1, "field 'tickView1'", ThTickView.class);
        target.tickView2 = Utils.findRequiredViewAsType(objectView, R.id.tickView2, "field 'tickView2'", ThTickView.class);
        target.editTextPsw = Utils.findRequiredViewAsType(objectView, R.id.editTextPsw, "field 'editTextPsw'", ThEditTextWidget.class);
        // btnConfirm is both a field and a click target, so it is found once, cast for the field
        // and reused for the listener.
        View confirmView = Utils.findRequiredView(objectView, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickComfirm'");
        target.btnConfirm = Utils.castView(confirmView, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
        confirmClickView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View objectView) {
                target.onClickComfirm();
            }
        });

        // imgBack has no field; it is looked up only to attach onClickBack.
        View backView = Utils.findRequiredView(objectView, R.id.imgBack, "method 'onClickBack'");
        backClickView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View objectView) {
                target.onClickBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this detects a repeated call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvInputCodeTip1 = null;
        target.tvInputCodeTip2 = null;
        target.tickView1 = null;
        target.tickView2 = null;
        target.editTextPsw = null;
        target.btnConfirm = null;

        // Clearing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;

        this.target = null;
    }
}
