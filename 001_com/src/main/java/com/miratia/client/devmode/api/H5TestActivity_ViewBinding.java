/*
 * ButterKnife binding for H5TestActivity. The constructor fills urlInput and attaches debounced
 * click listeners to the two buttons, keeping each button view so unbind can detach it later.
 */
package com.miratia.client.devmode.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;

public class H5TestActivity_ViewBinding<T extends H5TestActivity> implements Unbinder {
  protected T target;

  private View gotoH5View;

  private View localHostView;

  @UiThread
  public H5TestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.urlInput = Utils.findRequiredViewAsType(source, R.id.url_input, "field 'urlInput'", FixLabelEditText.class);
    View view;
    // gotoH5 and localhost are click targets only, so there is no castView and no field on the
    // activity. A missing id still fails at bind time.
    view = Utils.findRequiredView(source, R.id.gotoH5, "method 'gotoH5Clicked'");
    gotoH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoH5Clicked();
      }
    });
    // The same local is reused. localHostView keeps this button for unbind.
    view = Utils.findRequiredView(source, R.id.localhost, "method 'localHostClicked'");
    localHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.localHostClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.urlInput = null;

    // Detaching the listeners stops the buttons from holding the activity through them.
    gotoH5View.setOnClickListener(null);
    gotoH5View = null;
    localHostView.setOnClickListener(null);
    localHostView = null;

    this.target = null;
  }
}
