/*
 * Binds the fragment's six views by id and attaches debounced click handlers to the close and
 * forgot-password buttons, then undoes all of it in unbind. Each required lookup throws if its
 * view is missing or of the wrong type. The two clickable views are kept in fields so unbind can
 * detach their listeners.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.mobile.antui.keyboard.AUNumberKeyboardView;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;

public class BaseInputTradePswFragment_ViewBinding<T extends BaseInputTradePswFragment> implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Close button, kept so unbind can remove its listener.
   */
  private View view2131492958;

  /**
   * Forgot-password button, kept for the same reason.
   */
  private View view2131493017;

  @UiThread
  public BaseInputTradePswFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.errorAlert = Utils.findRequiredViewAsType(source, R.id.error_alert, "field 'errorAlert'", ErrorAlertTextView.class);
    target.pswInput = Utils.findRequiredViewAsType(source, R.id.psw_input, "field 'pswInput'", GridPasswordView.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'inputPanel'", RelativeLayout.class);
    target.loadingCheck = Utils.findRequiredViewAsType(source, R.id.loading_check, "field 'loadingCheck'", LoadingCheckView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboardView'", AUNumberKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClicked'");
    view2131492958 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // calls onCloseBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "method 'onForgetPswClicked'");
    view2131493017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPswClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, such as from a repeated onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorAlert = null;
    target.pswInput = null;
    target.inputPanel = null;
    target.loadingCheck = null;
    target.root = null;
    target.keyboardView = null;

    // Clearing the listeners stops the views from keeping the fragment reachable after the view is
    // destroyed.
    view2131492958.setOnClickListener(null);
    view2131492958 = null;
    view2131493017.setOnClickListener(null);
    view2131493017 = null;

    this.target = null;
  }
}
