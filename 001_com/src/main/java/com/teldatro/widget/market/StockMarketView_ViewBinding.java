/*
 * Connects StockMarketView to its layout. It finds the two line views, the arrow, the label, the
 * grid and the shadow and stores them in the view's fields. It attaches debounced click listeners
 * on the shadow and the switch area that call onShadowClick and onSwitchViewClick, and loads both
 * arrow drawables with the context theme. unbind nulls the fields, detaches both listeners and
 * clears the target; calling it a second time throws.
 */
package com.teldatro.widget.market;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class StockMarketView_ViewBinding<T extends StockMarketView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View shadowLayoutView;

  private View switchViewView;

  @UiThread
  public StockMarketView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCurrentItemView = Utils.findRequiredViewAsType(source, R.id.current_item_view, "field 'mCurrentItemView'", StockMarketSwitchItemView.class);
    target.mNextItemView = Utils.findRequiredViewAsType(source, R.id.next_item_view, "field 'mNextItemView'", StockMarketSwitchItemView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", MiratiaImageView.class);
    target.mExpandedTv = Utils.findRequiredViewAsType(source, R.id.expanded_tv, "field 'mExpandedTv'", MiratiaTextView.class);
    target.mStockMarketLayout = Utils.findRequiredViewAsType(source, R.id.stock_market_layout, "field 'mStockMarketLayout'", THRecyclerView.class);
    // One lookup serves both as the shadow field and as a click source.
    view = Utils.findRequiredView(source, R.id.shadow_layout, "field 'mShadowLayout' and method 'onShadowClick'");
    target.mShadowLayout = view;
    shadowLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a double tap does not toggle the bar twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShadowClick();
      }
    });
    // The switch area is not stored on the view; only its listener is wired here.
    view = Utils.findRequiredView(source, R.id.switch_view, "method 'onSwitchViewClick'");
    switchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchViewClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved against the context theme, so theme attributes inside the drawable apply.
    target.mArrowDownDrawable = Utils.getDrawable(res, theme, R.drawable.ic_arrow_down_gray);
    target.mArrowUpDrawable = Utils.getDrawable(res, theme, R.drawable.ic_arrow_up_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCurrentItemView = null;
    target.mNextItemView = null;
    target.mArrowIv = null;
    target.mExpandedTv = null;
    target.mStockMarketLayout = null;
    target.mShadowLayout = null;

    // Listeners are removed so the views no longer call into the unbound target.
    shadowLayoutView.setOnClickListener(null);
    shadowLayoutView = null;
    switchViewView.setOnClickListener(null);
    switchViewView = null;

    this.target = null;
  }
}
