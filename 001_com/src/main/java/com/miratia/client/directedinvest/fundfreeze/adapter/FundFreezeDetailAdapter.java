/*
 * Turns one FreezeRecordDetail into eleven label/value rows for a RecyclerView.
 * setFreezeRecordDetail builds the rows in a fixed display order, substitutes the default string
 * for each empty value, and hands the list to the base adapter through setDataList. getViewHolder
 * inflates a row view and ButterKnife binds its two text views, and bind copies the matching
 * DetailItem's label and value into them.
 */
package com.miratia.client.directedinvest.fundfreeze.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecordDetail;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结列表展开详情内容适配器
 */
public class FundFreezeDetailAdapter extends THRecyclerViewAdapter<FundFreezeDetailAdapter.DetailItem, FundFreezeDetailAdapter.FreezeDetailItemView> {
    private LayoutInflater mInflater;
    /**
     * Loaded once from resources and shown in place of any empty value.
     */
    private String defaulValue; // 默认值

    public FundFreezeDetailAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // mContext is a base-class field, so it must be set here before getString below.
        mContext = context;

        defaulValue = mContext.getString(R.string.value_default);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public FreezeDetailItemView getViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params come from the
        // RecyclerView.
        View view = mInflater.inflate(R.layout.item_freeze_detail, viewGroup, false);
        FreezeDetailItemView itemView = new FreezeDetailItemView(view);
        return itemView;
    }


    @Override
    public void bind(FreezeDetailItemView freezeDetailItemView, int position) {
        // dataList is the list last given to setDataList.
        DetailItem item = dataList.get(position);
        freezeDetailItemView.labelTextView.setText(item.label);
        freezeDetailItemView.contentTextView.setText(item.value);
    }

    /**
     * 数据处理
     *
     * @param freezeRecordDetail
     */
    public void setFreezeRecordDetail(FreezeRecordDetail freezeRecordDetail) {
        // A null record leaves the current rows unchanged.
        if (freezeRecordDetail != null) {
            // The capacity matches the eleven rows added below.
            List<DetailItem> datas = new ArrayList<>(11);

            // 交易状态
            String value = freezeRecordDetail.getStatusTxt();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            DetailItem detailItem = new DetailItem(mContext.getString(R.string.trade_status), value);
            datas.add(detailItem);

            // 冻结状态
            value = freezeRecordDetail.getFreezeStatusTxt();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.freeze_status), value);
            datas.add(detailItem);

            // 交易时间
            value = freezeRecordDetail.getTransactionTime();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.trade_timer), value);
            datas.add(detailItem);

            // 冻结金额
            value = freezeRecordDetail.getFreezeAmtTxt();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.freeze_amount), value);
            datas.add(detailItem);

            // 交易账户
            if (StringUtils.isEmpty(freezeRecordDetail.getTransactionAccountTxt())) {
                value = defaulValue;
            } else {
                value = BankCardInfoManager.getInstance().appendBankName(freezeRecordDetail.getTransactionAccountTxt(), freezeRecordDetail.getDepositAcct()).toString();
            }
            detailItem = new DetailItem(mContext.getString(R.string.trade_password), value);
            datas.add(detailItem);

            // 冻结开始时间
            value = freezeRecordDetail.getFreezeStartTime();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.freeze_begin_timer), value);
            datas.add(detailItem);

            // 冻结结束时间
            value = freezeRecordDetail.getFreezeEndTime();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.freeze_end_timer), value);
            datas.add(detailItem);

            // 关联活动名称
            value = freezeRecordDetail.getActivityName();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.connection_activity_name), value);
            datas.add(detailItem);

            // 关联活动任务
            value = freezeRecordDetail.getActivityTask();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.connection_activity_task), value);
            datas.add(detailItem);

            // 活动奖励
            value = freezeRecordDetail.getRewardTxt();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.activity_reward), value);
            datas.add(detailItem);

            // 订单号
            value = freezeRecordDetail.getSheetSerialNo();
            if (StringUtils.isEmpty(value)) {
                value = defaulValue;
            }
            detailItem = new DetailItem(mContext.getString(R.string.order_number), value);
            datas.add(detailItem);

            // Replaces the adapter's whole row list at once.
            setDataList(datas);
        }
    }


    public static class FreezeDetailItemView extends THRecyclerViewHolder {
        @BindView(com.miratia.client.directedinvest.app.R.id.labelTextView)
        MiratiaTextView labelTextView;
        @BindView(com.miratia.client.directedinvest.app.R.id.contentTextView)
        MiratiaTextView contentTextView;

        public FreezeDetailItemView(View itemView) {
            super(itemView);
            // Must run before bind() reads the text views, which are null until then.
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    /**
     * An immutable label/value pair for one row; the outer adapter reads the private fields
     * directly.
     */
    public static class DetailItem {
        private String label = ""; // 标签
        private String value = ""; // 值

        public DetailItem(String label, String value) {
            this.label = label;
            this.value = value;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
