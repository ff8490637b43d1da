/*
 * Connects BindPhoneActivity's annotated fields and click handlers to its inflated layout, and
 * undoes that on unbind. The constructor finds each required view, casts it and assigns it to the
 * target. It routes debounced clicks on the next button and the back icon to onNext and onBack. It
 * also resolves the two alert colours against the context's theme. unbind may run only once after
 * construction; it clears the fields and listeners.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view2131492888;

  /**
   * Kept so unbind can remove the next button's click listener.
   */
  private View view2131493021;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.alert_tv, "field 'mAlertTv'", MiratiaTextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ThEditTextWidget.class);
    // Looked up once and used both as the mNextBtn field and as the click target.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onNext'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", THLoadingButton.class);
    view2131493021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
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

    // The colours are resolved with the source view's theme, so themed colour resources take the
    // theme's values.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mAlertTv = null;
    target.mPhoneEt = null;
    target.mNextBtn = null;

    // Listeners are detached so the views no longer hold handlers that reach the cleared target.
    view2131493021.setOnClickListener(null);
    view2131493021 = null;
    view2131492888.setOnClickListener(null);
    view2131492888 = null;

    this.target = null;
  }
}
