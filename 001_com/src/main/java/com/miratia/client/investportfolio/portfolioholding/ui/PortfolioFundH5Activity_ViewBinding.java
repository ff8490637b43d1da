/*
 * Attaches PortfolioFundH5Activity's bottom bar and parent layout fields to views found by id in
 * the source, throwing with the field name if either view is missing or has the wrong type. unbind
 * clears both fields. unbind works once; a second call throws because target is already null.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thh5container.ui.widget.fund.FundBuyAndConcernButton;

public class PortfolioFundH5Activity_ViewBinding<T extends PortfolioFundH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PortfolioFundH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.fundBuyAndConcernButton = Utils.findRequiredViewAsType(source, R.id.fundBuyAndConcernButton, "field 'fundBuyAndConcernButton'", FundBuyAndConcernButton.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fundBuyAndConcernButton = null;
    target.layoutParent = null;

    this.target = null;
  }
}
