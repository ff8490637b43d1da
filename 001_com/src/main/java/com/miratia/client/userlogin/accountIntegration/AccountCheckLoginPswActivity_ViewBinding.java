/*
 * Connects an AccountCheckLoginPswActivity to its layout: it fills the activity's four view
 * fields, one gray color and six strings from a root view. Clicks on confirmButton, imgBack and
 * forgetPasswordTextView all go to the one onViewClicked method, which tells them apart by view
 * id. unbind nulls the fields, detaches the three listeners and clears target, so a second call
 * throws.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class AccountCheckLoginPswActivity_ViewBinding<T extends AccountCheckLoginPswActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the three clicked views for unbind; imgBack and forgetPasswordTextView have no
   * other reference here.
   */
  private View view2131492916;

  private View view2131492975;

  private View view2131492952;

  @UiThread
  public AccountCheckLoginPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", MiratiaTextView.class);
    target.pswEditView = Utils.findRequiredViewAsType(source, R.id.pswEditView, "field 'pswEditView'", ThEditTextWidget.class);
    // confirmButton is both a bound field and a click source, so the view is found once and reused
    // for both.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", THLoadingButton.class);
    view2131492916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // imgBack and forgetPasswordTextView are only click sources; nothing is assigned to the target
    // for them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTextView, "method 'onViewClicked'");
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The strings are loaded unformatted; the activity later passes currentLoginMobileStr and
    // otherLoginMobileStr to String.format with a masked phone number.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grayColor = Utils.getColor(res,theme,R.color.text_secondary_light);
    target.checkCurrentLoginPsw = res.getString(R.string.check_current_login_psw);
    target.checkCurrentLoginPswPart = res.getString(R.string.current_login_psw);
    target.currentLoginMobileStr = res.getString(R.string.current_phone_num);
    target.checkOtherLoginPsw = res.getString(R.string.check_other_login_psw);
    target.checkOtherLoginPswPart = res.getString(R.string.login_psw_part);
    target.otherLoginMobileStr = res.getString(R.string.input_account_login_psw);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind, which would otherwise call methods on the view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.titleDesTextView = null;
    target.pswEditView = null;
    target.confirmButton = null;

    // Detaching the listeners drops their references to target, and nulling the fields releases
    // the views.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
