/*
 * Binds NewUserStrategyViewHolder's topView to the layout view with that id and fails at once if
 * the view is missing or of another type. unbind clears the reference and throws if called a
 * second time.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.ThLeftIconTopView;

public class NewUserStrategyViewHolder_ViewBinding<T extends NewUserStrategyViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public NewUserStrategyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ThLeftIconTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topView = null;

        this.target = null;
    }
}
