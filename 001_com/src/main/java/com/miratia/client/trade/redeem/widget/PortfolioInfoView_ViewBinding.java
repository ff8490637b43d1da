/*
 * Attaches a PortfolioInfoView's fields to views found under a source view and detaches them in
 * unbind. The constructor looks up the portfolio name text, the expand button, the arrow image and
 * the expand layout, and fails if any of them is absent. It also routes debounced clicks on the
 * expand button to onExpand. unbind may run only once: a second call finds target null and throws.
 */
package com.miratia.client.trade.redeem.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class PortfolioInfoView_ViewBinding<T extends PortfolioInfoView> implements Unbinder {
  protected T target;

  /**
   * Keeps the expand button so that unbind can remove its click listener after the target's fields
   * have been cleared.
   */
  private View view7f0a08f6;

  @UiThread
  public PortfolioInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPortfolioNameTv = Utils.findRequiredViewAsType(source, R.id.portfolio_name_tv, "field 'mPortfolioNameTv'", MiratiaTextView.class);
    // One lookup serves both the mExpandBtn field and the click hook, so the same view is cast and
    // also stored.
    View view = Utils.findRequiredView(source, R.id.expand_btn, "field 'mExpandBtn' and method 'onExpand'");
    target.mExpandBtn = Utils.castView(view, R.id.expand_btn, "field 'mExpandBtn'", LinearLayout.class);
    view7f0a08f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpand();
      }
    });
    target.mExpandArrowIv = Utils.findRequiredViewAsType(source, R.id.expand_arrow_iv, "field 'mExpandArrowIv'", MiratiaImageView.class);
    target.mExpandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'mExpandLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortfolioNameTv = null;
    target.mExpandBtn = null;
    target.mExpandArrowIv = null;
    target.mExpandLayout = null;

    // The listener is removed so that the detached button no longer calls onExpand on a target
    // being released.
    view7f0a08f6.setOnClickListener(null);
    view7f0a08f6 = null;

    this.target = null;
  }
}
