/*
 * Wires the views, click handlers, colors and strings declared on a SalaryPlusBuyActivity target
 * to the inflated layout, and clears them again on unbind. The constructor looks up each required
 * view under source by resource id and stores it on the target. For the contract check, next-step
 * and back views it also installs a debounced click listener that forwards to a target method.
 * Colors and strings are read through source's context. unbind may run only once: it nulls the
 * view fields, detaches the three listeners and drops the target.
 */
package com.miratia.client.trade.trade.ui;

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
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.BuyAmountInputView;
import com.miratia.client.trade.trade.widget.PayChannelItemView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

public class SalaryPlusBuyActivity_ViewBinding<T extends SalaryPlusBuyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it installed; the next two fields do the same for
   * the next-step and back views.
   */
  private View view889716760;

  private View view889716745;

  private View view889716744;

  @UiThread
  public SalaryPlusBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an error naming the given field when the id is
    // missing or the view has another type, so a layout change shows up here rather than as a null
    // field later.
    target.tradeInfoView = Utils.findRequiredViewAsType(source, R.id.trade_info_view, "field 'tradeInfoView'", TradeInfoExpandableView.class);
    target.paymentAccount = Utils.findRequiredViewAsType(source, R.id.payment_account, "field 'paymentAccount'", PayChannelItemView.class);
    target.mAmountInput = Utils.findRequiredViewAsType(source, R.id.buy_amount_input, "field 'mAmountInput'", BuyAmountInputView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", MiratiaSwitchButton.class);
    // Looked up untyped first because the same instance is both cast into the field and given a
    // listener; the description names the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.contract_check, "field 'contractCheck' and method 'onContractCheckClicked'");
    target.contractCheck = Utils.castView(view, R.id.contract_check, "field 'contractCheck'", ImageView.class);
    view889716760 = view;
    // doClick receives the clicks the debouncing listener lets through; it calls the handler on
    // the final constructor parameter target, not on the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onContractCheckClicked();
      }
    });
    target.contractText = Utils.findRequiredViewAsType(source, R.id.contract_text, "field 'contractText'", MiratiaTextView.class);
    target.contractLayout = Utils.findRequiredView(source, R.id.contract_layout, "field 'contractLayout'");
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onNextStepClicked'");
    target.mNextStep = view;
    view889716745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mNoDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.miratiaNoDataOrNetErrorView, "field 'mNoDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    // The back view has no target field, so this reference is its only holder for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    view889716744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // getColor receives the theme along with the resources; the strings need only the resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();

    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.portfolioContractFull = res.getString(R.string.portfolio_contract_full);
    target.portfolioContract = res.getString(R.string.portfolio_contract);
    target.agreeString = res.getString(R.string.agree);
    target.highRiskAgreeMent = res.getString(R.string.highriskfund_agreenment);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tradeInfoView = null;
    target.paymentAccount = null;
    target.mAmountInput = null;
    target.btnSwitch = null;
    target.contractCheck = null;
    target.contractText = null;
    target.contractLayout = null;
    target.mNextStep = null;
    target.mScrollView = null;
    target.mNoDataOrNetErrorView = null;

    // Each listener holds the target, so clearing them keeps the views from keeping the activity
    // reachable after unbind.
    view889716760.setOnClickListener(null);
    view889716760 = null;
    view889716745.setOnClickListener(null);
    view889716745 = null;
    view889716744.setOnClickListener(null);
    view889716744 = null;

    this.target = null;
  }
}
