/*
 * Binds a TradeViewHolder's label and value text views from its item view by id, failing if either
 * is missing or is not a MiratiaTextView. unbind clears both fields and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BaseRecordDetailAdapter$TradeViewHolder_ViewBinding<T extends BaseRecordDetailAdapter.TradeViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public BaseRecordDetailAdapter$TradeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // TradeViewHolder calls ButterKnife.bind only for TYPE_ITEM rows, so interval layouts that
    // lack these ids never reach this lookup.
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelTextView = null;
    target.valueTextView = null;

    this.target = null;
  }
}
