/*
 * Butter Knife binding that assigns the holder's title view and picture RecyclerView from the
 * inflated row, and nulls both on unbind. findRequiredViewAsType throws when an id is missing or
 * the view's class does not match, so the layout and fields must agree.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.ItemTitleView;

public class PicRcmdItemHolder_ViewBinding<T extends PicRcmdItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicRcmdItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
    target.picRcmdList = Utils.findRequiredViewAsType(source, R.id.pic_rcmd_list, "field 'picRcmdList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.picRcmdList = null;

    this.target = null;
  }
}
