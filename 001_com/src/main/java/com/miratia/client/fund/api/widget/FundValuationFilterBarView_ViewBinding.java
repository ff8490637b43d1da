/*
 * Connects FundValuationFilterBarView to its layout. The constructor resolves each required child,
 * casts the sort container to LinearLayout, and attaches debounced click listeners that call
 * onIndexTypeClick and onSortClick. It also loads the drawables under the context theme. unbind
 * clears the view fields and listeners and may run only once.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundValuationFilterBarView_ViewBinding<T extends FundValuationFilterBarView> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View indexTypeLayoutView;

  /**
   * Held apart from the target's field so unbind can still detach the listener after clearing it.
   */
  private View sortLayoutView;

  @UiThread
  public FundValuationFilterBarView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.index_type_layout, "field 'mIndexTypeLayout' and method 'onIndexTypeClick'");
    target.mIndexTypeLayout = view;
    indexTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndexTypeClick();
      }
    });
    target.mIndexTypeTv = Utils.findRequiredViewAsType(source, R.id.index_type_tv, "field 'mIndexTypeTv'", MiratiaTextView.class);
    target.mIndexFilterIv = Utils.findRequiredViewAsType(source, R.id.index_filter_iv, "field 'mIndexFilterIv'", MiratiaImageView.class);
    target.mNetValueDateTv = Utils.findRequiredViewAsType(source, R.id.net_value_date_tv, "field 'mNetValueDateTv'", MiratiaTextView.class);
    target.mSortFilterIv = Utils.findRequiredViewAsType(source, R.id.sort_filter_iv, "field 'mSortFilterIv'", MiratiaImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'onSortClick'");
    // castView fails with this description if the view is not a LinearLayout, which the target
    // field's type requires.
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", LinearLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    // Drawables are resolved through the source context so their theme attributes apply.
    view = source;
    Context context = view.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mArrowDownDrawable = Utils.getDrawable(res, theme, R.drawable.ic_arrow_down_gray);
    target.mArrowUpDrawable = Utils.getDrawable(res, theme, R.drawable.ic_arrow_up_gray);
    target.mFilterNoneDrawable = Utils.getDrawable(res, theme, R.drawable.ic_filter_none);
    target.mFilterUpDrawable = Utils.getDrawable(res, theme, R.drawable.ic_filter_up);
    target.mFilterDownDrawable = Utils.getDrawable(res, theme, R.drawable.ic_filter_down);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views and listeners are released; the drawable fields stay set.
    target.mIndexTypeLayout = null;
    target.mIndexTypeTv = null;
    target.mIndexFilterIv = null;
    target.mNetValueDateTv = null;
    target.mSortFilterIv = null;
    target.mSortLayout = null;

    indexTypeLayoutView.setOnClickListener(null);
    indexTypeLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;

    this.target = null;
  }
}
