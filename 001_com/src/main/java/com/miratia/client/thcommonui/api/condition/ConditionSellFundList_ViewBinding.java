/*
 * Generated ButterKnife binding for ConditionSellFundList: it stores the required RecyclerView
 * into fundList and wires the close button to onClose, and unbind undoes both.
 */
package com.miratia.client.thcommonui.api.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ConditionSellFundList_ViewBinding<T extends ConditionSellFundList> implements Unbinder {
    protected T target;

    private View btnCloseView;

    @UiThread
    public ConditionSellFundList_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from the source layout, with the quoted text in the message.
        target.fundList = Utils.findRequiredViewAsType(source, R.id.fund_list, "field 'fundList'", RecyclerView.class);
        btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // does not call onClose twice.
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClose();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fundList = null;


        // Removes the listener so the close view no longer holds the target.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;

        this.target = null;
    }
}
