/*
 * Shows each filter menu entry's description and marks the entry at the selected adapter position
 * with a check mark and the primary color; MenuData carries the type code and labels that the
 * header uses.
 */
package com.miratia.client.property.property.adapter.elements;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.client.property.app.R;

import java.util.List;

public class TotalIncomeDetailMenuAdapter extends BaseQuickAdapter<TotalIncomeDetailMenuAdapter.MenuData, BaseViewHolder> {

    /**
     * Starts at position 1, so the second entry is marked until setSelected is called.
     */
    private int selected = 1;

    public TotalIncomeDetailMenuAdapter(int layoutResId, @Nullable List<MenuData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuData item) {
        helper.setText(R.id.type_desc, item.desc);

        if(selected == helper.getAdapterPosition()){
            helper.setGone(R.id.check_mark, true);
            helper.setTextColor(R.id.type_desc, ContextCompat.getColor(mContext, R.color.primary));
        }else{
            helper.setGone(R.id.check_mark, false);
            helper.setTextColor(R.id.type_desc, ContextCompat.getColor(mContext, R.color.text_primary));
        }

        // Registers item_root for child clicks, which the adapter's OnItemChildClickListener
        // receives.
        helper.addOnClickListener(R.id.item_root);

    }

    public void setSelected(int selected) {
        this.selected = selected;

        // Redraws all rows so that both the old and the new selection update.
        notifyDataSetChanged();
    }

    public static class MenuData{
        public String type;
        public String desc;
        public String trendChartLabel;
        public String detailLabel;

        /**
         * Type "1" is the case in which the header hides the chart.
         */
        public boolean isLatestProfit(){
            return "1".equals(type);
        }

    }

}
