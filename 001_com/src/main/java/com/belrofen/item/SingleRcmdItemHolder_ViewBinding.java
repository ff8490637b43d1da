/*
 * Connects a SingleRcmdItemHolder to its layout. The constructor finds item_title and product_view
 * in the source view, checks their classes and stores them in the holder's fields; unbind clears
 * those fields again. A binding can be cleared only once, and a second unbind throws
 * IllegalStateException.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.SingleProductView;

public class SingleRcmdItemHolder_ViewBinding<T extends SingleRcmdItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SingleRcmdItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
        // Fails with a message naming productView if the id is absent or the view is not a
        // SingleProductView.
        target.productView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", SingleProductView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitle = null;
        target.productView = null;

        this.target = null;
    }
}
