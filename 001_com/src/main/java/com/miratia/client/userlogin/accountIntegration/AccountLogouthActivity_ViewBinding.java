/*
 * Binds the to_login view of AccountLogouthActivity to its onToLogin handler, and unbind undoes
 * the binding. The constructor looks up the required view and attaches a debounced click listener.
 * unbind removes the listener and clears both references, and a second unbind throws
 * IllegalStateException.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.userlogin.app.R;

/**
 * Class for managing view bindings.
 */
public class AccountLogouthActivity_ViewBinding<T extends AccountLogouthActivity> implements Unbinder {
  protected T target;

  private View viewToLogin;

  @UiThread
  public AccountLogouthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks to_login; the description string names the
    // bound method for that error.
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onToLogin'");
    viewToLogin = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // double tap calls onToLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewToLogin.setOnClickListener(null);
    viewToLogin = null;

    this.target = null;
  }
}
