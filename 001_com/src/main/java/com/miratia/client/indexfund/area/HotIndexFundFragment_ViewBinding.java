/*
 * Binds the fragment's state layout and list view from the inflated source view and clears them
 * again. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind nulls both fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.miratia.client.indexfund.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class HotIndexFundFragment_ViewBinding<T extends HotIndexFundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotIndexFundFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THHeaderAndFooterRecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateLayout = null;
    target.listView = null;

    // Clearing target last is what marks these bindings as released for the guard above.
    this.target = null;
  }
}
