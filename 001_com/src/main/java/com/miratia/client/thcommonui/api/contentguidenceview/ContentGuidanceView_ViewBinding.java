/*
 * Generated ButterKnife binding for ContentGuidanceView. The constructor copies six required child
 * views from the source into the view's fields and hooks the close image to onClickClose; unbind
 * clears those fields and detaches the listener. ContentGuidanceView.init reaches it through
 * ButterKnife.bind(this), so the lookups happen right after the layout is inflated.
 */
package com.miratia.client.thcommonui.api.contentguidenceview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ContentGuidanceView_ViewBinding<T extends ContentGuidanceView> implements Unbinder {
    protected T target;

    private View closeImageView;

    @UiThread
    public ContentGuidanceView_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated layout, naming the quoted
        // field, so a layout that drops one of these ids fails at bind time rather than later.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        target.contentGuidanceTitleTextView = Utils.findRequiredViewAsType(source, R.id.contentGuidanceTitleTextView, "field 'contentGuidanceTitleTextView'", MiratiaTextView.class);
        target.contentGuidanceSummaryTextView = Utils.findRequiredViewAsType(source, R.id.contentGuidanceSummaryTextView, "field 'contentGuidanceSummaryTextView'", MiratiaTextView.class);
        target.contentGuidanceDateTextView = Utils.findRequiredViewAsType(source, R.id.contentGuidanceDateTextView, "field 'contentGuidanceDateTextView'", MiratiaTextView.class);
        target.viewDividerBottom = Utils.findRequiredView(source, R.id.viewDividerBottom, "field 'viewDividerBottom'");
        target.viewDivierTop = Utils.findRequiredView(source, R.id.viewDividerTop, "field 'viewDivierTop'");
        closeImageView = Utils.findRequiredView(source, R.id.closeImageView, "method 'onClickClose'");
        // Debounced so quick repeat taps do not call onClickClose several times, which would save
        // and broadcast the close repeatedly.
        closeImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickClose(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws; after unbind the view's fields are null, so setData must not run
        // on it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconImageView = null;
        target.contentGuidanceTitleTextView = null;
        target.contentGuidanceSummaryTextView = null;
        target.contentGuidanceDateTextView = null;
        target.viewDividerBottom = null;
        target.viewDivierTop = null;


        closeImageView.setOnClickListener(null);
        closeImageView = null;

        this.target = null;
    }
}
