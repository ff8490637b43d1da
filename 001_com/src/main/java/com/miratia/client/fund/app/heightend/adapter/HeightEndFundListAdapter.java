/*
 * Shows one row per FundInfo in a recycler list of funds. getViewHolder inflates
 * item_height_end_fund, and ButterKnife binds its views into a ViewHolder. bind then copies name,
 * code, minimum purchase, two operation-tag texts, the limit text and a status icon into that row.
 * Every setter writes its view on both the filled and the empty path, so a recycled row never
 * shows data left over from an earlier item.
 */
package com.miratia.client.fund.app.heightend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.PEOperationTag;
import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class HeightEndFundListAdapter extends THRecyclerViewAdapter<FundInfo, HeightEndFundListAdapter.ViewHolder> {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_height_end_fund, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        // A null entry is skipped, so none of that row's views are written.
        FundInfo fundInfo = dataList.get(position);
        if (fundInfo != null) {
            holder.mFundNameTv.setText(StringUtils.isEmpty(fundInfo.getFundName()) ? "" : fundInfo.getFundName());
            holder.mFundCodeTv.setText(StringUtils.isEmpty(fundInfo.getFundCode()) ? "" : fundInfo.getFundCode());
            holder.setApplyLimit(fundInfo.getFundApplyMinAmt());
            // The rate and its label come from fixed slots in the same tag list: index 2 holds the
            // rate and index 1 holds the label.
            holder.setRate(fundInfo.getPeOperationTags());
            holder.setRateLabel(fundInfo.getPeOperationTags());
            holder.mLimitTv.setText(StringUtils.isEmpty(fundInfo.getCacheLimit()) ? "" : fundInfo.getCacheLimit());
            holder.setLabel(fundInfo.getPeFundTag());
        }
    }

    /**
     * The class is non-static so setApplyLimit can reach the adapter's mContext through
     * HeightEndFundListAdapter.this.
     */
    public class ViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.fund_name_tv)
        MiratiaTextView mFundNameTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView mFundCodeTv;
        @BindView(R.id.apply_min_tv)
        MiratiaTextView mApplyMinTv;
        @BindView(R.id.tags1_tv)
        MiratiaTextView mRateTv;
        @BindView(R.id.tags2_tv)
        MiratiaTextView mRateLabelTv;
        @BindView(R.id.limit_tv)
        MiratiaTextView mLimitTv;
        @BindView(R.id.label_iv)
        MiratiaImageView mLabelIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Draws the fund name with a faux-bold paint flag instead of a bold typeface.
            mFundNameTv.getPaint().setFakeBoldText(true);
        }

        public void setRate(List<PEOperationTag> peOperationTags) {
            // The list needs at least three tags before index 2 is read. A null, empty or shorter
            // list blanks the view, so it cannot throw an index error.
            if (!ListUtils.isEmpty(peOperationTags) && peOperationTags.size() >= 3) {
                PEOperationTag peOperationTag = peOperationTags.get(2);
                String rate = peOperationTag.tagName;
                if (StringUtils.isEmpty(rate)) {
                    mRateTv.setText("");
                } else {
                    mRateTv.setText(rate);
                }

            } else {
                mRateTv.setText("");
            }
        }

        public void setRateLabel(List<PEOperationTag> peOperationTags) {
            // The list needs at least two tags before index 1 is read. Otherwise the label is
            // blanked.
            if (!ListUtils.isEmpty(peOperationTags) && peOperationTags.size() >= 2) {
                PEOperationTag peOperationTag = peOperationTags.get(1);
                String rateLabel = peOperationTag.tagName;
                mRateLabelTv.setText(StringUtils.isEmpty(rateLabel) ? "" : rateLabel);
            } else {
                mRateLabelTv.setText("");
            }
        }

        public void setApplyLimit(String fundApplyMinAmt) {
            // With no minimum amount the whole view is hidden, not just emptied. The else branch
            // makes it visible again, because a recycled row may have been hidden before.
            if (StringUtils.isEmpty(fundApplyMinAmt)) {
                mApplyMinTv.setVisibility(View.GONE);
            } else {
                mApplyMinTv.setVisibility(View.VISIBLE);
                // The amount string goes through MathUtils.getInTenThousandUnitsString and is then
                // placed into the height_end_fund_list_apply_limit format string.
                mApplyMinTv.setText(HeightEndFundListAdapter.this.mContext.getString(R.string.height_end_fund_list_apply_limit, MathUtils.getInTenThousandUnitsString(fundApplyMinAmt)));
            }
        }

        public void setLabel(String fundTag) {
            // Visibility is reset first because the default branch below may have hidden this
            // recycled icon for an earlier item.
            mLabelIv.setVisibility(View.VISIBLE);
            int type;
            // Maps the tag string to an internal type. Note the swap: "0" becomes 1 and "1"
            // becomes 0. A null tag is matched as an empty string so the switch cannot throw, and
            // it falls to -1.
            switch (fundTag == null ? "" : fundTag) {
                case "0":
                    type = 1;
                    break;
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 2;
                    break;
                default:
                    type = -1;
                    break;
            }
            // Type 0 shows ic_issuing, 1 shows ic_trading and 2 shows ic_issued, so tag "0" ends
            // up as ic_trading. Any other tag hides the icon.
            switch (type) {
                case 0:
                    mLabelIv.setImageResource(R.drawable.ic_issuing);
                    break;
                case 1:
                    mLabelIv.setImageResource(R.drawable.ic_trading);
                    break;
                case 2:
                    mLabelIv.setImageResource(R.drawable.ic_issued);
                    break;
                default:
                    mLabelIv.setVisibility(View.GONE);
                    break;
            }
        }

    }
}
