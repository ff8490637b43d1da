/*
 * Binds each CombineHist in dataList to a history row showing the portfolio name looked up by its
 * code and the total income. The constructor stores the context in the base adapter's mContext and
 * keeps one inflater, which getViewHolder reuses for every item_history_hold row.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.combine.prod.CombineHist;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

/**
 * Rows of the history holdings list: the portfolio name and its total income, coloured by sign.
 */
public class PortfolioHistoryHoldListAdapter extends THRecyclerViewAdapter<CombineHist, PortfolioHistoryHoldListAdapter.HistoryViewHolder> {

    private LayoutInflater mInflater;

    public PortfolioHistoryHoldListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public HistoryViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(mInflater.inflate(R.layout.item_history_hold, parent, false));
    }

    @Override
    public void bind(HistoryViewHolder holder, int position) {
        CombineHist hist = dataList.get(position);
        // An empty code skips the PortFolioInfoManager lookup and leaves name null.
        String name = StringUtils.isEmpty(hist.combineCode) ? null
                : PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(hist.combineCode);
        // When no name is found, the row shows combineCode as it stands, which may itself be
        // empty.
        holder.productName.setText(StringUtils.isEmpty(name) ? hist.combineCode : name);
        // Empty income shows text_nodata; otherwise getColorStringByNumValueNoSymbol colours the
        // value by its sign.
        if (StringUtils.isEmpty(hist.totalIncome)) {
            holder.totalIncome.setText(R.string.text_nodata);
        } else {
            holder.totalIncome.setText(TextStyleConvertUtils.getColorStringByNumValueNoSymbol(hist.totalIncome));
        }
    }

    static class HistoryViewHolder extends THRecyclerViewHolder {
        MiratiaTextView productName;
        MiratiaTextView totalIncome;

        HistoryViewHolder(View itemView) {
            super(itemView);
            productName = (MiratiaTextView) itemView.findViewById(R.id.product_name);
            totalIncome = (MiratiaTextView) itemView.findViewById(R.id.total_income_tv);
        }
    }
}
