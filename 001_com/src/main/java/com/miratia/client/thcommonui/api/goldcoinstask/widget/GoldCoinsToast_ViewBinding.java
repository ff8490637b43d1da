/*
 * Connects GoldCoinsToast's annotated view fields and its click handler to views found under a
 * source view, and disconnects them in unbind. The constructor looks up each required view by id,
 * failing if one is missing or has the wrong type. It then puts a debouncing click listener on the
 * forward button that calls the target's onClickButton. unbind clears the four fields and the
 * listener, and throws if run a second time.
 */
package com.miratia.client.thcommonui.api.goldcoinstask.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class GoldCoinsToast_ViewBinding<T extends GoldCoinsToast> implements Unbinder {
  protected T target;

  /**
   * The forward button is kept here so unbind can detach its listener.
   */
  private View view2131493018;

  @UiThread
  public GoldCoinsToast_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toastLayout, "field 'toastLayout'", RelativeLayout.class);
    target.toastTitleTextView = Utils.findRequiredViewAsType(source, R.id.toastTitleTextView, "field 'toastTitleTextView'", MiratiaTextView.class);
    target.coinsTextView = Utils.findRequiredViewAsType(source, R.id.coinsTextView, "field 'coinsTextView'", MiratiaTextView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'frameContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.forwardButton, "method 'onClickButton'");
    view2131493018 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps triggers a
    // single navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and calling it again is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toastLayout = null;
    target.toastTitleTextView = null;
    target.coinsTextView = null;
    target.frameContent = null;

    view2131493018.setOnClickListener(null);
    view2131493018 = null;

    this.target = null;
  }
}
