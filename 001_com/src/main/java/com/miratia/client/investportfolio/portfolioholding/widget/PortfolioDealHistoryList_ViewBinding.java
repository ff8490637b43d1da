/*
 * Binds PortfolioDealHistoryList's annotated fields to views found in a source view and wires the
 * "see all" click to onViewClicked. The constructor sets up the bindings and unbind clears them;
 * unbind can run only once.
 */
package com.miratia.client.investportfolio.portfolioholding.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PortfolioDealHistoryList_ViewBinding<T extends PortfolioDealHistoryList> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after the target's field has been cleared.
   */
  private View seeAllView;

  @UiThread
  public PortfolioDealHistoryList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the source view, and the text names both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.seeAllTextView, "field 'seeAllTextView' and method 'onViewClicked'");
    target.seeAllTextView = Utils.castView(view, R.id.seeAllTextView, "field 'seeAllTextView'", MiratiaTextView.class);
    seeAllView = view;
    // The debouncing listener forwards each accepted click to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seeAllTextView = null;
    target.listView = null;

    seeAllView.setOnClickListener(null);
    seeAllView = null;

    this.target = null;
  }
}
