/*
 * Binds PositionShareViewHolder's two text views by id from the row view and loads the unit_fen
 * format string from the row's resources. unbind clears the two view fields, and a second call
 * throws.
 */
package com.miratia.client.property.property.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PositionShareDetailAdapter$PositionShareViewHolder_ViewBinding<T extends PositionShareDetailAdapter.PositionShareViewHolder> implements
    Unbinder {
    protected T target;

    @UiThread
    public PositionShareDetailAdapter$PositionShareViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the row layout lacks either id or a view is not a MiratiaTextView.
        target.shareTextView = Utils.findRequiredViewAsType(source, R.id.share_textview, "field 'shareTextView'", MiratiaTextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTextView'", MiratiaTextView.class);

        Resources res = source.getResources();
        // unitFen is a string, not a view, so unbind leaves it in place.
        target.unitFen = res.getString(R.string.unit_fen);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shareTextView = null;
        target.timeTextView = null;

        this.target = null;
    }
}
