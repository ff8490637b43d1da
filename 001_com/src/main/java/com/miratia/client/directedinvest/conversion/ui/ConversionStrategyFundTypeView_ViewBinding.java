/*
 * Fills ConversionStrategyFundTypeView's fields from the inflated view. The constructor finds the
 * legend container and the pie chart by id; Utils throws if either is missing or has the wrong
 * type. It also resolves the fall and rise colours against the source context's theme. unbind
 * clears the two view fields and the target reference.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.chart.piechart.MiratiaPieChart;

/**
 * Binds the legend container, the pie chart and the two proportion colours of
 * ConversionStrategyFundTypeView.
 */
public class ConversionStrategyFundTypeView_ViewBinding<T extends ConversionStrategyFundTypeView> implements Unbinder {
  protected T target;

  @UiThread
  public ConversionStrategyFundTypeView_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", MiratiaPieChart.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Deficits use the fall colour and gains use the rise colour.
    target.deficitColor = Utils.getColor(res, theme, R.color.text_fall);
    target.gainColor = Utils.getColor(res, theme, R.color.text_rise);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.pieView = null;

    // deficitColor and gainColor are ints and keep their values after unbind.
    this.target = null;
  }
}
