/*
 * Looks up the footer's three child views by id in the given source view, assigns them to its
 * fields and routes follow-button clicks to onFollow; unbind undoes all of it.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.textview.ExpandTextView;

public class ConversionStrategyFooterView_ViewBinding<T extends ConversionStrategyFooterView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the follow button.
   */
  private View view2131492932;

  @UiThread
  public ConversionStrategyFooterView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", ExpandTextView.class);
    // Fetched as a plain View first because the same view is both stored in followBtn and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onFollow'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", MiratiaButton.class);
    view2131492932 = view;
    // Butter Knife's debouncing listener drops clicks that arrive while an earlier one is still
    // pending, so a fast double tap calls onFollow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollow(clickedView);
      }
    });
    target.followSwitch = Utils.findRequiredViewAsType(source, R.id.follow_switch, "field 'followSwitch'", MiratiaSwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.warningTv = null;
    target.followBtn = null;
    target.followSwitch = null;

    // Removes the listener so the button no longer holds a reference back to the footer.
    view2131492932.setOnClickListener(null);
    view2131492932 = null;

    this.target = null;
  }
}
