/*
 * Sets BannerViewHolder's layoutContainer from the item view when the holder is built, and throws
 * if the id is missing or is not a LinearLayout. unbind clears that field and its own target
 * reference.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;

/**
 * Binds the container that the banner holder fills with one image per banner entry.
 */
public class BannerViewHolder_ViewBinding<T extends BannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContainer = null;

    this.target = null;
  }
}
