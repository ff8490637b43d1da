/*
 * Binding for THTitleBarView. It resolves R.color.black_text against the context's theme into
 * target.blackTextColor. Only a color is bound, so unbind just drops the target reference.
 */
package com.miratia.client.indexfund.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;

public class THTitleBarView_ViewBinding<T extends THTitleBarView> implements Unbinder {
  protected T target;

  /**
   * @deprecated Use {@link #THTitleBarView_ViewBinding(T, Context)} for direct creation.
   */
  @Deprecated
  @UiThread
  public THTitleBarView_ViewBinding(T target, View source) {
    this(target, source.getContext());
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @UiThread
  public THTitleBarView_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackTextColor = Utils.getColor(res, theme, R.color.black_text);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
