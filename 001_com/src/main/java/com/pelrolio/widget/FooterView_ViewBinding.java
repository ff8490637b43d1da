/*
 * Binds FooterView's mRatioIv field to the ratio_iv view found in the source view. unbind clears
 * both the field and the stored target.
 */
package com.pelrolio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;

public class FooterView_ViewBinding<T extends FooterView> implements Unbinder {
  protected T target;

  @UiThread
  public FooterView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is not a RatioImageView.
    target.mRatioIv = Utils.findRequiredViewAsType(source, R.id.ratio_iv, "field 'mRatioIv'", RatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatioIv = null;

    this.target = null;
  }
}
