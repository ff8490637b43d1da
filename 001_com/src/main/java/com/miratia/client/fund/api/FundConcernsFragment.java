/*
 * Shows the user's followed funds in a pull-to-refresh list, with one of three filter bars above
 * it chosen by which section of the list is at the top. initViewData creates the presenter, which
 * loads cached data and then queries the list, answering through the contract methods that show
 * content, empty, login or network-error states. initViews relies on initExtraData having already
 * read the refresh flag. setFooterBanner pushes banner data in from outside and also updates the
 * banners inside the login and empty views, while listed event-bus events and the net-error button
 * start a fresh query.
 */
package com.miratia.client.fund.api;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.fund.api.adapter.FundConcernsAdapter;
import com.miratia.client.fund.api.bean.FundConcernsItem;
import com.miratia.client.fund.api.contract.FundConcernsContract;
import com.miratia.client.fund.api.contract.OnRefreshingListener;
import com.miratia.client.fund.api.presenter.FundConcernsPresenter;
import com.miratia.client.fund.api.widget.FooterView;
import com.miratia.client.fund.api.widget.FundConcernsFilterBarView;
import com.miratia.client.fund.api.widget.FundConcernsPrivateFilterBarView;
import com.miratia.client.fund.api.widget.FundHBConcernsFilterBarView;
import com.miratia.client.thcommonui.api.ItemDecoratorCondition;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注页面
 */
