/*
 * Connects a SetupLoginPSWActivity to its layout. The constructor looks up ten views by id and
 * stores them in the activity's fields, then attaches click handlers to the confirm button, the
 * agreement text and the back image that call onConfirm, onContract and onBack. unbind reverses
 * this by clearing those fields and detaching the three listeners, and it may run only once per
 * binding.
 */
package com.miratia.client.userlogin.id.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.ThTickView;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class SetupLoginPSWActivity_ViewBinding<T extends SetupLoginPSWActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the views that received click listeners, because unbind still needs
   * them to detach the listeners after the activity's own fields are cleared.
   */
  private View view2131492899;

  private View view2131493073;

  private View view2131492975;

  @UiThread
  public SetupLoginPSWActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv1 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip1, "field 'mTitleTv1'", MiratiaTextView.class);
    target.mTitleTv2 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip2, "field 'mTitleTv2'", MiratiaTextView.class);
    target.mAlertLayout = Utils.findRequiredView(source, R.id.input_alert_layout, "field 'mAlertLayout'");
    target.mErrorAlertTv = Utils.findRequiredViewAsType(source, R.id.error_alert, "field 'mErrorAlertTv'", MiratiaTextView.class);
    target.mTickView1 = Utils.findRequiredViewAsType(source, R.id.tickView1, "field 'mTickView1'", ThTickView.class);
    target.mTickView2 = Utils.findRequiredViewAsType(source, R.id.tickView2, "field 'mTickView2'", ThTickView.class);
    target.mPSWEt = Utils.findRequiredViewAsType(source, R.id.editTextPsw, "field 'mPSWEt'", ThEditTextWidget.class);
    // The confirm button is both stored and clickable, so it is looked up once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'mConfirmBtn' and method 'onConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.btnConfirm, "field 'mConfirmBtn'", THLoadingButton.class);
    view2131492899 = view;
    // The listener is debounced, so rapid repeat taps are dropped until the first one has been
    // handled and onConfirm is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.mContractLayout = Utils.findRequiredViewAsType(source, R.id.layoutAgreement, "field 'mContractLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewAgreeMent, "field 'mContractTv' and method 'onContract'");
    target.mContractTv = Utils.castView(view, R.id.textViewAgreeMent, "field 'mContractTv'", MiratiaTextView.class);
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContract();
      }
    });
    // The back image is bound only for its click; no activity field holds it, so only this binding
    // keeps a reference to it.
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
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv1 = null;
    target.mTitleTv2 = null;
    target.mAlertLayout = null;
    target.mErrorAlertTv = null;
    target.mTickView1 = null;
    target.mTickView2 = null;
    target.mPSWEt = null;
    target.mConfirmBtn = null;
    target.mContractLayout = null;
    target.mContractTv = null;

    // Listeners are removed because each one captures target; leaving them in place would let the
    // views keep the activity reachable.
    view2131492899.setOnClickListener(null);
    view2131492899 = null;
    view2131493073.setOnClickListener(null);
    view2131493073 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
