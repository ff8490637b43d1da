/*
 * Connects a ComprehenFundManagerRecomItem to its title text and row container for ButterKnife.
 * The constructor finds each view by id in source and assigns it to the target's field, and unbind
 * clears both fields and the target.
 */
package com.belrofen.widget.comprehenItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ComprehenFundManagerRecomItem_ViewBinding<T extends ComprehenFundManagerRecomItem> implements Unbinder {
  protected T target;

  @UiThread
  public ComprehenFundManagerRecomItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutContainer = null;

    this.target = null;
  }
}
