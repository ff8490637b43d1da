/*
 * Binds three views of a TabLauncher by resource id when the binding is built, and clears them
 * again on unbind. Because unbind nulls target after its first run, a second call throws.
 */
package com.alipay.android.phone.client.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.phone.client.launcher.widget.TabLayoutView;
import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.GuideLayout;

public class TabLauncher_ViewBinding<T extends TabLauncher> implements Unbinder {
  protected T target;

  @UiThread
  public TabLauncher_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.tab_layout_view, "field 'tabLayoutView'", TabLayoutView.class);
    target.holeLayout = Utils.findRequiredViewAsType(source, R.id.holeLayout, "field 'holeLayout'", GuideLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutParent = null;
    target.tabLayoutView = null;
    target.holeLayout = null;

    // Nulling target last lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
