/*
 * Binds the cancel and OK button views of the reset-password dialog into the target's fields and
 * sends clicks on both to the same onViewClicked. Each view is stored in its own field so that
 * unbind can detach both listeners and null the target's references. The constructor must run
 * first, and unbind can be called only once.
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

public class BigTreeRestPwdDialog_ViewBinding<T extends BigTreeRestPwdDialog> implements Unbinder {
    protected T target;

    /**
     * These hold the cancel view and the OK view, in that order, for unbind to clear.
     */
    private View view839516335;
    private View view839516334;

    @UiThread
    public BigTreeRestPwdDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This throws if source lacks R.id.button_cancel; the message names what needed the view.
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancelButton' and method 'onViewClicked'");
        target.cancelButton = Utils.castView(view, R.id.button_cancel, "field 'cancelButton'", MiratiaButton.class);
        view839516335 = view;
        // The debouncing listener passes only one click of a fast double tap on to onViewClicked.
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
        // The OK button goes through the same lookup, cast and listener steps; the local view
        // variable is reused, so the cancel view must already be saved in its field.
        view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onViewClicked'");
        target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", MiratiaButton.class);
        view839516334 = view;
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
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cancelButton = null;
        target.okButton = null;

        // Removing the listeners releases the anonymous listeners, which each hold the target.
        view839516335.setOnClickListener(null);
        view839516335 = null;
        view839516334.setOnClickListener(null);
        view839516334 = null;

        this.target = null;
    }
}
