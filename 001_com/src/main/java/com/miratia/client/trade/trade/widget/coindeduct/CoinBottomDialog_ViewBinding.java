/*
 * Connects CoinBottomDialog to its inflated layout. The constructor finds each view by id, casts
 * it to its field's type and stores it in the dialog, then resolves the four colors against the
 * source context's theme and loads the two format strings. The three clickable views get
 * debouncing listeners that call the dialog's matching click methods. They are kept in fields so
 * unbind can detach them, and unbind clears all of this and may run only once.
 */
package com.miratia.client.trade.trade.widget.coindeduct;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class CoinBottomDialog_ViewBinding<T extends CoinBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the get-coin view so unbind can remove its listener.
   */
  private View view2131492978;

  /**
   * Holds the use-coin row so unbind can remove its listener.
   */
  private View view2131493184;

  /**
   * Holds the don't-use row so unbind can remove its listener.
   */
  private View view2131492943;

  @UiThread
  public CoinBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the description string names the field in that error.
    target.totalCoinTv = Utils.findRequiredViewAsType(source, R.id.totalCoinTv, "field 'totalCoinTv'", MiratiaTextView.class);
    target.titleTv1 = Utils.findRequiredViewAsType(source, R.id.titleTv1, "field 'titleTv1'", MiratiaTextView.class);
    target.recommendImg = Utils.findRequiredViewAsType(source, R.id.recommendImg, "field 'recommendImg'", TextView.class);
    target.subTitleTv1 = Utils.findRequiredViewAsType(source, R.id.subTitleTv1, "field 'subTitleTv1'", MiratiaTextView.class);
    target.selectImg1 = Utils.findRequiredViewAsType(source, R.id.selectImg1, "field 'selectImg1'", ImageView.class);
    // Found and cast in two steps because the same view is also needed for its listener; the
    // description names both the field and onGetCoin.
    view = Utils.findRequiredView(source, R.id.getCoinTv, "field 'getCoinTv' and method 'onGetCoin'");
    target.getCoinTv = Utils.castView(view, R.id.getCoinTv, "field 'getCoinTv'", MiratiaTextView.class);
    view2131492978 = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a quick
    // double tap can't call onGetCoin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.useCoinLayout, "field 'useCoinLayout' and method 'onClickUseCoin'");
    target.useCoinLayout = Utils.castView(view, R.id.useCoinLayout, "field 'useCoinLayout'", RelativeLayout.class);
    view2131493184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUseCoin();
      }
    });
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.titleTv2, "field 'titleTv2'", MiratiaTextView.class);
    target.subTitleTv2 = Utils.findRequiredViewAsType(source, R.id.subTitleTv2, "field 'subTitleTv2'", MiratiaTextView.class);
    target.selectImg2 = Utils.findRequiredViewAsType(source, R.id.selectImg2, "field 'selectImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dontuseCoinLayout, "field 'dontuseCoinLayout' and method 'onClickDontUseCoin'");
    target.dontuseCoinLayout = Utils.castView(view, R.id.dontuseCoinLayout, "field 'dontuseCoinLayout'", RelativeLayout.class);
    view2131492943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDontUseCoin();
      }
    });

    // Colors are resolved through the context's theme so that themed color resources give this
    // screen's values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.disableColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.enableTitleColor = Utils.getColor(res, theme, R.color.text_primary);
    target.enableDesColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.redColor = Utils.getColor(res, theme, R.color.primary);
    target.subtitle1Str = res.getString(R.string.gold_coin_buy_rate_label3);
    target.subtitle2Str = res.getString(R.string.pay_rate_monry);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalCoinTv = null;
    target.titleTv1 = null;
    target.recommendImg = null;
    target.subTitleTv1 = null;
    target.selectImg1 = null;
    target.getCoinTv = null;
    target.useCoinLayout = null;
    target.titleTv2 = null;
    target.subTitleTv2 = null;
    target.selectImg2 = null;
    target.dontuseCoinLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // dialog through their click handlers.
    view2131492978.setOnClickListener(null);
    view2131492978 = null;
    view2131493184.setOnClickListener(null);
    view2131493184 = null;
    view2131492943.setOnClickListener(null);
    view2131492943 = null;
    this.target = null;
  }
}
