/*
 * Looks up the entrance view's title text view by id and assigns it to mTitleTv. unbind clears it
 * and throws IllegalStateException if called again.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsRecordEntranceView_ViewBinding<T extends PropertyAssetsRecordEntranceView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsRecordEntranceView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MiratiaTextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.record_title_tv, "field 'mTitleTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;

    this.target = null;
  }
}
