/*
 * Binds a SellTaxAndTimeView's tips icon and two text views from a source view, and routes
 * debounced clicks on the icon to the target's no-argument onViewClicked. unbind clears the three
 * fields and the icon's listener, and throws IllegalStateException if called a second time.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class SellTaxAndTimeView_ViewBinding<T extends SellTaxAndTimeView> implements Unbinder {
    protected T target;

    private View view7f070005;

    @UiThread
    public SellTaxAndTimeView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgTips, "field 'imgTips' and method 'onViewClicked'");
        target.imgTips = Utils.castView(view, R.id.imgTips, "field 'imgTips'", ImageView.class);
        // Kept so unbind can detach the icon's click listener.
        view7f070005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // These lookups throw if the id is missing or the view is not a MiratiaTextView.
        target.taxTipsTv = Utils.findRequiredViewAsType(source, R.id.taxTipsTv, "field 'taxTipsTv'", MiratiaTextView.class);
        target.redeemTimeTv = Utils.findRequiredViewAsType(source, R.id.redeemTimeTv, "field 'redeemTimeTv'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgTips = null;
        target.taxTipsTv = null;
        target.redeemTimeTv = null;

        // Removing the listener stops later clicks from reaching a target whose fields are now
        // null.
        view7f070005.setOnClickListener(null);
        view7f070005 = null;

        this.target = null;
    }
}
