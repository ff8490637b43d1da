/*
 * Binds the five views of FundValuationFragment from an inflated layout and clears them again when
 * unbinding. The constructor looks up each view by id, checks that it is present and of the
 * expected type, and stores it in the fragment's field. The error message names the field so a
 * missing view can be traced.
 */
package com.miratia.client.fund.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.widget.FundCategorySelectorView;
import com.miratia.client.fund.api.widget.FundValuationFilterBarView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class FundValuationFragment_ViewBinding<T extends FundValuationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FundValuationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCategorySelectorView = Utils.findRequiredViewAsType(source, R.id.fund_category_selector_view, "field 'mCategorySelectorView'", FundCategorySelectorView.class);
    target.mFilterBarView = Utils.findRequiredViewAsType(source, R.id.filter_bar_view, "field 'mFilterBarView'", FundValuationFilterBarView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THHeaderAndFooterRecyclerView.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds the views. A second call throws,
   * because target is cleared at the end of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCategorySelectorView = null;
    target.mFilterBarView = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;

    this.target = null;
  }
}
