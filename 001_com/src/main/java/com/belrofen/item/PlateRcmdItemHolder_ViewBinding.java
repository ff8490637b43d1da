/*
 * Connects a PlateRcmdItemHolder to its layout. The constructor finds item_title and
 * layoutContainer in the source view, checks their classes and stores them in the holder's fields;
 * unbind clears those fields again. A binding can be cleared only once, and a second unbind throws
 * IllegalStateException.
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

public class PlateRcmdItemHolder_ViewBinding<T extends PlateRcmdItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlateRcmdItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has the wrong class, and
        // names the field in its message.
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
