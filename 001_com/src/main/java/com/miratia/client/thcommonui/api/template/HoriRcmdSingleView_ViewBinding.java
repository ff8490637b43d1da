/*
 * Connects each annotated view field of HoriRcmdSingleView to the child with the matching id under
 * the given source view, and clears those fields again in unbind. The binding keeps the target
 * until unbind, and unbind can run only once.
 */
package com.miratia.client.thcommonui.api.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.AutoSizeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HoriRcmdSingleView_ViewBinding<T extends HoriRcmdSingleView> implements Unbinder {
    protected T target;

    @UiThread
    public HoriRcmdSingleView_ViewBinding(T target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MiratiaTextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", AutoSizeTextView.class);
        target.mainRate = Utils.findRequiredViewAsType(source, R.id.main_rate, "field 'mainRate'", MiratiaTextView.class);
        target.mainRateDesc = Utils.findRequiredViewAsType(source, R.id.main_rate_desc, "field 'mainRateDesc'", MiratiaTextView.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
        target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
        target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.tags_container, "field 'tagsContainer'", TagsContainerView.class);
    }

    /**
     * Clears every view field and drops the target. A second call throws, because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topTitle = null;
        target.mainTitle = null;
        target.mainRate = null;
        target.mainRateDesc = null;
        target.mainImage = null;
        target.tagImg = null;
        target.tagsContainer = null;

        this.target = null;
    }
}
