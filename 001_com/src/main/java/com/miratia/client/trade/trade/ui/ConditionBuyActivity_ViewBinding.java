/*
 * Binds ConditionBuyActivity's view fields, click handlers, colours and strings from a root view,
 * and clears the view and listener parts again in unbind. The change-fund image and the
 * change-fund text both call onChangeFundClicked, while the next-step button, the break-bank-limit
 * text, the back image and the rule text each call their own handler. Colours and strings are
 * resolved once at bind time from the source view's context, using its resources and theme, and
 * unbind does not clear them. Six private view fields hold the clicked views so that unbind can
 * detach their listeners.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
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
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.widget.ConditionDateView;
import com.miratia.client.trade.trade.widget.OneKeyBuySettingView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.TradeNotieView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.condition.ConditionChoosePointView;
import com.miratia.client.trade.trade.widget.condition.ConditionTrackIndexView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;

public class ConditionBuyActivity_ViewBinding<T extends ConditionBuyActivity> implements Unbinder {
  /**
   * Stays set until unbind, and null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of the six fields below holds one view that received a click listener, only so that
   * unbind can remove it.
   */
  private View view2131492994;

  private View view2131493158;

  private View view2131493028;

  private View view2131492889;

  private View view2131492991;

  private View view2131493075;

  @UiThread
  public ConditionBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // imgChangeFund and tvChangeFund are stored as plain views without a type cast, and both
    // forward clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.imgChangeFund, "field 'imgChangeFund' and method 'onChangeFundClicked'");
    target.imgChangeFund = view;
    view2131492994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeFund, "field 'tvChangeFund' and method 'onChangeFundClicked'");
    target.tvChangeFund = view;
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFundClicked();
      }
    });
    // Fields with no click handler are looked up and cast in one step, which checks the view type
    // before assigning it.
    target.mFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'mFundName'", TextView.class);
    target.buyAmountLabel = Utils.findRequiredViewAsType(source, R.id.buyAmountLabel, "field 'buyAmountLabel'", MiratiaTextView.class);
    target.traceIndexView = Utils.findRequiredViewAsType(source, R.id.track_index, "field 'traceIndexView'", ConditionTrackIndexView.class);
    target.choosePointView = Utils.findRequiredViewAsType(source, R.id.condition_choose, "field 'choosePointView'", ConditionChoosePointView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.condition_date, "field 'dateView'", ConditionDateView.class);
    target.payLabel = Utils.findRequiredViewAsType(source, R.id.payLabel, "field 'payLabel'", MiratiaTextView.class);
    target.mFundLimit = Utils.findRequiredViewAsType(source, R.id.fund_limit, "field 'mFundLimit'", MiratiaTextView.class);
    target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", PayChannelItemView.class);
    target.oneKeyBuy = Utils.findRequiredViewAsType(source, R.id.one_key_buy, "field 'oneKeyBuy'", OneKeyBuySettingView.class);
    // amountInputParent is also kept as a plain view, with no type check.
    target.amountInputParent = Utils.findRequiredView(source, R.id.amount_input_parent, "field 'amountInputParent'");
    target.mAmountInput = Utils.findRequiredViewAsType(source, R.id.buy_amount_input, "field 'mAmountInput'", AmountInput.class);
    target.tradeRateView = Utils.findRequiredViewAsType(source, R.id.tradeRateView, "field 'tradeRateView'", TradeRatioInfoView.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ApplyContractView.class);
    // For views that have both a field and a handler, one lookup is cast for the field and then
    // reused to attach the listener.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onNextStepClicked'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", THLoadingButton.class);
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    target.mSubscribeExplainTv = Utils.findRequiredViewAsType(source, R.id.subscribe_explain_tv, "field 'mSubscribeExplainTv'", MiratiaTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.buyInfoTv = Utils.findRequiredViewAsType(source, R.id.buy_info_tv, "field 'buyInfoTv'", RiskTipView.class);
    // The break-bank-limit text is both a field on the activity and the trigger for
    // onBigMoneyClicked.
    view = Utils.findRequiredView(source, R.id.breakBankLimitTv, "field 'breakBankLimitTv' and method 'onBigMoneyClicked'");
    target.breakBankLimitTv = Utils.castView(view, R.id.breakBankLimitTv, "field 'breakBankLimitTv'", MiratiaTextView.class);
    view2131492889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigMoneyClicked();
      }
    });
    target.mNoDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.miratiaNoDataOrNetErrorView, "field 'mNoDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    target.noticeWithExitButtonView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeWithExitButtonView'", TradeNotieView.class);
    // The back image and the rule text are bound only for their clicks, with no field on the
    // activity.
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
    // Colours are resolved against the theme of the source view's context, so they follow the
    // theme that is in effect at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textPrimaryColor = Utils.getColor(res, theme, R.color.text_primary);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.goldColor = Utils.getColor(res, theme, R.color.primary_gold);
    target.grayColor = Utils.getColor(res, theme, R.color.gray_input_hint);
    // The strings are read once, here, from the same resources and are stored as plain fields on
    // the activity.
    target.riskTipStr = res.getString(R.string.risk_tip);
    target.buyInfoStr = res.getString(R.string.buy_info);
    target.dontConsiderStr = res.getString(R.string.dont_consider);
    target.tryBigMoneyStr = res.getString(R.string.try_big_money);
    target.breakBankLimitStr = res.getString(R.string.break_bank_limit);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the colour and string fields set in the constructor stay
    // on the activity.
    target.imgChangeFund = null;
    target.tvChangeFund = null;
    target.mFundName = null;
    target.buyAmountLabel = null;
    target.traceIndexView = null;
    target.choosePointView = null;
    target.dateView = null;
    target.payLabel = null;
    target.mFundLimit = null;
    target.paymentAccount = null;
    target.oneKeyBuy = null;
    target.amountInputParent = null;
    target.mAmountInput = null;
    target.tradeRateView = null;
    target.mContractView = null;
    target.mNextStep = null;
    target.mSubscribeExplainTv = null;
    target.mScrollView = null;
    target.buyInfoTv = null;
    target.breakBankLimitTv = null;
    target.mNoDataOrNetErrorView = null;
    target.noticeWithExitButtonView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131492994.setOnClickListener(null);
    view2131492994 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131492889.setOnClickListener(null);
    view2131492889 = null;
    view2131492991.setOnClickListener(null);
    view2131492991 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;

    this.target = null;
  }
}
