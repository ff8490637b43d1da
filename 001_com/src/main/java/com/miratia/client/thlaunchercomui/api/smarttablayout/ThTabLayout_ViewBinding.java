/*
 * Fills ThTabLayout's two color fields from resources, resolved through the context's theme, when
 * it is constructed; unbind only drops the reference to the view and leaves the colors in place.
 */
package com.miratia.client.thlaunchercomui.api.smarttablayout;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thlaunchercomui.api.R;

public class ThTabLayout_ViewBinding<T extends ThTabLayout> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public ThTabLayout_ViewBinding(T target, View source) {
    // Uses the view's context, so binding through a view gives the same colors as binding through
    // its context.
    this(target, source.getContext());
  }

  @UiThread
  public ThTabLayout_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textPrimaryColor = Utils.getColor(res, theme, R.color.text_primary);
    target.textSecondaryColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
