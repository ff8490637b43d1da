/*
 * Binds the hold-detail activity's fourteen view fields and routes five of those views' clicks to
 * its onViewClicked. Each clickable view is found once, cast into its field and given a debouncing
 * listener that forwards the click. onViewClicked then branches on the view id. The five clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls every field, clears
 * the listeners and the target, and a second call throws.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.widget.SalaryStrategyDealHistoryList;
import com.miratia.client.directedinvest.directedinvest.widget.SalaryStrategyFundHoldNoticeView;
import com.miratia.client.directedinvest.directedinvest.widget.SalaryStrategyHoldDetailsHeader;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SalaryStrategyHoldDetailActivity_ViewBinding<T extends SalaryStrategyHoldDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings have already been
     * released.
     */
    protected T target;

    /**
     * These five fields hold the clickable views only so unbind can remove their listeners without
     * new lookups.
     */
    private View actionBarRightView;
    private View actionBarBackView;
    private View buyView;
    private View sellView;
    private View customerBtnView;

    @UiThread
    public SalaryStrategyHoldDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
        View view;
        // This one lookup serves both the field and the click source, so the error text names
        // both. castView throws if the view is not a MiratiaTextView.
        view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'actionBarRight' and method 'onViewClicked'");
        target.actionBarRight = Utils.castView(view, R.id.action_bar_right, "field 'actionBarRight'", MiratiaTextView.class);
        actionBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same onViewClicked, so a new clickable view
                // needs both a listener here and a matching case there.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the right action: one lookup feeds both the typed field and the click
        // wiring.
        view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'actionBarBack' and method 'onViewClicked'");
        target.actionBarBack = Utils.castView(view, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
        actionBarBackView = view;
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
        // These views get no listener, so their field assignment is the only binding they need.
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", SalaryStrategyFundHoldNoticeView.class);
        target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", LinearLayout.class);
        // No cast is needed here because btnDividerLine is a plain View field.
        target.btnDividerLine = Utils.findRequiredView(source, R.id.btnDividerLine, "field 'btnDividerLine'");
        view = Utils.findRequiredView(source, R.id.buyTextView, "field 'buyTextView' and method 'onViewClicked'");
        target.buyTextView = Utils.castView(view, R.id.buyTextView, "field 'buyTextView'", MiratiaTextView.class);
        buyView = view;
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
        view = Utils.findRequiredView(source, R.id.sellTextView, "field 'sellTextView' and method 'onViewClicked'");
        target.sellTextView = Utils.castView(view, R.id.sellTextView, "field 'sellTextView'", MiratiaTextView.class);
        sellView = view;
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
        view = Utils.findRequiredView(source, R.id.customer_btn, "field 'contactCustomerServiceView' and method 'onViewClicked'");
        target.contactCustomerServiceView = Utils.castView(view, R.id.customer_btn, "field 'contactCustomerServiceView'", ContactCustomerServiceView.class);
        customerBtnView = view;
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
        // The remaining lookups throw on a missing id or wrong class, just like those above, which
        // makes every one of these views mandatory in the layout.
        target.salaryStrategyHoldDetailsHeader = Utils.findRequiredViewAsType(source, R.id.salaryStrategyHoldDetailsHeader, "field 'salaryStrategyHoldDetailsHeader'", SalaryStrategyHoldDetailsHeader.class);
        target.salaryStrategyDealHistoryList = Utils.findRequiredViewAsType(source, R.id.salaryStrategyDealHistoryList, "field 'salaryStrategyDealHistoryList'", SalaryStrategyDealHistoryList.class);
        target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        // Class verification hook; never runs.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Nulling the target at the end makes any second unbind fail here, before the listener
        // fields, which are already null, are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.actionBarMiddle = null;
        target.actionBarRight = null;
        target.actionBarBack = null;
        target.notice = null;
        target.bottomlayout = null;
        target.btnDividerLine = null;
        target.buyTextView = null;
        target.sellTextView = null;
        target.contactCustomerServiceView = null;
        target.salaryStrategyHoldDetailsHeader = null;
        target.salaryStrategyDealHistoryList = null;
        target.miratiaDataStateView = null;
        target.refreshLayout = null;
        target.contentLayout = null;

        // Detaching each listener drops the anonymous listener's reference to target, so the views
        // no longer hold the activity.
        actionBarRightView.setOnClickListener(null);
        actionBarRightView = null;
        actionBarBackView.setOnClickListener(null);
        actionBarBackView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        sellView.setOnClickListener(null);
        sellView = null;
        customerBtnView.setOnClickListener(null);
        customerBtnView = null;

        this.target = null;
    }
}
