/*
 * Wires LoginPwdCheckActivity's view fields, click handlers, colors and strings to an inflated
 * layout, and releases them again. The constructor looks up each required view in source, casts it
 * and stores it on target. confirmButton, imgBack and forgetPasswordTextView all send their
 * clicks, through a debouncing listener, to the same target.onViewClicked, so that method must
 * tell them apart by the view it receives. The three clicked views are kept in fields so that
 * unbind can detach their listeners. unbind may run only once, after which target is null.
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

public class LoginPwdCheckActivity_ViewBinding<T extends LoginPwdCheckActivity> implements Unbinder {
  protected T target;

  private View view2131492916;

  private View view2131492975;

  private View view2131492952;

  @UiThread
  public LoginPwdCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type, so the layout and the field types must agree. The quoted text names the field in that
    // error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", MiratiaTextView.class);
    target.pswEditView = Utils.findRequiredViewAsType(source, R.id.pswEditView, "field 'pswEditView'", ThEditTextWidget.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onViewClicked'");
    // The confirm button is fetched once as a plain view and then cast, so the same instance gets
    // both the field and the click listener.
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", THLoadingButton.class);
    view2131492916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTextView, "method 'onViewClicked'");
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved against the context's theme, so themed values follow the activity's
    // theme. Strings come straight from resources.
    target.redColor = Utils.getColor(res, theme, R.color.primary);
    target.grayColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.loginPwdCheckString = res.getString(R.string.check_current_login_psw);
    target.loginPwdPartString = res.getString(R.string.miratia_login_pwd_check);
    target.curentPhoneString = res.getString(R.string.current_phone_num);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops at this check instead of dereferencing view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextView = null;
    target.titleDesTextView = null;
    target.pswEditView = null;
    target.confirmButton = null;

    // Listeners are cleared before the view references are dropped, so the anonymous listeners,
    // which capture target, no longer link the views to the activity.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
