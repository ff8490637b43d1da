/*
 * Wires the views of a HomePageFragment's layout into the fragment's fields, and the click on the
 * more-content view into its showMoreContent method, then undoes all of it in unbind. The
 * constructor must run before the fragment touches those fields. unbind may be called only once,
 * since it clears target and a second call throws.
 */
package com.belrofen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.belrofen.widget.FloatingButton;
import com.belrofen.widget.HomeTopBar;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  private View moreContentView;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", HomeTopBar.class);
    target.homeList = Utils.findRequiredViewAsType(source, R.id.home_page_list, "field 'homeList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingButton.class);
    View view = Utils.findRequiredView(source, R.id.more_content, "field 'moreContent' and method 'showMoreContent'");
    target.moreContent = view;
    // The view is also kept here so unbind can still reach it to detach the listener after the
    // fragment's field is cleared.
    moreContentView = view;
    // The debouncing listener drops rapid repeat clicks, so showMoreContent is not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreContent();
      }
    });
    target.bubbleContainer = Utils.findRequiredViewAsType(source, R.id.bubbleConatiner, "field 'bubbleContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.homeList = null;
    target.refreshLayout = null;
    target.fab = null;
    target.moreContent = null;
    target.bubbleContainer = null;

    // Removing the listener drops the anonymous class's hold on the captured target, so the view
    // no longer keeps the fragment reachable.
    moreContentView.setOnClickListener(null);
    moreContentView = null;

    this.target = null;
  }
}
