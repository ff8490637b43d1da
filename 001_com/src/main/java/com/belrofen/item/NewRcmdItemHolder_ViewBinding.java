/*
 * Butter Knife binding that assigns the holder's title view and product container from the
 * inflated row, and nulls them again on unbind. If either id is absent or the view has a different
 * class, findRequiredViewAsType throws, so the layout and the field types must match.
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

public class NewRcmdItemHolder_ViewBinding<T extends NewRcmdItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewRcmdItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.layoutContainer = null;

    this.target = null;
  }
}
