/*
 * Binds ValidateActivity's fields to views found in a layout and wires the forget and login taps
 * to onForget and onLogin. The constructor looks up each view by id and throws if one is missing
 * or of the wrong type. unbind reverses this by nulling every field and detaching both click
 * listeners, and it may run only once per binding.
 */
package com.miratia.client.securitylock.api.validate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.securitylock.api.R;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockDisplayView;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ValidateActivity_ViewBinding<T extends ValidateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the forget listener; view2131492872 does the same for the
   * login view.
   */
  private View view2131492869;

  private View view2131492872;

  @UiThread
  public ValidateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", MiratiaImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", MiratiaTextView.class);
    target.displayView = Utils.findRequiredViewAsType(source, R.id.gesture_lock_display_view, "field 'displayView'", GestureLockDisplayView.class);
    target.orTv = Utils.findRequiredViewAsType(source, R.id.or_tv, "field 'orTv'", MiratiaTextView.class);
    target.fingerPrintIv = Utils.findRequiredViewAsType(source, R.id.finger_print_iv, "field 'fingerPrintIv'", MiratiaImageView.class);
    target.fingerPrintDisableIv = Utils.findRequiredViewAsType(source, R.id.finger_print_disable_iv, "field 'fingerPrintDisableIv'", MiratiaImageView.class);
    target.gestureLockView = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view, "field 'gestureLockView'", GestureLockView.class);
    target.fingerPrintView = Utils.findRequiredView(source, R.id.fingerprint_view, "field 'fingerPrintView'");
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onForget'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", MiratiaTextView.class);
    view2131492869 = view;
    // Clicks go through a debouncing listener, which drops repeat taps that come too soon after
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForget(p0);
      }
    });
    // The login view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onLogin'");
    view2131492872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.displayView = null;
    target.orTv = null;
    target.fingerPrintIv = null;
    target.fingerPrintDisableIv = null;
    target.gestureLockView = null;
    target.fingerPrintView = null;
    target.forgetTv = null;

    view2131492869.setOnClickListener(null);
    view2131492869 = null;
    view2131492872.setOnClickListener(null);
    view2131492872 = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
