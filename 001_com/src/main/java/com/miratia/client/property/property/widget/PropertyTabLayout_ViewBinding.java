/*
 * Loads PropertyTabLayout's two color fields from resources, using the context's theme. No views
 * are looked up, so unbind only drops the target reference, and it throws if called twice.
 */
package com.miratia.client.property.property.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;

public class PropertyTabLayout_ViewBinding<T extends PropertyTabLayout> implements Unbinder {

  protected T target;

  @Deprecated
  @UiThread
  public PropertyTabLayout_ViewBinding(T target, View source) {
    // The View form just passes the view's context to the Context constructor.
    this(target, source.getContext());
  }

  @UiThread
  public PropertyTabLayout_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mTabSelectedTextColor = Utils.getColor(res, theme, R.color.tab_selected_text_color);
    target.mTabUnSelectedTextColor = Utils.getColor(res, theme, R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
