/*
 * Looks up the guidance view's five child views by id and assigns them to its fields, and routes
 * taps on the close icon to onClose through a debouncing listener. unbind clears all of these and
 * allows only one call.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsGuidanceView_ViewBinding<T extends PropertyAssetsGuidanceView> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View closeIv;

    @UiThread
    public PropertyAssetsGuidanceView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the quoted field in
        // the message; the typed variant below also checks the view's class.
        target.mBadgeView = Utils.findRequiredView(source, R.id.badge_view, "field 'mBadgeView'");
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", MiratiaImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", MiratiaTextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", MiratiaTextView.class);
        closeIv= Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
        // The debouncing listener ignores a second click that arrives while the first is still
        // being handled, so a quick double tap runs onClose once.
        closeIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBadgeView = null;
        target.mIconIv = null;
        target.mTitleTv = null;
        target.mDateTv = null;
        target.mDesTv = null;

        // The listener is removed before the reference is dropped, so the close icon no longer
        // calls into the target.
        closeIv.setOnClickListener(null);
        closeIv = null;

        this.target = null;
    }
}
