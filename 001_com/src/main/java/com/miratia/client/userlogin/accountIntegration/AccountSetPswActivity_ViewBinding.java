/*
 * Wires the fields and click handlers of AccountSetPswActivity to views found under a source view,
 * and undoes that wiring on unbind. The constructor looks up each required view by resource id,
 * casts it to the field's type and assigns it to the target. Three of those views also get
 * debounced click listeners that call the target's onClickConfirm, onContract and onClickBack.
 * Those three views are kept in fields so that unbind can detach their listeners, and unbind may
 * run only once per binding.
 */
package com.miratia.client.userlogin.accountIntegration;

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

public class AccountSetPswActivity_ViewBinding<T extends AccountSetPswActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Holds the confirm button view so unbind can remove its click listener; the other two view
   * fields do the same for the agreement text and the back image.
   */
  private View view2131492899;

  private View view2131493073;

  private View view2131492975;

  @UiThread
  public AccountSetPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvInputCodeTip1 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip1, "field 'tvInputCodeTip1'", MiratiaTextView.class);
    target.tvInputCodeTip2 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip2, "field 'tvInputCodeTip2'", MiratiaTextView.class);
    target.inputAlert = Utils.findRequiredView(source, R.id.input_alert_layout, "field 'inputAlert'");
    target.errorAlert = Utils.findRequiredViewAsType(source, R.id.error_alert, "field 'errorAlert'", MiratiaTextView.class);
    target.tickView1 = Utils.findRequiredViewAsType(source, R.id.tickView1, "field 'tickView1'", ThTickView.class);
    target.tickView2 = Utils.findRequiredViewAsType(source, R.id.tickView2, "field 'tickView2'", ThTickView.class);
    target.editTextPsw = Utils.findRequiredViewAsType(source, R.id.editTextPsw, "field 'editTextPsw'", ThEditTextWidget.class);
    // Found once as a plain View so the same reference can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
    view2131492899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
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
    // The back image gets only a click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because this.target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInputCodeTip1 = null;
    target.tvInputCodeTip2 = null;
    target.inputAlert = null;
    target.errorAlert = null;
    target.tickView1 = null;
    target.tickView2 = null;
    target.editTextPsw = null;
    target.btnConfirm = null;
    target.mContractLayout = null;
    target.mContractTv = null;

    // Listeners are detached before the references are dropped, so these views no longer hold
    // handlers that point back to the activity.
    view2131492899.setOnClickListener(null);
    view2131492899 = null;
    view2131493073.setOnClickListener(null);
    view2131493073 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
