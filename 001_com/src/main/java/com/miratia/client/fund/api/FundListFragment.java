/*
 * Shows a list of funds for one category inside a lazily loaded fragment, with a category
 * selector, a filter bar, pull-to-refresh and a footer banner. Arguments packed by newInstance are
 * read in initExtraData; initViews then configures the views and adapter, and initViewData creates
 * the presenters and starts loading from cache and from the network, so these must run in that
 * order. The FundListPresenter reports back through the FundListContract.View methods, while
 * category and filter callbacks feed new queries into it. Follow clicks go to ConcernsPresenter,
 * whose success callbacks re-query the list. Pull-to-refresh, EventBus events and refreshData all
 * lead to the category selector's refreshData.
 */
package com.miratia.client.fund.api;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.fund.api.adapter.FundListAdapter;
import com.miratia.client.fund.api.bean.FundItem;
import com.miratia.client.fund.api.contract.ConcernsView;
import com.miratia.client.fund.api.contract.FundListContract;
import com.miratia.client.fund.api.contract.OnRefreshingListener;
import com.miratia.client.fund.api.presenter.ConcernsPresenter;
import com.miratia.client.fund.api.presenter.FundListPresenter;
import com.miratia.client.fund.api.widget.EmptyStateView;
import com.miratia.client.fund.api.widget.FooterView;
import com.miratia.client.fund.api.widget.FundCategorySelectorView;
import com.miratia.client.fund.api.widget.FundHBFilterBarView;
import com.miratia.client.fund.api.widget.FundListFilterBarView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundListFragment extends BaseLazyFragment implements FundListAdapter.OnActionClickListener, ConcernsView,
		FundListContract.View, FundCategorySelectorView.OnFundCategorySelectorListener, FundListFilterBarView.OnFundFilterListener
		, THSRefreshLayout.OnRefreshListener, OnScrollToTopListener {

	/**
	 * ButterKnife.bind in onCreateView fills these view fields, so they are null until then.
	 */
	@BindView(com.miratia.client.R.id.top)
	FundCategorySelectorView mCategorySelectorView;
	@BindView(com.miratia.client.R.id.always)
	FundListFilterBarView mFilterBarView;
	@BindView(com.miratia.client.R.id.activity_chooser_view_content)
	FundHBFilterBarView mHBFilterBarView;
	@BindView(com.miratia.client.R.id.button_cancel)
	THDataStateLayout mStateLayout;
	@BindView(com.miratia.client.R.id.search_src_text)
	THSRefreshLayout mRefreshLayout;
	@BindView(com.miratia.client.R.id.title_template)
	THHeaderAndFooterRecyclerView mListView;

	/**
	 * 不同的来源type
	 */
	private static final String FUND_LIST_TYPE = "fund_list_type";
	/**
	 * 默认为0
	 */
	private int mFundListType = 0;
	/**
	 * 用于传递基金品类字段和名称
	 */
	private static final String FUND_CATEGORY_NODE = "fund_category_node";
	/**
	 * 品类节点  筛选条件
	 */
	private CategoryNode mCategory;

	private static final String FOOTER_BANNER = "footer_banner";
	/**
	 * May also be set through setFooterBanner before initExtraData runs; in that case the banner
	 * in the arguments is ignored.
	 */
	private FundHomepageSubResult mFooterBanner;
	private FooterView mFooterBannerView;

	private FundListAdapter mAdapter;
	private FundListPresenter mPresenter;

	private static final String REFRESH_ENABLE = "refresh_enable";
	private boolean mRefreshEnable;
	private OnRefreshingListener mOnRefreshingListener;
	private EmptyStateView mEmptyView;

	private ConcernsPresenter mConcernsPresenter;

	/**
	 * Footer text, image URL and forward info are shared by the list footer and the empty view;
	 * the text is only set for list types 0 and 3 and stays null otherwise.
	 */
	private String footerText;
	private String footerImageUrl;
	private ForwardInfo footerForwardInfo;

	/**
	 * Whether the selector's explain section is shown; it is kept in the fragment so it outlives
	 * the view and is applied again in initViews.
	 */
	private boolean explainState = true;

	/**
	 * Values go into the arguments Bundle so they are restored when the system recreates the
	 * fragment; both serializable values may be null.
	 */
	public static FundListFragment newInstance(int fundListType, CategoryNode novaCategory, FundHomepageSubResult footerBanner, boolean refreshEnable) {
		FundListFragment fragment = new FundListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(FUND_LIST_TYPE, fundListType);
		bundle.putSerializable(FUND_CATEGORY_NODE, novaCategory);
		bundle.putSerializable(FOOTER_BANNER, footerBanner);
		bundle.putBoolean(REFRESH_ENABLE, refreshEnable);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fund_list, container, false);
		ButterKnife.bind(this, view);
		// Paired with the unregister in onDestroyView, so a recreated view registers again.
		EventBusUtils.register(this);
		return view;
	}

	@Override
	protected void initExtraData() {
		super.initExtraData();
		Bundle bundle = getArguments();
		if (bundle != null) {
			mFundListType = bundle.getInt(FUND_LIST_TYPE, 0);
			mCategory = (CategoryNode) bundle.getSerializable(FUND_CATEGORY_NODE);
			mRefreshEnable = bundle.getBoolean(REFRESH_ENABLE);
			// Only types 0 and 3 use the category name as footer text; a null category gives an
			// empty string.
			if (mFundListType == 0 || mFundListType == 3) {
				footerText = mCategory == null ? "" : mCategory.getText();
			}

			// A banner already set through setFooterBanner takes precedence over the one in the
			// arguments.
			if (mFooterBanner == null) {
				mFooterBanner = (FundHomepageSubResult) bundle.getSerializable(FOOTER_BANNER);
			}
			if(mFooterBanner != null) {
				footerImageUrl = mFooterBanner.getIconURL();
				footerForwardInfo = mFooterBanner.forwardInfo;
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Retry on the network error view reruns the full query; the null check covers a tap
		// before initViewData has built the presenter.
		mStateLayout.setNetErrorAction(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mPresenter != null) {
					mPresenter.queryFundList();
				}
			}
		});

		mCategorySelectorView.setIsValuation(false);
		mCategorySelectorView.setOnFundCategorySelectorListener(this);
		mCategorySelectorView.setOnExplainClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = getParentFragment();
				if(fragment instanceof FundCategoryFragment) {
					// The button's selected state becomes the new explainState and is handed to a
					// parent FundCategoryFragment; with any other parent the click changes nothing
					// here.
					explainState = v.isSelected();
					((FundCategoryFragment) fragment).setExplainState(explainState);
				}
			}
		});
		mCategorySelectorView.setExplainDisplay(explainState);

		// No sub-category has been chosen yet, so only mCategory decides which filter bar is
		// shown.
		initFilterBar(mCategory,null);

		mListView.setLayoutManager(new LinearLayoutManager(_mActivity));
		// Dividers are 0.5dp tall in the divider colour and inset 20dp on the left and right.
		CustomRecyclerViewSpaceItemDecoration itemDecoration = new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0,
				ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.5f), ContextCompat.getColor(_mActivity, R.color.divider));
		int paddingSpace = ViewCalculateUtils.getInstance().dip2px(_mActivity, 20f);
		itemDecoration.setPadding(paddingSpace, 0, paddingSpace, 0);
		mListView.addItemDecoration(itemDecoration);
		mAdapter = new FundListAdapter(this);
		mAdapter.setActionClickListener(this);
		mListView.setAdapter(mAdapter);

		// Type 3 turns off its own pull gesture and reports refreshing to an ancestor found by
		// setOnRefreshingListener; other types handle the pull themselves through onRefresh.
		if(3 == mFundListType) {
			mRefreshLayout.setRefreshEnable(false);
			setOnRefreshingListener(this);
		}  else {
			mRefreshLayout.setRefreshEnable(true);
			mRefreshLayout.setOnRefreshListener(this);
		}
	}

	/**
	 * Walks up the parent chain. The nearest fragment that implements OnRefreshingListener becomes
	 * the listener; the activity is used only when no fragment does.
	 */
	public void setOnRefreshingListener(Fragment fragment) {
		if(fragment == null) {
			return;
		} else if(fragment instanceof OnRefreshingListener) {
			mOnRefreshingListener = (OnRefreshingListener)fragment;
		} else if(fragment.getParentFragment() != null) {
			setOnRefreshingListener(fragment.getParentFragment());
		}  else if(fragment.getActivity() instanceof OnRefreshingListener) {
			mOnRefreshingListener = (OnRefreshingListener)fragment.getActivity();
		}
	}

	@Override
	protected void initViewData() {
		super.initViewData();

		// Types 0 and 3 ask the selector for the full category set; a null category gives the
		// presenter an empty code.
		boolean allCategory = 3 == mFundListType || mFundListType == 0;
		mCategorySelectorView.setData(mCategory, this, allCategory);

		mPresenter = new FundListPresenter(this, mFundListType, mCategory == null ? "" : mCategory.getCode());
		// Both presenters follow this fragment's lifecycle through addLifecycleObserver; the
		// cached data is requested before the network query.
		addLifecycleObserver(mPresenter);
		mPresenter.getCacheData();
		mPresenter.queryFundList();

		mConcernsPresenter = new ConcernsPresenter(this);
		addLifecycleObserver(mConcernsPresenter);

	}

	@Override
	public void onFundCategorySelected(List<CategoryNode> categoryList) {
		// The filter bar choice and index availability are recomputed from the fixed mCategory
		// plus the new selection before the query runs.
		initFilterBar(mCategory, categoryList);
		mFilterBarView.indexEnable(mCategory, categoryList);
		mPresenter.queryByFundCategory(categoryList);
	}

	@Override
	public void onFilterIndexType(String indexCode) {
		mPresenter.queryByIndexType(indexCode);
	}

	@Override
	public void onFilterSortType(String sortCode) {
		mPresenter.queryBySortType(sortCode);
	}

	@Override
	public void onActionClick(int position) {
		// Logged-out users are sent to login and nothing is toggled; position indexes the
		// adapter's data list directly.
		if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
			UserLoginSkipInterface.toUserLoginBundle("100000001",0);
		} else {
			FundItem fundItem = mAdapter.getDataList().get(position);
			FundInfo fundInfo = fundItem.getFundInfo();
			if (fundInfo != null) {
				UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_list_all_collect");
				// Toggles the follow state: a followed fund is removed, otherwise added; the
				// result arrives in onAddConcernsSucceed or onRemoveConcernsSucceed.
				if (fundInfo.isUserSelected()) {
					mConcernsPresenter.removeConcerns(fundInfo.getFundCode());
				} else {
					mConcernsPresenter.addConcerns(fundInfo.getFundCode());
				}
			}
		}
	}

	//刷新
	@Override
	public void onRefresh() {
		refreshData();
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		// Turning refreshing off always passes; turning it on only when refresh_enable was true.
		// For example, with mRefreshEnable false, setRefreshing(true) does nothing, while
		// setRefreshing(false) clears the indicator and tells the listener.
		if(mRefreshEnable || !refreshing) {
			mRefreshLayout.setRefreshing(refreshing);
			if(mOnRefreshingListener != null) {
				mOnRefreshingListener.setRefreshing(refreshing);
			}
		}
	}

	@Override
	public void setLastFundDate(String date) {
		if(mFilterBarView != null) {
			mFilterBarView.setLastFundDate(date);
		}
		if(mAdapter != null) {
			mAdapter.setLastFundDate(date);
		}
	}

	@Override
	public void initFilterBar(CategoryNode category, List<CategoryNode> categoryList) {
		// Code "4" shows the HB bar instead of the standard one, as does code "0" when the first
		// selected sub-category has code "4"; only the standard bar gets the lifecycle owner and
		// the filter listener.
		mFilterBarView.setCategory(category);
		if(category == null) {
			mHBFilterBarView.setVisibility(View.GONE);
			mFilterBarView.setVisibility(View.VISIBLE);
			mFilterBarView.setLifecycleOwner(this);
			mFilterBarView.setOnFundFilterListener(this);

		} else if("4".equals(category.getCode())) {
			mHBFilterBarView.setVisibility(View.VISIBLE);
			mFilterBarView.setVisibility(View.GONE);
		} else if("0".equals(mCategory.getCode()) && !ListUtils.isEmpty(categoryList) && "4".equals(categoryList.get(0).getCode())) {
			mHBFilterBarView.setVisibility(View.VISIBLE);
			mFilterBarView.setVisibility(View.GONE);
		} else {
			mHBFilterBarView.setVisibility(View.GONE);
			mFilterBarView.setVisibility(View.VISIBLE);
			mFilterBarView.setLifecycleOwner(this);
			mFilterBarView.setOnFundFilterListener(this);
		}
	}

	@Override
	public void showContentView(List<FundItem> dataList) {
		mStateLayout.showContentView();
		// The adapter receives the filter bar's current sort type with the data, and the footer is
		// attached again after each load.
		mAdapter.setDataList(dataList, mFilterBarView.getCurrentSortType());
		setFooterData(footerText, footerImageUrl);
	}

	@Override
	public void showEmptyView() {
		// Created lazily and reused; setFooterData may already have created it.
		if(mEmptyView == null) {
			mEmptyView = new EmptyStateView(_mActivity);
		}
		mStateLayout.showCustomView(mEmptyView);
	}

	@Override
	public void showNetErrorView() {
		mStateLayout.showNetErrorView();
	}

	@Override
	public void onAddConcernsSucceed(String fundCode) {
		// Re-querying lets the list show the new follow state.
		mPresenter.queryFundList();
		ToastUtil.showMsg(R.string.fund_add_concern_success);
	}

	@Override
	public void onRemoveConcernsSucceed() {
		mPresenter.queryFundList();
		ToastUtil.showMsg(R.string.fund_remove_concern_success);
	}

	public void setFilterEnable(boolean enable) {
		if(mFilterBarView != null) {
			mFilterBarView.setEnabled(enable);
		}
	}

	public void setFooterBanner(FundHomepageSubResult footerBanner) {
		this.mFooterBanner = footerBanner;
	}

	/**
	 * On later calls the footer is removed and added again instead of being added twice, so the
	 * list holds one footer view.
	 */
	private void setFooterData(String fundCategory, String bannerUrl) {
		if (mFooterBannerView == null) {
			mFooterBannerView = new FooterView(_mActivity);
			mListView.addFooterView(mFooterBannerView);
		} else {
			mListView.removeFooterView(mFooterBannerView);
			mListView.addFooterView(mFooterBannerView);
		}

		mFooterBannerView.setData(fundCategory, bannerUrl, footerForwardInfo);
		if(mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}

		// The empty view gets the same footer data, so the banner also appears when the list is
		// empty.
		if (mEmptyView == null) {
			mEmptyView = new EmptyStateView(_mActivity);
		}
		mEmptyView.setFooterData(fundCategory, bannerUrl, footerForwardInfo);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusUtils.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
		// These event ids take the same path as pull-to-refresh and are delivered on the main
		// thread.
		if (event.id == 1001
				|| event.id == 1002
				|| event.id == 1027
				) {
			onRefresh();
		}
	}

	public void refreshData() {
		// Ignores calls made before initViewData has created the presenter or while no selector is
		// bound.
		if(mPresenter == null || mCategorySelectorView == null) {
			return;
		}
		mCategorySelectorView.refreshData();
	}

	/**
	 * Can be called before the view exists; the value is stored and applied in initViews.
	 */
	public void setExplainState(boolean explainState) {
		if(mCategorySelectorView != null) {
			mCategorySelectorView.setExplainDisplay(explainState);
		}
		this.explainState = explainState;
	}

	@Override
	public void scrollToTop() {
		// The null check covers calls made while no view is bound.
		if(mListView != null) {
			mListView.smoothScrollToPosition(0);
		}
	}
}
