/*
 * Assigns and clears the bound child views of a TotalProfitLineChart. The constructor looks up
 * each of the seven views in source by id, checks its type, and stores it in the target's matching
 * package-private field. unbind sets those fields and the held target back to null.
 */
package com.miratia.client.thcommonui.api.chart.linechart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class TotalProfitLineChart_ViewBinding<T extends TotalProfitLineChart> implements Unbinder {
    protected T target;

    @UiThread
    public TotalProfitLineChart_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing or the
        // view has a different type, and it names the quoted field in the message.
        target.singleLineLineChart = Utils.findRequiredViewAsType(source, R.id.singleLineLineChart, "field 'singleLineLineChart'", SingleLineLineChart.class);
        target.layoutLable = Utils.findRequiredViewAsType(source, R.id.layoutLable, "field 'layoutLable'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MiratiaTextView.class);
        target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'tvTotalProfit'", MiratiaTextView.class);
        target.layoutXlable = Utils.findRequiredViewAsType(source, R.id.layoutXlable, "field 'layoutXlable'", FrameLayout.class);
        target.tvXLableLeft = Utils.findRequiredViewAsType(source, R.id.tvXLableLeft, "field 'tvXLableLeft'", MiratiaTextView.class);
        target.tvXLableRight = Utils.findRequiredViewAsType(source, R.id.tvXLableRight, "field 'tvXLableRight'", MiratiaTextView.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.singleLineLineChart = null;
        target.layoutLable = null;
        target.tvDate = null;
        target.tvTotalProfit = null;
        target.layoutXlable = null;
        target.tvXLableLeft = null;
        target.tvXLableRight = null;

        // Dropping the target reference is what makes any later unbind call fail.
        this.target = null;
    }
}
