/*
 * Binds the title and the two container views of YebInvestOpitymizView from its inflated layout
 * and releases them on unbind. unbind nulls each field and then drops the target, so a repeated
 * unbind throws.
 */
package com.miratia.client.property.yuebao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class YebInvestOpitymizView_ViewBinding<T extends YebInvestOpitymizView> implements Unbinder {
    protected T target;

    @UiThread
    public YebInvestOpitymizView_ViewBinding(T target, View source) {
        this.target = target;

        // Fails, naming the quoted field, if the layout lacks this id or the view found is not a
        // LinearLayout.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
        target.layoutItemContainer = Utils.findRequiredViewAsType(source, R.id.layoutItemContainer, "field 'layoutItemContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null once unbound, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutContainer = null;
        target.tvTitle = null;
        target.layoutItemContainer = null;

        this.target = null;
    }
}
