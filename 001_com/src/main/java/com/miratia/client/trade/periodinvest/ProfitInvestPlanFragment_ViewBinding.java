/*
 * Connects ProfitInvestPlanFragment to an inflated view tree following Butter Knife's Unbinder
 * contract. The constructor finds and casts thirteen required view fields, attaches debouncing
 * click listeners to five views (contract image, next-step button, and the period, date and
 * profit-rate layouts), and copies three themed colors and seven strings, including the
 * limit-profit agreement text, into the fragment. unbind nulls the view fields, detaches all five
 * listeners and then clears the target; the constructor must have run, and unbind may run only
 * once.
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

public class ProfitInvestPlanFragment_ViewBinding<T extends ProfitInvestPlanFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value tells unbind the bindings are already
   * gone.
   */
  protected T target;

  private View view2131625499;

  private View view2131625506;

  private View view2131625501;

  private View view2131625503;

  /**
   * Kept for profit_rate_layout, the click target this binding has beyond the four shared with the
   * period plan screen, so that unbind can detach its listener.
   */
  private View view2131625517;

  /**
   * A missing id or a view of the wrong type makes the matching findRequired call throw with the
   * quoted field description, so every layout used with this fragment must contain all these
   * views.
   */
  @UiThread
  public ProfitInvestPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.investNickNameTv = Utils.findRequiredViewAsType(source, R.id.invest_nick_name_tv, "field 'investNickNameTv'", MiratiaEditText.class);
    target.fundLimitTv = Utils.findRequiredViewAsType(source, R.id.fund_limit_tv, "field 'fundLimitTv'", MiratiaTextView.class);
    target.payChannelView = Utils.findRequiredViewAsType(source, R.id.pay_channel_view, "field 'payChannelView'", PayChannelItemView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.buy_amount_input_view, "field 'inputView'", BuyAmountInputView.class);
    target.investPeriodTv = Utils.findRequiredViewAsType(source, R.id.invest_period_tv, "field 'investPeriodTv'", MiratiaTextView.class);
    target.investDateTv = Utils.findRequiredViewAsType(source, R.id.invest_date_tv, "field 'investDateTv'", MiratiaTextView.class);
    target.nextInvestDateTipTv = Utils.findRequiredViewAsType(source, R.id.next_invest_date_tip_tv, "field 'nextInvestDateTipTv'", MiratiaTextView.class);
    // The profit-rate text and its tip are bound as plain fields and have no click handler; taps
    // on the rate go through profit_rate_layout below.
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", MiratiaTextView.class);
    target.profitRateTipTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tip_tv, "field 'profitRateTipTv'", MiratiaTextView.class);
    // Looked up once as View because the same view fills contractIv and carries the onContract
    // listener.
    View view = Utils.findRequiredView(source, R.id.contract_iv, "field 'contractIv' and method 'onContract'");
    target.contractIv = Utils.castView(view, R.id.contract_iv, "field 'contractIv'", ImageView.class);
    view2131625499 = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so onContract
    // is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the listener, so the call
        // still reaches the fragment until unbind removes the listener.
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
    // The period and date layouts are click-only: no fragment field receives them, and each view
    // is kept only for unbind.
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
    // Taps on profit_rate_layout are sent to onProfitRate with the tapped view as argument, under
    // the same debouncing as the other four listeners.
    view = Utils.findRequiredView(source, R.id.profit_rate_layout, "method 'onProfitRate'");
    view2131625517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onProfitRate(p0);
      }
    });

    // Values come from the source view's context and theme, so themed colors resolve the same way
    // the views do; they are copied once and not refreshed.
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
    // The seventh string, read before mAgreeString into its own field.
    target.limitProfitAgreement = res.getString(R.string.limit_profit_agreement);
    target.mAgreeString = res.getString(R.string.agree);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of calling setOnClickListener on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.investNickNameTv = null;
    target.fundLimitTv = null;
    target.payChannelView = null;
    target.inputView = null;
    target.investPeriodTv = null;
    target.investDateTv = null;
    target.nextInvestDateTipTv = null;
    target.profitRateTv = null;
    target.profitRateTipTv = null;
    target.contractIv = null;
    target.contractTv = null;
    target.nextStepBtn = null;

    // The five listeners are removed in the same order they were stored in the fields; each
    // removal drops a listener that holds the fragment.
    view2131625499.setOnClickListener(null);
    view2131625499 = null;
    view2131625506.setOnClickListener(null);
    view2131625506 = null;
    view2131625501.setOnClickListener(null);
    view2131625501 = null;
    view2131625503.setOnClickListener(null);
    view2131625503 = null;
    view2131625517.setOnClickListener(null);
    view2131625517 = null;

    // Cleared last, so the guard at the top only trips after every field and listener above has
    // been released.
    this.target = null;
  }
}
