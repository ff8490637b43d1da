/*
 * Shows a list of bonus coupon steps (InvestCardUseStep) in item_directedbonus rows. Each holder
 * binds its views with Butter Knife at construction. bindData then picks a gray or red coupon
 * image and sum color from the step's state, sets the status, sum and time texts, and decides
 * which bottom divider halves show based on the row's place in the inherited dataList.
 */
package com.miratia.client.directedinvest.normalfundInvest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.salary.InvestCardUseStep;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ListUtils;

/**
 * 定投加息卡券列表Adapter
 */
public class DirectedInvestBonusAdapter extends THRecyclerViewAdapter<InvestCardUseStep, DirectedInvestBonusAdapter.DirectedInvestBonusAdapterViewHolder> {


    @Override
    public DirectedInvestBonusAdapterViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the row and
        // apply the root's layout params.
        DirectedInvestBonusAdapterViewHolder viewHolder = new DirectedInvestBonusAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directedbonus, parent, false));
        return viewHolder;
    }

    @Override
    public void bind(DirectedInvestBonusAdapterViewHolder holder, int position) {
        // The position indexes dataList directly, so it must be within the list's bounds.
        holder.bindData(dataList.get(position), position);
    }


    /**
     * An inner, non-static class, so setBottomDividerLine can read the adapter's dataList.
     */
    class DirectedInvestBonusAdapterViewHolder extends THRecyclerViewHolder {

        @BindView(com.miratia.client.R.id.load_more_loading_view)
        RelativeLayout layoutBonus;
        @BindView(com.miratia.client.R.id.action_context_bar)
        ImageView imgBg;
        @BindView(R.id.tvSum)
        MiratiaTextView tvSum;
        @BindView(R.id.tvStatus)
        MiratiaTextView tvStatus;
        @BindView(R.id.tvTime)
        MiratiaTextView tvTime;
        @BindColor(R.color.text_gray)
        int colorTextGray;
        @BindColor(R.color.bonus_sum_gold)
        int colorBonusSumGold;
        @BindView(com.miratia.client.R.id.bottom)
        View dividerBottomLeft;
        @BindView(com.miratia.client.R.id.top)
        View dividerBottomRight;
        private Context context;

        public DirectedInvestBonusAdapterViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Fills the annotated view and color fields. It must run before bindData touches any
            // of them.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(InvestCardUseStep data, int position) {
            // A null item leaves the views as they were, so a recycled holder keeps the previous
            // row's content.
            if (data != null) {

                Integer state = data.getState();
                // States 1 and 2 get the gray coupon and gray sum, and any other non-null state
                // gets red and gold. A null state changes neither, so recycled visuals stay.
                if (state != null && (1 == state || 2 == state)) {
                    imgBg.setImageResource(R.drawable.icon_dingt_coupon_gray);
                    tvSum.setTextColor(colorTextGray);
                } else if (state != null) {
                    imgBg.setImageResource(R.drawable.icon_dingt_coupon_red);
                    tvSum.setTextColor(colorBonusSumGold);
                }
                // State 1 shows bonus_hasgive and state 2 shows bonus_giving. Every other state,
                // null included, clears the status.
                if (state != null && 1 == state) {
                    tvStatus.setText(R.string.bonus_hasgive);
                } else if (state != null && 2 == state) {
                    tvStatus.setText(R.string.bonus_giving);
                } else {
                    tvStatus.setText("");
                }
                tvSum.setText(data.getSum());
                tvTime.setText(data.getTimeTxt());

                setBottomDividerLine(position);


            }
        }

        /**
         * Example with 3 items: row 0 hides the left half, row 1 shows both, row 2 hides the right
         * half. A single item hides both. An empty or null list leaves the dividers unchanged.
         */
        private void setBottomDividerLine(int position) {
            if (!ListUtils.isEmpty(dataList)) {
                if (dataList.size() == 1) {
                    dividerBottomLeft.setVisibility(View.INVISIBLE);
                    dividerBottomRight.setVisibility(View.INVISIBLE);
                } else if (position == 0) {
                    dividerBottomLeft.setVisibility(View.INVISIBLE);
                    dividerBottomRight.setVisibility(View.VISIBLE);
                } else if (position == dataList.size() - 1) {
                    dividerBottomLeft.setVisibility(View.VISIBLE);
                    dividerBottomRight.setVisibility(View.INVISIBLE);
                } else {
                    dividerBottomLeft.setVisibility(View.VISIBLE);
                    dividerBottomRight.setVisibility(View.VISIBLE);
                }

            }


        }
    }
}
