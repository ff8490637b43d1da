/*
 * Wires a TotalIncomeDetailFragment to its views. The constructor looks up the list and the
 * drop-down in the given source view by id and stores them in the fragment's fields. unbind clears
 * those fields and the held target, so a second unbind call throws IllegalStateException.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.DropDownView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class TotalIncomeDetailFragment_ViewBinding<T extends TotalIncomeDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TotalIncomeDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name goes into that failure message.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", THRecyclerView.class);
        target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", DropDownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.list = null;
        target.dropDown = null;

        this.target = null;
    }
}
