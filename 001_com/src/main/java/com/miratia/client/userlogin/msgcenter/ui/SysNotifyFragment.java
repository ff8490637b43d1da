/*
 * Lists push messages of load type "2" in a clickable RecyclerView on top of BaseMsgFragment,
 * through overrides of its view, adapter, type and list-data methods. initAdapter creates mAdapter
 * and routes item clicks to H5AndNativeSkipManager.skipByInfo. setListData and addListData then
 * show the content view and pass messages to that adapter, so they need initAdapter to have run
 * first.
 */
package com.miratia.client.userlogin.msgcenter.ui;

import android.view.View;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.msgcenter.adapter.SysNotifyListAdapter;

import java.util.List;

public class SysNotifyFragment extends BaseMsgFragment {

    /**
     * Created only in initAdapter; it stays null until then.
     */
    private SysNotifyListAdapter mAdapter;

    public SysNotifyFragment() {
    }


    public static SysNotifyFragment newInstance() {
        SysNotifyFragment fragment = new SysNotifyFragment();
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A 4 dp gap, converted to pixels, becomes the decoration's top and bottom padding for
        // each item, while left and right stay 0.
        int outerSpace = ViewCalculateUtils.getInstance().dip2px(_mActivity, 4);
        CustomRecyclerViewSpaceItemDecoration space = new CustomRecyclerViewSpaceItemDecoration(getContext(), 0);
        space.setPadding(0, outerSpace, 0, outerSpace);
        recyclerView.addItemDecoration(space);
        miratiaDataStateView.setEmptyViewIco(R.drawable.img_msgcenter_none);
        miratiaDataStateView.setEmptyViewText(R.string.msgcenter_none);
    }

    /**
     * The type code this fragment reports to BaseMsgFragment; the sibling fragments here return
     * "3" and "1".
     */
    @Override
    protected String getLoadDataType() {
        return "2";
    }

    @Override
    protected void initAdapter() {
        mAdapter = new SysNotifyListAdapter(_mActivity);
        mAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the adapter's current list directly, so the tapped
                // PushMessage itself is what skipByInfo receives.
                H5AndNativeSkipManager.getInstance().skipByInfo(mAdapter.getDataList().get(position));
            }

        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * setListData replaces the adapter's list and addListData appends to it; both switch the state
     * view to content before the data changes.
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
