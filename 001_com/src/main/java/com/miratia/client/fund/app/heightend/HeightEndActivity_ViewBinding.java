/*
 * Binds HeightEndActivity to its layout. The constructor finds the refresh layout and recycler
 * view in the source view and stores them in the activity's fields. It then attaches click
 * listeners that call onBackClick, openSearchActivity and onInfo. unbind undoes all of this and
 * can run only once.
 */
package com.miratia.client.fund.app.heightend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class HeightEndActivity_ViewBinding<T extends HeightEndActivity> implements Unbinder {
    protected T target;
    private View backIvView;
    private View searchBtnView;
    private View infoIvView;

    @UiThread
    public HeightEndActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // mismatched layout fails at binding time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", THHeaderAndFooterRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
        // Kept so unbind can detach the listener from the same view.
        backIvView = view;
        // DebouncingOnClickListener ignores a click that comes right after an accepted one, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'openSearchActivity'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openSearchActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.info_iv, "method 'onInfo'");
        infoIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInfo();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared last, so a second unbind hits this check and throws instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.backIvView.setOnClickListener(null);
        this.backIvView = null;
        this.searchBtnView.setOnClickListener(null);
        this.searchBtnView = null;
        this.infoIvView.setOnClickListener(null);
        this.infoIvView = null;

        this.target = null;
    }
}
