/*
 * Connects ProtocolDialog's four text-view fields to views in an inflated layout and routes cancel
 * and submit clicks to onCancel and onSubmit. The constructor fills the fields and installs the
 * listeners. unbind reverses this and may be called only once.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ProtocolDialog_ViewBinding<T extends ProtocolDialog> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View cancelBtnView;

  private View submitBtnView;

  @UiThread
  public ProtocolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id throws with the quoted field description.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", MiratiaTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", MiratiaTextView.class);
    cancelBtnView = view;
    // DebouncingOnClickListener ignores a click arriving right after another one, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onSubmit'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", MiratiaTextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mCancelBtn = null;
    target.mSubmitBtn = null;

    // Removing the listeners drops their references to the dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
