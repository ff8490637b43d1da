/*
 * Connects a SceneRcmdItemHolder to its layout. The constructor finds item_title and
 * scene_rcmd_list in the source view, checks their classes and stores them in the holder's fields;
 * unbind clears those fields again. A binding can be cleared only once, and a second unbind throws
 * IllegalStateException.
 */
package com.belrofen.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.ItemTitleView;

public class SceneRcmdItemHolder_ViewBinding<T extends SceneRcmdItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SceneRcmdItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", ItemTitleView.class);
        // Fails with a message naming sceneRcmdList if the id is absent or the view is not a
        // RecyclerView.
        target.sceneRcmdList = Utils.findRequiredViewAsType(source, R.id.scene_rcmd_list, "field 'sceneRcmdList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemTitle = null;
        target.sceneRcmdList = null;

        this.target = null;
    }
}
