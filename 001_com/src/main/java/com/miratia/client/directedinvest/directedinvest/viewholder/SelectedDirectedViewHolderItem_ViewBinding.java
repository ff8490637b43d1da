/*
 * Binds one selected-item row to its layout: the constructor finds four required text views by id,
 * typed as MiratiaTextView, and reads the default value string from the row's resources. unbind()
 * then nulls those views and drops the target.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SelectedDirectedViewHolderItem_ViewBinding<T extends SelectedDirectedViewHolderItem> implements Unbinder {
    protected T target;

    @UiThread
    public SelectedDirectedViewHolderItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change fails here at bind time.
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'tvPercent'", MiratiaTextView.class);
        target.tvPercentDesc = Utils.findRequiredViewAsType(source, R.id.percent_desc, "field 'tvPercentDesc'", MiratiaTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", MiratiaTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", MiratiaTextView.class);
        target.defaultValue = source.getResources().getString(R.string.value_default);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPercent = null;
        target.tvPercentDesc = null;
        target.tvTitle = null;
        target.tvDescription = null;

        this.target = null;
    }
}
