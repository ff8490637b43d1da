/*
 * Lists investment plan records in a RecyclerView, one card per InvestPlanResult. getViewHolder
 * inflates the item layout, and RecordViewHolder wires its views, colors and strings through
 * ButterKnife. bind reads the record at the given position from the inherited dataList and hands
 * it to bindData, which fills every field from the record. The record is also stored as the item
 * view's tag.
 */
package com.miratia.client.property.grandwallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class SmartSubscribeFundListAdapter extends THRecyclerViewAdapter<InvestPlanResult, SmartSubscribeFundListAdapter.RecordViewHolder> {

    private LayoutInflater mInflater;

    public SmartSubscribeFundListAdapter(Context context) {
        // mContext is inherited from THRecyclerViewAdapter. The inflater is built from it once and
        // reused for every holder.
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SmartSubscribeFundListAdapter.RecordViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets the parent's layout params, but not attached; the
        // RecyclerView attaches it.
        View view = mInflater.inflate(R.layout.item_smart_subscribe_item, parent, false);
        return new SmartSubscribeFundListAdapter.RecordViewHolder(view);
    }

    @Override
    public void bind(SmartSubscribeFundListAdapter.RecordViewHolder holder, int pos) {
        InvestPlanResult record = dataList.get(pos);
        // A null record leaves the holder's views and tag as they were.
        if (record != null) {
            holder.bindData(record);
            holder.itemView.setTag(record);
        }
    }

    static class RecordViewHolder extends THRecyclerViewHolder {
        @BindColor(R.color.red)
        int redColor;
        @BindColor(R.color.deficit_property)
        int negativeColor;
        @BindColor(R.color.black_text_10)
        int blackColor;
        @BindString(R.string.text_nodata)
        String noData;
        @BindString(R.string.pay_channel)
        String payChannelString;
        @BindString(R.string.subscribe_fund)
        String subscribeFundString;
        @BindString(R.string.subscribe_fund_name)
        String subscribeFundNameString;
        @BindString(R.string.unit_yuan)
        String unitYuanString;
        @BindString(R.string.subscribe_fund_date)
        String subscribeFundDateString;

        @BindView(R.id.labelImageView)
        MiratiaTextView labelImageView;
        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;
        @BindView(R.id.amountTextView)
        MiratiaTextView amountTextView;
        @BindView(R.id.channelTextView)
        MiratiaTextView channelTextView;
        @BindView(R.id.applyTitleTextView)
        MiratiaTextView applyTitleTextView;
        @BindView(R.id.applyInfoTextView)
        MiratiaTextView applyInfoTextView;
        @BindView(R.id.applyDateTextView)
        MiratiaTextView applyDateTextView;
        @BindView(R.id.targetTextView)
        MiratiaTextView targetTextView;
        @BindView(R.id.targetDateTextView)
        MiratiaTextView targetDateTextView;

        RecordViewHolder(View view) {
            super(view);
            // Fills the annotated fields through
            // SmartSubscribeFundListAdapter$RecordViewHolder_ViewBinding, which throws if any view
            // id is absent from the layout.
            ButterKnife.bind(this, view);
        }

        public void bindData(InvestPlanResult result) {

            // The fund type label is shown only when the type is non-empty; otherwise it is
            // removed from the layout.
            if (!StringUtils.isEmpty(result.getFundType())) {
                labelImageView.setText(result.getFundType());
                labelImageView.setVisibility(View.VISIBLE);
            } else {
                labelImageView.setVisibility(View.GONE);
            }
            titleTextView.setText(appendFundName(result));
            // When the amount is empty, this view is cleared.
            if (!StringUtils.isEmpty(result.getInvestAmount())) {
                // unitYuanString is a format string that takes the amount after
                // MathUtils.getDecimalString has formatted it.
                amountTextView.setText(String.format(unitYuanString, MathUtils.getDecimalString(result.getInvestAmount())));
            } else {
                amountTextView.setText("");
            }
            channelTextView.setText(appendBankCard(result));
            // The operation timestamp is read as yyyyMMddHHmmss and shown as yyyy-MM-dd HH:mm:ss.
            applyDateTextView.setText(TimeUtils.changeTimeFormat(result.getOperDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            // The description is read as a field rather than through a getter. When present, it is
            // colored by applyColorSpans with the red color.
            if (!StringUtils.isEmpty(result.investDescription)) {
                applyInfoTextView.setVisibility(View.VISIBLE);
                applyInfoTextView.setText(TextStyleConvertUtils.applyColorSpans(result.investDescription, true, redColor));
            } else {
                applyInfoTextView.setVisibility(View.GONE);
            }
            targetTextView.setText(String.format(subscribeFundString, result.getFundName()));
            // The next investment date is read as yyyyMMdd and shown as yyyy-MM-dd inside
            // subscribeFundDateString.
            targetDateTextView.setText(String.format(subscribeFundDateString , TimeUtils.changeTimeFormat(result.getNextInvestDate(), "yyyyMMdd", "yyyy-MM-dd")));

        }

        private CharSequence appendBankCard(InvestPlanResult result) {

            // The card name combines the bank name and the serial number. After it is placed into
            // payChannelString, only that part of the text is colored black.
            String cardName = BankCardInfoManager.getInstance().appendBankName(result.getBankName(), result.getBankSerialNo());
            String tempString = String.format(payChannelString, cardName);
            return TextStyleConvertUtils.buildPartColorSpanText(tempString, cardName, blackColor);
        }

        private String appendFundName(InvestPlanResult result) {

            String fundCode = result.getFundCode();
            String fundName = result.getFundName();
            // The format string receives the name first and the code second, so its placeholders
            // must follow that order.
            return String.format(subscribeFundNameString, fundName, fundCode);
        }

    }
}
