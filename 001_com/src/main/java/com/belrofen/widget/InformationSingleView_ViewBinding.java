/*
 * Binds InformationSingleView's child views by id onto its package-visible fields. unbind nulls
 * them again, releasing the view references. The constructor must run before unbind, and unbind
 * may run only once per instance.
 */
package com.belrofen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class InformationSingleView_ViewBinding<T extends InformationSingleView> implements Unbinder {
    protected T target;

    @UiThread
    public InformationSingleView_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type. The quoted field name goes into that error message.
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", MiratiaTextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", MiratiaTextView.class);
        target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.tags_container, "field 'tagsContainer'", TagsContainerView.class);
        target.pubTime = Utils.findRequiredViewAsType(source, R.id.pub_time, "field 'pubTime'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rightImage = null;
        target.mainTitle = null;
        target.subTitle = null;
        target.tagsContainer = null;
        target.pubTime = null;

        // Clearing target marks the bindings as released, which the check above relies on.
        this.target = null;
    }
}
