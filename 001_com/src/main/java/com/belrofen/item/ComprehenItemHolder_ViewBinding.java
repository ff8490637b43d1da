/*
 * Fills ComprehenItemHolder's four view fields by looking each one up by id in the given root
 * view, and clears them again on unbind. Every lookup is required, so a layout that lacks any of
 * the ids, or holds a view of another type, fails in the constructor. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thlaunchercomui.api.viewpager.THResizeViewPager;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.comprehenItem.ComprehenTabLayout;

public class ComprehenItemHolder_ViewBinding<T extends ComprehenItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ComprehenItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemTitleView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitleView'", ItemTitleView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabLayout'", ComprehenTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.item_main_pager, "field 'viewPager'", THResizeViewPager.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitleView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.layoutContent = null;

        // A null target marks this binding as already cleared.
        this.target = null;
    }
}
