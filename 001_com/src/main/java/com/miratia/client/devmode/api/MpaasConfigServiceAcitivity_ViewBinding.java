/*
 * Wires MpaasConfigServiceAcitivity to its layout for ButterKnife. The constructor finds textView2
 * and the two buttons in source and stores the target. It installs debouncing click listeners that
 * forward to getConfig and refreshConfig. unbind undoes all of this and nulls target, so a second
 * unbind throws IllegalStateException.
 */
package com.miratia.client.devmode.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MpaasConfigServiceAcitivity_ViewBinding<T extends MpaasConfigServiceAcitivity> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept so unbind can detach their listeners; the field names carry the
   * R2.id values of button3 and button4.
   */
  private View view2131492878;

  private View view2131492879;

  @UiThread
  public MpaasConfigServiceAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the error raised when the required view is
    // missing from source.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button3, "method 'getConfig'");
    view2131492878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getConfig(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'refreshConfig'");
    view2131492879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refreshConfig(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView2 = null;

    // Clearing the listeners drops their references to target, so the views no longer reach the
    // activity.
    view2131492878.setOnClickListener(null);
    view2131492878 = null;
    view2131492879.setOnClickListener(null);
    view2131492879 = null;

    this.target = null;
  }
}
