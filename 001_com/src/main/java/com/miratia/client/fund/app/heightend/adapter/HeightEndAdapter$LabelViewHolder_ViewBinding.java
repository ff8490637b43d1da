/*
 * Binds the section header holder's name and more-link text views by id and nulls them on unbind,
 * throwing IllegalStateException if unbind is repeated. Both views must exist in the header layout
 * with these ids and types, or the lookup fails when the holder is built.
 */
package com.miratia.client.fund.app.heightend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HeightEndAdapter$LabelViewHolder_ViewBinding<T extends HeightEndAdapter.LabelViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HeightEndAdapter$LabelViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mLabelNameTv = Utils.findRequiredViewAsType(source, R.id.label_name_tv, "field 'mLabelNameTv'", MiratiaTextView.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLabelNameTv = null;
        target.mMoreTv = null;

        this.target = null;
    }
}
