/*
 * Binds FundFragment's annotated view fields to views found in the inflated layout, and connects
 * title bar clicks to onSearch. Every lookup is required, so a view that is missing or of the
 * wrong type fails during construction. unbind clears every field and the click listener, and may
 * be called only once.
 */
package com.teldatro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.widget.CoordinatorLayout;
import com.teldatro.widget.FunctionsView;
import com.teldatro.widget.FundTabLayout;
import com.teldatro.widget.market.StockMarketView;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFragment_ViewBinding<T extends FundFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listener after the target's field is cleared.
     */
    private View titleLayoutView;

    @UiThread
    public FundFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // The description names both the field and the method that depend on this view, for use in
        // the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout' and method 'onSearch'");
        target.mTitleLayout = Utils.castView(view, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        titleLayoutView = view;
        // The debouncing listener ignores rapid repeat taps before calling onSearch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MiratiaTextView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
        target.mFunctionsView = Utils.findRequiredViewAsType(source, R.id.functions_view, "field 'mFunctionsView'", FunctionsView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", FundTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mStockMarketView = Utils.findRequiredViewAsType(source, R.id.sock_market_view, "field 'mStockMarketView'", StockMarketView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLayout = null;
        target.mSearchView = null;
        target.mCoordinatorLayout = null;
        target.mNoticeView = null;
        target.mFunctionsView = null;
        target.mRefreshLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mStockMarketView = null;

        // Removing the listener drops its reference to the target fragment.
        titleLayoutView.setOnClickListener(null);
        titleLayoutView = null;

        this.target = null;
    }
}
