/*
 * Binds the expanded-cell holder's label, value and tip-icon fields to the views found by id in an
 * item view, and nulls them on unbind. The binder holds its target until unbind and refuses to run
 * after that.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsExpandableView$PropertyAssetsExpandableExpandViewHolder_ViewBinding<T extends PropertyAssetsExpandableView.PropertyAssetsExpandableExpandViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsExpandableView$PropertyAssetsExpandableExpandViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", MiratiaTextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", MiratiaTextView.class);
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'mTipIv'", MiratiaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeating unbind throws, because the first call cleared target, so the fields are never
    // cleared twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTv = null;
    target.mValueTv = null;
    target.mTipIv = null;

    this.target = null;
  }
}
