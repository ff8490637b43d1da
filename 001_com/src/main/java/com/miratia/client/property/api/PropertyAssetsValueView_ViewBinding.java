/*
 * Binds the valuation view's icon field and text field to their views by id, and clears both on
 * unbind; a second unbind throws because the target is already null.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsValueView_ViewBinding<T extends PropertyAssetsValueView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsValueView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is missing or the view is
    // not of the given class, and names the field in its message.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", MiratiaImageView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconIv = null;
    target.mValueTv = null;

    this.target = null;
  }
}
