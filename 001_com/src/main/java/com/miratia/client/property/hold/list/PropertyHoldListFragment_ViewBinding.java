/*
 * Fills the fragment's three view fields from its inflated layout and clears them on unbind, so a
 * fragment whose view is gone holds no references to it.
 */
package com.miratia.client.property.hold.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;

public class PropertyHoldListFragment_ViewBinding<T extends PropertyHoldListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PropertyHoldListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is absent or the view has another type, instead of
        // leaving a null field to fail later.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRefreshLayout = null;
        target.mNoticeView = null;
        target.mListView = null;

        this.target = null;
    }
}
