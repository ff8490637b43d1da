/*
 * Butter Knife binding for NumberInput that only resolves the text_primary and
 * text_secondary_light colors from the context's resources and theme into the target's fields. The
 * View constructor just passes on the view's context, and unbind only drops the target reference,
 * throwing if called a second time.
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

public class NumberInput_ViewBinding<T extends NumberInput> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public NumberInput_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public NumberInput_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textPrimaryColor = Utils.getColor(res, theme, R.color.text_primary);
    target.textSecondaryLightColor = Utils.getColor(res, theme, R.color.text_secondary_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
