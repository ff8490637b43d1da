/*
 * Fills a ZoomTextPagerIndicator's bound fields by finding the required title_container
 * LinearLayout in the source view and reading four colors resolved against the theme. unbind
 * clears the view reference and the target, and a second call throws IllegalStateException.
 */
package com.belrofen.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;

public class ZoomTextPagerIndicator_ViewBinding<T extends ZoomTextPagerIndicator> implements Unbinder {
    protected T target;

    @UiThread
    public ZoomTextPagerIndicator_ViewBinding(T target, View source) {
        this.target = target;

        // This throws if the source has no title_container or it is not a LinearLayout, so the
        // indicator inflates its layout before binding.
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mSelectTextColor = Utils.getColor(res, theme, R.color.text_primary);
        target.mNormalTextColor = Utils.getColor(res, theme, R.color.text_secondary);
        target.mIndicatorColor = Utils.getColor(res, theme, R.color.primary);
        target.mDividerColor = Utils.getColor(res, theme, R.color.divider);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the view reference is cleared; the color ints stay on the target.
        target.titleContainer = null;

        this.target = null;
    }

}
