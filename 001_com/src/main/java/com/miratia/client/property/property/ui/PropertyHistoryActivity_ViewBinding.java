/*
 * Binds the views of a layout root to the fields of a PropertyHistoryActivity and later releases
 * them. The constructor looks up each required view by id, casts it to its field type, stores it
 * on the target, and sends clicks on the back view through a debouncing listener to the target's
 * onClickActionBar. unbind is meant to run once after construction: it nulls the target's fields,
 * detaches the click listener and drops the target, so a second call throws.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyHistoryActivity_ViewBinding<T extends PropertyHistoryActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View imgBackView;

    @UiThread
    public PropertyHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the id is absent; the text names both the field and the
        // click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onClickActionBar'");
        target.imgBack = Utils.castView(view, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops clicks that arrive too close together before forwarding
        // one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onClickActionBar(p0);
            }
        });

        // Each lookup both finds and casts, so a layout view of the wrong type fails here instead
        // of later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
        target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, where the target fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.miratiaDataStateView = null;
        target.refreshLayout = null;

        // Detaching the listener stops the view's anonymous listener from keeping the activity
        // reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        this.target = null;
    }
}
