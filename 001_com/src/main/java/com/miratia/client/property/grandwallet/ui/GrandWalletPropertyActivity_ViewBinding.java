/*
 * Binds the grand-wallet property screen's views into fields of the target activity and wires its
 * click handlers, then undoes both on unbind. The constructor looks up each view by id in source,
 * casts it to the field's declared type and stores it on target. Clickable views also get a Butter
 * Knife DebouncingOnClickListener, which forwards the click, with the clicked view, to a method on
 * target. Each clickable view is also kept in a private field of this binding, so unbind can still
 * detach its listener after the target's fields are nulled. The constructor is marked for the UI
 * thread, and unbind may run only once per binding.
 */
package com.miratia.client.property.grandwallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.MiratiaTabDoubleLinesHeader;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Generic over the activity type so the same bindings serve a subclass of
 * GrandWalletPropertyActivity. target is held until unbind sets it to null, and that null is how a
 * repeated unbind is detected.
 */
public class GrandWalletPropertyActivity_ViewBinding<T extends GrandWalletPropertyActivity> implements Unbinder {
  protected T target;

  /**
   * These are the binding's own references to each view that carries a click listener. They
   * outlive the nulling of the target's fields in unbind, which is what lets the listeners be
   * removed afterwards.
   */
  private View detailTvView;

  private View customerBtnView;

  private View buyBtnView;

  private View sellBtnView;

  private View directedBtnView;

  private View lookMoreBtnView;

  private View grandwalletInvestButtonView;

  private View flashPurchaseButtonView;

  /**
   * The back control has no field on the target, so this is the only reference to it, and it
   * exists only so its listener can be removed.
   */
  private View backView;

