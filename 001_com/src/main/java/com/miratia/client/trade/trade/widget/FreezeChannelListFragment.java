/*
 * Shows a bottom dialog listing AssetsInfo entries above a total whose amount is drawn in
 * yellow_primary. newInstance puts the list, a preselected entry and the total string into the
 * arguments. bindView finds the close button, total text and list view. initExtraData reads the
 * arguments and builds a FreezeChanelAdapter with the selection and a click listener. That
 * listener is the one set on this dialog, or else the hosting activity if it implements
 * OnSellChannelClickListener.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.adapter.FreezeChanelAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 账户可冻结份额列表 弹窗
 */

public class FreezeChannelListFragment extends BaseBottomDialog implements View.OnClickListener {

    private View mBtnClose;
    private ListView mList;
    private FreezeChanelAdapter mAdapter;
    private List<AssetsInfo> mAssetsInfos;
    private TextView mTotalHoldTextView;

    /**
     * Only handed to the adapter in initExtraData, so it must be set before that runs to take
     * effect.
     */
    private OnSellChannelClickListener onSellChannelClickListener;

    public static FreezeChannelListFragment newInstance(List<AssetsInfo> channelInfo, AssetsInfo selectChannelInfo
            , String totalFreezeAmt) {
        FreezeChannelListFragment fragment = new FreezeChannelListFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so its runtime class must implement it or the cast
        // throws ClassCastException.
        args.putSerializable(EXTRA_channel_info, (Serializable) channelInfo);
        args.putSerializable(EXTRA_select_channel_info, selectChannelInfo);
        args.putString(EXTRA_channel_freeze_amt, totalFreezeAmt);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置点击监听
     */
    public void setOnSellChannelClickListener(OnSellChannelClickListener onSellChannelClickListener) {
        this.onSellChannelClickListener = onSellChannelClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_freeze_channel_list;
    }

    @Override
    protected void bindView(View view) {
        // Root clicks also reach onClick, but only mBtnClose acts there.
        mRootView.setOnClickListener(this);
        mBtnClose = view.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
        mTotalHoldTextView = (TextView) view.findViewById(R.id.totalHoldTextView);
        mList = (ListView) view.findViewById(R.id.listView);
    }

    @Override
    protected void initExtraData() {

        Bundle args = getArguments();
        // Without arguments nothing is filled in and mAdapter stays null.
        if(args != null) {
            String totalFreezeAmt = args.getString(EXTRA_channel_freeze_amt);

            // totalFreezeAmt is both formatted into the total_can_freeze_amount string and passed
            // as the part to colour with yellow_primary.
            mTotalHoldTextView.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.total_can_freeze_amount, totalFreezeAmt)
                    , totalFreezeAmt, getResources().getColor(R.color.yellow_primary)));

            mAssetsInfos = (List<AssetsInfo>) args.getSerializable(EXTRA_channel_info);
            AssetsInfo selectAssets = (AssetsInfo) args.getSerializable(EXTRA_select_channel_info);

            mAdapter = new FreezeChanelAdapter(getActivity(), mAssetsInfos);
            // A null selection leaves the adapter's selected entry unset.
            if(selectAssets != null) {
                mAdapter.setSelectedAssets(selectAssets);
            }
            // A listener set on this dialog wins over an activity that implements the interface.
            if(onSellChannelClickListener != null) {
                mAdapter.setOnSellChannelClickListener(onSellChannelClickListener);
            } else if(getActivity() instanceof OnSellChannelClickListener) {
                mAdapter.setOnSellChannelClickListener((OnSellChannelClickListener) getActivity());
            }
            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if(v == mBtnClose) {
            closeSelf();
        }
    }

    /**
     * Only usable after initExtraData has created mAdapter from the arguments.
     */
    public void setSelectedAssets(AssetsInfo assetsInfo) {
        mAdapter.setSelectedAssets(assetsInfo);
    }

    /**
     * 是否拦截物理键 返回
     */
    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    /**
     * Back dismisses without notifying any listener.
     */
    @Override
    protected void onBackPressed() {
        dismissAllowingStateLoss();
    }


    /**
     * Argument keys written by newInstance and read by initExtraData.
     */
    private static final String EXTRA_channel_info = "extra_channel_info";
    private static final String EXTRA_select_channel_info = "extra_select_channel_info";
    private static final String EXTRA_channel_freeze_amt= "extra_freeze_amt";
}
