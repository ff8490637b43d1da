/*
 * Binds the income detail activity's title text, tab strip and pager fields, and forwards
 * debounced clicks on the back button to onBack(). unbind() clears those fields and the listener,
 * and throws if called again.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.property.property.widget.PropertyTabLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class TotalIncomeDetailActivity_ViewBinding<T extends TotalIncomeDetailActivity> implements Unbinder {
    protected T target;

    private View view2131492866;

    @UiThread
    public TotalIncomeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PropertyTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // This view fills no field, so the field below holds the only reference unbind() needs to
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
        view2131492866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind(), since the target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.actionBarMiddle = null;
        target.tabStrip = null;
        target.viewPager = null;

        view2131492866.setOnClickListener(null);
        view2131492866 = null;

        this.target = null;
    }
}
