/*
 * Binds TransRecordListActivity's annotated fields to views found under the given source view and
 * wires the back button to onBack; unbind clears all of it again. Each lookup is required, so a
 * missing id or a wrong view type fails during binding instead of leaving a null field.
 */
package com.miratia.client.thcommonui.api.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class TransRecordListActivity_ViewBinding<T extends TransRecordListActivity> implements Unbinder {
  protected T target;

  private View actionBarBackView;

  @UiThread
  public TransRecordListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.dataStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'dataStateLayout'", THDataStateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
    actionBarBackView = view;
    // The debouncing listener drops taps that follow each other in quick succession, so onBack
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransRecordListActivity target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.refreshLayout = null;
    target.dataStateLayout = null;
    target.listView = null;

    // The back view's listener, which refers to the activity, is removed along with the view
    // reference.
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;

    this.target = null;
  }
}
