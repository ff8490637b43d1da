/*
 * Wires the filter bar to its inflated layout. Each required view is found by id and cast into the
 * bar's fields, and the two column containers get click listeners that forward to the bar's
 * handlers. The three arrow drawables are loaded against the view's theme. unbind releases the
 * view fields and listeners, and calling it again throws IllegalStateException.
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

public class FundConcernsFilterBarView_ViewBinding<T extends FundConcernsFilterBarView> implements Unbinder {
  protected T target;

  private View netValueLayout;
  private View assessmentLayout;

  /**
   * target is final so that the anonymous click listeners can capture it.
   */
  @UiThread
  public FundConcernsFilterBarView_ViewBinding(final T target, View source) {
    
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.mNetValueDateTv = Utils.findRequiredViewAsType(source, R.id.net_value_date_tv, "field 'mNetValueDateTv'", MiratiaTextView.class);
    target.mNetValueFilterIv = Utils.findRequiredViewAsType(source, R.id.net_value_filter_iv, "field 'mNetValueFilterIv'", MiratiaImageView.class);
    target.mAssessmentDateTv = Utils.findRequiredViewAsType(source, R.id.assessment_date_tv, "field 'mAssessmentDateTv'", MiratiaTextView.class);
    target.mAssessmentFilterIv = Utils.findRequiredViewAsType(source, R.id.assessment_filter_iv, "field 'mAssessmentFilterIv'", MiratiaImageView.class);
    netValueLayout = Utils.findRequiredView(source, R.id.net_value_layout, "method 'onNetValueClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not advance
    // the sort cycle twice.
    netValueLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetValueClick();
      }
    });
    assessmentLayout = Utils.findRequiredView(source, R.id.assessment_layout, "method 'onAssessmentClick'");
    assessmentLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssessmentClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mFilterUpDrawable = Utils.getDrawable(res, theme, R.drawable.ic_filter_up);
    target.mFilterDownDrawable = Utils.getDrawable(res, theme, R.drawable.ic_filter_down);
    target.mFilterNoneDrawable = Utils.getDrawable(res, theme, R.drawable.ic_filter_none);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views and listeners are released; the drawable fields keep their values.
    target.mNetValueDateTv = null;
    target.mNetValueFilterIv = null;
    target.mAssessmentDateTv = null;
    target.mAssessmentFilterIv = null;

    netValueLayout.setOnClickListener(null);
    netValueLayout = null;
    assessmentLayout.setOnClickListener(null);
    assessmentLayout = null;

    this.target = null;
  }
}
