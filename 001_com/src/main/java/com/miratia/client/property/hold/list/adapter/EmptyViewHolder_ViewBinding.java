/*
 * Fills the holder's container, tip text and arrow fields from the row view and nulls all three on
 * unbind, so a released holder keeps no view references.
 */
package com.miratia.client.property.hold.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class EmptyViewHolder_ViewBinding<T extends EmptyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EmptyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at once when its id is absent or the view has another type.
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", LinearLayout.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", MiratiaTextView.class);
        target.mSkipIv = Utils.findRequiredViewAsType(source, R.id.skip_iv, "field 'mSkipIv'", MiratiaImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContentContainer = null;
        target.mTipTv = null;
        target.mSkipIv = null;

        this.target = null;
    }
}
