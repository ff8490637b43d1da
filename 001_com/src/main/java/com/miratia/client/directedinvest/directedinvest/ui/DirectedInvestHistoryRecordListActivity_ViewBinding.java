/*
 * Looks up the history list screen's views inside the given root view, stores them in the target
 * activity's fields, and connects the back image to the activity's onClickBack through a
 * debouncing click listener. unbind undoes this work. It may run only once after the constructor,
 * because it clears the target reference and throws if that reference is already null.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class DirectedInvestHistoryRecordListActivity_ViewBinding<T extends DirectedInvestHistoryRecordListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null value here means the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back view.
   */
  private View actionBarBackView;

  @UiThread
  public DirectedInvestHistoryRecordListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'actionBarBack' and method 'onClickBack'");
    target.actionBarBack = Utils.castView(view, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    actionBarBackView = view;
    // The debouncing listener ignores quick repeated taps on the back image, so onClickBack does
    // not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
    target.actionBarRight = Utils.findRequiredViewAsType(source, R.id.action_bar_right, "field 'actionBarRight'", MiratiaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.noDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.noDataOrNetErrorView, "field 'noDataOrNetErrorView'", THDataStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarBack = null;
    target.actionBarMiddle = null;
    target.actionBarRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataOrNetErrorView = null;

    // Removing the listener drops the anonymous listener's reference to the activity so the view
    // no longer keeps it alive.
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;

    this.target = null;
  }
}
