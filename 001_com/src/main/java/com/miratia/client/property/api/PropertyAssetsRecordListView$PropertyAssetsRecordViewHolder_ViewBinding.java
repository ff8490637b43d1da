/*
 * Connects a record row holder's two text fields to the views inside its row: the constructor
 * looks each one up by id as a required view of the given class, and unbind clears both fields
 * once.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsRecordListView$PropertyAssetsRecordViewHolder_ViewBinding<T extends PropertyAssetsRecordListView.PropertyAssetsRecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsRecordListView$PropertyAssetsRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mDesTv = null;

    this.target = null;
  }
}
