/*
 * Links PortfolioFundHoldDetailActivity's view fields to views found by id under a source view,
 * and routes clicks on five of them to the activity's onViewClicked. The constructor fetches each
 * view through ButterKnife's Utils, which throws if a view is missing or has the wrong type. It
 * keeps the five clickable views so unbind can detach their listeners later. unbind clears every
 * field and listener and then the target, so a second call throws.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.widget.PortFolioFundHoldNoticeView;
import com.miratia.client.investportfolio.portfolioholding.widget.PortfolioDealHistoryList;
import com.miratia.client.investportfolio.portfolioholding.widget.PortfolioHoldDetailsHeader;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * T may be the activity or any subclass of it, so the same binder covers both.
 */
public class PortfolioFundHoldDetailActivity_ViewBinding<T extends PortfolioFundHoldDetailActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    protected T target;
    /**
     * Clickable views are kept apart from the target's fields because unbind clears those fields
     * before it removes the listeners.
     */
    private View actionBarRightView;
    private View actionBarBackView;
    private View buyTextViewView;
    private View sellTextViewView;
    private View customerBtnView;

    @UiThread
    public PortfolioFundHoldDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted description appears in the exception message if the view is missing or of the
        // wrong type.
        target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
        View view;
        // The view is fetched untyped first so the same reference can be cast into the field,
        // kept, and given a listener.
        view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'actionBarRight' and method 'onViewClicked'");
        target.actionBarRight = Utils.castView(view, R.id.action_bar_right, "field 'actionBarRight'", MiratiaTextView.class);
        actionBarRightView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
             {
                 if (Boolean.FALSE) {
                     Log.v("hackbyte ", ClassVerifier.class.toString());
                 }
             }

             @Override
             public void doClick(View clickedView) {
                // Forwards the clicked view itself, since onViewClicked switches on its id.
                target.onViewClicked(clickedView);
            }
         });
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
             public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
         });
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", PortFolioFundHoldNoticeView.class);
        view = Utils.findRequiredView(source, R.id.buyTextView, "field 'buyTextView' and method 'onViewClicked'");
        target.buyTextView = Utils.castView(view, R.id.buyTextView, "field 'buyTextView'", MiratiaTextView.class);
        buyTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
             {
                 if (Boolean.FALSE) {
                     Log.v("hackbyte ", ClassVerifier.class.toString());
                 }
             }

             @Override
             public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
         });
        view = Utils.findRequiredView(source, R.id.sellTextView, "field 'sellTextView' and method 'onViewClicked'");
        target.sellTextView = Utils.castView(view, R.id.sellTextView, "field 'sellTextView'", MiratiaTextView.class);
        sellTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
             {
                 if (Boolean.FALSE) {
                     Log.v("hackbyte ", ClassVerifier.class.toString());
                 }
             }

             @Override
             public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
         });
        // The divider is kept as a plain View, so no cast is needed.
        target.btnDividerLine = Utils.findRequiredView(source, R.id.btnDividerLine, "field 'btnDividerLine'");
        target.portfolioHoldDetailsHeader = Utils.findRequiredViewAsType(source, R.id.portfolioHoldDetailsHeader, "field 'portfolioHoldDetailsHeader'", PortfolioHoldDetailsHeader.class);
        target.portfolioDealHistoryList = Utils.findRequiredViewAsType(source, R.id.portfolioDealHistoryList, "field 'portfolioDealHistoryList'", PortfolioDealHistoryList.class);
        target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        // The customer_btn id fills the contactCustomerServiceView field.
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
             public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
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
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, activity code sees null fields; showLoading, dismissLoading and loadDataFail
        // check refreshLayout for that.
        target.actionBarMiddle = null;
        target.actionBarRight = null;
        target.actionBarBack = null;
        target.notice = null;
        target.buyTextView = null;
        target.sellTextView = null;
        target.btnDividerLine = null;
        target.portfolioHoldDetailsHeader = null;
        target.portfolioDealHistoryList = null;
        target.miratiaDataStateView = null;
        target.refreshLayout = null;
        target.contentLayout = null;
        target.contactCustomerServiceView = null;

      // Removing the listeners stops these views from holding the anonymous listeners, which
      // reference the target.
      actionBarRightView.setOnClickListener(null);
       actionBarRightView = null;
      actionBarBackView.setOnClickListener(null);
       actionBarBackView = null;
      buyTextViewView.setOnClickListener(null);
       buyTextViewView = null;
      sellTextViewView.setOnClickListener(null);
       sellTextViewView = null;
      customerBtnView.setOnClickListener(null);
       customerBtnView = null;
        // Cleared last, so the next unbind call fails at the check above.
        this.target = null;
    }
}
