/*
 * Connects a channel row holder to the seven views of its layout, and releases them again. The
 * constructor stores the target, looks up each id in the source view and assigns the result to the
 * holder's field, so the holder must be bound before its fields are read. unbind clears the same
 * seven fields and then the target, and any further unbind throws.
 */
package com.miratia.client.property.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyChannelListAdapter$ChannelViewHolder_ViewBinding<T extends PropertyChannelListAdapter.ChannelViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PropertyChannelListAdapter$ChannelViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.nameLabelTextView, "field 'nameLabelTextView'", MiratiaTextView.class);
        target.labelHoldingTextView = Utils.findRequiredViewAsType(source, R.id.labelHoldingTextView, "field 'labelHoldingTextView'", MiratiaTextView.class);
        target.holdingTextView = Utils.findRequiredViewAsType(source, R.id.holdingTextView, "field 'holdingTextView'", MiratiaTextView.class);
        target.labelHoldingAmtTextView = Utils.findRequiredViewAsType(source, R.id.labelHoldingAmtTextView, "field 'labelHoldingAmtTextView'", MiratiaTextView.class);
        target.holdingAmtTextView = Utils.findRequiredViewAsType(source, R.id.holdingAmtTextView, "field 'holdingAmtTextView'", MiratiaTextView.class);
        // The divider is needed only for its visibility, so it is looked up as a plain View with
        // no type check.
        target.dividerLiner = Utils.findRequiredView(source, R.id.dividerLiner, "field 'dividerLiner'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconImageView = null;
        target.nameLabelTextView = null;
        target.labelHoldingTextView = null;
        target.holdingTextView = null;
        target.labelHoldingAmtTextView = null;
        target.holdingAmtTextView = null;
        target.dividerLiner = null;

        // The target is cleared last, which lets the null check above detect a repeated unbind.
        this.target = null;
    }
}
