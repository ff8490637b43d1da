/*
 * Binds a PropertyActivity's title, tab layout and ViewPager fields and wires the back image to
 * onBack, then undoes both on unbind. Every view is looked up by id in the given root and must
 * exist, or binding stops with an exception. unbind nulls the three fields and removes the click
 * listener, and it throws if called a second time. The activity's initViews uses these fields, so
 * binding must finish before it runs.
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

public class PropertyActivity_ViewBinding<T extends PropertyActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back image so unbind can detach its listener.
     */
    private View view2131492901;

    @UiThread
    public PropertyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", PropertyTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        view2131492901 = view;
        // Debouncing drops rapid repeat taps, so a quick double tap calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        view2131492901.setOnClickListener(null);
        view2131492901 = null;

        this.target = null;
    }
}
