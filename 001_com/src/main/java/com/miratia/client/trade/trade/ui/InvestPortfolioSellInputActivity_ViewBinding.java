/*
 * Binds an InvestPortfolioSellInputActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it to its widget type and stores it in the target's fields. It
 * attaches debounced click listeners that forward to the target's handler methods, and it loads
 * colors and strings from the source view's resources. Each view that gets a listener is also kept
 * in a field of this binding so unbind can detach it. unbind is meant to run once after
 * construction: it clears the target's view fields, removes the listeners and drops the target,
 * and a second call throws.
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
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

public class InvestPortfolioSellInputActivity_ViewBinding<T extends InvestPortfolioSellInputActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the five View fields holds a view that received a click listener, so unbind can reset
   * it; they stay non-null from construction until unbind.
   */
  private View view2131689734;

  private View view2131689737;

  private View view2131689732;

  private View view2131689747;

  private View view2131689716;

  @UiThread
  public InvestPortfolioSellInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener, before it
    // is saved into one of the binding's own view fields.
    View view;
    target.noDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.noDataOrNetErrorView, "field 'noDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    target.tradeInfoViewSell = Utils.findRequiredViewAsType(source, R.id.trade_info_view_sell, "field 'tradeInfoViewSell'", TradeInfoExpandableView.class);
    target.assetVolTotal = Utils.findRequiredViewAsType(source, R.id.asset_vol_total, "field 'assetVolTotal'", MiratiaTextView.class);
    target.channelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", MiratiaTextView.class);
    target.channelDesc = Utils.findRequiredViewAsType(source, R.id.channel_desc, "field 'channelDesc'", MiratiaTextView.class);
    target.inputAmountAlert = Utils.findRequiredViewAsType(source, R.id.input_amount_alert, "field 'inputAmountAlert'", MiratiaTextView.class);
    target.alertDivider = Utils.findRequiredView(source, R.id.alert_divider, "field 'alertDivider'");
    target.sellAmountInput = Utils.findRequiredViewAsType(source, R.id.sell_amount_input, "field 'sellAmountInput'", MiratiaEditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // next_step serves both as a field and as a click target, so it is fetched once as a plain
    // View, then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
    // castView throws if the view is not a MiratiaButton, so a widget type change in the layout
    // fails at bind time.
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", MiratiaButton.class);
    view2131689734 = view;
    // A debouncing listener drops further clicks until its shared enabled flag is reset on a later
    // main-thread post, so a quick double tap calls onNextStepClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // This calls the constructor's final target parameter, not this.target, so nulling the
        // field alone would not stop clicks; unbind must also remove the listener.
        target.onNextStepClicked();
      }
    });
    target.contractLayout = Utils.findRequiredView(source, R.id.contract_layout, "field 'contractLayout'");
    view = Utils.findRequiredView(source, R.id.contract_text, "field 'contractText' and method 'onContractTextClicked'");
    target.contractText = Utils.castView(view, R.id.contract_text, "field 'contractText'", MiratiaTextView.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onContractTextClicked();
      }
    });
    target.sellChannel = Utils.findRequiredViewAsType(source, R.id.sellChannel, "field 'sellChannel'", SellChannelItemView.class);
    target.sellTaxAndTimeView = Utils.findRequiredViewAsType(source, R.id.sellTaxAndTiemView, "field 'sellTaxAndTimeView'", SellTaxAndTimeView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_channel, "field 'changeChannel' and method 'onBtnChangeChannelClicked'");
    target.changeChannel = Utils.castView(view, R.id.btn_change_channel, "field 'changeChannel'", MiratiaTextView.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onBtnChangeChannelClicked();
      }
    });
    // sell_all and imgBack only need click handlers, so no target field is assigned and the view
    // is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.sell_all, "method 'onSellAllClicked'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onSellAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImgBackClicked'");
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onImgBackClicked();
      }
    });

    // Colors are resolved with the source view's context and theme, so theme-dependent color
    // resources match the screen being bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.grayColor = Utils.getColor(res, theme, R.color.gray_text_light);
    target.blackColor = Utils.getColor(res, theme, R.color.black_text);
    target.blackGrayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    // Both contract strings are loaded once at bind time; later changes to the configuration do
    // not update these target fields.
    target.portfolioContractFull = res.getString(R.string.portfolio_contract_full);
    target.portfolioContract = res.getString(R.string.portfolio_contract);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noDataOrNetErrorView = null;
    target.tradeInfoViewSell = null;
    target.assetVolTotal = null;
    target.channelIcon = null;
    target.channelName = null;
    target.channelDesc = null;
    target.inputAmountAlert = null;
    target.alertDivider = null;
    target.sellAmountInput = null;
    target.scrollView = null;
    target.nextStep = null;
    target.contractLayout = null;
    target.contractText = null;
    target.sellChannel = null;
    target.sellTaxAndTimeView = null;
    target.changeChannel = null;

    // Listeners are detached through this binding's saved views, because the target fields for
    // these views were nulled above and two of these views never had target fields.
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;

    // Clearing target last marks the binding as spent, so any later unbind call hits the check at
    // the top.
    this.target = null;
  }
}
