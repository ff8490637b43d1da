/*
 * Connects GestureLockActivity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches
 * debounced click listeners that call onReset, onForget and onBack. The clickable views are kept
 * so that unbind can remove their listeners and null every field. After that, the binding holds no
 * target, and a second unbind throws.
 */
package com.miratia.client.securitylock.api.gesturelock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.securitylock.api.R;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockDisplayView;
import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class GestureLockActivity_ViewBinding<T extends GestureLockActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the reset, forget and back views that received listeners, so unbind
   * can detach them.
   */
  private View view2131492874;

  private View view2131492869;

  private View view2131492865;

  @UiThread
  public GestureLockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type, so a broken layout shows up immediately and not on first use.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", MiratiaTextView.class);
    target.displayView = Utils.findRequiredViewAsType(source, R.id.gesture_lock_display_view, "field 'displayView'", GestureLockDisplayView.class);
    target.lockView = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view, "field 'lockView'", GestureLockView.class);
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onReset'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", MiratiaTextView.class);
    view2131492874 = view;
    // DebouncingOnClickListener drops clicks that arrive too close to the previous one, so a fast
    // double tap does not call onReset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReset(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onForget'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", MiratiaTextView.class);
    view2131492869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForget(clicked);
      }
    });
    // back_iv has no field; only its click listener is bound.
    view2131492865 = view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subtitleTv = null;
    target.displayView = null;
    target.lockView = null;
    target.resetTv = null;
    target.forgetTv = null;

    view2131492874.setOnClickListener(null);
    view2131492874 = null;
    view2131492869.setOnClickListener(null);
    view2131492869 = null;
    view2131492865.setOnClickListener(null);
    view2131492865 = null;

    this.target = null;
  }
}
