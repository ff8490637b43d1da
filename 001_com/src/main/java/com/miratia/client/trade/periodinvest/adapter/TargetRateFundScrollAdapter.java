/*
 * Supplies fund rows to a horizontally centring scroll view and tracks one selected row.
 * setDatasAndSelectedRecommendFund() takes the recommendation list, keeps it, and returns the
 * index of the first fund flagged as most probable, which becomes the selection. getItemView()
 * inflates and binds a row and appends its holder to the shared viewHolders list;
 * setSelectedIndex() later rebinds the old and new holders from that list to move the highlight. A
 * row is drawn as selected when its position equals selectedIndex, and a recommend badge is shown
 * from each fund's own flag.
 */
package com.miratia.client.trade.periodinvest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.invest.TargetRecommend;
import com.miratia.app.ifinance.share.invest.TargetRecommendList;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.periodinvest.widget.AutoCenterHorizontalScrollView;

import java.util.List;

public class TargetRateFundScrollAdapter extends AutoCenterHorizontalScrollView.HAdapter<TargetRecommend, TargetRateFundScrollAdapter.ItemViewHolder> {

    /**
     * Marks that no row is selected.
     */
    public static final int INDEX_NON = -1;

    /**
     * Used as the parent when inflating rows so their layout params resolve, and as the source of
     * the context.
     */
    private LinearLayout container;

    private List<TargetRecommend> datas;

    /**
     * Starts with no selection until data is set or a row is chosen.
     */
    private int selectedIndex = -1;

    public TargetRateFundScrollAdapter(Context context) {
        super();
        container = new LinearLayout(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void setSelectedIndex(int statedIndex) {
        // Selecting the current index again does nothing; indices at or beyond getCount() are
        // ignored.
        if (selectedIndex != statedIndex) {
            if (selectedIndex != INDEX_NON && selectedIndex < getCount()) {
                int tempIndex = selectedIndex;
                // Cleared before rebinding, because onBind() draws a row as selected when its
                // position equals selectedIndex. For example, moving from 2 to 5 rebinds holder 2
                // unselected, then holder 5 selected.
                selectedIndex = INDEX_NON;
                onBind(viewHolders.get(tempIndex), tempIndex);
            }
            if (statedIndex != INDEX_NON && statedIndex < getCount()) {
                selectedIndex = statedIndex;
                onBind(viewHolders.get(statedIndex), statedIndex);
            }
        }
    }

    @Override
    public TargetRecommend getItemData(int pos) {
        // Returns null rather than throwing for a missing list or an index outside 0 to size minus
        // 1.
        return datas == null || pos < 0 || pos >= datas.size() ? null : datas.get(pos);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    protected void onSelectStateChanged(int pos, int state) {
    }

    /**
     * Picks the first fund whose flag converts to true. With flags false, true, true the result is
     * 1; with no flagged fund, or a null list, it is -1.
     */
    public int setDatasAndSelectedRecommendFund(TargetRecommendList recommendLists) {
        if (recommendLists == null) {
            selectedIndex = -1;
            // The old list is emptied in place and its reference is kept, so getCount() becomes 0.
            if (datas != null) {
                datas.clear();
            }
        } else {
            List<TargetRecommend> dataList = recommendLists.getRecommendList();
            selectedIndex = INDEX_NON;
            if (dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    TargetRecommend fund = dataList.get(i);
                    if (fund != null) {
                        boolean isRecommend = DataConvertUtils.objectToBoolean(fund.getMaxProbabilityFlag());
                        //是否是推荐的基金
                        if (isRecommend) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }
            }
            // The given list itself is stored, so later changes to it change what the adapter
            // shows.
            datas = dataList;
        }
        return selectedIndex;
    }

    @Override
    public ItemViewHolder getItemView(int pos) {
        Context context = container.getContext();
        // The container is passed only for layout params; attachToRoot is false, so the scroll
        // view attaches the row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_target_rate_fund, container, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        onBind(viewHolder, pos);
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    /**
     * Expects datas set and pos within it, since datas.get(pos) is used without checks.
     */
    public void onBind(ItemViewHolder viewHolder, int pos) {
        TargetRecommend fund = datas.get(pos);
        boolean isRecommend = DataConvertUtils.objectToBoolean(fund.getMaxProbabilityFlag());
        // The badge follows the fund's own flag, independent of which row is selected.
        viewHolder.setRecommendState(isRecommend);
        viewHolder.setSelected(pos == selectedIndex);

        viewHolder.nameTextView.setText(fund.getFundName());
        viewHolder.percentTextView.setText(fund.getProbability());
    }

    static class ItemViewHolder extends AutoCenterHorizontalScrollView.ViewHolder {

        @BindView(R.id.arrowRightView)
        ImageView arrowRightView;

        @BindView(R.id.labelImageView)
        ImageView labelImageView;

        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;

        @BindView(R.id.labelTextView)
        MiratiaTextView labelTextView;

        @BindView(R.id.percentTextView)
        MiratiaTextView percentTextView;

        @BindColor(R.color.target_rate_blue)
        int blueColor;

        @BindColor(R.color.black_text_gray)
        int grayColor;

        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not they
         * have one.
         */
        public void setRecommendState(boolean isRecommend) {
            labelImageView.setVisibility(isRecommend ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * One switch changes the arrow, the three text colors and the row background together.
         */
        public void setSelected(boolean isSelected) {
            arrowRightView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            nameTextView.setTextColor(isSelected ? blueColor : grayColor);
            labelTextView.setTextColor(isSelected ? blueColor : grayColor);
            percentTextView.setTextColor(isSelected ? blueColor : grayColor);
            itemView.setBackgroundResource(isSelected ? R.drawable.item_target_rate_fund_bg_recommend : R.drawable.item_target_rate_fund_bg_default);
        }
    }
}
