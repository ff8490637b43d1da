/*
 * Wires tv1, tv2 and bigMoneyEntry in TradeRatioInfoView to views by id and routes clicks on the
 * entry to onBigMoneyEntryClicked. It also loads the two colors and the alert string from the
 * source view's resources and theme. Because all of this happens inside ButterKnife.bind, init can
 * read bigMoneyEntryAlert right after binding. unbind clears the view fields and removes the click
 * listener.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TradeRatioInfoView_ViewBinding<T extends TradeRatioInfoView> implements Unbinder {
  protected T target;
  private View bigMoneyEntryView;

  @UiThread
  public TradeRatioInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", MiratiaTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", MiratiaTextView.class);
    // A single lookup feeds both the field and the click binding, so the quoted text names both in
    // the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.bigMoneyEntry, "field 'bigMoneyEntry' and method 'onBigMoneyEntryClicked'");
    target.bigMoneyEntry = Utils.castView(view, R.id.bigMoneyEntry, "field 'bigMoneyEntry'", MiratiaTextView.class);
    // The view is kept here so unbind can take its click listener off after target's fields are
    // cleared.
    bigMoneyEntryView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so one tap opens the
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBigMoneyEntryClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved against the context theme as well as the resources.
    target.redColor = Utils.getColor(res, theme, R.color.primary);
    target.grayColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.bigMoneyEntryAlert = res.getString(R.string.try_big_money_recharge_alert);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.bigMoneyEntry = null;

    // Removing the listener drops the anonymous listener's reference to target.
    bigMoneyEntryView.setOnClickListener(null);
    bigMoneyEntryView = null;

    this.target = null;
  }
}
