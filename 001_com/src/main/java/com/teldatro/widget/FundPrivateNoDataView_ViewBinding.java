/*
 * Attaches FundPrivateNoDataView's retest click handler to the btnRetest view and removes it on
 * unbind.
 */
package com.teldatro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;

public class FundPrivateNoDataView_ViewBinding<T extends FundPrivateNoDataView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the target has no bound fields to clear.
   */
  private View btnRetestView;

  @UiThread
  public FundPrivateNoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRetest, "method 'OnClickRetest'");
    btnRetestView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it after
    // a click, so a double tap calls OnClickRetest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRetest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnRetestView.setOnClickListener(null);
    btnRetestView = null;
  }
}
