/*
 * Binds RecordAndSubscribeView's five row fields to views under the source, which
 * ButterKnife.bind(this, this) in that view's constructor supplies, and clears them again in
 * unbind. No click listeners are set here; the view installs its own in setData.
 */
package com.miratia.client.property.monetary.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class RecordAndSubscribeView_ViewBinding<T extends RecordAndSubscribeView> implements Unbinder {
  protected T target;

  @UiThread
  public RecordAndSubscribeView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'mRecordLayout'", LinearLayout.class);
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordTv'", MiratiaTextView.class);
    target.mSubscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_layout, "field 'mSubscribeLayout'", LinearLayout.class);
    target.mSubscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'mSubscribeTv'", MiratiaTextView.class);
    target.mSubscribeDesTv = Utils.findRequiredViewAsType(source, R.id.subscribe_des_tv, "field 'mSubscribeDesTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordLayout = null;
    target.mRecordTv = null;
    target.mSubscribeLayout = null;
    target.mSubscribeTv = null;
    target.mSubscribeDesTv = null;

    this.target = null;
  }
}
