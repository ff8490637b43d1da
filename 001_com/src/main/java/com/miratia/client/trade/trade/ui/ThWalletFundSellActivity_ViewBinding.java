/*
 * Connects ThWalletFundSellActivity to its inflated layout. The constructor finds each required
 * view by id, assigns it to the activity field, attaches debounced click listeners that call the
 * four annotated click methods, and resolves the bound colour and string. It keeps the four
 * clickable views so unbind can detach their listeners. unbind then nulls every field so the
 * activity no longer holds the views. The constructor must run before any activity code touches
 * these fields, and unbind may run only once.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.trade.widget.RedeemTypeChooseView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

public class ThWalletFundSellActivity_ViewBinding<T extends ThWalletFundSellActivity> implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  protected T target;

  /**
   * Stored only so unbind can remove the listener from the image-change view. The three fields
   * below serve next step, back and rule text the same way.
   */
  private View view2131492993;

  private View view2131493028;

  private View view2131492991;

  private View view2131493075;

  @UiThread
  public ThWalletFundSellActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The
    // description text names the field in that error.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.fundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'fundName'", MiratiaTextView.class);
    target.holdMoney = Utils.findRequiredViewAsType(source, R.id.hold_money, "field 'holdMoney'", MiratiaTextView.class);
    View view;
    // A view with both a field and a click method is found once, cast into the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.imgChange, "field 'imgChange' and method 'onChangeClicked'");
    target.imgChange = Utils.castView(view, R.id.imgChange, "field 'imgChange'", ImageView.class);
    view2131492993 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches the
    // target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClicked();
      }
    });
    target.mChannelView = Utils.findRequiredViewAsType(source, R.id.redeem_channel_selector_view, "field 'mChannelView'", RedeemChannelSelectorView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.redeem_input_view, "field 'mInputView'", RedeemInputView.class);
    target.mTaxView = Utils.findRequiredViewAsType(source, R.id.redeem_tax_view, "field 'mTaxView'", RedeemTaxView.class);
    target.redeemTypeChooseView = Utils.findRequiredViewAsType(source, R.id.redeem_type_choose_view, "field 'redeemTypeChooseView'", RedeemTypeChooseView.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ContractView.class);
    target.transTimeTv = Utils.findRequiredViewAsType(source, R.id.transTimeTv, "field 'transTimeTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", THLoadingButton.class);
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    // The back view has no field, so only its listener and the stored reference are set.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    view2131492991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ruleTv, "method 'onRuleTvClicked'");
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleTvClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colour is resolved against the context's theme. The string is read straight from
    // resources.
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.totalAmountStr = res.getString(R.string.total_amount);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.fundName = null;
    target.holdMoney = null;
    target.imgChange = null;
    target.mChannelView = null;
    target.mInputView = null;
    target.mTaxView = null;
    target.redeemTypeChooseView = null;
    target.mContractView = null;
    target.transTimeTv = null;
    target.nextStep = null;

    // Each listener is removed before its reference is dropped, because the view could not be
    // reached afterwards.
    view2131492993.setOnClickListener(null);
    view2131492993 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131492991.setOnClickListener(null);
    view2131492991 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
