/*
 * Connects WalletIncomeDetailActivity to its layout. The constructor copies the required views
 * from source into the activity's fields and sets the back button to call onBack. unbind reverses
 * this: it clears those fields and the listener, and it may be called only once.
 */
package com.miratia.client.property.grandwallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;

public class WalletIncomeDetailActivity_ViewBinding<T extends WalletIncomeDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    protected T target;

    private View backIv;

    @UiThread
    public WalletIncomeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is missing or of the wrong type; the quoted field name is used in
        // that error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THSRefreshLayout.class);
        target.incomeList = Utils.findRequiredViewAsType(source, R.id.income_list, "field 'incomeList'", RecyclerView.class);
        backIv = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so onBack
        // is not called twice by one burst of taps.
        backIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }});
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.incomeList = null;

        backIv.setOnClickListener(null);
        backIv = null;

        this.target = null;
    }
}
