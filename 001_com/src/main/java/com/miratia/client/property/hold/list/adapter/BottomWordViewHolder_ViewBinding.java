/*
 * Finds the holder's BottomTextView in the row view when built and clears the field on unbind.
 */
package com.miratia.client.property.hold.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.property.widget.BottomTextView;

public class BottomWordViewHolder_ViewBinding<T extends BottomWordViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BottomWordViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Fails at once if bottom_tv is missing or is not a BottomTextView.
        target.mBottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'mBottomTextView'", BottomTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBottomTextView = null;
        this.target = null;
    }
}
