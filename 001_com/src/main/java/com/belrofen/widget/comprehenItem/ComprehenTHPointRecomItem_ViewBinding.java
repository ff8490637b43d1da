/*
 * Binds a ComprehenTHPointRecomItem's title text view and row container by looking each one up by
 * id in the source view, and clears both references on unbind. Each lookup throws if its view is
 * missing or has the wrong type.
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

public class ComprehenTHPointRecomItem_ViewBinding<T extends ComprehenTHPointRecomItem> implements Unbinder {
  protected T target;

  @UiThread
  public ComprehenTHPointRecomItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind the target is null, so a second call throws IllegalStateException
    // instead of doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutContainer = null;

    this.target = null;
  }
}
