/*
 * Wires BigTreeValidateIdentivyActivity's layout into its fields for ButterKnife and releases them
 * again. The constructor finds each view by id and stores it on the target. For the four clickable
 * views it also adds a debouncing listener that forwards to target.onViewClicked. unbind reverses
 * all of this and can run only once.
 */
package com.miratia.client.userlogin.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class BigTreeValidateIdentivyActivity_ViewBinding<T extends BigTreeValidateIdentivyActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields have been cleared.
   */
  private View imgBackView;
  private View imgShowPswView;
  private View tvForgetPswView;
  private View btnLoginView;

  @UiThread
  public BigTreeValidateIdentivyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and the method in the error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Forwards the clicked view itself, which onViewClicked matches against the fields by
    // reference. DebouncingOnClickListener ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click binding are looked up and cast to the expected type in one step.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", MiratiaDelEditText.class);
    view = Utils.findRequiredView(source, R.id.imgShowPsw, "field 'imgShowPsw' and method 'onViewClicked'");
    target.imgShowPsw = Utils.castView(view, R.id.imgShowPsw, "field 'imgShowPsw'", ImageView.class);
    imgShowPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.editPsw, "field 'editPsw'", MiratiaDelEditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPsw, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = Utils.castView(view, R.id.tvForgetPsw, "field 'tvForgetPsw'", MiratiaTextView.class);
    tvForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", MiratiaButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.titleTextView = null;
    target.editAccount = null;
    target.imgShowPsw = null;
    target.editPsw = null;
    target.tvForgetPsw = null;
    target.btnLogin = null;

    // Listeners are removed through the saved views, not through the target fields, which are
    // already null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShowPswView.setOnClickListener(null);
    imgShowPswView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
