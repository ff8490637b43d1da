/*
 * Connects YebAssetsProvideActivity's three view fields and two click handlers to the views inside
 * a source view, and unbind undoes all of it. The constructor looks each view up by id and stores
 * both the fields and the clickable views, and unbind clears the listeners and every reference,
 * then rejects a second call.
 */
package com.miratia.client.property.yuebao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class YebAssetsProvideActivity_ViewBinding<T extends YebAssetsProvideActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a repeated unbind.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields have been cleared.
     */
    private View backView;
    private View layoutBottomView;

    @UiThread
    public YebAssetsProvideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string appears in the exception ButterKnife throws when a required view
        // is missing from the layout.
        View view2 = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onClickBack'");
        target.imgBack = Utils.castView(view2, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
        backView = view2;
        // The debouncing listener suppresses rapid repeated clicks, so onClickBack cannot fire
        // twice in a burst.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // The title view gets no listener because it has no click method.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);

        View view3 = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom' and method 'onClickLayoutBottom'");
        target.layoutBottom = view3;
        layoutBottomView = view3;
        layoutBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLayoutBottom();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the target is cleared only at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.tvTitle = null;
        target.layoutBottom = null;

        // The listeners are detached so the views no longer hold callbacks that reference the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        layoutBottomView.setOnClickListener(null);
        layoutBottomView = null;

        this.target = null;
    }
}
