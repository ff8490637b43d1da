/*
 * Loads a ComprehenTabLayout's selected and unselected tab colors from color resources, resolved
 * against the context's theme. The View constructor only passes on that view's context.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;

public class ComprehenTabLayout_ViewBinding<T extends ComprehenTabLayout> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public ComprehenTabLayout_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ComprehenTabLayout_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textSelectColor = Utils.getColor(res, theme, R.color.text_primary);
    target.textUnSelectColor = Utils.getColor(res, theme, R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the target reference is dropped, because the bound fields are plain ints. A second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
