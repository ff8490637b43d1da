/*
 * ButterKnife view binder for FundListFragment: the constructor looks up each required view in the
 * inflated layout and stores it in the matching fragment field, and unbind clears those fields
 * along with the binder's own reference to the fragment.
 */
package com.miratia.client.fund.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.widget.FundCategorySelectorView;
import com.miratia.client.fund.api.widget.FundHBFilterBarView;
import com.miratia.client.fund.api.widget.FundListFilterBarView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class FundListFragment_ViewBinding<T extends FundListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public FundListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name appears in that error message.
		target.mCategorySelectorView = Utils.findRequiredViewAsType(source, R.id.fund_category_selector_view, "field 'mCategorySelectorView'", FundCategorySelectorView.class);
		target.mFilterBarView = Utils.findRequiredViewAsType(source, R.id.filter_bar_view, "field 'mFilterBarView'", FundListFilterBarView.class);
		target.mHBFilterBarView = Utils.findRequiredViewAsType(source, R.id.hb_filter_bar_view, "field 'mHBFilterBarView'", FundHBFilterBarView.class);
		target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THHeaderAndFooterRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mCategorySelectorView = null;
		target.mFilterBarView = null;
		target.mHBFilterBarView = null;
		target.mStateLayout = null;
		target.mRefreshLayout = null;
		target.mListView = null;

		this.target = null;
	}
}
