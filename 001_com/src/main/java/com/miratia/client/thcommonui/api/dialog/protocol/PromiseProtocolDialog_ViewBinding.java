/*
 * Connects PromiseProtocolDialog's five view fields to views in its layout by id. It routes taps
 * on the checkbox image, agree button and close image to onContract, onAgree and onClose, and
 * unbind reverses all of this. The close image is looked up only to receive its listener, since
 * the dialog has no field for it.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class PromiseProtocolDialog_ViewBinding<T extends PromiseProtocolDialog> implements Unbinder {
    protected T target;

    private View view2131492959;
    private View view2131492972;
    private View view2131492888;

    @UiThread
    public PromiseProtocolDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field or method given in the last
        // argument when the id is missing from the layout.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contract_iv, "field 'contractIv' and method 'onContract'");
        target.contractIv = Utils.castView(view, R.id.contract_iv, "field 'contractIv'", ImageView.class);
        view2131492972 = view;
        // Debounced so that a second tap posted before the first is handled is dropped, keeping
        // one toggle per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContract(p0);
            }
        });
        target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onAgree'");
        target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
        view2131492888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgree(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
        view2131492959 = view;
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
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled and listeners removed so neither the dialog nor the views keep
        // references after unbinding.
        target.titleTv = null;
        target.contentTv = null;
        target.contractIv = null;
        target.contractTv = null;
        target.agreeBtn = null;

        view2131492972.setOnClickListener(null);
        view2131492972 = null;
        view2131492888.setOnClickListener(null);
        view2131492888 = null;
        view2131492959.setOnClickListener(null);
        view2131492959 = null;

        this.target = null;
    }
}
