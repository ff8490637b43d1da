/*
 * Binds BonusDetailDirectInvestView's layoutRoot and tvPlan fields to views in the given source
 * and sends layoutRoot clicks to onClick through a debouncing listener. unbind clears the fields
 * and the listener and is allowed only once.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BonusDetailDirectInvestView_ViewBinding<T extends BonusDetailDirectInvestView> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public BonusDetailDirectInvestView_ViewBinding(final T target, View source) {
    this.target = target;

    // layoutRoot is both a bound field and the click target, so one lookup serves both; it throws
    // if the id is absent.
    View view = Utils.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot' and method 'onClick'");
    target.layoutRoot = Utils.castView(view, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    // Stored so unbind can detach the listener later.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutRoot = null;
    target.tvPlan = null;

    // Detaching the listener means a later tap no longer reaches the view.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
