/*
 * Connects an AccountCheckDealPswActivity to its layout: it fills the activity's view fields,
 * click handlers, colors and strings from a root view, and unbind later clears them. The
 * constructor finds each required view under source and casts it to the field's type. It attaches
 * debounced click listeners that call the target's onNextStepClicked, onChangeInputTypeClicked and
 * onBackClicked, then reads two colors and six strings through the context's resources and theme.
 * Call unbind once after construction: it nulls the view fields, detaches the three listeners and
 * clears target, so a second call throws.
 */
package com.miratia.client.userlogin.accountIntegration;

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

public class AccountCheckDealPswActivity_ViewBinding<T extends AccountCheckDealPswActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these three fields keeps a view that got a click listener, so unbind can detach it;
   * the view from imgBack is stored nowhere else, since the target has no field for it.
   */
  private View view2131492898;

  private View view2131492912;

  private View view2131492975;

  @UiThread
  public AccountCheckDealPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", MiratiaTextView.class);
    // The view is looked up once, then both cast into the field and given a listener; the
    // description string names the field and method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnCf, "field 'btnCf' and method 'onNextStepClicked'");
    target.btnCf = Utils.castView(view, R.id.btnCf, "field 'btnCf'", THLoadingButton.class);
    view2131492898 = view;
    // The debouncing listener collapses near-simultaneous taps, so a quick double tap does not
    // start onNextStepClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.changeInputTypeView, "field 'changeInputTypeView' and method 'onChangeInputTypeClicked'");
    target.changeInputTypeView = Utils.castView(view, R.id.changeInputTypeView, "field 'changeInputTypeView'", RelativeLayout.class);
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeInputTypeClicked();
      }
    });
    target.numPwdLayout = Utils.findRequiredViewAsType(source, R.id.numPwdLayout, "field 'numPwdLayout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ThEditTextWidget.class);
    target.nonNumPwdLayout = Utils.findRequiredViewAsType(source, R.id.nonNumPwdLayout, "field 'nonNumPwdLayout'", LinearLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // imgBack is bound only to a method, so it is found but never cast or assigned to the target.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // Colors are resolved through the context's theme as well as its resources, so themed color
    // values follow the screen's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res,theme,R.color.primary);
    target.grayColor = Utils.getColor(res,theme,R.color.text_secondary_light);
    target.currentDealPwdString = res.getString(R.string.check_current_deal_pwd);
    target.currentDealPwdPartString = res.getString(R.string.current_deal_pwd);
    target.currentAccountInfoStr = res.getString(R.string.current_account);
    target.otherDealPwdString = res.getString(R.string.check_deal_pwd);
    target.otherDealPwdPartString = res.getString(R.string.deal_psd);
    target.otherAccountInfoStr = res.getString(R.string.input_account_deal_psw);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the views
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.titleDesTextView = null;
    target.btnCf = null;
    target.pwdView = null;
    target.changeInputTypeView = null;
    target.numPwdLayout = null;
    target.editText = null;
    target.nonNumPwdLayout = null;
    target.viewSwitcher = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    view2131492898.setOnClickListener(null);
    view2131492898 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
