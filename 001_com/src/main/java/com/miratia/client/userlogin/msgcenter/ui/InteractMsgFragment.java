package com.miratia.client.userlogin.msgcenter.ui;

import android.view.View;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.msgcenter.adapter.InteractMsgListAdapter;
import com.miratia.client.userlogin.msgcenter.adapter.InteractMsgListItemDecoration;

import java.util.List;

/**
 * Description:   消息中心(*交互消息*)消息列表碎片
 */

public class InteractMsgFragment extends BaseMsgFragment {

    private ContactCustomerServiceView mContactCustomerServiceView;

    private InteractMsgListAdapter mAdapter;

    public static InteractMsgFragment newInstance() {
        InteractMsgFragment f = new InteractMsgFragment();
        return f;
    }

    private InteractMsgListItemDecoration itemDecoration;

    @Override
    protected void initViews() {
        super.initViews();
        itemDecoration = new InteractMsgListItemDecoration(_mActivity);
        recyclerView.addItemDecoration(itemDecoration);

        miratiaDataStateView.setEmptyViewIco(R.drawable.img_msgcenter_none);
        miratiaDataStateView.setEmptyViewText(R.string.msgcenter_intermsg_none);
    }


    /**
     * 通过点击设置消息中心交互消息现实数量
     *
     * @param num
     */
    private void resetActivtyInterActMsgNumByClick(Integer num) {
        if (_mActivity instanceof MsgCenterActivity) {
            ((MsgCenterActivity) _mActivity).resetActivtyInterActMsgNumByClick(num);
        }
    }

    @Override
    public void setListData(List<PushMessage> pushMessages) {
        miratiaDataStateView.showContentView();
        mAdapter.setDataList(pushMessages);
    }

    @Override
    public void addListData(List<PushMessage> pushMessages) {
        miratiaDataStateView.showContentView();
        mAdapter.addDataList(pushMessages);
    }

    @Override
    protected String getLoadDataType() {
        return "4";
    }

    @Override
    protected void initAdapter() {
        mAdapter = new InteractMsgListAdapter(_mActivity);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PushMessage pushMessage = mAdapter.getItemData(position);
                if (pushMessage != null && pushMessage.getMsgSource() != null) {
                    Integer sourceType = pushMessage.getMsgSource();
                    if (sourceType == 0) {
                        //联系客服
                        if (mContactCustomerServiceView == null) {
                            mContactCustomerServiceView = new ContactCustomerServiceView(_mActivity);
                        }
                        mContactCustomerServiceView.skipToCustomerService("100000001", "\u6d88\u606f\u4e2d\u5fc3_\u5ba2\u670d");

                        //重置消息中心交互消息人数数量
                        resetActivtyInterActMsgNumByClick(pushMessage.getMessageNum());
                        //重置推送数据的消息数量
                        mAdapter.getDataList().get(position).messageNum = 0;
                        mAdapter.notifyDataSetChanged();
                        UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_ms_interaction_service");
                    } else if (1 == sourceType) {
                        //andriod跳转
                        H5AndNativeSkipManager.getInstance().skipByInfo(pushMessage);
                    }
                }
            }
        });
    }

    @Override
    public void setUnreadData(PushMessage maxTimePushMessage, Integer countTotal, List<PushMessage> pushMessages) {

        if (itemDecoration != null) {
            itemDecoration.setDividerVisiable(maxTimePushMessage != null, countTotal);
        }

        int countTotal2 = DataConvertUtils.integerToInt(countTotal);
        resetActivtyInterActMsgNumByPullRefresh(maxTimePushMessage != null ? countTotal2 + DataConvertUtils.integerToInt(maxTimePushMessage.getMessageNum()) : countTotal2);
        if (!ListUtils.isEmpty(pushMessages)) {
            Long readMessageId = pushMessages.get(0).getMessageId();
            if (readMessageId != null) {
                mPresenter.updatePushMessageReadStatus(readMessageId);
            }
        }
    }

    /**
     * 通过上拉刷新获取消息中心交互消息现实数量
     *
     * @param num
     */
    private void resetActivtyInterActMsgNumByPullRefresh(Integer num) {
        if (_mActivity instanceof MsgCenterActivity) {
            ((MsgCenterActivity) _mActivity).resetActivtyInterActMsgNumByPullRefresh(num);
        }
    }


}
