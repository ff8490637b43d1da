/*
 * Shows one list of TransInfo records with pull-to-refresh and an empty-state view. The fragment
 * owns the transInfos list it gave to its adapter. refreshData rewrites that list in place and
 * then notifies the adapter. Pull-to-refresh delegates to the host LoveHistoryActivity, which
 * fetches both lists and pushes this one back through refreshData. Tapping a row opens the detail
 * screen for that record.
 */
package com.miratia.client.lovefund.loveasset.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.lovefund.app.LoveFundBaseFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.loveasset.adapter.LoveTransHistoryListAdapter;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LoveHistoryFragment extends LoveFundBaseFragment implements AdapterView.OnItemClickListener{
    private LoveTransHistoryListAdapter adapter;
    private List<TransInfo> transInfos = new ArrayList<>();
    private View parentView;
    private ListView listView;
    private View layoutNoContent;
    private THRefreshLayout mMiratiaSwipeRefreshLayout;

    /**
     * Attaches an empty arguments bundle. No parameters are passed.
     */
    public static LoveHistoryFragment newInstance(){
        LoveHistoryFragment fragment = new LoveHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent. The returned root is kept so the view lookups in initViews
        // can search within it.
        parentView = inflater.inflate(R.layout.fragment_history, null);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = (ListView) $(parentView, R.id.fragmentlistview);
        listView.setOnItemClickListener(this);
        layoutNoContent = $(parentView, R.id.propertyNoContent);
        // Hidden until the first refreshData decides whether the list is empty.
        layoutNoContent.setVisibility(View.GONE);
        mMiratiaSwipeRefreshLayout = (THRefreshLayout) $(parentView, R.id.swipeRefreshLayout);
        mMiratiaSwipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only reloads when hosted by LoveHistoryActivity. Any other host gets no request.
                if (getActivity() != null && getActivity() instanceof LoveHistoryActivity) {
                    ((LoveHistoryActivity)getActivity()).requestTransHistory();
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Builds the adapter over the fragment's own transInfos list, and only while the fragment
        // is attached.
        if(isAdded()){
            adapter = new LoveTransHistoryListAdapter(_mActivity, transInfos);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 依据传递的参数刷新列表数据
     * @param list
     */
    public void refreshData(List<TransInfo> list){
        // Rewrites the same list object rather than replacing it, then notifies the adapter. A
        // null or empty input leaves the list empty.
        if(!ListUtils.isEmpty(transInfos)){
            transInfos.clear();
        }

        if(!ListUtils.isEmpty(list)){
            transInfos.addAll(list);
        }

        refreshListViewData();
    }

    private void refreshListViewData(){
        // An empty list, or no adapter yet, shows the no-content view. Otherwise the view is
        // hidden and the list is redrawn.
        if(ListUtils.isEmpty(transInfos) || adapter == null){
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            if(layoutNoContent.getVisibility() != View.VISIBLE){
                layoutNoContent.setVisibility(View.VISIBLE);
            }
        }else {
            adapter.notifyDataSetChanged();
            if(layoutNoContent.getVisibility() != View.GONE){
                layoutNoContent.setVisibility(View.GONE);
            }
        }
    }

    public void dismissRefreshView(){
        // Only changes the spinner when its visibility differs from the requested state.
        if(mMiratiaSwipeRefreshLayout != null && mMiratiaSwipeRefreshLayout.isRefreshVisible()){
            mMiratiaSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showRefreshView(){
        if(mMiratiaSwipeRefreshLayout != null && !mMiratiaSwipeRefreshLayout.isRefreshVisible()){
            mMiratiaSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignores positions past the end of the current list, for example a tap on a row after the
        // list has been cleared.
        if (i < transInfos.size()) {
            TransInfo info = transInfos.get(i);
            PropertySkipInterface.toHistoryDetail("18706008", info);
        }
    }
}
