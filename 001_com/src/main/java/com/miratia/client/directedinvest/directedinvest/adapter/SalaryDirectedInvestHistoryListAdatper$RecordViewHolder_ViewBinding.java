/*
 * Binds the two text views of a RecordViewHolder and releases them again. The constructor looks up
 * nameTextView and summaryTextView by id in source and stores them in the target's fields. unbind
 * sets both fields and the kept target to null. Because target is cleared, unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SalaryDirectedInvestHistoryListAdatper$RecordViewHolder_ViewBinding<T extends SalaryDirectedInvestHistoryListAdatper.RecordViewHolder>
    implements Unbinder
{
    protected T target;

    @UiThread
    public SalaryDirectedInvestHistoryListAdatper$RecordViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from source or
        // the view is not a MiratiaTextView.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
        target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.summaryTextView, "field 'summaryTextView'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameTextView = null;
        target.summaryTextView = null;

        this.target = null;
    }
}
