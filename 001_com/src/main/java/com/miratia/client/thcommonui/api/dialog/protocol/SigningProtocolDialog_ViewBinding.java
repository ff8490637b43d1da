/*
 * Connects SigningProtocolDialog's fields and click handlers to an inflated layout, and undoes
 * this in unbind. The constructor looks up the list, checkbox and agree button as required views
 * and keeps the three clickable views. It sends their clicks through DebouncingOnClickListener to
 * onContract, onAgree and onClose. unbind sets the target's fields to null, removes the listeners
 * and clears target, so calling it a second time throws.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;

public class SigningProtocolDialog_ViewBinding<T extends SigningProtocolDialog> implements Unbinder {

    /**
     * Becomes null after unbind; unbind uses this to detect a repeated call.
     */
    protected T target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View view1141375105;
    private View view1141375108;
    private View view1141375110;

    @UiThread
    public SigningProtocolDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description when the id is missing from the
        // layout.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.contract_iv, "field 'contractIv' and method 'onContract'");
        target.contractIv = Utils.castView(view, R.id.contract_iv, "field 'contractIv'", ImageView.class);
        view1141375108 = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of clicks toggles the
        // checkbox only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onContract(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onAgree'");
        target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
        view1141375110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onAgree(p0);
            }
        });
        // close_iv has no field in the dialog, so it gets only a click handler.
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
        view1141375105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.contractIv = null;
        target.agreeBtn = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // dialog.
        view1141375108.setOnClickListener(null);
        view1141375108 = null;
        view1141375110.setOnClickListener(null);
        view1141375110 = null;
        view1141375105.setOnClickListener(null);
        view1141375105 = null;

        this.target = null;
    }
}
