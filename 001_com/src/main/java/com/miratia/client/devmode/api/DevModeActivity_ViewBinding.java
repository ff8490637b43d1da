/*
 * ButterKnife binding for DevModeActivity. The constructor fills tvFragmentation and
 * layoutFragmentation from the source view and sends clicks on that row to onFragmentationClicked.
 * unbind reverses both steps.
 */
package com.miratia.client.devmode.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DevModeActivity_ViewBinding<T extends DevModeActivity> implements Unbinder {
  protected T target;

  private View fragmentationView;

  @UiThread
  public DevModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvFragmentation = Utils.findRequiredViewAsType(source, R.id.tv_fragmentation, "field 'tvFragmentation'", MiratiaTextView.class);
    View view;
    // One lookup serves both the field and the click method. A missing id fails here, at bind
    // time.
    view = Utils.findRequiredView(source, R.id.layout_fragmentation, "field 'layoutFragmentation' and method 'onFragmentationClicked'");
    target.layoutFragmentation = Utils.castView(view, R.id.layout_fragmentation, "field 'layoutFragmentation'", RelativeLayout.class);
    fragmentationView = view;
    // target is final so this anonymous listener can call back into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFragmentation = null;
    target.layoutFragmentation = null;

    // Removing the listener drops its hold on the activity.
    fragmentationView.setOnClickListener(null);
    fragmentationView = null;

    this.target = null;
  }
}
