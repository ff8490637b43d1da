/*
 * Connects AuthFinishFragment to its inflated layout. The constructor looks up the button and the
 * text view, installs a debounced click listener that calls onViewClicked, and loads the two
 * strings from resources. unbind undoes the view work and may run only once per binding.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class AuthFinishFragment_ViewBinding<T extends AuthFinishFragment> implements Unbinder {
  protected T target;

  private View btnCfView;

  @UiThread
  public AuthFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found in source, so
    // the layout must contain btnCf.
    view = Utils.findRequiredView(source, R.id.btnCf, "field 'btnCf' and method 'onViewClicked'");
    target.btnCf = Utils.castView(view, R.id.btnCf, "field 'btnCf'", THLoadingButton.class);
    // Kept separately so unbind can detach the listener after target.btnCf has been cleared.
    btnCfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", MiratiaTextView.class);

    Resources res = source.getResources();
    target.authCompleteStr = res.getString(R.string.auth_complete);
    target.authPwdCompleteStr = res.getString(R.string.auth_pwd_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCf = null;
    target.tipsTv = null;

    // Removing the listener drops the anonymous class's reference to target, so a later click
    // cannot reach a released fragment; the resource strings are left in place.
    btnCfView.setOnClickListener(null);
    btnCfView = null;

    this.target = null;
  }
}
