/*
 * Binds OverviewProfitView's single chart web view field by id from the source hierarchy and
 * clears it again in unbind. unbind can succeed only once.
 */
package com.miratia.client.property.overview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;

public class OverviewProfitView_ViewBinding<T extends OverviewProfitView> implements Unbinder {
    protected T target;

    @UiThread
    public OverviewProfitView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if chart_web_view is missing from source or is not a ChartWebview.
        target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.chart_web_view, "field 'mChartWebView'", ChartWebview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mChartWebView = null;

        this.target = null;
    }
}
