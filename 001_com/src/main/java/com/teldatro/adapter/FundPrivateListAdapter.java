/*
 * Shows a list of private funds as recycler rows: the adapter inflates one row layout per holder,
 * and bind copies each FundInfo from the shared dataList into that holder's four text views. The
 * holder's own setters decide what the tag line and the minimum-purchase line say and whether they
 * show, the latter reading the adapter's mContext for its formatted string.
 */
package com.teldatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.PEOperationTag;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 * Rows of the private fund list: name, code, operation tags and the minimum purchase.
 */
public class FundPrivateListAdapter extends THRecyclerViewAdapter<FundInfo, FundPrivateListAdapter.ViewHolder> {

    /**
     * The context goes into the adapter's inherited mContext; the inner ViewHolder is non-static,
     * so it reads this same field when it formats the minimum amount.
     */
    public FundPrivateListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters are resolved against the list, while
        // false leaves attaching the row to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_private, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        FundInfo fundInfo = dataList.get(position);
        // A null entry is skipped without touching the holder's views.
        if (fundInfo == null) {
            return;
        }
        // Null or empty names and codes become "" so a recycled row does not keep the previous
        // fund's text.
        holder.fundNameTv.setText(StringUtils.isEmpty(fundInfo.getFundName()) ? "" : fundInfo.getFundName());
        holder.fundCodeTv.setText(StringUtils.isEmpty(fundInfo.getFundCode()) ? "" : fundInfo.getFundCode());
        holder.setTags(fundInfo.getPeOperationTags());
        holder.setApplyMin(fundInfo.getFundApplyMinAmt());
    }

    public class ViewHolder extends THRecyclerViewHolder {
        MiratiaTextView fundNameTv;
        MiratiaTextView fundCodeTv;
        MiratiaTextView fundTagsTv;
        MiratiaTextView applyMinTv;

        public ViewHolder(View itemView) {
            super(itemView);
            fundNameTv = (MiratiaTextView) itemView.findViewById(R.id.fund_name_tv);
            fundCodeTv = (MiratiaTextView) itemView.findViewById(R.id.fund_code_tv);
            fundTagsTv = (MiratiaTextView) itemView.findViewById(R.id.fund_tags_tv);
            applyMinTv = (MiratiaTextView) itemView.findViewById(R.id.apply_min_tv);
            fundNameTv.getPaint().setFakeBoldText(true);
        }

        /**
         * Tags are shown in order, separated by " | "; no tags hides the line.
         */
        void setTags(List<PEOperationTag> tags) {
            StringBuilder builder = new StringBuilder();
            // Example: tags A, null, one with an empty name, then B give "A | B"; a skipped tag
            // adds no separator, because " | " is appended only once something is already written.
            if (!ListUtils.isEmpty(tags)) {
                for (PEOperationTag tag : tags) {
                    if (tag == null || StringUtils.isEmpty(tag.tagName)) {
                        continue;
                    }
                    if (builder.length() > 0) {
                        builder.append(" | ");
                    }
                    builder.append(tag.tagName);
                }
            }
            fundTagsTv.setText(builder.toString());
            fundTagsTv.setVisibility(builder.length() == 0 ? View.GONE : View.VISIBLE);
        }

        /**
         * The amount is shown in units of ten thousand; an empty amount hides the line.
         */
        void setApplyMin(String fundApplyMinAmt) {
            // Both branches set the visibility, since a recycled holder may have been hidden or
            // shown for another fund.
            if (StringUtils.isEmpty(fundApplyMinAmt)) {
                applyMinTv.setVisibility(View.GONE);
            } else {
                applyMinTv.setVisibility(View.VISIBLE);
                applyMinTv.setText(mContext.getString(R.string.fund_private_apply_min,
                        MathUtils.getInTenThousandUnitsString(fundApplyMinAmt)));
            }
        }
    }
}
