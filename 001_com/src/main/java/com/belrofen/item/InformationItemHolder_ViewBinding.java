/*
 * Fills InformationItemHolder's title and container fields by required lookups in the root view,
 * and fails at construction if either id is missing or holds a view of the wrong type. unbind
 * clears both fields and the target, and a second call throws IllegalStateException.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.ItemTitleView;

public class InformationItemHolder_ViewBinding<T extends InformationItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InformationItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitle = null;
        target.layoutContainer = null;

        this.target = null;
    }
}
