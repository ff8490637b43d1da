/*
 * Shows a list of fund holdings, one AssetsInfo per row, and opens a holding-detail screen when a
 * row is tapped. getViewHolder inflates item_monetary_hold_list, and the holder's constructor
 * wires up its text views. bind fills those views from the dataList entry at the given position.
 * onItemClick reads the same entry to build the detail intent. dataList and mContext come from the
 * THRecyclerViewAdapter base.
 */
package com.miratia.client.property.monetary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.PropertyHoldDetailActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class MonetaryHoldListAdapter extends THRecyclerViewAdapter<AssetsInfo, MonetaryHoldListAdapter.MonetaryHoldListViewHolder> {
    @Override
    public MonetaryHoldListViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        return new MonetaryHoldListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_monetary_hold_list, parent, false));
    }

    @Override
    public void bind(MonetaryHoldListViewHolder holder, int position) {
        AssetsInfo bean = dataList.get(position);
        if (bean != null) {
            // Each field falls back to an empty string when StringUtils.isEmpty reports it empty,
            // so a missing value clears the text rather than keeping what a recycled row showed.
            holder.mFundNameTv.setText(StringUtils.isEmpty(bean.getFundName()) ? "" : bean.getFundName());
            holder.mTotalTv.setText(StringUtils.isEmpty(bean.getTotalAssets()) ? "" : bean.getTotalAssets());
            holder.mNewestTv.setText(StringUtils.isEmpty(bean.getDayReturn()) ? "" : TextStyleConvertUtils.getColorStringByNumValue(bean.getDayReturn(),1.0F));
            // The percent sign is appended before the call, so a ratio of 3.25 reaches
            // getColorStringByNumValue as "3.25" followed by the percent_sign resource, as one
            // string.
            holder.mRateTv.setText(StringUtils.isEmpty(bean.getIncomeRatio()) ? "" : TextStyleConvertUtils.getColorStringByNumValue(bean.getIncomeRatio()+holder.mPercentSign,1.0F));
            // The channel label is shown only for funds that TradeInfoManager.isThWallet accepts;
            // otherwise it is removed from layout.
            holder.mChannelTv.setVisibility(TradeInfoManager.isThWallet(bean.getFundCode())? View.VISIBLE:View.GONE );

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        AssetsInfo bean = dataList.get(position);
        // A row without a fund code gets only the base class handling, since both the event report
        // and the detail intent need the code.
        if (bean != null && !StringUtils.isEmpty(bean.getFundCode())) {
            UserEventAnalysis.onCommenEvent(mContext,"click","clk_wallet_hold_list","fundcode",bean.getFundCode());
            MicroApplicationContext mApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            // The last intent argument is true only when the fund code equals the literal
            // "001386".
            mApplicationContext.startActivity(mApplicationContext.getTopApplication(), PropertyHoldDetailActivity
                    .newIntent(bean.getFundCode(),bean.getProductCode(),bean.getSellSource(), "3","001386".equals(bean.getFundCode())));
        }
    }

    public class MonetaryHoldListViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.fund_name_tv)
        MiratiaTextView mFundNameTv;
        @BindView(R.id.channel_tv)
        MiratiaTextView mChannelTv;
        @BindView(R.id.total_tv)
        MiratiaTextView mTotalTv;
        @BindView(R.id.newest_tv)
        MiratiaTextView mNewestTv;
        @BindView(R.id.rate_tv)
        MiratiaTextView mRateTv;
        @BindString(R.string.percent_sign)
        String mPercentSign;

        public MonetaryHoldListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must follow ButterKnife.bind, which is what assigns mFundNameTv.
            mFundNameTv.getPaint().setFakeBoldText(true);
        }
    }

}
