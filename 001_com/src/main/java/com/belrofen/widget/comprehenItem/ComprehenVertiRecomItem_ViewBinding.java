/*
 * Binds a ComprehenVertiRecomItem's title text view and row container by id from the source view,
 * and clears both references on unbind. Each lookup throws if its view is missing or has the wrong
 * type.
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

public class ComprehenVertiRecomItem_ViewBinding<T extends ComprehenVertiRecomItem> implements Unbinder {
  protected T target;

  @UiThread
  public ComprehenVertiRecomItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws IllegalStateException, because the first call leaves target
    // null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutContainer = null;

    this.target = null;
  }
}
