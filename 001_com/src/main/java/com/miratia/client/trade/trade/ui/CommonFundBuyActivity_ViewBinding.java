/*
 * Wires CommonFundBuyActivity to its layout with ButterKnife. The constructor finds each required
 * view under the source view and stores it in the activity's fields. It also attaches debounced
 * click handlers that forward to onNextStepClicked, onBigMoneyClicked, onBackClicked and
 * onRuleTvClicked, and it reads colours and strings from resources into further fields. unbind
 * reverses this: it nulls the view fields, detaches the four listeners and drops the target, so a
 * second unbind throws.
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
import com.miratia.client.thcommonui.api.lottery.LotteryCardChooseView;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.widget.OneKeyBuySettingView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.SmartSubscribeSettingView;
import com.miratia.client.trade.trade.widget.TradeRatioInfoView;
import com.miratia.client.trade.trade.widget.coindeduct.CoinDeductView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;

public class CommonFundBuyActivity_ViewBinding<T extends CommonFundBuyActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four View fields hold the clickable views so that unbind can remove their listeners; the
   * constructor sets each one once.
   */
  private View view2131493028;

  private View view2131492889;

  private View view2131492991;

  private View view2131493075;

  @UiThread
  public CommonFundBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error message.
    target.mFundName = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'mFundName'", TextView.class);
    target.buyAmountLabel = Utils.findRequiredViewAsType(source, R.id.buyAmountLabel, "field 'buyAmountLabel'", MiratiaTextView.class);
    target.payLabel = Utils.findRequiredViewAsType(source, R.id.payLabel, "field 'payLabel'", MiratiaTextView.class);
    target.mFundLimit = Utils.findRequiredViewAsType(source, R.id.fund_limit, "field 'mFundLimit'", MiratiaTextView.class);
    target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", PayChannelItemView.class);
    target.oneKeyBuy = Utils.findRequiredViewAsType(source, R.id.one_key_buy, "field 'oneKeyBuy'", OneKeyBuySettingView.class);
    target.subscribeSettingView = Utils.findRequiredViewAsType(source, R.id.smart_subscribe_view, "field 'subscribeSettingView'", SmartSubscribeSettingView.class);
    target.coinDeductView = Utils.findRequiredViewAsType(source, R.id.coin_deduct_view, "field 'coinDeductView'", CoinDeductView.class);
    target.mAmountInput = Utils.findRequiredViewAsType(source, R.id.buy_amount_input, "field 'mAmountInput'", AmountInput.class);
    target.tradeRateView = Utils.findRequiredViewAsType(source, R.id.tradeRateView, "field 'tradeRateView'", TradeRatioInfoView.class);
    target.mLotteryCardChooseView = Utils.findRequiredViewAsType(source, R.id.lottery_card_choose, "field 'mLotteryCardChooseView'", LotteryCardChooseView.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ApplyContractView.class);
    // Next step needs both a typed field and a click handler, so the plain view is found first,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onNextStepClicked'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", THLoadingButton.class);
    view2131493028 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a double tap starts onNextStepClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    target.mSubscribeExplainTv = Utils.findRequiredViewAsType(source, R.id.subscribe_explain_tv, "field 'mSubscribeExplainTv'", MiratiaTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.buyInfoTv = Utils.findRequiredViewAsType(source, R.id.buy_info_tv, "field 'buyInfoTv'", RiskTipView.class);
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
    target.noticeWithExitButtonView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeWithExitButtonView'", CommonNoticeView.class);
    // The back and rule views are bound only for their clicks; no activity field holds them.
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

    // Colours are resolved with the context's theme, so themed colour resources take effect.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.goldColor = Utils.getColor(res, theme, R.color.primary_gold);
    target.grayColor = Utils.getColor(res, theme, R.color.gray_input_hint);
    target.riskTipStr = res.getString(R.string.risk_tip);
    target.buyInfoStr = res.getString(R.string.buy_info);
    target.dontConsiderStr = res.getString(R.string.dont_consider);
    target.tryBigMoneyStr = res.getString(R.string.try_big_money);
    target.breakBankLimitStr = res.getString(R.string.break_bank_limit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, the activity can no longer reach its views through them.
    target.mFundName = null;
    target.buyAmountLabel = null;
    target.payLabel = null;
    target.mFundLimit = null;
    target.paymentAccount = null;
    target.oneKeyBuy = null;
    target.subscribeSettingView = null;
    target.coinDeductView = null;
    target.mAmountInput = null;
    target.tradeRateView = null;
    target.mLotteryCardChooseView = null;
    target.mContractView = null;
    target.mNextStep = null;
    target.mSubscribeExplainTv = null;
    target.mScrollView = null;
    target.buyInfoTv = null;
    target.breakBankLimitTv = null;
    target.mNoDataOrNetErrorView = null;
    target.noticeWithExitButtonView = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131492889.setOnClickListener(null);
    view2131492889 = null;
    view2131492991.setOnClickListener(null);
    view2131492991 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;

    // Dropping the target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
