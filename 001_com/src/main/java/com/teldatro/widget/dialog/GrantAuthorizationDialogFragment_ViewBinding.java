/*
 * Links GrantAuthorizationDialogFragment's button fields and click handlers to its content view,
 * and undoes both on unbind.
 */
package com.teldatro.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;

public class GrantAuthorizationDialogFragment_ViewBinding<T extends GrantAuthorizationDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners even after the target's fields are nulled.
   */
  private View agreeBtnView;

  private View closeButtonView;

  @UiThread
  public GrantAuthorizationDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and serves both as the target field, cast to its declared type,
    // and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onAgree'");
    target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onClose'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClose takes a View argument; onAgree takes none.
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.agreeBtn = null;
    target.closeButton = null;

    // Removing listeners stops the views from calling into the fragment after unbind.
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
