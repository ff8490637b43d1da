/*
 * Connects CheckDealPswActivity's annotated fields to the views and resources under a given source
 * view, and undoes this on unbind. The constructor looks up each required view by id, casts it to
 * the field's type, and fills the colour and string fields from the source's resources and theme.
 * btnCf, changeInputTypeView and imgBack get debounced click listeners that all call
 * target.onViewClicked, and each of these views is also kept in a private field so unbind can
 * remove its listener. unbind nulls the target, all nine bound view fields and the three
 * listeners, and throws if called again.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class CheckDealPswActivity_ViewBinding<T extends CheckDealPswActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from imgBack, which has no field of its own in the
   * activity.
   */
  private View view2131492975;

  private View view2131492912;

  private View view2131492898;

  @UiThread
  public CheckDealPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", MiratiaTextView.class);
    // The view is looked up once as a plain View so the same reference can be cast into the field,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnCf, "field 'btnCf' and method 'onViewClicked'");
    target.btnCf = Utils.castView(view, R.id.btnCf, "field 'btnCf'", THLoadingButton.class);
    view2131492898 = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous
    // click has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.changeInputTypeView, "field 'changeInputTypeView' and method 'onViewClicked'");
    target.changeInputTypeView = Utils.castView(view, R.id.changeInputTypeView, "field 'changeInputTypeView'", RelativeLayout.class);
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numPwdLayout = Utils.findRequiredViewAsType(source, R.id.numPwdLayout, "field 'numPwdLayout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ThEditTextWidget.class);
    target.nonNumPwdLayout = Utils.findRequiredViewAsType(source, R.id.nonNumPwdLayout, "field 'nonNumPwdLayout'", LinearLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Colours are resolved with the source's theme and strings with its resources, so these fields
    // hold the values of the configuration active at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.primary);
    target.grayColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.dealPwdCheckString = res.getString(R.string.check_current_deal_pwd);
    target.dealPwdPartString = res.getString(R.string.current_deal_pwd);
    target.curentAccountString = res.getString(R.string.current_account);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titleDesTextView = null;
    target.btnCf = null;
    target.pwdView = null;
    target.changeInputTypeView = null;
    target.numPwdLayout = null;
    target.editText = null;
    target.nonNumPwdLayout = null;
    target.viewSwitcher = null;

    // Listeners are removed from the stored views so they no longer call into the released
    // activity.
    view2131492898.setOnClickListener(null);
    view2131492898 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
  }
}
