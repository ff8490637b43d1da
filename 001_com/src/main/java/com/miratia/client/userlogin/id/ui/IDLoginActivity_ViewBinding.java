/*
 * Connects IDLoginActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, attaches debounced click listeners that call onLogin and
 * onBack, and reads the two alert colours using the context's theme. unbind reverses this by
 * clearing the fields and detaching the listeners. A second call throws IllegalStateException
 * because target is already null by then.
 */
package com.miratia.client.userlogin.id.ui;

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

public class IDLoginActivity_ViewBinding<T extends IDLoginActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, which is also how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The login button and the back view are kept so that unbind can remove their click listeners.
   */
  private View view2131493017;

  private View view2131492888;

  @UiThread
  public IDLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.alert_tv, "field 'mAlertTv'", MiratiaTextView.class);
    target.mIDEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'mIDEt'", ThEditTextWidget.class);
    target.mTradePWDEt = Utils.findRequiredViewAsType(source, R.id.trade_pwd_et, "field 'mTradePWDEt'", ThEditTextWidget.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onLogin'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", THLoadingButton.class);
    view2131493017 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131492888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });

    // The colours are read with the current theme, so themed colour resources resolve correctly.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mDefaultAlertTextColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.mErrorAlertTextColor = Utils.getColor(res, theme, R.color.primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mAlertTv = null;
    target.mIDEt = null;
    target.mTradePWDEt = null;
    target.mLoginBtn = null;

    // Detaching the listeners drops their references to the activity held through target.
    view2131493017.setOnClickListener(null);
    view2131493017 = null;
    view2131492888.setOnClickListener(null);
    view2131492888 = null;

    this.target = null;
  }
}
