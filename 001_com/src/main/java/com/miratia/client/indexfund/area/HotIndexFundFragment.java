/*
 * Shows the hot index fund list as one tab of the area screen and keeps its market quotes
 * refreshed. initViews builds the list, adapter and footer. initViewData then creates the
 * presenter, requests the index areas and prepares a 30-second timer. The presenter answers
 * through the View callbacks: showContentView fills the list and starts the timer, and each tick
 * asks for fresh quotes that setQuotationsView writes into the second list entry. The timer runs
 * while the fragment is resumed and stops on pause.
 */
package com.miratia.client.indexfund.area;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.client.TimerHandler;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.indexfund.area.adapter.HotIndexFundAdapter;
import com.miratia.client.indexfund.area.contract.HotIndexFundContract;
import com.miratia.client.indexfund.area.present.HotIndexFundPresenter;
import com.miratia.client.fund.app.common.base.BaseFundFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * <pre>
 * 热门指数基金
 * <pre/>
 */
public class HotIndexFundFragment extends BaseFundFragment implements HotIndexFundContract.View,
        TimerHandler.OnTimerTrickListener {

    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;
    @BindView(R.id.list_view)
    THHeaderAndFooterRecyclerView listView;

    private HotIndexFundAdapter mAdapter;
    private HotIndexFundPresenter mPresenter;
    private View footerView;
    /**
     * Null until initViewData runs, which is why onResume and onPause check it.
     */
    private TimerHandler mTimerHandler;

    public HotIndexFundFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static HotIndexFundFragment newInstance() {
        return new HotIndexFundFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_index_fund;
    }

    @Override
    protected void initViews() {
        super.initViews();

        listView.setLayoutManager(new LinearLayoutManager(_mActivity));
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(_mActivity, 1));

        mAdapter = new HotIndexFundAdapter();
        listView.setAdapter(mAdapter);

        // Inflated once and kept, so showContentView can test whether this same view is already
        // attached before adding it.
        footerView = LayoutInflater.from(_mActivity).inflate(R.layout.item_hot_index_fund_footer, null, false);

        stateLayout.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // The retry action reloads the index areas. The presenter stays null until
                // initViewData, so a tap before then does nothing.
                if (mPresenter != null) {
                    mPresenter.getIndexArea();
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        mPresenter = new HotIndexFundPresenter(this);

        mPresenter.getIndexArea();

        mTimerHandler = new TimerHandler();
        // Once started, the timer calls onTimerTrick because this fragment is set as its listener.
        mTimerHandler.setTimeDelaySecond(30);
        mTimerHandler.setOnTimerTrickListener(this);
    }

    @Override
    public void showContentView(List<IndexAreaVO> dataList) {
        // Callbacks are dropped while mUnbinder is null, the same guard every view callback here
        // uses.
        if (mUnbinder == null) {
            return;
        }
        stateLayout.showContentView();
        mAdapter.setDataList(dataList);

        // Quote polling starts here, each time a list load succeeds.
        mTimerHandler.start();

        // Without this check, repeated loads such as a retry after an error would add the footer a
        // second time.
        if (!listView.isFooterViewAdded(footerView)) {
            listView.addFooterView(footerView);
        }
    }

    @Override
    public void setQuotationsView(List<IndexMarket> dataList) {
        if (mUnbinder == null) {
            return;
        }

        if (mAdapter == null || ListUtils.isEmpty(mAdapter.getDataList())) {
            return;
        }

        List<IndexAreaVO> indexAreaList = mAdapter.getDataList();
        // Quotes belong to the entry at index 1. With fewer than two entries, for example a single
        // area, the update is dropped.
        if (indexAreaList.size() < 2) {
            return;
        }

        IndexAreaVO indexAreaVO = indexAreaList.get(1);

        // The entry is changed in place, and the same list is passed back to the adapter so it
        // redraws.
        indexAreaVO.setIndexMarketList(dataList);
        mAdapter.setDataList(indexAreaList);
    }

    @Override
    public void showEmptyView() {
        if (mUnbinder == null) {
            return;
        }
        stateLayout.showEmptyView();
    }

    @Override
    public void showErrorView() {
        if (mUnbinder == null) {
            return;
        }
        stateLayout.showNetErrorView();
    }

    @Override
    public void onTimerTrick() {
        // mPresenter is not null-checked here. It is assigned in initViewData before this fragment
        // becomes the timer's listener.
        mPresenter.getIndexMarket();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mTimerHandler != null) {
            mTimerHandler.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mTimerHandler != null) {
            mTimerHandler.stop();
        }
    }
}
