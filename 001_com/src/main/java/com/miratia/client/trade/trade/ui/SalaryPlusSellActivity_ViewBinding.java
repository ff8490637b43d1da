/*
 * Binds the views and resources of a SalaryPlusSellActivity layout to that activity's fields and
 * wires six clickable views to its handler methods. The constructor looks up each required view in
 * the source view and assigns it to the target. It attaches debouncing click listeners, then
 * copies colors and strings from resources into the target. unbind reverses this by nulling the
 * target's view fields and detaching every listener. The target reference marks whether the
 * binding is still live, so unbind may run only once per construction.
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

public class SalaryPlusSellActivity_ViewBinding<T extends SalaryPlusSellActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each of these holds a view that received a click listener in the constructor, so unbind can
   * clear that listener again; nothing else reads them.
   */
  private View view889716858;

  private View view889716745;

  private View view889716767;

  private View view889716761;

  private View view889716744;

  private View view889716771;

  /**
   * Runs on the main thread against source, the root view holding every id looked up below. A
   * missing id, or a view not of the requested class, makes the lookup throw an
   * IllegalStateException whose message includes the quoted description, so binding fails here
   * rather than at first use. target is final because the anonymous listeners capture it.
   */
  @UiThread
  public SalaryPlusSellActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.noDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.noDataOrNetErrorView, "field 'noDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    target.tradeInfoViewSell = Utils.findRequiredViewAsType(source, R.id.trade_info_view_sell, "field 'tradeInfoViewSell'", TradeInfoExpandableView.class);
    target.assetVolTotal = Utils.findRequiredViewAsType(source, R.id.asset_vol_total, "field 'assetVolTotal'", MiratiaTextView.class);
    target.channelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", MiratiaTextView.class);
    target.channelDesc = Utils.findRequiredViewAsType(source, R.id.channel_desc, "field 'channelDesc'", MiratiaTextView.class);
    // One lookup serves both the field and the listener: the view is found untyped, cast for the
    // field, then kept for unbind.
    View view = Utils.findRequiredView(source, R.id.sell_percent, "field 'sellPercent' and method 'onSellPercentClicked'");
    target.sellPercent = Utils.castView(view, R.id.sell_percent, "field 'sellPercent'", MiratiaTextView.class);
    view889716858 = view;
    // DebouncingOnClickListener calls doClick only while clicks are enabled, and each accepted
    // click disables them until a task posted to the main thread turns them back on. A quick
    // double tap therefore calls onSellPercentClicked once.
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
    view = Utils.findRequiredView(source, R.id.btn_change_channel, "field 'changeChannel' and method 'onBtnChangeChannelClicked'");
    target.changeChannel = Utils.castView(view, R.id.btn_change_channel, "field 'changeChannel'", MiratiaTextView.class);
    view889716767 = view;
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
    // contractLayout is bound as a plain View, so no type check applies to it.
    target.contractLayout = Utils.findRequiredView(source, R.id.contract_layout, "field 'contractLayout'");
    view = Utils.findRequiredView(source, R.id.contract_text, "field 'contractText' and method 'onContractTextClicked'");
    target.contractText = Utils.castView(view, R.id.contract_text, "field 'contractText'", MiratiaTextView.class);
    view889716761 = view;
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
    // The back image and the sell-all view get a listener only; the activity has no field for
    // them, so unbind clears nothing on the target for these two ids.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImgBackClicked'");
    view889716744 = view;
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
    view889716771 = view;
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

    // Colors are resolved against the context's theme so theme-dependent color resources come out
    // right. They and the two strings are copied once here, so the target keeps these values until
    // a new binding is made.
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
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Subclasses that override unbind must call this version. The local copy of target is taken
   * before this.target is cleared, so the fields below can still be nulled through it.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field set in the constructor keeps the activity from holding views of a
    // layout it no longer shows.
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

    // Each listener captures target, so detaching it drops that reference from the view too. The
    // stored views are dereferenced without a null check, so this relies on the constructor having
    // completed.
    view889716858.setOnClickListener(null);
    view889716858 = null;
    view889716745.setOnClickListener(null);
    view889716745 = null;
    view889716767.setOnClickListener(null);
    view889716767 = null;
    view889716761.setOnClickListener(null);
    view889716761 = null;
    view889716744.setOnClickListener(null);
    view889716744 = null;
    view889716771.setOnClickListener(null);
    view889716771 = null;

    this.target = null;
  }
}
