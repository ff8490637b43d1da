/*
 * Binds the selected-list view holder: it finds its container, icon and two text views, and wires
 * the "more" text view to the holder's onClickMore(). The view that carries the click listener is
 * kept in a private field so that unbind() can detach the listener before clearing the holder's
 * fields. unbind() may run only once per binding.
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

public class SelectedDirectedViewHolder_ViewBinding<T extends SelectedDirectedViewHolder> implements Unbinder {
    protected T target;

    /**
     * Holds the tvMore view after binding, so unbind() can remove its click listener without
     * another lookup.
     */
    private View view2131493077;

    @UiThread
    public SelectedDirectedViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        // tvMore is found once as a plain View and cast afterwards, because the same instance
        // serves both as the typed field and as the click source.
        View view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClickMore'");
        target.tvMore =  Utils.castView(view, R.id.tvMore, "field 'tvMore'", MiratiaTextView.class);
        view2131493077 = view;
        // The debouncing listener collapses rapid repeated taps, so onClickMore() is not run
        // several times for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind; the target is null only after a previous call has
        // finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutContainer = null;
        target.imgIcon = null;
        target.tvMore = null;
        target.tvTitle = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the released holder.
        view2131493077.setOnClickListener(null);
        view2131493077 = null;

        this.target = null;
    }
}
