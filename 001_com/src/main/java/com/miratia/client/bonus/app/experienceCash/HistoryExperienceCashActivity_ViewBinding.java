/*
 * Connects the activity's annotated fields and back-button handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and attaches a
 * debounced click listener that calls onViewClicked; unbind later reverses all of it.
 */
package com.miratia.client.bonus.app.experienceCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;

public class HistoryExperienceCashActivity_ViewBinding<T extends HistoryExperienceCashActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's field is cleared.
   */
  private View view1342701569;

  @UiThread
  public HistoryExperienceCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a missing back
    // button surfaces at binding time.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view1342701569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MiratiaVerticalRecyclerView.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", THRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.listview = null;
    target.miratiaDataStateView = null;
    target.swipeRefreshLayout = null;

    // Dropping the listener releases the anonymous class that holds the activity.
    view1342701569.setOnClickListener(null);
    view1342701569 = null;

    this.target = null;
  }
}
