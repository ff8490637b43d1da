/*
 * Binds the login screen's views and colours into a LoginActivity and routes clicks on six views
 * to that activity's handler methods; unbind later reverses this. The constructor looks up each
 * view by id in the source view, casts it to the target field's widget type and stores it on the
 * target. Clickable views are also kept in private fields so unbind can detach their listeners.
 * The two colour fields are resolved last, from the source's context theme. The constructor must
 * run first, and unbind may run only once, because it clears target and a second call throws.
 */
package com.miratia.client.userlogin.login.ui;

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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * Private copies of the clickable views, held only so unbind can remove their listeners. imgBack
   * has no activity field, so backView is its only reference here.
   */
  private View forgetPswView;

  private View aliLoginView;

  private View registerView;

  private View backGestureView;

  private View loginView;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from source or the view is of
    // another class. The quoted text names the field in that error.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", MiratiaTextView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", MiratiaTextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", ThEditTextWidget.class);
    target.editTextPsw = Utils.findRequiredViewAsType(source, R.id.editTextPsw, "field 'editTextPsw'", ThEditTextWidget.class);
    // For views with a click handler, the plain view is fetched once, cast for the field and then
    // reused for the listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tvForgetPsw, "field 'tvForgetPsw' and method 'onClickForgetPsw'");
    target.tvForgetPsw = Utils.castView(view, R.id.tvForgetPsw, "field 'tvForgetPsw'", MiratiaTextView.class);
    forgetPswView = view;
    // DebouncingOnClickListener ignores further clicks until the current click's dispatch has
    // finished, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPsw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAliLogin, "field 'tvAliLogin' and method 'onClickAliLogin'");
    target.tvAliLogin = Utils.castView(view, R.id.tvAliLogin, "field 'tvAliLogin'", MiratiaTextView.class);
    aliLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAliLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClickRegister'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", MiratiaTextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tvGift, "field 'tvGift'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.tvBackGesture, "field 'tvBackGesture' and method 'onClickBackGestureOrFinger'");
    target.tvBackGesture = Utils.castView(view, R.id.tvBackGesture, "field 'tvBackGesture'", MiratiaTextView.class);
    backGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackGestureOrFinger();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", THLoadingButton.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    target.mIDLoginPreTv = Utils.findRequiredViewAsType(source, R.id.id_login_pre_tv, "field 'mIDLoginPreTv'", MiratiaTextView.class);
    target.mIDLoginTv = Utils.findRequiredViewAsType(source, R.id.id_login_tv, "field 'mIDLoginTv'", MiratiaTextView.class);
    // imgBack is bound only for its click handler; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });

    // Colours are resolved against the source's theme, so themed colour resources take the current
    // theme's value.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.redAlert = Utils.getColor(res, theme, R.color.primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than dereferencing the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWelcome = null;
    target.tvAlert = null;
    target.editTextPhone = null;
    target.editTextPsw = null;
    target.tvForgetPsw = null;
    target.tvAliLogin = null;
    target.tvRegister = null;
    target.tvGift = null;
    target.tvBackGesture = null;
    target.btnLogin = null;
    target.mIDLoginPreTv = null;
    target.mIDLoginTv = null;

    // Each listener holds the target through its closure, so removing it lets the activity be
    // collected even if the views outlive it.
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    aliLoginView.setOnClickListener(null);
    aliLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backGestureView.setOnClickListener(null);
    backGestureView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
