/*
 * Connects a VerifySMSActivity to its layout. The constructor looks up each required view by id
 * and stores it in the target's fields. It attaches debounced click handlers that call onResend
 * and onBack, and it loads two colors and a string using the source view's context and theme.
 * unbind reverses this: it nulls the view fields, detaches both listeners and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.miratia.client.userlogin.id.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class VerifySMSActivity_ViewBinding<T extends VerifySMSActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the resend button so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131492907;

  /**
   * Holds the back image; the target has no field for it, so this is the only reference unbind can
   * use to detach its listener.
   */
  private View view2131492975;

  @UiThread
  public VerifySMSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv1 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip1, "field 'mTitleTv1'", MiratiaTextView.class);
    target.mTitleTv2 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip2, "field 'mTitleTv2'", MiratiaTextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'mAlertTv'", MiratiaTextView.class);
    target.mGridPasswordView = Utils.findRequiredViewAsType(source, R.id.edSmsCode, "field 'mGridPasswordView'", GridPasswordView.class);
    // One lookup serves both the mResendBtn field and the onResend click handler, so the cast view
    // and the listener are always the same object.
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'mResendBtn' and method 'onResend'");
    target.mResendBtn = Utils.castView(view, R.id.btnResend, "field 'mResendBtn'", MiratiaButton.class);
    view2131492907 = view;
    // The debouncing listener keeps a quick double tap from calling onResend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });

    // The theme is passed with the resources so theme-dependent colors resolve the same way as in
    // the inflated layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mDefaultAlertTextColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.mErrorAlertTextColor = Utils.getColor(res, theme, R.color.primary);
    target.mResendText = res.getString(R.string.resend);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv1 = null;
    target.mTitleTv2 = null;
    target.mAlertTv = null;
    target.mGridPasswordView = null;
    target.mResendBtn = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the target.
    view2131492907.setOnClickListener(null);
    view2131492907 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
