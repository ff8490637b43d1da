/*
 * Connects PeriodInvestPlanFragment to an inflated view tree through Butter Knife's Unbinder
 * contract. The constructor finds each required view under source, casts it into the matching
 * fragment field, and gives four views debouncing click listeners that call onContract,
 * onNextStep, onInvestPeriod and onInvestDate. It then copies three theme-aware colors and six
 * strings from the source context's resources into the fragment. unbind reverses the view part: it
 * nulls the view fields, detaches the four listeners and drops the target, and throws if called a
 * second time.
 */
package com.miratia.client.trade.periodinvest;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.BuyAmountInputView;
import com.miratia.client.trade.trade.widget.PayChannelItemView;

public class PeriodInvestPlanFragment_ViewBinding<T extends PeriodInvestPlanFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove their listeners.
   */
  private View view2131625499;

  private View view2131625501;

  private View view2131625506;

  private View view2131625503;

  /**
   * Each findRequired call fails with an exception whose message contains the quoted description
   * when the id is absent or the view has another type, so a layout change surfaces here at bind
   * time.
   */
  @UiThread
  public PeriodInvestPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.investNickNameTv = Utils.findRequiredViewAsType(source, R.id.invest_nick_name_tv, "field 'investNickNameTv'", MiratiaEditText.class);
    target.fundLimitTv = Utils.findRequiredViewAsType(source, R.id.fund_limit_tv, "field 'fundLimitTv'", MiratiaTextView.class);
    target.payChannelView = Utils.findRequiredViewAsType(source, R.id.pay_channel_view, "field 'payChannelView'", PayChannelItemView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.buy_amount_input_view, "field 'inputView'", BuyAmountInputView.class);
    target.investPeriodTv = Utils.findRequiredViewAsType(source, R.id.invest_period_tv, "field 'investPeriodTv'", MiratiaTextView.class);
    target.investDateTv = Utils.findRequiredViewAsType(source, R.id.invest_date_tv, "field 'investDateTv'", MiratiaTextView.class);
    target.nextInvestDateTipTv = Utils.findRequiredViewAsType(source, R.id.next_invest_date_tip_tv, "field 'nextInvestDateTipTv'", MiratiaTextView.class);
    // contract_iv is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and the same reference is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.contract_iv, "field 'contractIv' and method 'onContract'");
    target.contractIv = Utils.castView(view, R.id.contract_iv, "field 'contractIv'", ImageView.class);
    view2131625499 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onContract once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not the field, so this listener keeps a reference
        // to the fragment until unbind detaches it.
        target.onContract(p0);
      }
    });
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStepBtn' and method 'onNextStep'");
    target.nextStepBtn = Utils.castView(view, R.id.next_step, "field 'nextStepBtn'", MiratiaButton.class);
    view2131625506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onNextStep(p0);
      }
    });
    // This layout has no field, only a click method; its view is kept solely so the listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.invest_period_layout, "method 'onInvestPeriod'");
    view2131625501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onInvestPeriod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_date_layout, "method 'onInvestDate'");
    view2131625503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onInvestDate(p0);
      }
    });

    // Colors go through the source context's theme, and the strings are copied once at bind time,
    // so the fragment fields do not follow later resource changes until it is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.nextInvestTimeStr = res.getString(R.string.next_invest_time);
    target.mInvestContract = res.getString(R.string.invest_contract);
    target.mNotAmericanAgreement = res.getString(R.string.notamerican_agreenment);
    target.mHongKongAgreement = res.getString(R.string.hongkong_agreenment);
    target.mHighRiskAgreement = res.getString(R.string.highriskfund_agreenment);
    target.mAgreeString = res.getString(R.string.agree);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; this.target is nulled only at the end of the method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.investNickNameTv = null;
    target.fundLimitTv = null;
    target.payChannelView = null;
    target.inputView = null;
    target.investPeriodTv = null;
    target.investDateTv = null;
    target.nextInvestDateTipTv = null;
    target.contractIv = null;
    target.contractTv = null;
    target.nextStepBtn = null;

    // Each listener holds the fragment, so clearing it here ends the view's reference to the
    // fragment after unbind.
    view2131625499.setOnClickListener(null);
    view2131625499 = null;
    view2131625506.setOnClickListener(null);
    view2131625506 = null;
    view2131625501.setOnClickListener(null);
    view2131625501 = null;
    view2131625503.setOnClickListener(null);
    view2131625503 = null;

    this.target = null;
  }
}
