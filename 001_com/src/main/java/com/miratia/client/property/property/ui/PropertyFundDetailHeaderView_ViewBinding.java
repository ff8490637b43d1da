/*
 * Connects PropertyFundDetailHeaderView's annotated fields and click handlers to real views. This
 * is the ButterKnife binding for that class. The constructor finds each required id in the source
 * view, casts it to the declared type and assigns it straight into the target's package-private
 * fields. The reminder row and the plan container also get debouncing click listeners that call
 * onRemind and onDirected. unbind reverses this: it nulls every field, detaches both listeners and
 * drops the target. Note that the ids here come from R, while the annotations in the view class
 * use R2.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyFundDetailHeaderView_ViewBinding<T extends PropertyFundDetailHeaderView> implements Unbinder {
    protected T target;

    /**
     * These two views are kept only so unbind can remove the listeners attached to them.
     */
    private View view856227881;
    private View view856227885;

    @UiThread
    public PropertyFundDetailHeaderView_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with a message that names the field when the id is absent or the view has a
        // different type.
        target.totalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'totalAssetsTv'", MiratiaTextView.class);
        target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", MiratiaTextView.class);
        target.pendingAssetsTv = Utils.findRequiredViewAsType(source, R.id.pending_assets_tv, "field 'pendingAssetsTv'", MiratiaTextView.class);
        // Lookup and cast are split here because the same view also gets a listener; the
        // description names both the field and the method for error messages.
        View view = Utils.findRequiredView(source, R.id.deal_remind_tv, "field 'dealRemindTv' and method 'onRemind'");
        target.dealRemindTv = Utils.castView(view, R.id.deal_remind_tv, "field 'dealRemindTv'", MiratiaTextView.class);
        view856227881 = view;
        // ButterKnife's debouncing listener ignores rapid repeated taps, so onRemind is not fired
        // twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemind(p0);
            }
        });
        target.latestProfitTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_tv, "field 'latestProfitTv'", MiratiaTextView.class);
        target.tvHoldReturn = Utils.findRequiredViewAsType(source, R.id.tvHoldReturn, "field 'tvHoldReturn'", MiratiaTextView.class);
        target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tvProfitRate, "field 'tvProfitRate'", MiratiaTextView.class);
        target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableView'", PropertyHoldDetailExpandableView.class);
        view = Utils.findRequiredView(source, R.id.directed_container, "field 'directedContainer' and method 'onDirected'");
        target.directedContainer = Utils.castView(view, R.id.directed_container, "field 'directedContainer'", LinearLayout.class);
        view856227885 = view;
        // Same pattern as the reminder row: the plan container's taps reach onDirected through a
        // debounced listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDirected(p0);
            }
        });
        target.imgInvest = Utils.findRequiredViewAsType(source, R.id.imgInvest, "field 'imgInvest'", ImageView.class);
        target.investTitleTv = Utils.findRequiredViewAsType(source, R.id.investTitleTv, "field 'investTitleTv'", MiratiaTextView.class);
        target.directedTitleTv = Utils.findRequiredViewAsType(source, R.id.directed_title_tv, "field 'directedTitleTv'", MiratiaTextView.class);
        target.directedMsgTv = Utils.findRequiredViewAsType(source, R.id.directed_msg_tv, "field 'directedMsgTv'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.totalAssetsTv = null;
        target.updateTimeTv = null;
        target.pendingAssetsTv = null;
        target.dealRemindTv = null;
        target.latestProfitTv = null;
        target.tvHoldReturn = null;
        target.tvProfitRate = null;
        target.expandableView = null;
        target.directedContainer = null;
        target.imgInvest = null;
        target.investTitleTv = null;
        target.directedTitleTv = null;
        target.directedMsgTv = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // hold the anonymous listeners that point at target.
        view856227881.setOnClickListener(null);
        view856227881 = null;
        view856227885.setOnClickListener(null);
        view856227885 = null;
        this.target = null;
    }
}
