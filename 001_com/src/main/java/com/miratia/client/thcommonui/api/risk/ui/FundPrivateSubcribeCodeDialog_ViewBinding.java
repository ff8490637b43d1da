/*
 * Wires a FundPrivateSubcribeCodeDialog to its inflated layout. The constructor looks up each
 * required view by id and stores it in the dialog's fields. It then attaches ButterKnife
 * debouncing click listeners, which suppress rapid repeat taps, forwarding to the cancel and
 * confirm handlers. unbind reverses this by nulling the dialog's view fields and detaching the
 * listeners. It works once; a second call throws IllegalStateException.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundPrivateSubcribeCodeDialog_ViewBinding<T extends FundPrivateSubcribeCodeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listener after target.btnCancle has been set to null.
   */
  private View cancleButtonView;

  private View confirmButtonView;

  @UiThread
  public FundPrivateSubcribeCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, and names the quoted field in the message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", MiratiaEditText.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tvPhoneTip, "field 'tvPhoneTip'", MiratiaTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onBtnCancleClick'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", MiratiaButton.class);
    cancleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onBtnConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", MiratiaButton.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.tvPhoneTip = null;
    target.btnCancle = null;
    target.btnConfirm = null;

    // Listeners are removed so that any view still referenced elsewhere no longer calls into a
    // dialog whose fields are null.
    cancleButtonView.setOnClickListener(null);
    cancleButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    this.target = null;
  }
}
