/*
 * Connects the activity to its layout. It looks up the title and subtitle text views and the back
 * button in the source view, assigns them to the activity's fields, and routes back-button clicks
 * to onBack through a debouncing listener. unbind reverses this and clears the target.
 */
package com.miratia.client.securitylock.api.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.securitylock.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FingerPrintActivity_ViewBinding<T extends FingerPrintActivity> implements Unbinder {
  protected T target;

  private View backIv;

  @UiThread
  public FingerPrintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", MiratiaTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    backIv = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // handled, so onBack is not fired twice by a quick double tap.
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
    // Because target is nulled at the end of the first unbind, a second call throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subtitleTv = null;

    backIv.setOnClickListener(null);
    backIv = null;

    this.target = null;
  }
}
