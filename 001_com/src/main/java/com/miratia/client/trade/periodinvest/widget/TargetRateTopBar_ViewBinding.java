/*
 * Connects a TargetRateTopBar to the views of its inflated layout through ButterKnife. The
 * constructor fills the annotated fields and wires the two back icons to their click methods, and
 * unbind() undoes both. Each lookup is required, so a layout missing one of these ids fails while
 * binding instead of leaving a null field.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TargetRateTopBar_ViewBinding<T extends TargetRateTopBar> implements Unbinder {
    protected T target;
    /**
     * The icon views are kept only so unbind() can remove their click listeners.
     */
    private View iconLeftView;
    private View iconLeftWhiteView;

    @UiThread
    public TargetRateTopBar_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field or method in the error raised when the id is
        // missing.
        target.viewSpace = Utils.findRequiredView(source, R.id.space_view, "field 'viewSpace'");
        target.transparentBar = Utils.findRequiredView(source, R.id.transparentBar, "field 'transparentBar'");
        target.whiteBar = Utils.findRequiredView(source, R.id.whiteBar, "field 'whiteBar'");
        target.tvTitlWhite = Utils.findRequiredViewAsType(source, R.id.title_bar_white, "field 'tvTitlWhite'", MiratiaTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.icon_left, "method 'onClickLeft'");
        iconLeftView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a fast
        // double tap cannot press back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_left_white, "method 'onCLickLeftWhite'");
        iconLeftWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLickLeftWhite();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewSpace = null;
        target.transparentBar = null;
        target.whiteBar = null;
        target.tvTitlWhite = null;
        iconLeftView.setOnClickListener(null);
        iconLeftView = null;
        iconLeftWhiteView.setOnClickListener(null);
        iconLeftWhiteView = null;

        this.target = null;
    }
}
