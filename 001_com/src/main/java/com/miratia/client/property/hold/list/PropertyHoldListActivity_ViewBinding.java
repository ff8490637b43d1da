/*
 * Links the activity's back icon to onBack when built and removes that link on unbind; the stored
 * view reference is what lets unbind reach the listener again.
 */
package com.miratia.client.property.hold.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;

public class PropertyHoldListActivity_ViewBinding<T extends PropertyHoldListActivity> implements Unbinder {
    protected T target;

    private View view2131492901;


    @UiThread
    public PropertyHoldListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        view2131492901 = view;
        // The debouncing listener ignores further clicks until the previous one has been handled,
        // so a quick double tap reaches onBack once.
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
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        view2131492901.setOnClickListener(null);
        view2131492901 = null;

        this.target = null;
    }
}
