/*
 * Binds the views of the InvestPortfolioBuyActivity layout to the activity's fields and routes
 * clicks on four views to its handler methods. The constructor looks up each view by id and stores
 * it on the target. It attaches a debounced click listener to the rule text, the bank-limit text,
 * the confirm button and the back image. It also copies three strings from the view's resources.
 * unbind must come after the constructor and may run once: it nulls the view fields, removes the
 * four listeners and drops the target.
 */
package com.miratia.client.trade.trade.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.channel.PayChannelItemView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.PortfolioInfoView;
import com.miratia.client.trade.trade.widget.BuyInputView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.coindeduct.CoinDeductView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

/**
 * The type parameter lets a subclass of InvestPortfolioBuyActivity be bound through the same field
 * assignments.
 */
public class InvestPortfolioBuyActivity_ViewBinding<T extends InvestPortfolioBuyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener on rule_tv without going back through the
   * target's field.
   */
  private View view2131493076;

  private View view2131492889;

  private View view2131493104;

  /**
   * Holds back_iv, which has no field on the target, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View view2131492882;

  @UiThread
  public InvestPortfolioBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    // The view serves both a field and a click method, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'mRuleTv' and method 'onRule'");
    target.mRuleTv = Utils.castView(view, R.id.rule_tv, "field 'mRuleTv'", MiratiaTextView.class);
    view2131493076 = view;
    // The debouncing listener stops a quick double tap from calling onRule twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    target.mPortfolioInfoView = Utils.findRequiredViewAsType(source, R.id.portfolio_info_view, "field 'mPortfolioInfoView'", PortfolioInfoView.class);
    target.buyInputView = Utils.findRequiredViewAsType(source, R.id.buy_amount_input, "field 'buyInputView'", BuyInputView.class);
    target.tradeRateView = Utils.findRequiredViewAsType(source, R.id.tradeRateView, "field 'tradeRateView'", TradeRatioInfoView.class);
    target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", PayChannelItemView.class);
    view = Utils.findRequiredView(source, R.id.breakBankLimitTv, "field 'breakBankLimitTv' and method 'onClickBreakBankLimit'");
    target.breakBankLimitTv = Utils.castView(view, R.id.breakBankLimitTv, "field 'breakBankLimitTv'", MiratiaTextView.class);
    view2131492889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBreakBankLimit();
      }
    });
    target.coinDeductView = Utils.findRequiredViewAsType(source, R.id.coin_deduct_view, "field 'coinDeductView'", CoinDeductView.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ContractView.class);
    target.tvExponentWheeledIntro = Utils.findRequiredViewAsType(source, R.id.tvExponentWheeledIntro, "field 'tvExponentWheeledIntro'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onNextStepClicked'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    target.mSubscribeExplainTv = Utils.findRequiredViewAsType(source, R.id.subscribe_explain_tv, "field 'mSubscribeExplainTv'", MiratiaTextView.class);
    target.buyInfoTv = Utils.findRequiredViewAsType(source, R.id.buy_info_tv, "field 'buyInfoTv'", RiskTipView.class);
    target.payLabel = Utils.findRequiredViewAsType(source, R.id.payLabel, "field 'payLabel'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131492882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Strings are read from the source view's resources rather than from a view, so unbind leaves
    // them in place.
    Resources res = source.getResources();
    target.dontConsiderStr = res.getString(R.string.dont_consider);
    target.tryBigMoneyStr = res.getString(R.string.try_big_money);
    target.expondWheelStr = res.getString(R.string.expond_wheel_intro);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field is the bound flag: after one unbind it is null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mRuleTv = null;
    target.mPortfolioInfoView = null;
    target.buyInputView = null;
    target.tradeRateView = null;
    target.paymentAccount = null;
    target.breakBankLimitTv = null;
    target.coinDeductView = null;
    target.mContractView = null;
    target.tvExponentWheeledIntro = null;
    target.mSureBtn = null;
    target.mSubscribeExplainTv = null;
    target.buyInfoTv = null;
    target.payLabel = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target.
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    view2131492889.setOnClickListener(null);
    view2131492889 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131492882.setOnClickListener(null);
    view2131492882 = null;

    // Cleared last, so the guard above rejects any later unbind call.
    this.target = null;
  }
}
