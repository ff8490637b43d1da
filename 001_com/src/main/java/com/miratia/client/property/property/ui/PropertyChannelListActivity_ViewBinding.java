/*
 * Connects PropertyChannelListActivity's annotated fields to views found in the given source view
 * and routes back-button taps to onClickView. Each id is looked up as a required view of the
 * declared type, so a layout missing one of them fails at bind time instead of on first use.
 * unbind undoes this: it nulls every field, removes the click listener and clears target, and a
 * second call throws.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class PropertyChannelListActivity_ViewBinding<T extends PropertyChannelListActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can remove the click listener after the target's imgBack field has
   * been cleared.
   */
  private View imgBackView;

  @UiThread
  public PropertyChannelListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onClickView'");
    target.imgBack = Utils.castView(view, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of presses reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.action_bar_right, "field 'tvHistory'", MiratiaTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.miratiaDataStateView = null;

    // Removing the listener drops the anonymous listener's reference to target held by the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
