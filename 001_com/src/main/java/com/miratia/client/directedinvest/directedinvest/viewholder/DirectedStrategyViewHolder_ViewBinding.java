/*
 * Connects DirectedStrategyViewHolder's annotated fields to the views in its item layout and wires
 * the More text to onClickMore. The constructor looks up each view in source and fails if a view
 * is missing or of the wrong type. unbind clears those references and the listener, and may run
 * only once.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DirectedStrategyViewHolder_ViewBinding<T extends DirectedStrategyViewHolder> implements Unbinder {

    protected T target;

    /**
     * Keeps the More view so unbind can remove the listener set on it.
     */
    private View view2131493077;

    @UiThread
    public DirectedStrategyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'",
                LinearLayout.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClickMore'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", MiratiaTextView.class);
        view2131493077 = view;
        // The debouncing listener ignores repeat taps until the first one has been handled, so
        // rapid taps call onClickMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMore();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.layoutContainer = null;
        target.imgIcon = null;
        target.tvMore = null;
        target.tvTitle = null;

        view2131493077.setOnClickListener(null);
        view2131493077 = null;

        this.target = null;
    }
}
