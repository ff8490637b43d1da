/*
 * Fills a RegisterActivity's view fields, click handlers and resource values from a view tree, and
 * later clears them. The constructor looks up each required view by id through ButterKnife's
 * Utils, which throws if a view is missing or has the wrong type. It gives four views debounced
 * click listeners that call the activity's matching methods, and reads two theme-aware colors and
 * one string. Call unbind once after construction; a second call throws IllegalStateException.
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

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder
{
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  protected T target;
  
  /**
   * Each View field below holds one view that received a click listener, so unbind can detach it
   * later.
   */
  private View view2131493102;
  
  private View view2131493073;
  
  private View view2131492975;
  
  private View view2131492901;
  
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    
    target.tvInputCodeTip1 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip1, "field 'tvInputCodeTip1'", MiratiaTextView.class);
    target.tvInputCodeTip2 = Utils.findRequiredViewAsType(source, R.id.tvInputCodeTip2, "field 'tvInputCodeTip2'", MiratiaTextView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", MiratiaTextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", ThEditTextWidget.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast, and the
    // lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.textViewAgreeMent, "field 'textViewAgreeMent' and method 'onClickAgreeMent'");
    target.textViewAgreeMent = Utils.castView(view, R.id.textViewAgreeMent, "field 'textViewAgreeMent'", MiratiaTextView.class);
    this.view2131493073 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onClickAgreeMent only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickAgreeMent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClickLogin'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", MiratiaTextView.class);
    this.view2131493102 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", THLoadingButton.class);
    this.view2131492901 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickNext();
      }
    });
    // imgBack is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickImgBack'");
    this.view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClickImgBack();
      }
    });
    // Colors are resolved against the context's theme, so theme-dependent color resources resolve
    // correctly.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.redAlert = Utils.getColor(res, theme, R.color.primary);
    target.ailicaiContract = res.getString(R.string.ailicai_contract);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Copied to a local so the null check and the clearing act on the same value.
    T target = this.target;
    // A null target means unbind already ran, so control falls through to the exception.
    if (target != null)
    {
      // Nulling the view fields drops the activity's references into the view tree.
      target.tvInputCodeTip1 = null;
      target.tvInputCodeTip2 = null;
      target.tvAlert = null;
      target.editTextPhone = null;
      target.textViewAgreeMent = null;
      target.tvLogin = null;
      target.btnNext = null;
      
      // The listeners are anonymous classes that capture target, so they are removed before the
      // view references are dropped.
      this.view2131493073.setOnClickListener(null);
      this.view2131493073 = null;
      this.view2131493102.setOnClickListener(null);
      this.view2131493102 = null;
      this.view2131492901.setOnClickListener(null);
      this.view2131492901 = null;
      this.view2131492975.setOnClickListener(null);
      this.view2131492975 = null;
      this.target = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
