/*
 * ButterKnife binding for HotPatchTestActivity. The constructor stores the target, resolves both
 * buttons from the source view and assigns them to the activity's fields. It then gives each
 * button a debounced listener that calls the method of the same name. unbind undoes this by
 * clearing the fields, detaching the listeners and clearing target, and both run on the UI thread.
 */
package com.miratia.client.devmode.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.MiratiaButton;

/**
 * Each button is both a field and a click target, so findRequiredView is followed by castView. A
 * missing id or a view that is not a MiratiaButton fails at bind time.
 */
public class HotPatchTestActivity_ViewBinding<T extends HotPatchTestActivity> implements Unbinder {
  protected T target;

  private View triggerCrashView;

  private View hotPatchView;

  @UiThread
  public HotPatchTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local serves both lookups. triggerCrashView and hotPatchView keep the views that unbind
    // needs.
    View view;
    view = Utils.findRequiredView(source, R.id.trigger_crash, "field 'triggerCrash' and method 'triggerCrash'");
    target.triggerCrash = Utils.castView(view, R.id.trigger_crash, "field 'triggerCrash'", MiratiaButton.class);
    triggerCrashView = view;
    // target is final so the listener can call back into the activity. The debouncing base class
    // hands the click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.triggerCrash();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotPatch, "field 'hotPatch' and method 'hotPatch'");
    target.hotPatch = Utils.castView(view, R.id.hotPatch, "field 'hotPatch'", MiratiaButton.class);
    hotPatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotPatch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.triggerCrash = null;
    target.hotPatch = null;

    // The listeners are removed so the buttons no longer hold the anonymous listeners and, through
    // them, the activity.
    triggerCrashView.setOnClickListener(null);
    triggerCrashView = null;
    hotPatchView.setOnClickListener(null);
    hotPatchView = null;

    this.target = null;
  }
}
