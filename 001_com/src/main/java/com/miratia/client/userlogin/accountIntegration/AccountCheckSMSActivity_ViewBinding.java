/*
 * Connects AccountCheckSMSActivity's annotated fields and click handlers to its inflated layout.
 * It finds each view by id, casts it to the field's type, attaches debounced click listeners for
 * resend and back, and resolves two colours and a string using the context's theme. unbind
 * reverses this by nulling the fields and detaching the listeners, and throws if it is called a
 * second time.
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

import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class AccountCheckSMSActivity_ViewBinding<T extends AccountCheckSMSActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131492975;

  private View view2131492907;

  @UiThread
  public AccountCheckSMSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has the wrong type.
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", MiratiaTextView.class);
    target.tvInputCodeTip1 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip1, "field 'tvInputCodeTip1'", MiratiaTextView.class);
    target.tvInputCodeTip2 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip2, "field 'tvInputCodeTip2'", MiratiaTextView.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.edSmsCode, "field 'edSmsCode'", GridPasswordView.class);
    // btnResend is looked up once and used both as the field and as the click target for
    // onClickResend.
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'onClickResend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", MiratiaButton.class);
    view2131492907 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts one resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    // imgBack has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours resolve against the context theme, so themed colour resources are honoured.
    target.blackLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.redAlert = Utils.getColor(res, theme, R.color.primary);
    target.resend = res.getString(R.string.resend);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAlert = null;
    target.tvInputCodeTip1 = null;
    target.tvInputCodeTip2 = null;
    target.edSmsCode = null;
    target.btnResend = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    view2131492907.setOnClickListener(null);
    view2131492907 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
