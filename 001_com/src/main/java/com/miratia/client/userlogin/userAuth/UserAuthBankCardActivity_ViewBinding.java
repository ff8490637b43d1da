/*
 * Connects UserAuthBankCardActivity's imgBack view to onClickBack through a debouncing listener,
 * and fails at bind time if that view is missing. unbind removes the listener and releases the
 * target, and it throws if called a second time.
 */
package com.miratia.client.userlogin.userAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.userlogin.app.R;

public class UserAuthBankCardActivity_ViewBinding<T extends UserAuthBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131492975;

  @UiThread
  public UserAuthBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
