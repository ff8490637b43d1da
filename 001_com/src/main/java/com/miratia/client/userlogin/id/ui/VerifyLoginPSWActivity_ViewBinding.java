/*
 * Connects a VerifyLoginPSWActivity to its layout. The constructor fills four view fields and two
 * color fields, and routes clicks on the confirm button, the back image and the forgot-password
 * text to onConfirm, onBack and onForget. unbind clears the view fields and detaches the three
 * listeners, and fails if it is called a second time.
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

public class VerifyLoginPSWActivity_ViewBinding<T extends VerifyLoginPSWActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners; the back and
   * forgot-password views have no field on the activity.
   */
  private View view2131492916;

  private View view2131492975;

  private View view2131492952;

  @UiThread
  public VerifyLoginPSWActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTv'", MiratiaTextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'mAlertTv'", MiratiaTextView.class);
    target.mPSWEt = Utils.findRequiredViewAsType(source, R.id.pswEditView, "field 'mPSWEt'", ThEditTextWidget.class);
    // The confirm button is looked up once as a View, so the same instance is stored, cast, on the
    // activity and also given the click listener.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'mConfirmBtn' and method 'onConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmButton, "field 'mConfirmBtn'", THLoadingButton.class);
    view2131492916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTextView, "method 'onForget'");
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForget();
      }
    });
    // Colors are read using the source view's context and theme. The two ints are plain values set
    // on the activity, so unbind leaves them alone.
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
    target.mPSWEt = null;
    target.mConfirmBtn = null;

    // Each listener holds target, so detaching them stops the views from keeping the activity
    // reachable after unbind.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
