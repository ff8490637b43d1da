/*
 * Links FundConversionListHeaderView's sortTypeTv and arrowIv fields to views under a root by id,
 * throwing if either is missing or mistyped. Clicks on sort_container are routed to
 * onShowSortWindow through a debouncing listener. unbind nulls the fields, removes that listener
 * and throws if it is called again.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class FundConversionListHeaderView_ViewBinding<T extends FundConversionListHeaderView> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the sort container's click listener.
   */
  private View view2131493091;

  @UiThread
  public FundConversionListHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sortTypeTv = Utils.findRequiredViewAsType(source, R.id.sort_type_tv, "field 'sortTypeTv'", MiratiaTextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", MiratiaImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_container, "method 'onShowSortWindow'");
    view2131493091 = view;
    // Debouncing drops a click that follows another too quickly, so a double tap opens the popup
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSortWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortTypeTv = null;
    target.arrowIv = null;

    view2131493091.setOnClickListener(null);
    view2131493091 = null;

    this.target = null;
  }
}
