/*
 * Displays one type of love-score points record, income or expenditure, as a list with a header
 * row and an empty-state view. The type comes from the fragment arguments when present, so it is
 * restored after recreation, and otherwise from the constructor. The host activity pushes new
 * records through refreshData, which replaces the contents of the list the adapter holds and then
 * switches between the list and the empty view. A pull-to-refresh calls back into the host
 * activity to request this fragment's type again.
 */
package com.miratia.client.lovefund.lovescore.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.miratia.app.ifinance.share.lottery.PointsChangeRecord;
import com.miratia.client.lovefund.app.LoveFundBaseFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovescore.adapter.LoveScoreDetailsListAdapter;
import com.miratia.client.lovefund.lovescore.ui.LoveScoreDetailsActivity;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LoveScoreDetailsFragment extends LoveFundBaseFragment {

    private View parentView, layoutNoContent, mHeaderView;
    private ListView listView;
    private THRefreshLayout mMiratiaSwipeRefreshLayout;
    /**
     * The adapter keeps this same list instance, so the list is cleared and refilled in place,
     * never replaced, so the adapter sees the new records.
     */
    private List<PointsChangeRecord> mPointsRecordsList = new ArrayList<>();
    private LoveScoreDetailsListAdapter adapter;
    private int mFragmentType;

    private static final String ARG_FRAGMENT_TYPE = "fragment_type";

    public LoveScoreDetailsFragment() {
    }

    public LoveScoreDetailsFragment(int type) {
        mFragmentType = type;
    }

    public static LoveScoreDetailsFragment newInstance(int type) {
        LoveScoreDetailsFragment fragment = new LoveScoreDetailsFragment(type);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FRAGMENT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_lovescore_details, null);

        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read first so mFragmentType is set before the views and the adapter use
        // it.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_FRAGMENT_TYPE)) {
            mFragmentType = args.getInt(ARG_FRAGMENT_TYPE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        listView = (ListView) $(parentView, R.id.scoreDetailsListview);
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_score_detail_list, listView, false);
        // The header is added here, before initViewData sets the adapter.
        listView.addHeaderView(mHeaderView);

        layoutNoContent = $(parentView, R.id.scoreDetailsNoContent);
        layoutNoContent.setVisibility(View.GONE);

        mMiratiaSwipeRefreshLayout = (THRefreshLayout) $(parentView, R.id.swipeRefreshLayout);
        //刷新监听
        mMiratiaSwipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload only works inside LoveScoreDetailsActivity; under any other host a
                // pull does nothing.
                if (getActivity() != null && getActivity() instanceof LoveScoreDetailsActivity) {
                    ((LoveScoreDetailsActivity) getActivity()).requestScoreDetails(mFragmentType);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (isAdded()) {
            adapter = new LoveScoreDetailsListAdapter(getActivity(), mPointsRecordsList, mFragmentType);
            listView.setAdapter(adapter);
        }
    }

    /**
     * A null or empty dataList leaves the list empty, which brings up the no-content view.
     */
    public void refreshData(List<PointsChangeRecord> dataList) {
        if (!ListUtils.isEmpty(mPointsRecordsList)) {
            mPointsRecordsList.clear();
        }
        if (!ListUtils.isEmpty(dataList)) {
            mPointsRecordsList.addAll(dataList);
        }
        refreshListViewData();
    }

    /**
     * 刷新对应数据
     */
    private void refreshListViewData() {
        // The no-content view also appears when records exist but no adapter was created, as
        // happens when initViewData ran while the fragment was not added.
        if (ListUtils.isEmpty(mPointsRecordsList) || adapter == null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (layoutNoContent.getVisibility() != View.VISIBLE) {
                layoutNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.notifyDataSetChanged();
            if (layoutNoContent.getVisibility() != View.GONE) {
                layoutNoContent.setVisibility(View.GONE);
            }
        }
    }

    public void dismissRefreshView() {
        // The state is checked first so setRefreshing is called only when the spinner actually
        // changes.
        if (mMiratiaSwipeRefreshLayout != null && mMiratiaSwipeRefreshLayout.isRefreshVisible()) {
            mMiratiaSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showRefreshView() {
        if (mMiratiaSwipeRefreshLayout != null && !mMiratiaSwipeRefreshLayout.isRefreshVisible()) {
            mMiratiaSwipeRefreshLayout.setRefreshing(true);
        }
    }
}
