/*
 * Lists push messages of load type "1" in a RecyclerView built on BaseMsgFragment. Item clicks
 * open the message through H5AndNativeSkipManager.skipByInfo and also log a user event. initViews
 * adds the item decoration and empty-state look. setListData and addListData show content and fill
 * mAdapter, which exists only after initAdapter has run.
 */
package com.miratia.client.userlogin.msgcenter.ui;

import android.view.View;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.msgcenter.adapter.WealActivityListAdapter;

import java.util.List;

public class WealActivityFragment extends BaseMsgFragment {

    private WealActivityListAdapter mAdapter;

    public WealActivityFragment() {
    }

    public static WealActivityFragment newInstance() {

        return new WealActivityFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Unlike the other two message fragments, no padding is set on this decoration, so only
        // its constructed spacing of 0 applies.
        CustomRecyclerViewSpaceItemDecoration space = new CustomRecyclerViewSpaceItemDecoration(getContext(), 0);
        recyclerView.addItemDecoration(space);
        miratiaDataStateView.setEmptyViewIco(R.drawable.img_msgcenter_none);
        miratiaDataStateView.setEmptyViewText(R.string.msgcenter_none);
    }

    @Override
    protected String getLoadDataType() {
        // Type code for this tab; the other message fragments use "2" and "3".
        return "1";
    }

    @Override
    protected void initAdapter() {
        mAdapter = new WealActivityListAdapter(_mActivity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null entry at the clicked position is skipped entirely, so neither the jump
                // nor the event fires for it.
                if (mAdapter.getDataList().get(position) != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(mAdapter.getDataList().get(position));
                    //各应用统计财富活动点击
                    UserEventAnalysis.onCommenEvent(_mActivity, "click","clk_ms_activity","msid", String.valueOf(mAdapter.getDataList().get(position).getMessageId()));
                }
            }
        });
    }

    /**
     * Replaces the adapter's list, whereas addListData appends to it; each call first switches the
     * state view from empty or loading to content.
     */
    @Override
    public void setListData(List<PushMessage> list) {
        miratiaDataStateView.showContentView();
        mAdapter.setDataList(list);
    }

    @Override
    public void addListData(List<PushMessage> list) {
        miratiaDataStateView.showContentView();
        mAdapter.addDataList(list);
    }

}
