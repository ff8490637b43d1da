/*
 * ButterKnife binding that assigns the view with id lineChart to the target's mLineChart, failing
 * if it is missing or of another type. unbind() clears that field and the target reference.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;

public class BaseLineChart_ViewBinding<T extends BaseLineChart> implements Unbinder {
  protected T target;

  @UiThread
  public BaseLineChart_ViewBinding(T target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", TouchConflictLineChart.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineChart = null;

    this.target = null;
  }
}
