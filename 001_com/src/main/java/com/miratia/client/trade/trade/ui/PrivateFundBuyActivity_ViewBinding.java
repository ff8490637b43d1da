/*
 * Connects a PrivateFundBuyActivity to its layout. The constructor finds each required view under
 * source, casts it and stores it in the target's fields. It also attaches debounced click
 * listeners that forward to the target's handler methods and reads two strings from the source's
 * resources. The three clickable views are also kept in this binding so unbind can detach their
 * listeners. unbind clears the target's view fields and the kept views, then drops the target, so
 * a second call throws.
 */
package com.miratia.client.trade.trade.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.widget.BuyInputView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;

public class PrivateFundBuyActivity_ViewBinding<T extends PrivateFundBuyActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the back view; the next two fields do the
   * same for the bank-limit text and the next-step button.
   */
  private View view2131492991;

  private View view2131492889;

  private View view2131493028;

  /**
   * Must run on the UI thread. A view id missing from source makes the lookup throw, and the
   * quoted field or method name appears in the error message.
   */
  @UiThread
  public PrivateFundBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'mFundName'", TextView.class);
    target.mFundLimit = Utils.findRequiredViewAsType(source, R.id.fund_limit, "field 'mFundLimit'", MiratiaTextView.class);
    target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", PayChannelItemView.class);
    target.mAmountInput = Utils.findRequiredViewAsType(source, R.id.buy_amount_input, "field 'mAmountInput'", BuyInputView.class);
    target.tradeRateView = Utils.findRequiredViewAsType(source, R.id.tradeRateView, "field 'tradeRateView'", TradeRatioInfoView.class);
    target.payLabel = Utils.findRequiredViewAsType(source, R.id.payLabel, "field 'payLabel'", MiratiaTextView.class);
    // One view serves both a field and a click handler, so it is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.breakBankLimitTv, "field 'breakBankLimitTv' and method 'onClickBreakBankLimit'");
    target.breakBankLimitTv = Utils.castView(view, R.id.breakBankLimitTv, "field 'breakBankLimitTv'", MiratiaTextView.class);
    view2131492889 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so the handler is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBreakBankLimit();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onNextStepClicked'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", THLoadingButton.class);
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    target.buyInfoTv = Utils.findRequiredViewAsType(source, R.id.buy_info_tv, "field 'buyInfoTv'", RiskTipView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mNoDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.miratiaNoDataOrNetErrorView, "field 'mNoDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    // The back view is bound only for its click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    view2131492991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The two strings are read from the source view's resources and stored on the target like the
    // view fields.
    Resources res = source.getResources();
    target.dontConsiderStr = res.getString(R.string.dont_consider);
    target.tryBigMoneyStr = res.getString(R.string.try_big_money);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of dereferencing
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFundName = null;
    target.mFundLimit = null;
    target.paymentAccount = null;
    target.mAmountInput = null;
    target.tradeRateView = null;
    target.payLabel = null;
    target.breakBankLimitTv = null;
    target.mNextStep = null;
    target.buyInfoTv = null;
    target.mScrollView = null;
    target.mNoDataOrNetErrorView = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its view.
    view2131492889.setOnClickListener(null);
    view2131492889 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131492991.setOnClickListener(null);
    view2131492991 = null;

    this.target = null;
  }
}
