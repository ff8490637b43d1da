/*
 * Connects the popup's fields to views found in the inflated content, attaches click listeners
 * that forward to the four item handlers, and resolves the two text colors from the context's
 * resources and theme. unbind reverses this by clearing the target's view fields and the click
 * listeners, then dropping the target. Because the target is then null, a second unbind throws
 * IllegalStateException.
 */
package com.miratia.client.property.hold.list.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FilterPopupWindow_ViewBinding<T extends FilterPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one clickable item view, so unbind can later detach that
   * view's listener.
   */
  private View view723d;

  private View view7236;

  private View view7217;

  private View view7242;

  @UiThread
  public FilterPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired helpers throw if the id is absent or the view has the wrong type, and the
    // description string names the field or method in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.total_assets_tv, "field 'mTotalAssetsTv' and method 'onTotalAssets'");
    target.mTotalAssetsTv = Utils.castView(view, R.id.total_assets_tv, "field 'mTotalAssetsTv'", MiratiaTextView.class);
    view723d = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalAssets();
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_profit_tv, "field 'mLatestProfitTv' and method 'onLatestProfit'");
    target.mLatestProfitTv = Utils.castView(view, R.id.latest_profit_tv, "field 'mLatestProfitTv'", MiratiaTextView.class);
    view7236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLatestProfit();
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_profit_tv, "field 'mHoldProfitTv' and method 'onHoldProfit'");
    target.mHoldProfitTv = Utils.castView(view, R.id.hold_profit_tv, "field 'mHoldProfitTv'", MiratiaTextView.class);
    view7217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHoldProfit();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_profit_tv, "field 'mTotalProfitTv' and method 'onTotalProfit'");
    target.mTotalProfitTv = Utils.castView(view, R.id.total_profit_tv, "field 'mTotalProfitTv'", MiratiaTextView.class);
    view7242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalProfit();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved with the context's theme and fill the two color fields that
    // setSelectedItem uses for selected and unselected text.
    target.mSelectedTextColor = Utils.getColor(res, theme, R.color.tab_selected_text_color);
    target.mUnSelectedTextColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this step the target's view fields are null, so any later call that touches them would
    // fail.
    target.mContainer = null;
    target.mTotalAssetsTv = null;
    target.mLatestProfitTv = null;
    target.mHoldProfitTv = null;
    target.mTotalProfitTv = null;

    view723d.setOnClickListener(null);
    view723d = null;
    view7236.setOnClickListener(null);
    view7236 = null;
    view7217.setOnClickListener(null);
    view7217 = null;
    view7242.setOnClickListener(null);
    view7242 = null;

    this.target = null;
  }
}
