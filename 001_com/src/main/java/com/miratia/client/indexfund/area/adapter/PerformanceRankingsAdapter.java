/*
 * Lists FundValuation records as rows showing fund name and code, an estimated net value with its
 * time and percentage change, and a historical net value with its date and change. getViewHolder
 * inflates each row through the inflater created in the constructor. bind reads the record at the
 * position from the inherited dataList and writes every cell, falling back to the default_value
 * string for missing text. getFundValuationItem gives callers bounds-checked access to the same
 * list, returning null instead of throwing.
 */
package com.miratia.client.indexfund.area.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class PerformanceRankingsAdapter extends THRecyclerViewAdapter<FundValuation, PerformanceRankingsAdapter.FundViewHolder> {
    /**
     * Static because it uses nothing from the outer adapter. Its views and default string are
     * filled by ButterKnife.bind in the constructor.
     */
    public static class FundViewHolder extends THRecyclerViewHolder{

        @BindString(R.string.default_value)
        String defaultValue;

        @BindView(R.id.fundname_textview)
        MiratiaTextView fundNameTextView;
        @BindView(R.id.fundcode_textview)
        MiratiaTextView fundCodeTextView;
        @BindView(R.id.net_worth_textview)
        MiratiaTextView netWorthTextView;
        @BindView(R.id.net_worth_percentage_textview)
        MiratiaTextView netWorthPercentageTextView;
        @BindView(R.id.net_worth_date_textview)
        MiratiaTextView netWorthDateTextView;
        @BindView(R.id.net_estimation_textview)
        MiratiaTextView netEstimationTextView;
        @BindView(R.id.net_estimation_percentage_textview)
        MiratiaTextView netEstimationPercentageTextView;
        @BindView(R.id.net_estimation_date_textview)
        MiratiaTextView netEstimationDateTextView;

        public FundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fundNameTextView.getPaint().setFakeBoldText(true);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }


    private LayoutInflater mInfalter;

    public PerformanceRankingsAdapter(Context ctx){
        mInfalter = LayoutInflater.from(ctx);
        // The context goes into the inherited mContext, and the inflater made from it is kept so
        // each getViewHolder call reuses it.
        mContext = ctx;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    @Override
    public FundViewHolder getViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        FundViewHolder viewHolder = new FundViewHolder(mInfalter.inflate(R.layout.item_performance_rankings, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void bind(FundViewHolder fundViewHolder, int i) {
        FundValuation itemInfo = dataList.get(i);
        // A null record must still overwrite every cell, since a recycled holder would otherwise
        // keep showing the previous fund's values.
        if (itemInfo == null){

            fundViewHolder.fundNameTextView.setText(fundViewHolder.defaultValue);
            fundViewHolder.fundCodeTextView.setText(fundViewHolder.defaultValue);
            fundViewHolder.netEstimationTextView.setText(fundViewHolder.defaultValue);
            fundViewHolder.netEstimationDateTextView.setText("");
            // Percent cells get generatePercentFormatDefaultString rather than default_value, with
            // the same 1.0F argument the data branch passes to its formatter.
            fundViewHolder.netEstimationPercentageTextView.setText(TextStyleConvertUtils.generatePercentFormatDefaultString(1.0F));
            fundViewHolder.netWorthTextView.setText(fundViewHolder.defaultValue);
            fundViewHolder.netWorthDateTextView.setText("");
            fundViewHolder.netWorthPercentageTextView.setText(TextStyleConvertUtils.generatePercentFormatDefaultString(1.0F));

        }else {
            String temp = itemInfo.getFundName();

            fundViewHolder.fundNameTextView.setText(
                    StringUtils.isEmpty(temp) ? 
                    		fundViewHolder.defaultValue : temp);

            temp = itemInfo.getFundCode();

            fundViewHolder.fundCodeTextView.setText(
                    StringUtils.isEmpty(temp) ? 
                    		fundViewHolder.defaultValue : temp);

            // getNetValue feeds the estimation cell, while getNetValueHistory further down feeds
            // the net-worth cell.
            temp = itemInfo.getNetValue();

            fundViewHolder.netEstimationTextView.setText(
                    StringUtils.isEmpty(temp) ? 
                    		fundViewHolder.defaultValue : temp);

            temp = itemInfo.getFundTime();

            // A present time is shown in parentheses, so 14:30 becomes (14:30). An empty time
            // clears the cell so a recycled row drops the old value.
            if (StringUtils.isEmpty(temp)) {
            	fundViewHolder.netEstimationDateTextView.setText("");
            } else {
            	fundViewHolder.netEstimationDateTextView.setText("(");
            	fundViewHolder.netEstimationDateTextView.append(temp);
            	fundViewHolder.netEstimationDateTextView.append(")");
            }

            // Formatted from getFundInc with the arguments 2, 2, true and 1.0F, the same call used
            // for the historical change so both percent cells are built alike.
            fundViewHolder.netEstimationPercentageTextView.setText(TextStyleConvertUtils.generatePercentFormatStringWithColorFromFloatValue(
                    itemInfo.getFundInc(), 2, 2, true, 1.0F));

            temp = itemInfo.getNetValueHistory();
            fundViewHolder.netWorthTextView.setText(
                    StringUtils.isEmpty(temp) ? 
                            		fundViewHolder.defaultValue : temp);

            // The historical date follows the same rule as the estimation time: wrapped in
            // parentheses when present, cleared when empty.
            temp = itemInfo.getFundDate();
            if (StringUtils.isEmpty(temp)) {
            	fundViewHolder.netWorthDateTextView.setText("");
            } else {
            	fundViewHolder.netWorthDateTextView.setText("(");
            	fundViewHolder.netWorthDateTextView.append(
            			StringUtils.isEmpty(temp) ? "" : temp);
            	fundViewHolder.netWorthDateTextView.append(")");
            }

            fundViewHolder.netWorthPercentageTextView.setText(TextStyleConvertUtils.generatePercentFormatStringWithColorFromFloatValue(
                    itemInfo.getFundIncHistory(), 2, 2, true, 1.0F));
        }
    }

    public FundValuation getFundValuationItem(int position) {
        FundValuation item = null;
        // A null list, a negative position or a position at or past the size all yield null. With
        // 3 items, position 3 returns null while 2 returns the last record.
        if (dataList != null && (position > -1 && position < dataList.size())) {
            item = dataList.get(position);
        }
        return item;
    }
}
