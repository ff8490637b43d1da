/*
 * Connects the three buttons in UpdateRemindActivity's layout to its click methods and later
 * disconnects them. The constructor finds each view by id in source, stores it, and installs a
 * listener that calls the matching method on target. unbind removes the listeners, drops the views
 * and target, and throws if it runs twice.
 */
package com.miratia.client.thcommonui.api.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class UpdateRemindActivity_ViewBinding<T extends UpdateRemindActivity> implements Unbinder {
  protected T target;

  /**
   * The view fields are kept only so that unbind can detach each listener.
   */
  private View view2131493040;

  private View view2131493255;

  private View view2131493114;

  @UiThread
  public UpdateRemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImgBackClicked'");
    view2131493040 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_now, "method 'onUpdateNowClicked'");
    view2131493255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_time, "method 'onNextTimeClicked'");
    view2131493114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextTimeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131493040.setOnClickListener(null);
    view2131493040 = null;
    view2131493255.setOnClickListener(null);
    view2131493255 = null;
    view2131493114.setOnClickListener(null);
    view2131493114 = null;

    // Clearing target last lets the null check above catch a second unbind, and it also releases
    // the activity.
    this.target = null;
  }
}
