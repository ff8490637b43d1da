/*
 * Connects CoinDeductView's annotated fields to its inflated layout. The constructor finds and
 * casts the four views, routes help-icon clicks to onTipsClick, and resolves the bound colors and
 * strings from resources. unbind() drops the view references and the click listener, and it may be
 * called only once.
 */
package com.miratia.client.trade.trade.widget.coindeduct;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class CoinDeductView_ViewBinding<T extends CoinDeductView> implements Unbinder {
  protected T target;

  private View helpInfoView;

  @UiThread
  public CoinDeductView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the description naming the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.help_info_iv, "field 'helpInfoIv' and method 'onTipsClick'");
    target.helpInfoIv = Utils.castView(view, R.id.help_info_iv, "field 'helpInfoIv'", MiratiaImageView.class);
    helpInfoView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so only one info dialog opens per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MiratiaTextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", MiratiaTextView.class);
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkTv'", MiratiaImageView.class);

    // Colors are resolved against the view context's theme; strings come straight from its
    // resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.primary);
    target.textColor2 = Utils.getColor(res, theme, R.color.text_secondary);
    target.disableStr = res.getString(R.string.dont_gold_coin_buy_rate_label);
    target.oneKeyDisableStr = res.getString(R.string.gold_coin_buy_rate_label2);
    target.smartDisableStr = res.getString(R.string.gold_coin_buy_rate_label4);
    target.coinNotEnoughStr = res.getString(R.string.gold_coin_not_enough);
    target.knowItStr = res.getString(R.string.know_it);
    target.closeOneKeyBuyAlertStr = res.getString(R.string.coin_onekey_buy_close_alert);
    target.closeSmartSubAlertStr = res.getString(R.string.coin_smart_sub_close_alert);
    target.fixRateNoCoinDeductStr = res.getString(R.string.fix_rate_no_coin_deduct);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.helpInfoIv = null;
    target.title = null;
    target.desTv = null;
    target.checkTv = null;

    // Clearing the listener stops the anonymous listener, which captures target, from keeping the
    // view alive.
    helpInfoView.setOnClickListener(null);
    helpInfoView = null;

    this.target = null;
  }
}
