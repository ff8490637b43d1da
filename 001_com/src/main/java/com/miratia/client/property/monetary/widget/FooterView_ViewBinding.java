/*
 * ButterKnife binding for FooterView: the constructor looks up ratio_iv in the source view and
 * assigns it, cast to RatioImageView, to the target's field. unbind clears that field and the
 * stored target.
 */
package com.miratia.client.property.monetary.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;

public class FooterView_ViewBinding<T extends FooterView> implements Unbinder {
  protected T target;

  @UiThread
  public FooterView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRatioIv = Utils.findRequiredViewAsType(source, R.id.ratio_iv, "field 'mRatioIv'", RatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatioIv = null;

    this.target = null;
  }
}
