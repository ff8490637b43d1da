/*
 * Binds FundConversionLabelViewHolder's sortTypeTv to the sort_type_tv view in the label row and
 * clears it on unbind. A second unbind throws IllegalStateException, because the first call sets
 * target to null.
 */
package com.miratia.client.trade.trade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class FundConversionListAdapter$FundConversionLabelViewHolder_ViewBinding<T extends FundConversionListAdapter.FundConversionLabelViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundConversionListAdapter$FundConversionLabelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the label layout lacks sort_type_tv or it is not a MiratiaTextView.
    target.sortTypeTv = Utils.findRequiredViewAsType(source, R.id.sort_type_tv, "field 'sortTypeTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This is the only field to release, because no listeners were attached.
    target.sortTypeTv = null;

    this.target = null;
  }
}
