/*
 * ButterKnife binding for the adapter. It fills its three colour fields from the given context's
 * resources and theme and binds no views. unbind only drops the target reference and throws if it
 * is called a second time.
 */
package com.miratia.client.thcommonui.api.channel.payment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ThBuyPaymentAccountAdapter_ViewBinding<T extends ThBuyPaymentAccountAdapter> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public ThBuyPaymentAccountAdapter_ViewBinding(T target, View source) {
    // Uses the view's context, so the colours are resolved against that view's theme.
    this(target, source.getContext());
  }

  @UiThread
  public ThBuyPaymentAccountAdapter_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.color1 = Utils.getColor(res, theme, R.color.text_primary);
    target.color2 = Utils.getColor(res, theme, R.color.text_secondary);
    target.color3 = Utils.getColor(res, theme, R.color.text_secondary_light);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Throws IllegalStateException on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
