package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

/**
 * Binds the list of the portfolio's target funds.
 */
public class PropertyAssetsPortfolioTargetFundsView_ViewBinding<T extends PropertyAssetsPortfolioTargetFundsView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsPortfolioTargetFundsView_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mListView'", THRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
