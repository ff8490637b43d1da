/*
 * Fills the activity's four view fields from the content view and forwards taps on back_iv to
 * onBack. unbind clears those fields and the back view's listener, then drops the target, so
 * calling unbind twice throws IllegalStateException.
 */
package com.miratia.client.property.monetary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class MonetaryHoldListActivity_ViewBinding<T extends MonetaryHoldListActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back view is kept, because it alone carries a listener that unbind must remove.
   */
  private View view6dff;

  @UiThread
  public MonetaryHoldListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THRecyclerView.class);
    View view;
    // The back view is looked up but not stored on the activity, since only its click matters
    // there.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view6dff = view;
    // The debouncing listener keeps a rapid double tap from calling finish twice.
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mListView = null;

    view6dff.setOnClickListener(null);
    view6dff = null;

    this.target = null;
  }
}
