/*
 * Binds the dialog's OK button view into the target's okButton field and sends its clicks to the
 * target's onViewClicked. The view is kept so that unbind can remove its listener later. The
 * constructor must run before unbind, and unbind works only once.
 */
package com.miratia.client.userlogin.login.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.userlogin.app.R;

public class BigTreeRegisterSuccessDialog_ViewBinding<T extends BigTreeRegisterSuccessDialog> implements Unbinder {
    protected T target;

    /**
     * Keeps the OK button view so unbind can clear its click listener; it is null after unbind.
     */
    private View view839516334;

    @UiThread
    public BigTreeRegisterSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no R.id.button_ok; the message names the field and
        // the method that need the view.
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onViewClicked'");
        target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", MiratiaButton.class);
        view839516334 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.okButton = null;

        view839516334.setOnClickListener(null);
        view839516334 = null;

        this.target = null;
    }
}
