/*
 * Binds SalaryStrategyDealHistoryList to its layout: it finds the see-all text view and the list
 * view, and sends see-all clicks to onViewClicked(). The see-all view is kept in a private field
 * so unbind() can remove its listener. unbind() then clears both fields and the target, and throws
 * if called twice.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SalaryStrategyDealHistoryList_ViewBinding<T extends SalaryStrategyDealHistoryList> implements Unbinder {
    protected T target;

    private View view2131493025;

    @UiThread
    public SalaryStrategyDealHistoryList_ViewBinding(final T target, View source) {
        this.target = target;

        // Looked up once as a plain View, because it serves both as the typed field and as the
        // click source.
        View view = Utils.findRequiredView(source, R.id.seeAllTextView, "field 'seeAllTextView' and method 'onViewClicked'");
        target.seeAllTextView = Utils.castView(view, R.id.seeAllTextView, "field 'seeAllTextView'", MiratiaTextView.class);
        view2131493025 = view;
        // The debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The list view is bound as a field only; its item clicks are wired by the host view
        // itself.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.seeAllTextView = null;
        target.listView = null;

        // The listener is cleared before the reference is dropped.
        view2131493025.setOnClickListener(null);
        view2131493025 = null;

        this.target = null;
    }
}
