/*
 * Looks up the lottery notice view by id in the source view and assigns it to the target's
 * mLotteryView, failing if the view is absent or of another type.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PropertyAssetsBonusView_ViewBinding<T extends PropertyAssetsBonusView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsBonusView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_view, "field 'mLotteryView'", PropertyDetailLotteryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call clears target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLotteryView = null;

    this.target = null;
  }
}