public class FundConcernsFragment extends BaseLazyFragment implements FundConcernsContract.View,
        FundConcernsFilterBarView.OnConcernsFilterListener, THSRefreshLayout.OnRefreshListener, OnScrollToTopListener
{
    /**
     * Filter bar for the public section; the code keeps only one of the three bars visible at a
     * time.
     */
    @BindView(R.id.filter_bar_view)
    FundConcernsFilterBarView mFilterBarView;

    @BindView(R.id.private_filter_bar_view)
    FundConcernsPrivateFilterBarView mPrivateFilterBar;

    @BindView(R.id.hb_filter_bar_view)
    FundHBConcernsFilterBarView mHBFilterBar;

    @BindView(R.id.state_layout)
    THDataStateLayout mStateLayout;

    @BindView(R.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;

    @BindView(R.id.list_view)
    THHeaderAndFooterRecyclerView mListView;

    /**
     * Set only when refresh is disabled and the parent fragment implements OnRefreshingListener;
     * setRefreshing then forwards the refreshing state to it.
     */
    private OnRefreshingListener mOnRefreshingListener;

    private FundConcernsAdapter mAdapter;
    private FundConcernsPresenter mPresenter;
    /**
     * The add-funds footer, removed and re-added each time content is shown.
     */
    private View mFooterView;
    private View mLoginView;

    /**
     * Three banner views that setFooterBanner fills with the same data; the login and empty ones
     * are created by getLoginView and getEmptyView.
     */
    private FooterView mFooterBannerView;
    private FooterView mLoginFooterBannerView;
    private FooterView mEmptyFooterBannerView;
    private boolean mRefreshEnable;
    /**
     * Latest banner data, read when the login and empty views are built; before setFooterBanner
     * runs they get an empty URL and null forward info.
     */
    private FundHomepageSubResult mFooterData;

    /**
     * First visible adapter position as recorded on the previous scroll callback; it decides which
     * filter bar is shown.
     */
    private int mCurrentPosition;

    public static FundConcernsFragment newInstance()
    {
        return newInstance(true);
    }

    /**
     * The flag is read back in initExtraData; newInstance() passes true.
     */
    public static FundConcernsFragment newInstance(boolean refreshEnable)
    {
        FundConcernsFragment fragment = new FundConcernsFragment();
        Bundle args = new Bundle();
        args.putBoolean("refresh_enable", refreshEnable);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_fund_concerns, container, false);
        ButterKnife.bind(this, view);
        // Registration follows the view lifecycle: it is undone in onDestroyView, so each
        // recreated view registers again.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    protected void initExtraData()
    {
        super.initExtraData();
        if (getArguments() != null)
        {
            // With arguments present but no key the flag becomes true; without any arguments it
            // keeps the field default false, which disables pull-to-refresh.
            mRefreshEnable = getArguments().getBoolean("refresh_enable", true);
        }
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // Built here while mFooterData may still be null, so its banner can start empty until
        // setFooterBanner updates it.
        mLoginView = getLoginView();
        mStateLayout.setEmptyView(getEmptyView());
        mStateLayout.setNetErrorAction(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mPresenter!=null){
                    mPresenter.queryConcernsList();
                }
            }
        });
        mFooterView = getFooterView();
        // The exposure event name is chosen from the login state at setup time only.
        UserEventAnalysis.onExposureEvent(this, mFooterView, UserManager.getInstance().getUserInfo().isHasLogin() ? "clk_fund_addmine" : "clk_fund_login");
        mFilterBarView.setOnConcernsFilterListener(this);

        mListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        CustomRecyclerViewSpaceItemDecoration itemDecoration = new CustomRecyclerViewSpaceItemDecoration
                (_mActivity, 0, ViewCalculateUtils.getInstance().dip2px(_mActivity, 0.5f), ContextCompat.getColor
                        (_mActivity, R.color.divider));
        // Dividers are 0.5dp high, in the divider colour, inset 20dp on the left and right.
        int mPadding = ViewCalculateUtils.getInstance().dip2px(_mActivity, 20);
        itemDecoration.setPadding(mPadding, 0, mPadding, 0);
        itemDecoration.setItemDecoratorCondition(new ItemDecoratorCondition() {
            @Override
            public boolean showDecoration(int position) {
                // No divider on footers or around the private fund header
                if (mAdapter.getPrivateHeaderPosition() > 0) {
                    if (mListView.isFooterPosition(position)) {
                        return false;
                    } else {
                        int privateHeaderPosition = mAdapter.getPrivateHeaderPosition();
                        // The decrement changes only the local copy: with the private header at 7,
                        // positions 7 and 6 get no divider, the header itself and the row just
                        // above it. When the header position is 0 or less, every position, footers
                        // included, gets a divider.
                        if (position == privateHeaderPosition || position == --privateHeaderPosition) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });
        mListView.addItemDecoration(itemDecoration);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mAdapter != null) {
                    int moneyHeaderPos = mAdapter.getMoneyHeaderPosition();
                    int privateHeaderPos = mAdapter.getPrivateHeaderPosition();
                    // Example with the money header at 4 and the private header at 10: first
                    // visible 12 shows the private bar, 6 the HB bar, 2 the public bar if a public
                    // section exists, otherwise the bars stay as they are. The comparisons are
                    // strict, so a header sitting at the top still shows the bar of the section
                    // above it.
                    if (privateHeaderPos > 0 && mCurrentPosition > privateHeaderPos) {
                        mFilterBarView.setVisibility(View.GONE);
                        mHBFilterBar.setVisibility(View.GONE);
                        mPrivateFilterBar.setVisibility(View.VISIBLE);
                    } else if (moneyHeaderPos > 0 && mCurrentPosition > moneyHeaderPos) {
                        mFilterBarView.setVisibility(View.GONE);
                        mHBFilterBar.setVisibility(View.VISIBLE);
                        mPrivateFilterBar.setVisibility(View.GONE);
                    } else if (mAdapter.getPublicPosition() >= 0) {
                        mFilterBarView.setVisibility(View.VISIBLE);
                        mHBFilterBar.setVisibility(View.GONE);
                        mPrivateFilterBar.setVisibility(View.GONE);
                    }
                    // The position is stored after the bars are chosen, so the choice uses the
                    // value from the previous scroll callback.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                        mCurrentPosition = manager.findFirstVisibleItemPosition();
                    }
                }
            }
        });

        mAdapter = new FundConcernsAdapter();
        mListView.setAdapter(mAdapter);
        // With refresh disabled no pull listener is registered, so pulling never queries; the
        // parent only receives the refreshing state.
        if (!mRefreshEnable)
        {
            mRefreshLayout.setRefreshEnable(false);
            if (getParentFragment() instanceof OnRefreshingListener)
            {
                mOnRefreshingListener = (OnRefreshingListener)getParentFragment();
            }
        }
        else
        {
            mRefreshLayout.setRefreshEnable(true);
            mRefreshLayout.setOnRefreshListener(this);
        }

    }

    @Override
    protected void initViewData()
    {
        super.initViewData();
        // The presenter exists only from here on, which is why the net-error action and onRefresh
        // check it for null.
        mPresenter = new FundConcernsPresenter(this);
        addLifecycleObserver(mPresenter);
        // Cached data is requested before the network query, so a stored list can appear before
        // fresh results arrive.
        mPresenter.getCacheData();
        mPresenter.queryConcernsList();
    }

    @Override
    public void onFilter(String filterType, String filterValue)
    {
        // Needs mPresenter, which is created in initViewData.
        mPresenter.queryConcernsList(filterType, filterValue);
    }

    @Override
    public void onRefresh()
    {
        if (mPresenter != null)
        {
            mPresenter.queryConcernsList();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        mRefreshLayout.setRefreshing(refreshing);
        if (mOnRefreshingListener != null)
        {
            mOnRefreshingListener.setRefreshing(refreshing);
        }
    }

    @Override
    public void setLastDate(String unitNetDate, String dayIncomeDate)
    {
        mFilterBarView.setLastDate(unitNetDate, dayIncomeDate);
        mAdapter.setLastDate(unitNetDate, dayIncomeDate);
    }

    @Override
    public void showContentView(List<FundConcernsItem> datas)
    {
        mStateLayout.showContentView();
        // The adapter data is replaced before the first item's type is read: type 3 shows the HB
        // bar, type 5 the private bar, and any other type the public bar. For an empty or null
        // list the bars keep their current visibility.
        mAdapter.setDataList(datas);
        if (!ListUtils.isEmpty(datas))
        {
            if (3 == mAdapter.getDataList().get(0).getType()) {
                mFilterBarView.setVisibility(View.GONE);
                mHBFilterBar.setVisibility(View.VISIBLE);
                mPrivateFilterBar.setVisibility(View.GONE);
            } else if (5 == mAdapter.getDataList().get(0).getType()){
                mFilterBarView.setVisibility(View.GONE);
                mHBFilterBar.setVisibility(View.GONE);
                mPrivateFilterBar.setVisibility(View.VISIBLE);
            }
            else {
                mFilterBarView.setVisibility(View.VISIBLE);
                mHBFilterBar.setVisibility(View.GONE);
                mPrivateFilterBar.setVisibility(View.GONE);
            }
        }

        // Removing before adding keeps a single copy of the add-funds footer across repeated
        // content updates.
        mListView.removeFooterView(mFooterView);
        mListView.addFooterView(mFooterView);
    }

    @Override
    public void showEmptyView()
    {
        // The empty and login states always fall back to the public filter bar.
        mFilterBarView.setVisibility(View.VISIBLE);
        mHBFilterBar.setVisibility(View.GONE);
        mPrivateFilterBar.setVisibility(View.GONE);
        mStateLayout.showEmptyView();
    }

    @Override
    public void showLoginView()
    {
        mFilterBarView.setVisibility(View.VISIBLE);
        mHBFilterBar.setVisibility(View.GONE);
        mPrivateFilterBar.setVisibility(View.GONE);
        // Normally built in initViews; this rebuild covers the case where it is still null.
        if (mLoginView == null)
        {
            mLoginView = getLoginView();
        }
        mStateLayout.showCustomView(mLoginView);
    }

    @Override
    public void showNetErrorView()
    {
        mStateLayout.showNetErrorView();
    }


    private View getFooterView()
    {
        // Inflated with a null parent, so the layout root's layout_* attributes are not applied.
        View footer = LayoutInflater.from(_mActivity).inflate(R.layout.view_fun_concerns_footer, null);
        MiratiaTextView addConcernsButton = (MiratiaTextView)footer.findViewById(R.id.add_concerns_tv);
        addConcernsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_addmine");
                // Opens fund search with the same arguments as the empty-state button in
                // getEmptyView.
                FundSkipInterface.toFundSearch("100000001", String.valueOf(0));
            }
        });

        return footer;
    }

    private View getLoginView()
    {
        View loginView = LayoutInflater.from(_mActivity).inflate(R.layout.view_fund_concerns_login, null);
        MiratiaTextView loginButton = (MiratiaTextView)loginView.findViewById(R.id.login_btn);
        mLoginFooterBannerView = (FooterView)loginView.findViewById(R.id.footer_view);
        // The banner takes mFooterData as it is now; setFooterBanner later updates it through
        // mLoginFooterBannerView.
        mLoginFooterBannerView.setData("",mFooterData == null ? "" : mFooterData.getIconURL(),mFooterData == null ? null : mFooterData.forwardInfo);
        UserEventAnalysis.onExposureEvent((android.content.Context) _mActivity, loginButton, "clk_fund_login");
        loginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_fund_login");
                UserLoginSkipInterface.toUserLoginBundle("100000001",0);
            }
        });
        return loginView;
    }

    private View getEmptyView()
    {
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.view_fund_concerns_empty, null);
        MiratiaTextView addConcernsButton = (MiratiaTextView)emptyView.findViewById(R.id.add_concerns_btn);
        mEmptyFooterBannerView = (FooterView)emptyView.findViewById(R.id.footer_view);
        // Like the login view, the banner starts from current mFooterData and is updated later by
        // setFooterBanner.
        mEmptyFooterBannerView.setData("",mFooterData == null ? "" : mFooterData.getIconURL(),mFooterData != null ? mFooterData.forwardInfo : null);
        addConcernsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FundSkipInterface.toFundSearch("100000001", String.valueOf(0));
            }
        });
        return emptyView;
    }

    /**
     * The null check lets callers invoke this before the views are bound.
     */
    public void setFilterEnable(boolean enable){
        if (mFilterBarView!=null){
            mFilterBarView.setEnabled(enable);
        }
    }

    public void setFooterBanner(FundHomepageSubResult result){
        mFooterData = result;
        // The banner footer is created and added once per list view. Later calls just update its data.
        if (mFooterBannerView == null){
            mFooterBannerView = new FooterView(_mActivity);
            mListView.addFooterView(mFooterBannerView);
        }

        // A null result resets the banner to an empty URL and null forward info instead of
        // removing it.
        mFooterBannerView.setData("",result == null ? "" :  result.getIconURL(),result == null ? null :result.forwardInfo);
        if (mAdapter!=null){
            // Redraws the list so the changed banner footer is shown.
            mAdapter.notifyDataSetChanged();
        }

        // The login and empty banners exist only after getLoginView and getEmptyView have run,
        // hence the null checks.
        if (mLoginFooterBannerView!=null){
            mLoginFooterBannerView.setData("",result == null ? "" :  result.getIconURL(),result == null ? null :result.forwardInfo);
        }

        if (mEmptyFooterBannerView!=null){
            mEmptyFooterBannerView.setData("",result == null ? "" :  result.getIconURL(),result == null ? null :result.forwardInfo);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so that after the view is recreated, setFooterBanner creates a new banner and
        // adds it to the new list view instead of updating one on the destroyed list.
        mFooterBannerView = null;
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Only these event ids start the same query as pull-to-refresh; all others are ignored,
        // and delivery is on the main thread.
        if(event.id == 1001 || event.id == 1002 ||
            event.id == 1027 || event.id == 1082 ||
            event.id == 1030 || event.id == 1039){
            onRefresh();
        }
    }

    @Override
    public void scrollToTop() {
        // Scrolls with animation to the first adapter position.
        mListView.smoothScrollToPosition(0);
    }
}
