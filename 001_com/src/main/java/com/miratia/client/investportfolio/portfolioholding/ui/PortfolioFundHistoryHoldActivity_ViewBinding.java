/*
 * Connects a PortfolioFundHistoryHoldActivity to its laid-out views. The constructor looks up four
 * required views by id and stores them in the activity's fields. It then sends clicks on the back
 * and buy-more views to the activity's onViewClicked. Both click views are kept in this object so
 * unbind can detach their listeners before it clears the fields. Unbind may run only once per
 * binding, since a second call finds target null and throws.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class PortfolioFundHistoryHoldActivity_ViewBinding<T extends PortfolioFundHistoryHoldActivity>
        implements Unbinder {
    /**
     * Held from construction until unbind and null afterwards; that null state is how a repeated
     * unbind is detected.
     */
    protected T target;
    private View actionBarBackView;
    private View buyMoreButtonView;

    @UiThread
    public PortfolioFundHistoryHoldActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is absent from source or the view is
        // not of the given class. A layout missing any of these views therefore fails here at bind
        // time rather than later through a null field.
        target.actionBarMiddle =
                Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'",
                        MiratiaTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                THHeaderAndFooterRecyclerView.class);
        target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView,
                "field 'miratiaDataStateView'", THDataStateLayout.class);
        target.refreshLayout =
                Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
        View actionBarBack = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
        this.actionBarBackView = actionBarBack;
        // The debouncing listener drops a further click that arrives before it is re-enabled on
        // the main thread, so a quick double tap gives one onViewClicked call.
        actionBarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View buyMoreButton = Utils.findRequiredView(source, R.id.buyMoreButton, "method 'onViewClicked'");
        this.buyMoreButtonView = buyMoreButton;
        buyMoreButtonView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.actionBarMiddle = null;
        target.recyclerView = null;
        target.miratiaDataStateView = null;
        target.refreshLayout = null;

        actionBarBackView.setOnClickListener(null);
        actionBarBackView = null;
        buyMoreButtonView.setOnClickListener(null);
        buyMoreButtonView = null;

        this.target = null;
    }
}
