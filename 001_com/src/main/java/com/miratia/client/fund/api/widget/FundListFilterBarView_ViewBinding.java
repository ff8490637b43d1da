/*
 * Connects FundListFilterBarView to its inflated layout. The constructor looks up each required
 * child by id, stores it in the view's package-visible fields, and attaches click listeners that
 * call onIndexTypeClick and onSortClick. It also loads the five drawables using the context theme.
 * unbind releases the views and listeners and may run only once.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundListFilterBarView_ViewBinding<T extends FundListFilterBarView> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * cleared.
   */
  private View indexTypeLayoutView;

  private View sortLayoutView;

  @UiThread
  public FundListFilterBarView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with this id, so the layout must
    // define every bound id.
    view = Utils.findRequiredView(source, R.id.index_type_layout, "field 'mIndexTypeLayout' and method 'onIndexTypeClick'");
    target.mIndexTypeLayout = view;
    indexTypeLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before onIndexTypeClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndexTypeClick();
      }
    });
    target.mIndexTypeTv = Utils.findRequiredViewAsType(source, R.id.index_type_tv, "field 'mIndexTypeTv'", MiratiaTextView.class);
    target.mNetValueDateTv = Utils.findRequiredViewAsType(source, R.id.net_value_date_tv, "field 'mNetValueDateTv'", MiratiaTextView.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", MiratiaTextView.class);
    target.mSortArrowIv = Utils.findRequiredViewAsType(source, R.id.sort_arrow_iv, "field 'mSortArrowIv'", MiratiaImageView.class);
    target.mNetValueLayout = Utils.findRequiredView(source, R.id.net_value_layout, "field 'mNetValueLayout'");
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'onSortClick'");
    target.mSortLayout = view;
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    target.mHBNetValueLayout = Utils.findRequiredView(source, R.id.hb_net_value_layout, "field 'mHBNetValueLayout'");
    target.mHBAssessmentLayout = Utils.findRequiredView(source, R.id.hb_assessment_layout, "field 'mHBAssessmentLayout'");
    // Drawables are resolved through the source view's context, so theme attributes inside them
    // apply.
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

    // The drawable fields are not cleared here; only views and click listeners are released.
    target.mIndexTypeLayout = null;
    target.mIndexTypeTv = null;
    target.mNetValueDateTv = null;
    target.mSortTv = null;
    target.mSortArrowIv = null;
    target.mNetValueLayout = null;
    target.mSortLayout = null;
    target.mHBNetValueLayout = null;
    target.mHBAssessmentLayout = null;

    indexTypeLayoutView.setOnClickListener(null);
    indexTypeLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;

    this.target = null;
  }
}
