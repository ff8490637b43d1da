/*
 * Wires the notification dialog's button and close icon to onOpen and onClose through debounced
 * click listeners, while unbind detaches both listeners and drops all references.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class NotificationDialog_ViewBinding<T extends NotificationDialog> implements Unbinder {
  protected T target;

  private View notificationBtnView;

  private View closeIvView;

  @UiThread
  public NotificationDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the text names the bound
    // method for that error message.
    notificationBtnView = Utils.findRequiredView(source, R.id.notification_btn, "method 'onOpen'");
    notificationBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpen();
      }
    });
    closeIvView = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
    closeIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    notificationBtnView.setOnClickListener(null);
    notificationBtnView = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;

    this.target = null;
  }
}
