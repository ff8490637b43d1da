/*
 * Binds recommended fund entries into list rows: each holder is inflated from item_fund_info, and
 * each position fills the fund name, its description and a signed, colour-coded yield percentage.
 * A null entry hides its row instead of removing it.
 */
package com.miratia.client.trade.traderesult.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R;

import java.text.DecimalFormat;

public class FundModuleAdapter extends THRecyclerViewAdapter<FundInfo,FundModuleViewHolder> {
    @Override
    public FundModuleViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new FundModuleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_info,parent,false));
    }

    @Override
    public void bind(FundModuleViewHolder holder, int position) {
        FundInfo fundInfo = dataList.get(position);
        // Rows are recycled, so a null entry is hidden with GONE and a real one must be made
        // VISIBLE again.
        if (fundInfo == null){
            holder.itemView.setVisibility(View.GONE);
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(fundInfo.getFundName())){
                holder.fundName.setText(fundInfo.getFundName());
            }
            if (!StringUtils.isEmpty(fundInfo.getFundDesc())){
                holder.rateType.setText(fundInfo.getFundDesc());
            }

            // fundInc is read as a fraction and scaled to percent, so "0.0123" becomes 1.23.
            Double rate = DataConvertUtils.stringToDouble(fundInfo.getFundInc()) * 100;
            String rateString = "";
            String unitString = "";
            // Two fixed decimals with thousands grouping; negative values already carry the minus
            // sign from the formatter, so only positive ones get a "+".
            String yieldRateString = new DecimalFormat("#,##0.00").format(rate);
            // Only an exact zero takes the neutral branch: 0.00001 scales to 0.001, formats as
            // "0.00", and shows "+0.00%" in the rise colour.
            if (rate > 0) {
                unitString = "+";
                rateString = unitString + yieldRateString + "%";
                holder.fundYieldRate.setTextColor(ContextCompat.getColor(mContext,R.color.text_rise));
            } else if (rate == 0) {
                rateString = yieldRateString + "%";
                holder.fundYieldRate.setTextColor(ContextCompat.getColor(mContext,R.color.text_secondary_light));
            } else {
                rateString = yieldRateString + "%";
                holder.fundYieldRate.setTextColor(ContextCompat.getColor(mContext,R.color.text_fall));
            }
            CharSequence cs = DataConvertUtils.generatePercentFormatString(rateString, 0.7f);
            holder.fundYieldRate.setText(cs);

        }
    }
}
