/*
 * Finds the dialog's three views by id in the inflated layout, stores them in the fragment's
 * fields and sends clicks on cancel and confirm to onClickView. The constructor keeps the two
 * clickable views so unbind can detach their listeners later. unbind clears every field and the
 * target, so binding again needs a new instance.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ReginNameChoiceDialogFragment_ViewBinding<T extends ReginNameChoiceDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View view7f0e03d2;
    private View view7f0e03da;

    @UiThread
    public ReginNameChoiceDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout this throws, and the description string goes into
        // the error message.
        view = Utils.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView' and method 'onClickView'");
        target.cancelTextView = Utils.castView(view, R.id.cancelTextView, "field 'cancelTextView'", MiratiaTextView.class);
        view7f0e03d2 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not
        // call the selection listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmTextView, "field 'confirmTextView' and method 'onClickView'");
        target.confirmTextView = Utils.castView(view, R.id.confirmTextView, "field 'confirmTextView'", MiratiaTextView.class);
        view7f0e03da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cancelTextView = null;
        target.confirmTextView = null;
        target.recyclerView = null;

        // Removing the listeners stops the views from keeping a reference to the dismissed
        // fragment.
        view7f0e03d2.setOnClickListener(null);
        view7f0e03d2 = null;
        view7f0e03da.setOnClickListener(null);
        view7f0e03da = null;
        this.target = null;
    }
}
