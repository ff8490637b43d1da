/*
 * Connects PropertyAssetsDividendView's title and message fields to the views with matching ids
 * inside the source view, and clears them again on unbind. Lookups use findRequiredViewAsType, so
 * a missing or wrongly typed view fails at bind time.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsDividendView_ViewBinding<T extends PropertyAssetsDividendView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsDividendView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dividend_title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.dividend_msg_tv, "field 'mMsgTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mMsgTv = null;

    this.target = null;
  }
}
