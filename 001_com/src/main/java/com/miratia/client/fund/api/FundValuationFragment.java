/*
 * Shows a list of fund valuations inside a lazily loaded fragment, with a category selector, a
 * filter bar, pull-to-refresh, an empty or network-error state and a footer banner. Arguments
 * packed by newInstance are read in initExtraData, views are wired in initViews, and the
 * presenters are created in initViewData. Category, filter and refresh events go through
 * FundValuationPresenter, which calls back into the View methods here to show content, empty or
 * error states. Concern toggling goes through ConcernsPresenter, and each success re-queries the
 * list. Event bus registration is paired between onCreateView and onDestroyView.
 */
package com.miratia.client.fund.api;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.fund.api.adapter.FundValuationAdapter;
import com.miratia.client.fund.api.contract.ConcernsView;
import com.miratia.client.fund.api.contract.FundValuationContract;
import com.miratia.client.fund.api.contract.OnRefreshingListener;
import com.miratia.client.fund.api.presenter.ConcernsPresenter;
import com.miratia.client.fund.api.presenter.FundValuationPresenter;
import com.miratia.client.fund.api.widget.EmptyStateView;
import com.miratia.client.fund.api.widget.FooterView;
import com.miratia.client.fund.api.widget.FundCategorySelectorView;
import com.miratia.client.fund.api.widget.FundValuationFilterBarView;
import com.miratia.client.thcommonui.api.ItemDecoratorCondition;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundValuationFragment extends BaseLazyFragment implements FundValuationAdapter.OnActionClickListener,
        ConcernsView, FundValuationContract.View, FundCategorySelectorView.OnFundCategorySelectorListener,
        FundValuationFilterBarView.OnValuationFilterListener, THSRefreshLayout.OnRefreshListener, OnScrollToTopListener {

    @BindView(com.miratia.client.R.id.button_cancel)
    THDataStateLayout mStateLayout;
    @BindView(com.miratia.client.R.id.title_template)
    THHeaderAndFooterRecyclerView mListView;
    @BindView(com.miratia.client.R.id.search_src_text)
    THSRefreshLayout mRefreshLayout;
    @BindView(com.miratia.client.R.id.always)
    FundValuationFilterBarView mFilterBarView;
    @BindView(com.miratia.client.R.id.top)
    FundCategorySelectorView mCategorySelectorView;

    private static final String BUNDLE_LIST_TYPE = "fund_list_type";
    private static final String BUNDLE_CATEGORY = "fund_category_node";
    private static final String BUNDLE_FOOTER_BANNER = "footer_banner";
    private static final String BUNDLE_REFRESH_ENABLE = "refresh_enable";

    private int mFundListType = 0;
    private FundValuationAdapter mAdapter;
    private FundValuationPresenter mPresenter;

    private CategoryNode mCategory;
    private FundHomepageSubResult mFooterBanner;

    private String footerText;
    private String footerImageUrl;

    private EmptyStateView mEmptyView;
    private ConcernsPresenter mConcernsPresenter;
    private ForwardInfo footerForwardInfo;
    private FooterView mFooterBannerView;
    private boolean mRefreshEnable;
    private OnRefreshingListener mOnRefreshingListener;

    /**
     * Packs every argument into the Bundle so that initExtraData can restore them after the
     * fragment is recreated; category and banner must be Serializable.
     */
    public static FundValuationFragment newInstance(int fundListType, CategoryNode category, FundHomepageSubResult fooBanner, boolean isRefreshEnable) {
        FundValuationFragment fragment = new FundValuationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_LIST_TYPE, fundListType);
        bundle.putSerializable(BUNDLE_CATEGORY, category);
        bundle.putSerializable(BUNDLE_FOOTER_BANNER, fooBanner);
        bundle.putBoolean(BUNDLE_REFRESH_ENABLE, isRefreshEnable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFundListType = bundle.getInt(BUNDLE_LIST_TYPE, 0);
            mCategory = (CategoryNode) bundle.getSerializable(BUNDLE_CATEGORY);
            mRefreshEnable = bundle.getBoolean(BUNDLE_REFRESH_ENABLE);
            // Only list types 0 and 3 get footer text from the category, so other types keep
            // footerText null. A null category yields an empty string rather than null.
            if (mFundListType == 0 || mFundListType == 3) {
                footerText = mCategory == null ? "" : mCategory.getText();
            }
            // A banner passed in through setFooterBanner before this runs takes precedence over
            // the one in the arguments. This is the only place mFooterBanner is read, so setting
            // it later has no effect on the footer.
            if (mFooterBanner == null) {
                mFooterBanner = (FundHomepageSubResult) bundle.getSerializable(BUNDLE_FOOTER_BANNER);
            }
            if (mFooterBanner != null) {
                footerImageUrl = mFooterBanner.getIconURL();
                footerForwardInfo = mFooterBanner.forwardInfo;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Retry from the error state re-runs the list query. mPresenter stays null until
        // initViewData, hence the check.
        mStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.queryValuationList();
                }
            }
        });
        mCategorySelectorView.setIsValuation(true);
        mCategorySelectorView.setOnFundCategorySelectorListener(this);
        mFilterBarView.setLifecycleOwner(this);
        mFilterBarView.setOnValuationFilterListener(this);
        mListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Divider of 0.5dp in the divider colour, inset 20dp on the left and right.
        CustomRecyclerViewSpaceItemDecoration decoration = new CustomRecyclerViewSpaceItemDecoration(_mActivity, 0,
                ViewCalculateUtils.getInstance().dip2px(_mActivity, .5f), ContextCompat.getColor(_mActivity, R.color.divider));
        int padding = ViewCalculateUtils.getInstance().dip2px(_mActivity, 20f);
        decoration.setPadding(padding, 0, padding, 0);
        mListView.addItemDecoration(decoration);
        mAdapter = new FundValuationAdapter();
        mAdapter.setActionClickListener(this);
        mListView.setAdapter(mAdapter);
        // Type 3 turns off its own pull-to-refresh and instead looks up the fragment hierarchy for
        // an outer listener to mirror refresh state. All other types handle the pull gesture
        // themselves through onRefresh.
        if (3 == mFundListType) {
            mRefreshLayout.setRefreshEnable(false);
            setOnRefreshingListener(this);
        } else {
            mRefreshLayout.setRefreshEnable(true);
            mRefreshLayout.setOnRefreshListener(this);
        }
        // Skips the divider at position == itemCount, the row just after the adapter's items,
        // which is where the banner footer sits. With 5 valuations, positions 0 to 4 get dividers
        // and position 5 does not.
        decoration.setItemDecoratorCondition(new ItemDecoratorCondition() {
            @Override
            public boolean showDecoration(int position) {
                int itemCount = mAdapter.getItemCount();
                return !(mFooterBannerView != null && position == itemCount);
            }
        });
        // The banner footer is added inside setFooterData before the text footer below, so the
        // banner stays above the valuation note.
        setFooterData(footerText, footerImageUrl);
        mListView.addFooterView(getValuationFooterView());
    }

    // Walks up the fragment hierarchy, skipping this fragment, to the nearest fragment that handles
    // refreshing state, and falls back to the activity when no fragment does.
    public void setOnRefreshingListener(Fragment fragment) {
        if (fragment != null) {
            // The this check stops the walk from picking the starting fragment even when it
            // matches the type.
            if (fragment != this && fragment instanceof com.miratia.client.fund.api.contract.OnRefreshingListener) {
                mOnRefreshingListener = (com.miratia.client.fund.api.contract.OnRefreshingListener) fragment;
            } else if (fragment.getParentFragment() != null) {
                setOnRefreshingListener(fragment.getParentFragment());
            } else if (fragment.getActivity() instanceof com.miratia.client.fund.api.contract.OnRefreshingListener) {
                mOnRefreshingListener = (com.miratia.client.fund.api.contract.OnRefreshingListener) fragment.getActivity();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_valuation, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView so events only arrive while the view
        // exists.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mCategorySelectorView.setData(mCategory, this, false);
        // A missing category is sent as an empty code. Cached data is shown first, then a fresh
        // query runs. Both presenters are tied to the fragment lifecycle through
        // addLifecycleObserver.
        mPresenter = new FundValuationPresenter(this, mFundListType, mCategory == null ? "" : mCategory.getCode());
        addLifecycleObserver(mPresenter);
        mPresenter.getCacheData();
        mPresenter.queryValuationList();
        mConcernsPresenter = new ConcernsPresenter(this);
        addLifecycleObserver(mConcernsPresenter);
    }

    @Override
    public void onFundCategorySelected(List<CategoryNode> selectedCategoryNodes) {
        // The filter bar is updated for the new selection before the query, so its index options
        // match the list being loaded.
        mFilterBarView.indexEnable(mCategory, selectedCategoryNodes);
        mPresenter.queryByFundCategory(selectedCategoryNodes);
    }

    @Override
    public void onFilterIndexType(String typeSelected) {
        mPresenter.queryByIndexType(typeSelected);
    }

    @Override
    public void onFilterSortType(String typeSelected) {
        mPresenter.queryBySortType(typeSelected);
    }

    @Override
    public void onActionClick(int position) {
        // Logged-out users are sent to login, and nothing is toggled.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else {
            // position indexes the adapter's data list directly; a null entry is ignored. A fund
            // already selected by the user is removed from concerns, otherwise it is added.
            FundValuation valuation = mAdapter.getDataList().get(position);
            if (valuation != null) {
                if (valuation.isUserSelected()) {
                    mConcernsPresenter.removeConcerns(valuation.getFundCode());
                } else {
                    mConcernsPresenter.addConcerns(valuation.getFundCode());
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // When refresh is disabled, only stop requests pass. With mRefreshEnable false,
        // setRefreshing(true) is ignored while setRefreshing(false) still hides the spinner and is
        // forwarded to the outer listener.
        if (mRefreshEnable || !refreshing) {
            mRefreshLayout.setRefreshing(refreshing);
            if (mOnRefreshingListener != null) {
                mOnRefreshingListener.setRefreshing(refreshing);
            }
        }
    }

    @Override
    public void setLastGuessDate(String date) {
        if (mFilterBarView != null) {
            mFilterBarView.setLastGuessDate(date);
        }
    }

    @Override
    public void showContentView(List<FundValuation> fundValuationList) {
        mStateLayout.showContentView();
        mAdapter.setDataList(fundValuationList);
        // Re-applies the footer after new data so the banner is refreshed and the adapter notified
        // together with the list.
        setFooterData(footerText, footerImageUrl);
    }

    @Override
    public void showEmptyView() {
        if (mEmptyView == null) {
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
        // Re-queries so each item's selected state reflects the concern just added.
        mPresenter.queryValuationList();
        ToastUtil.showMsg(R.string.fund_add_concern_success);
    }

    @Override
    public void onRemoveConcernsSucceed() {
        mPresenter.queryValuationList();
        ToastUtil.showMsg(R.string.fund_remove_concern_success);
    }

    public void setFilterEnable(boolean enable) {
        if (mFilterBarView != null) {
            mFilterBarView.setEnabled(enable);
        }
    }

    public void setFooterBanner(FundHomepageSubResult footerBanner) {
        mFooterBanner = footerBanner;
    }

    /**
     * The banner view is created and attached only once, then updated in place. The empty view
     * gets the same footer data so the empty state shows the same banner; this also creates
     * mEmptyView early.
     */
    private void setFooterData(String footerText, String imageUrl) {
        if (mFooterBannerView == null) {
            mFooterBannerView = new FooterView(_mActivity);
            mFooterBannerView.setPadding(0, 0, 0, 0);
            mListView.addFooterView(mFooterBannerView);
        }
        mFooterBannerView.setData(footerText, imageUrl, footerForwardInfo);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyStateView(_mActivity);
        }
        mEmptyView.setFooterData(footerText, imageUrl, footerForwardInfo);
    }

    /**
     * Builds the centred note shown after the banner. Text size is given in raw pixels from a
     * dimension resource, so it does not scale again.
     */
    private MiratiaTextView getValuationFooterView() {
        MiratiaTextView footerView = new MiratiaTextView(_mActivity);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_10);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setTextColor(ContextCompat.getColor(_mActivity, R.color.text_secondary));
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.primary_small));
        footerView.setText(R.string.valuation_footer);
        return footerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread; only the three listed ids trigger a refresh, and every other
     * id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent commonEvent) {
        if (commonEvent.id == 1001
                || commonEvent.id == 1002
                || commonEvent.id == 1027) {
            onRefresh();
        }
    }

    public void refreshData() {
        // Does nothing until initViewData has created the presenter and the views are bound. The
        // reload itself is started by the category selector.
        if (mPresenter != null && mCategorySelectorView != null) {
            mCategorySelectorView.refreshData();
        }
    }

    @Override
    public void scrollToTop() {
        if (mListView != null) {
            mListView.smoothScrollToPosition(0);
        }
    }
}
