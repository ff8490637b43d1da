/*
 * ButterKnife binding that fills LoadingCheckView's mStrokeColor from the text_primary color,
 * resolved against the context's theme; it binds no views, so unbind only drops the target
 * reference.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingCheckView_ViewBinding<T extends LoadingCheckView> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public LoadingCheckView_ViewBinding(T target, View source) {
    // Delegates using the source view's context, which the color lookup needs.
    this(target, source.getContext());
  }

  @UiThread
  public LoadingCheckView_ViewBinding(T target, Context context) {
    this.target = target;

    target.mStrokeColor = Utils.getColor(context.getResources(), context.getTheme(), R.color.text_primary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
