/*
 * Shows the held property list for one category type, with a pull-to-refresh list, a notice strip
 * and a loading dialog. onCreateView binds views, registers for bus events, reads the type from
 * the arguments, wires the list and notice view, then creates the presenter and asks it for cached
 * data; the presenter answers through the contract's show, hide and refresh methods.
 * Pull-to-refresh and some bus events make the presenter request fresh data, while other events
 * only redraw the rows. Visibility changes switch the presenter's coin-task reporting flag on and
 * off.
 */
package com.miratia.client.property.hold.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.list.adapter.PropertyHoldListAdapter;
import com.miratia.client.property.hold.list.adapter.PropertyHoldListViewData;
import com.miratia.client.property.hold.list.contract.PropertyHoldListContract;
import com.miratia.client.property.hold.list.presenter.PropertyHoldListPresenter;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyHoldListFragment extends BasePropertyFragment implements PropertyHoldListContract.View, THSRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;
    @BindView(R.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R.id.list_view)
    THRecyclerView mListView;

    /**
     * Category type read from the "categoryType" argument; it stays 0 when no arguments were set,
     * and is handed to both the presenter and the adapter.
     */
    private int mPropertyType;
    private LoadingHelper mLoading;
    private PropertyHoldListAdapter mAdapter;
    private PropertyHoldListPresenter mPresenter;


    /**
     * The type is stored under "categoryType" in the arguments so initExtraData can read it back,
     * including after the system recreates the fragment.
     */
    public static PropertyHoldListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("categoryType", type);
        PropertyHoldListFragment fragment = new PropertyHoldListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_hold_list, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the subscription matches the
        // lifetime of the fragment's view.
        EventBusUtils.register(this);
        // Order matters: views must be bound before initViews touches them, and initExtraData must
        // set mPropertyType before initViewData hands it to the presenter.
        initExtraData();
        initViews();
        initViewData();
        return view;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPropertyType = bundle.getInt("categoryType");
            PropertyHoldListUserAnalysisUtils.getInstance().initUserEventAnalysis(mPropertyType);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setNestedScrollingEnabled(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mListView.setHasFixedSize(true);
        mAdapter = new PropertyHoldListAdapter();
        mListView.setAdapter(mAdapter);
        // These callbacks read mPresenter only when tapped; it is assigned in initViewData, which
        // runs before this view is returned, so it is set by the time the user can tap.
        mNoticeView.setOnNoticeItemClickListener(new CommonNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onExitClik() {
                NoticeManager.getInstance().hide(mPresenter.getNoticeKey());
            }

            @Override
            public void onNoticeClick(CommonNoticeViewBean item) {
                UserEventAnalysis.onCommenEvent(_mActivity, "click",
                        PropertyHoldListUserAnalysisUtils.getInstance().getNoticeUserEventAnalysis());
                H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter = new PropertyHoldListPresenter(this, mPropertyType);
        addLifecycleObserver(mPresenter);
        mPresenter.queryDataWithCache();
    }


    @Override
    public void showLoading() {
        // The loading dialog is created on first use and reused afterwards; hideLoading does
        // nothing if it was never shown.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(_mActivity);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showNoticeView(List<ViewCardItem> viewCardItems) {
        // An empty notice list hides the strip instead of leaving earlier cards on screen.
        if (ListUtils.isEmpty(viewCardItems)) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            mNoticeView.setViewCard(viewCardItems);
            mNoticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        mPresenter.requestAssetsInfo();
    }


    @Override
    public void showContentView(List<PropertyHoldListViewData> dataList) {
        mAdapter.setDataList(mPropertyType, dataList);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Ids 1021, 1025, 1030, 1036 and 1039 make the presenter reload data; 1081, 1100 and 1101
        // only redraw the rows already held; any other id is ignored. MAIN thread mode keeps these
        // adapter and presenter calls on the UI thread.
        switch (event.id) {
            case 1021:
            case 1025:
            case 1030:
            case 1036:
            case 1039:
                mPresenter.requestAssetsInfo();
                break;
            case 1081:
            case 1100:
            case 1101:
                //刷新列表显示数据
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // mPresenter is assigned only in initViewData, so visibility callbacks that arrive before
        // that are skipped.
        if (mPresenter != null) {
            // Reports once on becoming visible, then raises the flag; onSupportInvisible lowers it
            // again.
            mPresenter.reportCoinTask();
            mPresenter.setNeedReportCoinTast(true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mPresenter != null) {
            mPresenter.setNeedReportCoinTast(false);
        }
    }
}
