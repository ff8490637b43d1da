/*
 * Binds lottieAnimationView of a FestivalPicHeaderProvider from the inflated header and sends its
 * clicks, with the clicked view, to the provider's onClick. The view is also kept in a private
 * field so unbind can remove the listener after nulling the target's field. A second unbind throws
 * because the target reference has been cleared.
 */
package com.belrofen.fixcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.HomeLottieView;

public class FestivalPicHeaderProvider_ViewBinding<T extends FestivalPicHeaderProvider> implements Unbinder {
  protected T target;

  private View view2131492984;

  @UiThread
  public FestivalPicHeaderProvider_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView' and method 'onClick'");
    target.lottieAnimationView = Utils.castView(view, R.id.lottieAnimationView, "field 'lottieAnimationView'", HomeLottieView.class);
    view2131492984 = view;
    // Debounced, so a click arriving right after another one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lottieAnimationView = null;

    view2131492984.setOnClickListener(null);
    view2131492984 = null;

    this.target = null;
  }
}
