/*
 * Loads the two theme-aware colours that a transaction-record row holder needs and writes them
 * into the holder's fields. Only colours are bound here, so unbinding just drops the holder
 * reference.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;

public class TransactionRecordListAdapter$ViewHolder_ViewBinding<T extends TransactionRecordListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public TransactionRecordListAdapter$ViewHolder_ViewBinding(T target, View source) {
    // This constructor only borrows the view's context, so both constructors fill the same two
    // colour fields.
    this(target, source.getContext());
  }

  @UiThread
  public TransactionRecordListAdapter$ViewHolder_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.colorNormal = Utils.getColor(res, theme, R.color.text_primary);
    target.colorFail = Utils.getColor(res, theme, R.color.primary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
