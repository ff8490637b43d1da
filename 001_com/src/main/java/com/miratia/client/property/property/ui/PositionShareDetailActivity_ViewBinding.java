/*
 * Binds the views of a PositionShareDetailActivity to its fields and wires the back image to its
 * back handler, then undoes both on unbind. The constructor looks up each view by id in the given
 * root, and a required view that is missing stops binding with an exception. unbind must be called
 * at most once per binding: it nulls the target's fields and detaches the click listener, so
 * neither object keeps the other alive.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class PositionShareDetailActivity_ViewBinding<T extends PositionShareDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back image so unbind can remove its listener without looking the view up again.
     */
    private View view2131493077;

    @UiThread
    public PositionShareDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MiratiaTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
        view2131493077 = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap calls onClickBack once.
        view2131493077.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, which is how repeated unbinding is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewTitle = null;
        target.recyclerView = null;

        view2131493077.setOnClickListener(null);
        view2131493077 = null;

        this.target = null;
    }
}
