/*
 * Binds DirectAreaTopBar to its inflated layout: it finds the status bar spacer, both bars and
 * both titles. The left icon of each bar is sent to the same onClickBack(). The two clickable
 * views are kept in fields so unbind() can detach their listeners. unbind() then clears every
 * bound field and may run only once.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DirectAreaTopBar_ViewBinding<T extends DirectAreaTopBar> implements Unbinder {
    protected T target;

    /**
     * The icon_left view, kept so its listener can be removed at unbind.
     */
    private View view2131492954;
    /**
     * The icon_left_white view, kept for the same reason.
     */
    private View view2131492955;

    @UiThread
    public DirectAreaTopBar_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from the layout, so a missing view fails at
        // construction rather than on first use.
        target.viewSpace = Utils.findRequiredView(source, R.id.space_view, "field 'viewSpace'");
        target.transparentBar = Utils.findRequiredView(source, R.id.transparentBar, "field 'transparentBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tvTitle'", MiratiaTextView.class);
        target.whiteBar = Utils.findRequiredView(source, R.id.whiteBar, "field 'whiteBar'");
        target.tvTitlWhite = Utils.findRequiredViewAsType(source, R.id.title_bar_white, "field 'tvTitlWhite'", MiratiaTextView.class);
        // These two icons are bound only as click sources, not as fields, so each one has a
        // debouncing listener but no field on the target.
        View view = Utils.findRequiredView(source, R.id.icon_left, "method 'onClickBack'");
        view2131492954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_left_white, "method 'onClickBack'");
        view2131492955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewSpace = null;
        target.transparentBar = null;
        target.tvTitle = null;
        target.whiteBar = null;
        target.tvTitlWhite = null;

        // Both listeners are cleared before the references are dropped, so neither icon keeps the
        // released top bar reachable through a click.
        view2131492954.setOnClickListener(null);
        view2131492954 = null;
        view2131492955.setOnClickListener(null);
        view2131492955 = null;

        this.target = null;
    }
}
