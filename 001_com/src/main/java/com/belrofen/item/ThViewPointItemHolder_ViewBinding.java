/*
 * Binds the four view fields of ThViewPointItemHolder by looking up their ids in the source view
 * and checking each one's type. unbind clears those fields and the held target. A second unbind
 * call throws, because the target is already null.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.SingleProductView;

public class ThViewPointItemHolder_ViewBinding<T extends ThViewPointItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ThViewPointItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup fails with an exception that names the field if the id is missing or
        // the view has another type, so a layout without these views fails at bind time.
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", SingleProductView.class);
        target.bottomImage = Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'bottomImage'", ImageView.class);
        target.bottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'bottomText'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against calling unbind twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitle = null;
        target.productView = null;
        target.bottomImage = null;
        target.bottomText = null;

        this.target = null;
    }
}
