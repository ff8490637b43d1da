/*
 * Connects a FreezeDetailItemView to the label and content text views of its row, and unbind
 * releases them again. Both lookups are required, so construction fails if either id is missing or
 * is not a MiratiaTextView.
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

public class FundFreezeTradeSuccessAdapter$FreezeDetailItemView_ViewBinding<T extends FundFreezeTradeSuccessAdapter.FreezeDetailItemView> implements Unbinder {
  protected T target;

  @UiThread
  public FundFreezeTradeSuccessAdapter$FreezeDetailItemView_ViewBinding(T target, View source) {
    // Held so unbind can set the same holder's fields to null.
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", MiratiaTextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelTextView = null;
    target.contentTextView = null;

    this.target = null;
  }
}
