/*
 * Connects LoginPwdForgetActivity's view fields, click handlers, colors and strings to an inflated
 * layout, and releases them on unbind. btnNext is both stored on target and routed, through a
 * debouncing listener, to onClickNext. imgBack is only routed to onClickBack. The two clicked
 * views are kept in fields so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.miratia.client.userlogin.userCenter;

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

public class LoginPwdForgetActivity_ViewBinding<T extends LoginPwdForgetActivity> implements Unbinder {
  protected T target;

  private View view2131492901;

  private View view2131492975;

  @UiThread
  public LoginPwdForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", MiratiaTextView.class);
    target.inputEditTextView = Utils.findRequiredViewAsType(source, R.id.inputEditTextView, "field 'inputEditTextView'", ThEditTextWidget.class);
    // btnNext is fetched once as a plain view and then cast, so one instance gets both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", THLoadingButton.class);
    view2131492901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // These values are set while this binding is constructed inside ButterKnife.bind in onCreate,
    // so they are ready before initViewData uses them.
    target.redColor = Utils.getColor(res, theme, R.color.primary);
    target.grayColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.confirmLoginAccountString = res.getString(R.string.confirm_login_account);
    target.loginAccountPartString = res.getString(R.string.login_account);
    target.desString = res.getString(R.string.confirm_login_account_des);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextView = null;
    target.titleDesTextView = null;
    target.inputEditTextView = null;
    target.btnNext = null;

    // Listeners that capture target are detached before the view references are dropped.
    view2131492901.setOnClickListener(null);
    view2131492901 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
