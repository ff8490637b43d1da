/*
 * Connects a FreezeRecordViewHolder to the five text views of its row. The constructor looks each
 * one up by id in source and assigns it to target. unbind sets those fields to null and drops the
 * target.
 */
package com.miratia.client.directedinvest.fundfreeze.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFreezeListAdapter$FreezeRecordViewHolder_ViewBinding<T extends FundFreezeListAdapter.FreezeRecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundFreezeListAdapter$FreezeRecordViewHolder_ViewBinding(T target, View source) {
    // unbind later clears this stored target, and a null value marks a binding already released.
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.subTitleTextView1 = Utils.findRequiredViewAsType(source, R.id.subTitleTextView1, "field 'subTitleTextView1'", MiratiaTextView.class);
    target.subTitleTextView2 = Utils.findRequiredViewAsType(source, R.id.subTitleTextView2, "field 'subTitleTextView2'", MiratiaTextView.class);
    target.freezeStatusTextView = Utils.findRequiredViewAsType(source, R.id.freezeStatusTextView, "field 'freezeStatusTextView'", MiratiaTextView.class);
    // Every lookup is required. A layout without freezeProcessTextView, or with another view type
    // there, makes construction fail rather than leave a null field.
    target.freezeProcessTextView = Utils.findRequiredViewAsType(source, R.id.freezeProcessTextView, "field 'freezeProcessTextView'", MiratiaTextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.subTitleTextView1 = null;
    target.subTitleTextView2 = null;
    target.freezeStatusTextView = null;
    target.freezeProcessTextView = null;

    this.target = null;
  }
}
