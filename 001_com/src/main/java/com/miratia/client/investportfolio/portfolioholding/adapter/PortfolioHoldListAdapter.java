/*
 * Binds each holding in the inherited dataList to one inflated row, filling its name, amount,
 * income and optional status fields. getViewHolder inflates the row and HoldViewHolder finds its
 * six text views once, then bind fills them for each position. The portfolio name comes from the
 * shared PortFolioInfoManager lookup, with the raw combineCode as fallback. Empty values show the
 * text_nodata placeholder, and the pending-amount and trade-note views are hidden when empty.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.combine.prod.CombineAssetInfo;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

/**
 * Rows of the portfolio holdings list, one per CombineAssetInfo. Each row view carries its
 * CombineAssetInfo as tag, which the list screen reads on a click.
 */
public class PortfolioHoldListAdapter extends THRecyclerViewAdapter<CombineAssetInfo, PortfolioHoldListAdapter.HoldViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;

    public PortfolioHoldListAdapter(Context context) {
        // mContext is not declared here, so this sets the field inherited from
        // THRecyclerViewAdapter.
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public HoldViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // the RecyclerView adds it itself.
        return new HoldViewHolder(mInflater.inflate(R.layout.view_item_hold_list, parent, false));
    }

    @Override
    public void bind(HoldViewHolder holder, int position) {
        CombineAssetInfo info = dataList.get(position);
        // Set on every bind, so a recycled row view never keeps the tag of the item it showed
        // before.
        holder.itemView.setTag(info);

        // The name lookup runs only when there is a code; with an empty combineCode, name stays
        // null and the row shows the empty code.
        String name = StringUtils.isEmpty(info.combineCode) ? null
                : PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(info.combineCode);
        // Falls back to the raw combineCode when the manager has no name for it.
        holder.nameTextView.setText(StringUtils.isEmpty(name) ? info.combineCode : name);
        // setValue shows the text_nodata placeholder when totalAsset is empty, otherwise the text
        // as received.
        setValue(holder.holdingAmountTextView, info.totalAsset);

        if (StringUtils.isEmpty(info.latestIncome)) {
            holder.profitNewTextView.setText(R.string.text_nodata);
        } else {
            // The income text is passed through TextStyleConvertUtils rather than shown as is.
            holder.profitNewTextView.setText(TextStyleConvertUtils.getColorStringByNumValueNoSymbol(info.latestIncome));
        }
        if (StringUtils.isEmpty(info.totalIncome)) {
            holder.profitTotalTextView.setText(R.string.text_nodata);
        } else {
            holder.profitTotalTextView.setText(TextStyleConvertUtils.getColorStringByNumValueNoSymbol(info.totalIncome));
        }

        // Amount still being confirmed and the trade note are shown only when present.
        if (StringUtils.isEmpty(info.processAmount)) {
            // Both branches set visibility because holders are recycled; a view hidden for one row
            // must be shown again for the next.
            holder.pendingAssetsTextView.setVisibility(View.GONE);
        } else {
            holder.pendingAssetsTextView.setVisibility(View.VISIBLE);
            holder.pendingAssetsTextView.setText(info.processAmount);
        }
        if (StringUtils.isEmpty(info.tradeTxt)) {
            holder.statusTextView.setVisibility(View.GONE);
        } else {
            holder.statusTextView.setVisibility(View.VISIBLE);
            holder.statusTextView.setText(info.tradeTxt);
        }
    }

    /**
     * Shared fallback for plain text fields: an empty value becomes the text_nodata resource, any
     * other value is shown unchanged.
     */
    private void setValue(MiratiaTextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            textView.setText(R.string.text_nodata);
        } else {
            textView.setText(value);
        }
    }

    static class HoldViewHolder extends THRecyclerViewHolder {
        MiratiaTextView nameTextView;
        MiratiaTextView holdingAmountTextView;
        MiratiaTextView profitNewTextView;
        MiratiaTextView profitTotalTextView;
        MiratiaTextView pendingAssetsTextView;
        MiratiaTextView statusTextView;

        /**
         * The six lookups run once when the holder is created, so bind never searches the view
         * tree.
         */
        HoldViewHolder(View itemView) {
            super(itemView);
            nameTextView = (MiratiaTextView) itemView.findViewById(R.id.nameTextView);
            holdingAmountTextView = (MiratiaTextView) itemView.findViewById(R.id.holdingAmountTextView);
            profitNewTextView = (MiratiaTextView) itemView.findViewById(R.id.profitNewTextView);
            profitTotalTextView = (MiratiaTextView) itemView.findViewById(R.id.profitTotalTextView);
            pendingAssetsTextView = (MiratiaTextView) itemView.findViewById(R.id.pendingAssetsTextView);
            statusTextView = (MiratiaTextView) itemView.findViewById(R.id.statusTextView);
        }
    }
}
