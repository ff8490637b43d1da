/*
 * Binds the fragment's two annotated view fields and wires the close button to onClose; unbind
 * undoes both and clears the target, after which a second unbind throws.
 */
package com.miratia.client.thcommonui.api.channel.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ThBuyPaymentAccountFragment_ViewBinding<T extends ThBuyPaymentAccountFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the close button so that unbind can detach its click listener.
   */
  private View view2131492917;

  @UiThread
  public ThBuyPaymentAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'paymentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    view2131492917 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has finished
    // being posted, so one quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.paymentList = null;

    view2131492917.setOnClickListener(null);
    view2131492917 = null;

    this.target = null;
  }
}
