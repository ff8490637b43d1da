/*
 * Binds the dialog's two text views and its formula image into TargetRateExplainDialogFragment,
 * and routes clicks on the button to onClickKnown. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.miratia.client.trade.periodinvest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TargetRateExplainDialogFragment_ViewBinding<T extends TargetRateExplainDialogFragment> implements Unbinder {
    protected T target;

    private View view2131492890;

    @UiThread
    public TargetRateExplainDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTextView'", MiratiaTextView.class);
        target.formulaImageView = Utils.findRequiredViewAsType(source, R.id.formulaImageView, "field 'formulaImageView'", ImageView.class);
        target.explainDataTextView = Utils.findRequiredViewAsType(source, R.id.explainDataTextView, "field 'explainDataTextView'", MiratiaTextView.class);
        View view;
        // The button is bound only for its click, so view2131492890 is the sole reference unbind
        // can use to detach it.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClickKnown'");
        view2131492890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKnown();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, before any nulled reference is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contentTextView = null;
        target.formulaImageView = null;
        target.explainDataTextView = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the target after unbind.
        view2131492890.setOnClickListener(null);
        view2131492890 = null;

        this.target = null;
    }
}
