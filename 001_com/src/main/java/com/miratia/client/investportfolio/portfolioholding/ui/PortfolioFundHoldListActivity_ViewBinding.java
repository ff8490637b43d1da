/*
 * Wires a PortfolioFundHoldListActivity to its views. Five views go into the activity's fields,
 * and three (the right action-bar text, the buy-more button and the back button) send their clicks
 * to onViewClicked, where the activity dispatches on the view id. The click views are remembered
 * here so unbind can remove their listeners before it nulls the fields and target. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class PortfolioFundHoldListActivity_ViewBinding<T extends PortfolioFundHoldListActivity>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the binding as cleared.
     */
    protected T target;
    private View actionBarRightView;
    private View buyMoreButtonView;
    private View actionBarBackView;

    @UiThread
    public PortfolioFundHoldListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class throws here, so every bound field is non-null
        // once the constructor returns.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'",
                LinearLayout.class);
        target.textViewTitle =
                Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'textViewTitle'",
                        MiratiaTextView.class);
        // action_bar_right is both a field and a click target, so it is looked up once and then
        // cast. castView throws if the view is not a MiratiaTextView.
        View actionBarRight =
                Utils.findRequiredView(source, R.id.action_bar_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(actionBarRight, R.id.action_bar_right, "field 'rightText'",
                MiratiaTextView.class);
        this.actionBarRightView =
                actionBarRight;
        actionBarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                THHeaderAndFooterRecyclerView.class);
        target.refreshLayout =
                Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
        View buyMoreButton = Utils.findRequiredView(source, R.id.buyMoreButton, "method 'onViewClicked'");
        this.buyMoreButtonView =
                buyMoreButton;
        // Uses the same debouncing as the other two click targets: a repeat tap that comes before
        // the listener is re-enabled is ignored.
        buyMoreButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View actionBarBack = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
        this.actionBarBackView =
                actionBarBack;
        actionBarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, before any click view is touched, since those references were
        // already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rootLayout = null;
        target.textViewTitle = null;
        target.rightText = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that call into the target activity.
        actionBarRightView.setOnClickListener(null);
        actionBarRightView = null;
        buyMoreButtonView.setOnClickListener(null);
        buyMoreButtonView = null;
        actionBarBackView.setOnClickListener(null);
        actionBarBackView = null;

        this.target = null;
    }
}
