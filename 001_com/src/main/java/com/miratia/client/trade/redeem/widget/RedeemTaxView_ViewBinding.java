/*
 * Binds RedeemTaxView's annotated fields. It finds the four text views in the inflated layout and
 * puts debounced click listeners on the modify and reject views that call onModify and onReject.
 * It also loads the colors with the context's theme, and the strings from resources. unbind clears
 * the views and listeners, and a second call throws IllegalStateException.
 */
package com.miratia.client.trade.redeem.widget;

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

public class RedeemTaxView_ViewBinding<T extends RedeemTaxView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the modify click listener.
   */
  private View view2131493022;

  /**
   * Kept so unbind can detach the reject click listener.
   */
  private View view2131493072;

  @UiThread
  public RedeemTaxView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is absent from the layout, so view_redeem_tax must
    // contain all four views.
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", MiratiaTextView.class);
    target.mTaxTv = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'mTaxTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.modify_tv, "field 'mModifyTv' and method 'onModify'");
    target.mModifyTv = Utils.castView(view, R.id.modify_tv, "field 'mModifyTv'", MiratiaTextView.class);
    view2131493022 = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_tv, "field 'mRejectTv' and method 'onReject'");
    target.mRejectTv = Utils.castView(view, R.id.reject_tv, "field 'mRejectTv'", MiratiaTextView.class);
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReject();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved against the context theme, so themed color resources pick the current
    // theme's value.
    target.mTaxTextColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.mTradeRuleTextColor = Utils.getColor(res, theme, R.color.text_primary);
    target.mErrorTextColor = Utils.getColor(res, theme, R.color.primary);
    target.mTradeRuleText = res.getString(R.string.trade_rule);
    target.mUnitFen = res.getString(R.string.unit_fen);
    target.mRedeemTaxTipReject = res.getString(R.string.redeem_tax_tip_reject);
    target.mConversionTaxTipReject = res.getString(R.string.conversion_tax_tip_reject);
    target.mRedeemTaxTipDetain = res.getString(R.string.redeem_tax_tip_detain);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the views and listeners are released. Colors and strings stay on the target.
    target.mErrorTv = null;
    target.mTaxTv = null;
    target.mModifyTv = null;
    target.mRejectTv = null;

    view2131493022.setOnClickListener(null);
    view2131493022 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;

    this.target = null;
  }
}
