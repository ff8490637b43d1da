/*
 * Butter Knife binding for ProportionBtn that resolves the white and text_secondary colors from
 * the context's resources and theme into the target's fields. The View constructor only passes on
 * the view's context, and unbind clears just the target reference, throwing IllegalStateException
 * on a second call.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ProportionBtn_ViewBinding<T extends ProportionBtn> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public ProportionBtn_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ProportionBtn_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.textSecondaryColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
