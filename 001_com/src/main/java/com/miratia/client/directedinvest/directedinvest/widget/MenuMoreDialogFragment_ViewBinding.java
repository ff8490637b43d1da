/*
 * Binds MenuMoreDialogFragment to its inflated view: it finds the root, the two item text views
 * and the triangle view. The root and both items all send their clicks to onClickView(), passing
 * the tapped view. Each clickable view is kept in its own private field so unbind() can remove its
 * listener. unbind() clears the fragment's fields and the target, and throws if called again.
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

public class MenuMoreDialogFragment_ViewBinding<T extends MenuMoreDialogFragment> implements Unbinder {
    protected T target;

    /**
     * The root view, kept for listener removal.
     */
    private View view2131493024;
    /**
     * The share item view, kept for listener removal.
     */
    private View view2131493027;
    /**
     * The info item view, kept for listener removal.
     */
    private View view2131492964;

    @UiThread
    public MenuMoreDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The root is both a field and a click source, so it is looked up once and the same
        // instance is used for both.
        View view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickView'");
        target.rootView = view;
        view2131493024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, which lets onClickView() decide between
                // dismissing and reporting share or info.
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareItemTextView, "field 'shareItemTextView' and method 'onClickView'");
        target.shareItemTextView = Utils.castView(view, R.id.shareItemTextView, "field 'shareItemTextView'", MiratiaTextView.class);
        view2131493027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.infoItemTextView, "field 'infoItemTextView' and method 'onClickView'");
        target.infoItemTextView = Utils.castView(view, R.id.infoItemTextView, "field 'infoItemTextView'", MiratiaTextView.class);
        view2131492964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The triangle view is bound as a field only and gets no listener.
        target.triangleView = Utils.findRequiredView(source, R.id.triangleView, "field 'triangleView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws if bindings were already cleared by an earlier unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rootView = null;
        target.shareItemTextView = null;
        target.infoItemTextView = null;
        target.triangleView = null;

        // Listeners are detached from all three views before their references are dropped.
        view2131493024.setOnClickListener(null);
        view2131493024 = null;
        view2131493027.setOnClickListener(null);
        view2131493027 = null;
        view2131492964.setOnClickListener(null);
        view2131492964 = null;

        this.target = null;
    }
}
