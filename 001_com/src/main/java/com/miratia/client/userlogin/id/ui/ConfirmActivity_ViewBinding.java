/*
 * Connects ConfirmActivity's title, phone text and OK button fields to the layout. It routes
 * debounced clicks on the OK button and the back icon to onSure and onBack. unbind clears those
 * fields and listeners and nulls target, so calling it a second time throws.
 */
package com.miratia.client.userlogin.id.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class ConfirmActivity_ViewBinding<T extends ConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the OK button's listener.
   */
  private View view2131492909;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view2131492975;

  @UiThread
  public ConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.actionBar_title, "field 'mTitleTv'", MiratiaTextView.class);
    target.mMobileNoTv = Utils.findRequiredViewAsType(source, R.id.bind_phone_tv, "field 'mMobileNoTv'", MiratiaTextView.class);
    // One lookup serves both the mSureBtn field and its click handler.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'mSureBtn' and method 'onSure'");
    target.mSureBtn = Utils.castView(view, R.id.button_ok, "field 'mSureBtn'", THButton.class);
    view2131492909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, so unbind must not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mMobileNoTv = null;
    target.mSureBtn = null;

    view2131492909.setOnClickListener(null);
    view2131492909 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
