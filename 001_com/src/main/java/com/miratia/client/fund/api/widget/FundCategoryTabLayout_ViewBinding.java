/*
 * Copies the two text colors, resolved against the context's theme, into the tab layout's fields.
 * It looks up no views and sets no listeners. unbind only drops the target reference, and calling
 * it a second time throws IllegalStateException.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;

public class FundCategoryTabLayout_ViewBinding<T extends FundCategoryTabLayout> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public FundCategoryTabLayout_ViewBinding(T target, View source) {
    // Uses only the view's context.
    this(target, source.getContext());
  }

  @UiThread
  public FundCategoryTabLayout_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mSelectedTextColor = Utils.getColor(res, theme, R.color.text_primary);
    target.mUnSelectedTextColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
