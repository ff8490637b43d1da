/*
 * Connects AccountConfirmPhoneActivity's annotated fields and click handlers to its layout. It
 * binds the phone text view and the OK button, sends OK taps to skipToNextPage and imgBack taps to
 * onClickBackImg through debounced listeners, and keeps both clicked views so unbind can detach
 * them.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class AccountConfirmPhoneActivity_ViewBinding<T extends AccountConfirmPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131492909;

  private View view2131492975;

  @UiThread
  public AccountConfirmPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if bind_phone_tv is missing or is not a
    // MiratiaTextView.
    target.bindPhoneTextView = Utils.findRequiredViewAsType(source, R.id.bind_phone_tv, "field 'bindPhoneTextView'", MiratiaTextView.class);
    // button_ok is looked up once and used both as the btnOk field and as the click target.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'skipToNextPage'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", THButton.class);
    view2131492909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToNextPage();
      }
    });
    // imgBack has no field, only the back handler.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBackImg'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindPhoneTextView = null;
    target.btnOk = null;

    // Listeners are removed before the references are dropped, so the views no longer point at the
    // activity.
    view2131492909.setOnClickListener(null);
    view2131492909 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
