/*
 * Binds BonusDetailButton's btn and tvDesc fields to views in the given source and sends btn
 * clicks to onClickBtn through a debouncing listener. unbind undoes all of this and can run only
 * once.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BonusDetailButton_ViewBinding<T extends BonusDetailButton> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public BonusDetailButton_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws with a message naming the field and method if the layout has no view with this id.
    View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClickBtn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", THButton.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    clickView = view;
    // The debouncing listener drops extra taps that arrive before the first has been handled, so
    // useBonus is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn = null;
    target.tvDesc = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
