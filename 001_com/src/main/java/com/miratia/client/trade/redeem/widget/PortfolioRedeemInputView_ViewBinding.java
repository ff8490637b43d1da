/*
 * Puts the value edit text and the All proportion button into a PortfolioRedeemInputView, and
 * fails if either is absent. It routes debounced clicks on the edit text to onShowSelector. unbind
 * clears both fields, removes that click listener and drops the target; a second call throws
 * IllegalStateException.
 */
package com.miratia.client.trade.redeem.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.edittext.numberinput.ProportionBtn;
import com.miratia.client.trade.R;

public class PortfolioRedeemInputView_ViewBinding<T extends PortfolioRedeemInputView> implements Unbinder {
  protected T target;

  /**
   * Holds the edit text so that unbind can remove its click listener once the target's fields are
   * nulled.
   */
  private View view7f0a0928;

  @UiThread
  public PortfolioRedeemInputView_ViewBinding(final T target, View source) {
    this.target = target;

    // A single lookup feeds both the field and the click handler, and the result is then cast to
    // MiratiaEditText.
    View view = Utils.findRequiredView(source, R.id.value_et, "field 'mValueEt' and method 'onShowSelector'");
    target.mValueEt = Utils.castView(view, R.id.value_et, "field 'mValueEt'", MiratiaEditText.class);
    view7f0a0928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSelector();
      }
    });
    target.mAllBtn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'mAllBtn'", ProportionBtn.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mValueEt = null;
    target.mAllBtn = null;

    view7f0a0928.setOnClickListener(null);
    view7f0a0928 = null;

    this.target = null;
  }
}
