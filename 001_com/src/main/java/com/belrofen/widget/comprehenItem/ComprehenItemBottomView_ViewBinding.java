/*
 * Connects a ComprehenItemBottomView to its single text view for ButterKnife. The constructor
 * looks the view up by id, and unbind clears it and the target.
 */
package com.belrofen.widget.comprehenItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ComprehenItemBottomView_ViewBinding<T extends ComprehenItemBottomView> implements Unbinder {
  protected T target;

  @UiThread
  public ComprehenItemBottomView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBottom = null;

    this.target = null;
  }
}
