/*
 * Binds an InvestPortfolioSellPercentActivity's views, click handlers, colors and strings to its
 * fields once its layout exists, and later releases them. The constructor finds each required view
 * in the source hierarchy, casts it to the field's type, and wires six clickable views to the
 * activity's handler methods, keeping each clicked view in a private field. It then reads five
 * theme-aware colors and two strings from the source view's context. unbind must follow
 * construction and run only once; it nulls the activity's view fields, detaches the listeners and
 * drops the target, so a second call fails.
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
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

/**
 * Generic over the activity type so a subclass of the activity can reuse this binding for the
 * fields declared here.
 */
public class InvestPortfolioSellPercentActivity_ViewBinding<T extends InvestPortfolioSellPercentActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  protected T target;

  /**
   * These private references exist so unbind can reach every clickable view. The back image and
   * sell_all have no field on the activity, so these references are the only way back to them.
   */
  private View view2131492973;

  private View view2131492975;

  private View view2131492977;

  private View view2131493338;

  private View view2131492979;

  private View view2131493336;

  @UiThread
  public InvestPortfolioSellPercentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.noDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.noDataOrNetErrorView, "field 'noDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    target.tradeInfoViewSell = Utils.findRequiredViewAsType(source, R.id.trade_info_view_sell, "field 'tradeInfoViewSell'", TradeInfoExpandableView.class);
    target.assetVolTotal = Utils.findRequiredViewAsType(source, R.id.asset_vol_total, "field 'assetVolTotal'", MiratiaTextView.class);
    target.channelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", MiratiaTextView.class);
    target.channelDesc = Utils.findRequiredViewAsType(source, R.id.channel_desc, "field 'channelDesc'", MiratiaTextView.class);
    // A view that is both a field and a click target is looked up once and then cast. The field,
    // the stored reference and the listener therefore all share the same View instance.
    view = Utils.findRequiredView(source, R.id.sell_percent, "field 'sellPercent' and method 'onSellPercentClicked'");
    target.sellPercent = Utils.castView(view, R.id.sell_percent, "field 'sellPercent'", MiratiaTextView.class);
    view2131492973 = view;
    // The debouncing in DebouncingOnClickListener is shared by all these listeners. A second tap
    // on any of the six views, made before the re-enable posted to the main thread runs, does not
    // reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onSellPercentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", MiratiaButton.class);
    view2131492975 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_change_channel, "field 'changeChannel' and method 'onBtnChangeChannelClicked'");
    target.changeChannel = Utils.castView(view, R.id.btn_change_channel, "field 'changeChannel'", MiratiaTextView.class);
    view2131492977 = view;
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.contractLayout = Utils.findRequiredView(source, R.id.contract_layout, "field 'contractLayout'");
    view = Utils.findRequiredView(source, R.id.contract_text, "field 'contractText' and method 'onContractTextClicked'");
    target.contractText = Utils.castView(view, R.id.contract_text, "field 'contractText'", MiratiaTextView.class);
    view2131493338 = view;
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
    // The back image and sell_all are looked up only to attach their handlers, because the
    // activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImgBackClicked'");
    view2131492979 = view;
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
    view = Utils.findRequiredView(source, R.id.sell_all, "method 'onSellAllClicked'");
    view2131493336 = view;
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

    // Colors are resolved through the context's theme as well as its resources, so themed color
    // values follow the activity's theme. Colors and strings are read once and stored, so they
    // keep the values from bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.grayColor = Utils.getColor(res, theme, R.color.gray_text_light);
    target.blackColor = Utils.getColor(res, theme, R.color.black_text);
    target.blackGrayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.portfolioContractFull = res.getString(R.string.portfolio_contract_full);
    target.portfolioContract = res.getString(R.string.portfolio_contract);
    // Class-verifier reference that never runs
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // The check must come before any field is touched, because this.target is nulled only at the
    // end of a successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noDataOrNetErrorView = null;
    target.tradeInfoViewSell = null;
    target.assetVolTotal = null;
    target.channelIcon = null;
    target.channelName = null;
    target.channelDesc = null;
    target.sellPercent = null;
    target.nextStep = null;
    target.changeChannel = null;
    target.scrollView = null;
    target.contractLayout = null;
    target.contractText = null;
    target.sellChannel = null;
    target.sellTaxAndTimeView = null;

    // Each listener captures the target, so it is detached before its reference is dropped. After
    // that, a view that outlives this binding no longer keeps the activity reachable through its
    // handler.
    view2131492973.setOnClickListener(null);
    view2131492973 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492977.setOnClickListener(null);
    view2131492977 = null;
    view2131493338.setOnClickListener(null);
    view2131493338 = null;
    view2131492979.setOnClickListener(null);
    view2131492979 = null;
    view2131493336.setOnClickListener(null);
    view2131493336 = null;

    // Cleared last, so any later unbind call throws instead of clearing twice.
    this.target = null;
  }
}
