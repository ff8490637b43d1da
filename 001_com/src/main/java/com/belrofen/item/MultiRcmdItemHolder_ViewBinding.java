/*
 * Butter Knife binding that finds the holder's title view and product container in the inflated
 * row and assigns them to its fields, then clears them on unbind. findRequiredViewAsType throws if
 * either view is missing or has another class, so the layout ids and field types have to stay in
 * step.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.ItemTitleView;

public class MultiRcmdItemHolder_ViewBinding<T extends MultiRcmdItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MultiRcmdItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.layoutContainer = null;

    this.target = null;
  }
}