  /**
   * Each required lookup throws, with the quoted field or method description in its message, if
   * the id is absent from source. A layout missing any of these ids therefore cannot be bound at
   * all.
   */
  @UiThread
  public GrandWalletPropertyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    // detailTv is both a field and a click target, so the raw view is fetched once, cast
    // separately for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'detailTv' and method 'skipToRecord'");
    target.detailTv = Utils.castView(view, R.id.action_bar_right, "field 'detailTv'", MiratiaTextView.class);
    detailTvView = view;
    // The debouncing listener suppresses a rapid second tap, so a quick double tap does not call
    // skipToRecord twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.skipToRecord(p0);
      }
    });
    // Display-only views are looked up and cast in one call, which throws if the view under that
    // id is not of the stated class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    target.dataStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'dataStateLayout'", THDataStateLayout.class);
    target.waitConfirmTv = Utils.findRequiredViewAsType(source, R.id.wait_confirm_tv, "field 'waitConfirmTv'", MiratiaTextView.class);
    target.tvHoldReturn = Utils.findRequiredViewAsType(source, R.id.tvHoldReturn, "field 'tvHoldReturn'", MiratiaTextView.class);
    target.newIncomeTv = Utils.findRequiredViewAsType(source, R.id.new_income_tv, "field 'newIncomeTv'", MiratiaTextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", MiratiaTextView.class);
    target.totalIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalIncomeTv'", MiratiaTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", MiratiaTextView.class);
    target.dealRemindTv = Utils.findRequiredViewAsType(source, R.id.deal_remind_tv, "field 'dealRemindTv'", MiratiaTextView.class);
    target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableView'", PropertyHoldDetailExpandableView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MiratiaTabDoubleLinesHeader.class);
    // The local variable view is reused for each clickable lookup. Each listener must be attached,
    // and the view saved into its own field, before the next lookup reassigns view.
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'customerBtn' and method 'contactCustomer'");
    target.customerBtn = Utils.castView(view, R.id.customer_btn, "field 'customerBtn'", ContactCustomerServiceView.class);
    customerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.contactCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'buy'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", MiratiaButton.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.buy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_btn, "field 'sellBtn' and method 'sell'");
    target.sellBtn = Utils.castView(view, R.id.sell_btn, "field 'sellBtn'", MiratiaButton.class);
    sellBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.sell(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.direct_btn, "field 'directedBtn' and method 'direct'");
    target.directedBtn = Utils.castView(view, R.id.direct_btn, "field 'directedBtn'", MiratiaButton.class);
    directedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.direct(p0);
      }
    });
    // lookMoreBtn, grandwalletInvestButton and flashPurchaseButton all call onViewBottomClick.
    // That method gets the clicked view as its argument and must tell the three apart through it.
    view = Utils.findRequiredView(source, R.id.lookMoreBtn, "field 'lookMoreBtn' and method 'onViewBottomClick'");
    target.lookMoreBtn = Utils.castView(view, R.id.lookMoreBtn, "field 'lookMoreBtn'", LinearLayout.class);
    lookMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.onViewBottomClick(p0);
      }
    });
    target.managerlabelTextView = Utils.findRequiredViewAsType(source, R.id.managerlabelTextView, "field 'managerlabelTextView'", MiratiaTextView.class);
    target.managerLayout = Utils.findRequiredViewAsType(source, R.id.managerLayout, "field 'managerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.grandwalletInvestButton, "field 'grandwalletInvestButton' and method 'onViewBottomClick'");
    target.grandwalletInvestButton = Utils.castView(view, R.id.grandwalletInvestButton, "field 'grandwalletInvestButton'", RelativeLayout.class);
    grandwalletInvestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.onViewBottomClick(p0);
      }
    });
    target.grandwalletInvestLabel = Utils.findRequiredViewAsType(source, R.id.grandwalletInvestLabel, "field 'grandwalletInvestLabel'", MiratiaTextView.class);
    target.investRemarkTextView = Utils.findRequiredViewAsType(source, R.id.investRemarkTextView, "field 'investRemarkTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.flashPurchaseButton, "field 'flashPurchaseButton' and method 'onViewBottomClick'");
    target.flashPurchaseButton = Utils.castView(view, R.id.flashPurchaseButton, "field 'flashPurchaseButton'", RelativeLayout.class);
    flashPurchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.onViewBottomClick(p0);
      }
    });
    target.flashPurchaseLabel = Utils.findRequiredViewAsType(source, R.id.flashPurchaseLabel, "field 'flashPurchaseLabel'", MiratiaTextView.class);
    target.flashPurchaseRemarkTextView = Utils.findRequiredViewAsType(source, R.id.flashPurchaseRemarkTextView, "field 'flashPurchaseRemarkTextView'", MiratiaTextView.class);
    target.charraceristicLabelTextView = Utils.findRequiredViewAsType(source, R.id.charraceristicLabelTextView, "field 'charraceristicLabelTextView'", MiratiaTextView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", LinearLayout.class);
    // The two dividers are kept as plain View with no cast, so any view class under those ids is
    // accepted.
    target.buyBtnDivider = Utils.findRequiredView(source, R.id.divider_bottom_buy, "field 'buyBtnDivider'");
    target.sellBtnDivider = Utils.findRequiredView(source, R.id.divider_bottom_sell, "field 'sellBtnDivider'");
    // The back control is looked up only for its listener, so its description names just the
    // method and no target field is set.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      public void doClick(View p0) {
        target.back(p0);
      }
    });
    if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @CallSuper
  public void unbind() {
    // The target is read into a local and checked first, so a second unbind fails at once with
    // IllegalStateException rather than writing into a null target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity's references to the bound views. Code in the activity that reads these
    // fields after unbind sees null.
    target.titleTv = null;
    target.detailTv = null;
    target.refreshLayout = null;
    target.dataStateLayout = null;
    target.waitConfirmTv = null;
    target.tvHoldReturn = null;
    target.newIncomeTv = null;
    target.totalAmountTv = null;
    target.totalIncomeTv = null;
    target.timeTv = null;
    target.dealRemindTv = null;
    target.expandableView = null;
    target.tabLayout = null;
    target.customerBtn = null;
    target.buyBtn = null;
    target.sellBtn = null;
    target.directedBtn = null;
    target.lookMoreBtn = null;
    target.managerlabelTextView = null;
    target.managerLayout = null;
    target.grandwalletInvestButton = null;
    target.grandwalletInvestLabel = null;
    target.investRemarkTextView = null;
    target.flashPurchaseButton = null;
    target.flashPurchaseLabel = null;
    target.flashPurchaseRemarkTextView = null;
    target.charraceristicLabelTextView = null;
    target.bottomlayout = null;
    target.buyBtnDivider = null;
    target.sellBtnDivider = null;

    // Listeners are removed through the binding's own references, because the target fields were
    // already cleared above. Each listener captured target, so removing it breaks the link from
    // the view back to the activity.
    detailTvView.setOnClickListener(null);
    detailTvView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    sellBtnView.setOnClickListener(null);
    sellBtnView = null;
    directedBtnView.setOnClickListener(null);
    directedBtnView = null;
    lookMoreBtnView.setOnClickListener(null);
    lookMoreBtnView = null;
    grandwalletInvestButtonView.setOnClickListener(null);
    grandwalletInvestButtonView = null;
    flashPurchaseButtonView.setOnClickListener(null);
    flashPurchaseButtonView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last marks the binding as spent; the null check at the top of unbind relies
    // on it.
    this.target = null;
  }
}
