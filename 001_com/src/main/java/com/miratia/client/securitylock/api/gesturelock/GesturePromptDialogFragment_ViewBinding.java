/*
 * Connects the fragment's two button fields to the views in an inflated layout, and clears them
 * again. The constructor stores the fragment and looks up submitButton and cancelButton by id in
 * source. unbind sets both fields and the stored target to null, so each binding can be cleared
 * only once.
 */
package com.miratia.client.securitylock.api.gesturelock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.securitylock.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;

public class GesturePromptDialogFragment_ViewBinding<T extends GesturePromptDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GesturePromptDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a MiratiaButton, so after a successful bind the
    // null checks in onCreateView always pass.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", MiratiaButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", MiratiaButton.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws at this point, before touching any
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submitButton = null;
    target.cancelButton = null;

    // Clearing the target last is what makes the check above fail on any repeat call.
    this.target = null;
  }
}
