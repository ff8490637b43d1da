/*
 * Shows the details of one freeze trade as label and value rows. setFreezeInfo turns a FreezeInfo
 * into five ItemData entries, each labelled from string resources, and hands them to setDataList.
 * The fixed order is trade time, bank, freeze start, freeze end and order number. getViewHolder
 * inflates one item_freeze_trade_success row per entry, and bind writes that entry's label and
 * value into it. Empty fields show the text from R.string.value_default.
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
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FundFreezeTradeSuccessAdapter extends THRecyclerViewAdapter<FundFreezeTradeSuccessAdapter.ItemData, FundFreezeTradeSuccessAdapter.FreezeDetailItemView> {

    private LayoutInflater mInflater;
    /**
     * Fallback text for any FreezeInfo field that StringUtils.isEmpty reports empty.
     */
    private String defaultValue;
    public FundFreezeTradeSuccessAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        // mContext must be set before the getString call below. setFreezeInfo uses it again to
        // load each label.
        mContext = context;
        defaultValue = mContext.getString(R.string.value_default);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    public void setFreezeInfo(FreezeInfo freezeInfo){

        // A null freezeInfo leaves the current list as it is rather than clearing it.
        if(freezeInfo != null){
            List<ItemData> list = new ArrayList<ItemData>(6);

            String data = freezeInfo.getTransTime();
            data = StringUtils.isEmpty(data)? defaultValue: data;
            ItemData tradeTime = new ItemData(mContext.getString(R.string.trade_timer), data);
            list.add(tradeTime);

            data = freezeInfo.getBankName();
            // The fallback depends on the bank name only. When the name is not empty,
            // BankCardInfoManager combines it with the account from getDepositAcct, and toString
            // turns the result into the shown text.
            data = StringUtils.isEmpty(data)? defaultValue:BankCardInfoManager.getInstance().appendBankName(freezeInfo.getBankName(),freezeInfo.getDepositAcct()).toString();
            ItemData tradePassword = new ItemData(mContext.getString(R.string.trade_password), data);
            list.add(tradePassword);

            data = freezeInfo.getFreezeStartTime();
            data = StringUtils.isEmpty(data)? defaultValue:data;
            ItemData beginTimer = new ItemData(mContext.getString(R.string.freeze_begin_timer), data);
            list.add(beginTimer);

            data = freezeInfo.getFreezeEndTime();
            data = StringUtils.isEmpty(data)? defaultValue:data;
            ItemData endTimer = new ItemData(mContext.getString(R.string.freeze_end_timer), data);
            list.add(endTimer);

            data = freezeInfo.getSheetSerialNo();
            data = StringUtils.isEmpty(data)? defaultValue:data;
            ItemData orderNumber = new ItemData(mContext.getString(R.string.order_number), data);
            list.add(orderNumber);

            // The list is handed over only after all five entries are built, so the rows appear in
            // the order they were added above.
            setDataList(list);
        }

    }
    @Override
    public FreezeDetailItemView getViewHolder(ViewGroup parent, int viewType) {
        View view  =  mInflater.inflate(R.layout.item_freeze_trade_success, parent, false);
        FreezeDetailItemView viewHolder = new FreezeDetailItemView(view);
        return viewHolder;
    }

    @Override
    public void bind(FreezeDetailItemView holder, int position) {
        // Each entry carries its own label, so bind needs no checks by position and copies both
        // texts straight from the ItemData.
        ItemData item = dataList.get(position);
        holder.labelTextView.setText(item.label);
        holder.contentTextView.setText(item.value);
    }

    public static class FreezeDetailItemView extends THRecyclerViewHolder{

        @BindView(com.miratia.client.directedinvest.app.R.id.labelTextView)
        MiratiaTextView labelTextView;

        @BindView(com.miratia.client.directedinvest.app.R.id.contentTextView)
        MiratiaTextView contentTextView;

        public FreezeDetailItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    /**
     * A label and value pair for one detail row. Both fields start as empty strings, but the
     * constructor replaces them with whatever it is given, null included. The outer adapter reads
     * these private fields directly, which Java allows for a nested class.
     */
    public static class ItemData{
        private String label = "";
        private String value = "";

        public ItemData(String label, String value){
            this.label = label;
            this.value = value;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
