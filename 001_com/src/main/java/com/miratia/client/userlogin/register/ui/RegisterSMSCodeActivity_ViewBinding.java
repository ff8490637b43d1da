/*
 * Fills RegisterSMSCodeActivity's annotated fields from a view tree, wires the resend and back
 * views to its click methods, and reads its two colors and resend label. The constructor looks up
 * views by id through ButterKnife's Utils, which throws if a view is missing or has the wrong
 * type. unbind clears the fields and removes the two listeners; a second call throws
 * IllegalStateException.
 */
package com.miratia.client.userlogin.register.ui;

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

public class RegisterSMSCodeActivity_ViewBinding<T extends RegisterSMSCodeActivity> implements Unbinder
{
  protected T target;
  
  /**
   * Holds the resend button view so unbind can remove its click listener.
   */
  private View view2131492907;
  
  /**
   * Holds the back view, which has no activity field, only a click handler.
   */
  private View view2131492975;
  
  @UiThread
  public RegisterSMSCodeActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", MiratiaTextView.class);
    target.tvInputCodeTip1 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip1, "field 'tvInputCodeTip1'", MiratiaTextView.class);
    target.tvInputCodeTip2 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip2, "field 'tvInputCodeTip2'", MiratiaTextView.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.edSmsCode, "field 'edSmsCode'", GridPasswordView.class);
    View view;
    // btnResend is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'onClickResend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", MiratiaButton.class);
    this.view2131492907 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap requests only one resend.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    this.view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickBack();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.redAlert = Utils.getColor(res, theme, R.color.primary);
    // This string becomes the button label when the countdown stops, in setStopCountDownView.
    target.resend = res.getString(R.string.resend);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, so control falls through to the exception.
    if (target != null)
    {
      target.tvAlert = null;
      target.tvInputCodeTip1 = null;
      target.tvInputCodeTip2 = null;
      target.edSmsCode = null;
      target.btnResend = null;
      
      // Listeners capture target, so they are detached before the view references are dropped.
      this.view2131492907.setOnClickListener(null);
      this.view2131492907 = null;
      this.view2131492975.setOnClickListener(null);
      this.view2131492975 = null;
      this.target = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
