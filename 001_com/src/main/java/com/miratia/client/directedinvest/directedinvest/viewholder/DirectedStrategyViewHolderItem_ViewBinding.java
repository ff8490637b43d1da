/*
 * Sets DirectedStrategyViewHolderItem's title, subtitle and image fields from the item view by id.
 * Each lookup throws if its view is missing or has another type, so the layout must contain all
 * three. unbind nulls the fields and then its target reference.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Binds the title, subtitle and picture of one strategy article item.
 */
public class DirectedStrategyViewHolderItem_ViewBinding<T extends DirectedStrategyViewHolderItem> implements Unbinder {
  protected T target;

  @UiThread
  public DirectedStrategyViewHolderItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", MiratiaTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.img = null;

    this.target = null;
  }
}
