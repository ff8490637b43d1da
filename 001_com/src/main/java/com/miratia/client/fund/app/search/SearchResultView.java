/*
 * Shows a fund search result list under a header whose label follows the section being scrolled.
 * The presenter fills the list through setDataList, which sets the first label. The scroll
 * listener then relabels the header from the first visible position and the presenter's header
 * index. Item clicks open a detail page chosen by the module key.
 */
package com.miratia.client.fund.app.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.adapter.FundAdapter;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.common.utils.FundUtils;
import com.miratia.client.fund.app.common.widget.FundHeaderView;
import com.miratia.client.fund.app.search.presenter.SearchPresenter;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class SearchResultView extends LinearLayout implements THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.header_view)
    FundHeaderView headerView;
    @BindView(R.id.list_view)
    THRecyclerView listView;

    /**
     * Module key compared with "0" and "1". It selects the header labels, the scroll behaviour and
     * which detail page a click opens.
     */
    private String mFundModule;
    /**
     * Source of getHBHeaderPosition, which is read on every scroll event.
     */
    private SearchPresenter mPresenter;
    private FundAdapter mAdapter;
    /**
     * First visible adapter position recorded at the previous scroll event; it starts at 0.
     */
    private int mCurrentPosition;

    public SearchResultView(Context context, String fundModule, SearchPresenter presenter) {
        super(context);
        this.mFundModule = fundModule;
        this.mPresenter = presenter;
        // The layout must be inflated and bound before listView is touched, because
        // ButterKnife.bind is what assigns headerView and listView.
        inflate(context, R.layout.view_search_result, this);
        ButterKnife.bind(this);
        mAdapter = new FundAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a gray divider 0.2 dp thick, converted to pixels for this screen.
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(getContext(), 0,
                ViewCalculateUtils.getInstance().dip2px(getContext(), 0.2f), ContextCompat.getColor(getContext(),
                R.color.gray_divider_line)));
        listView.addOnScrollListener(scrollListener);
        mAdapter = new FundAdapter();
        mAdapter.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
    }

    /**
     * Module "1" keeps the label set in setDataList, and every other module relabels on each
     * scroll.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!"1".equals(mFundModule)) {
                int hbHeaderPosition = mPresenter.getHBHeaderPosition();
                // The label is decided from the position saved at the previous event, and that
                // position is updated only afterwards, so the label follows the list one event
                // behind. At the top or on the header position, label 3 is shown when the list
                // starts with an HB fund and label 1 otherwise.
                if (mCurrentPosition == 0 || mCurrentPosition == hbHeaderPosition) {
                    List<FundItem> dataList = mAdapter.getDataList();
                    if (!ListUtils.isEmpty(dataList) && FundUtils.isHB(dataList.get(0).getFundInfo().getFundType())) {
                        headerView.setLabelByHeaderType(3);
                    } else {
                        headerView.setLabelByHeaderType(1);
                    }
                } else if (hbHeaderPosition > 0 && mCurrentPosition > hbHeaderPosition
                        && "0".equals(mFundModule)) {
                    headerView.setLabelByHeaderType(3);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                }
            }
        }
    };

    /**
     * Requires a non-empty list, since get(0) is read. Lists built by formatData never start with
     * a header, so their first item carries a FundInfo.
     */
    public void setDataList(List<FundItem> dataList) {
        mAdapter.setDataList(dataList);
        if ("1".equals(mFundModule)) {
            headerView.setLabelByHeaderType(2);
        } else if (FundUtils.isHB(dataList.get(0).getFundInfo().getFundType())) {
            headerView.setLabelByHeaderType(3);
        } else {
            headerView.setLabelByHeaderType(1);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions include header rows, which carry no FundInfo and are ignored.
        if (!mAdapter.isHeaderType(position)) {
            FundInfo fundInfo = mAdapter.getDataList().get(position).getFundInfo();
            // Module "0" opens the fund detail with the whole FundInfo, and any other module opens
            // the private fund detail by code and name.
            if ("0".equals(mFundModule)) {
                H5AndNativeSkipManager.getInstance().openFundDetail("18706030", fundInfo);
            } else {
                H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001",
                        fundInfo.getFundCode(), fundInfo.getFundName());
            }
        }
    }
}
