/*
 * Copies the fund name and percent text views found under a source view into a PortfolioItemView,
 * and fails if either is absent. unbind nulls both fields and the target, so a second call throws.
 */
package com.miratia.client.trade.redeem.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class PortfolioItemView_ViewBinding<T extends PortfolioItemView> implements Unbinder {
  protected T target;

  @UiThread
  public PortfolioItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'mPercentTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFundNameTv = null;
    target.mPercentTv = null;

    this.target = null;
  }
}
