/*
 * Generated ButterKnife binding that assigns SearchResultView's header and list fields from the
 * inflated view tree and clears them on unbind.
 */
package com.miratia.client.fund.app.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.widget.FundHeaderView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class SearchResultView_ViewBinding<T extends SearchResultView> implements Unbinder {
  protected T target;

  /**
   * Looks up both views by id. findRequiredViewAsType throws if an id is absent or the view has
   * another type, and names the field in the message.
   */
  @UiThread
  public SearchResultView_ViewBinding(T target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FundHeaderView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
  }

  /**
   * Calling unbind a second time throws, because target is nulled at the end of the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.listView = null;

    this.target = null;
  }
}
