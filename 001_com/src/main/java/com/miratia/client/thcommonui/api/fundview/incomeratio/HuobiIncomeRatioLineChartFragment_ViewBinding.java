/*
 * Binds three views of a HuobiIncomeRatioLineChartFragment: the constructor looks each one up by
 * id in the given view tree and stores it in the fragment's field, and unbind sets those fields
 * back to null.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.miratia.client.thcommonui.api.R;

public class HuobiIncomeRatioLineChartFragment_ViewBinding<T extends HuobiIncomeRatioLineChartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HuobiIncomeRatioLineChartFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws with the quoted field name if a required id is missing or its view has
    // another type, so a layout change surfaces as soon as the binding is built.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    target.huobiIncomeRatioTimeSelectView = Utils.findRequiredViewAsType(source, R.id.huobiIncomeRatioTimeSelectView, "field 'huobiIncomeRatioTimeSelectView'", HuobiIncomeRatioTimeSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding is single-use: a second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineChart = null;
    target.imgNoData = null;
    target.huobiIncomeRatioTimeSelectView = null;

    this.target = null;
  }
}
