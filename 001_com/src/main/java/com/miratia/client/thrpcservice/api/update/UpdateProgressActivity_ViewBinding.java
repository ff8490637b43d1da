/*
 * Connects UpdateProgressActivity's progress bar, percentage text and cancel button to the
 * inflated layout, and unbind undoes it. The cancel button is not stored on the activity; only its
 * view is kept here so unbind can detach the debounced listener that calls onClickCancel.
 */
package com.miratia.client.thrpcservice.api.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thrpcservice.app.R;

public class UpdateProgressActivity_ViewBinding<T extends UpdateProgressActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  @UiThread
  public UpdateProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_textview, "field 'progressTextView'", TextView.class);
    // This id is required even though no field holds it, because the cancel button carries the
    // click method, so binding throws if it is absent.
    View cancel = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickCancel'");
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }
  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException since the first one set target to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.progressTextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    this.target = null;
  }
}
