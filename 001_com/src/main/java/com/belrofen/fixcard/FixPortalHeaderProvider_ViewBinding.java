/*
 * Binds recyclerView and scrollBar of a FixPortalHeaderProvider to views in the inflated header,
 * throwing if either id is missing or has another class. No click handlers are wired, so unbind
 * only nulls the two fields and the target reference.
 */
package com.belrofen.fixcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.HorizontalRecyclerViewScrollBar;
import com.belrofen.widget.SafeRecyclerView;

public class FixPortalHeaderProvider_ViewBinding<T extends FixPortalHeaderProvider> implements Unbinder {
  protected T target;

  @UiThread
  public FixPortalHeaderProvider_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", SafeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scrollBar, "field 'scrollBar'");
    target.scrollBar = Utils.castView(view, R.id.scrollBar, "field 'scrollBar'", HorizontalRecyclerViewScrollBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears the target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.scrollBar = null;

    this.target = null;
  }
}
