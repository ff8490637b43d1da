/*
 * Connects TabLayoutView's layoutTab field to the LinearLayout found under the given source view,
 * and sets that field back to null on unbind so the bound view can be released.
 */
package com.alipay.android.phone.client.launcher.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;

/**
 * Binds the container that TabLayoutView adds its tab items to.
 */
public class TabLayoutView_ViewBinding<T extends TabLayoutView> implements Unbinder {
  protected T target;

  @UiThread
  public TabLayoutView_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call on the same binding fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTab = null;

    this.target = null;
  }
}
