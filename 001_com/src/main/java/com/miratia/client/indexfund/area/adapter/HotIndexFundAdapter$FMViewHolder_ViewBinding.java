/*
 * Attaches a FMViewHolder to its inflated row for ButterKnife: the constructor finds the topView
 * child and writes it into the holder's field, and unbind nulls that field again.
 */
package com.miratia.client.indexfund.area.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.ThLeftIconTopView;

/**
 * FMViewHolder_ViewBinding
 */

public class HotIndexFundAdapter$FMViewHolder_ViewBinding<T extends HotIndexFundAdapter.FMViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotIndexFundAdapter$FMViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ThLeftIconTopView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
  }
}
