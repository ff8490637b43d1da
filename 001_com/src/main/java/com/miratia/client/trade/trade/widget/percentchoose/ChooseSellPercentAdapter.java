/*
 * Binds each RedeemPercentInfo row of the sell-percent list, showing its redeemPercent as a
 * percentage and marking at most one row as selected. The selection is a single position index
 * held here. Setting it redraws every row, and getSelectedPercent reads the item at that index
 * back for the dialog that owns this adapter.
 */
package com.miratia.client.trade.trade.widget.percentchoose;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.trade.R;

public class ChooseSellPercentAdapter extends BaseQuickAdapter<RedeemPercentInfo, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; -1 means nothing is selected, which
     * getSelectedPercent turns into null.
     */
    private int selectIndex = -1;

    private int primaryColor = Color.parseColor("#FF4536");
    private int textPrimaryColor = Color.parseColor("#212634");
    private int backgroundColor = Color.parseColor("#F6F7F7");

    public ChooseSellPercentAdapter() {
        super(R.layout.layout_item_choose_sell_percent);
    }

    @Override protected void convert(BaseViewHolder helper, RedeemPercentInfo item) {

        int currentIndex = helper.getAdapterPosition();

        if (currentIndex == selectIndex) {
            helper.itemView.setBackgroundColor(backgroundColor);

            helper.setVisible(R.id.indicator, true);
            helper.setTextColor(R.id.percent, primaryColor);
        } else {
            // Zero is a fully transparent color, which clears a highlight left on a recycled row
            // view.
            helper.itemView.setBackgroundColor(0);

            helper.setVisible(R.id.indicator, false);
            helper.setTextColor(R.id.percent, textPrimaryColor);
        }

        helper.setText(R.id.percent, DataConvertUtils.decimalToPercent(item.redeemPercent));

        // Reports taps on the row root as a child click, which the fragment's
        // OnItemChildClickListener turns into a selection.
        helper.addOnClickListener(R.id.item_root);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A selection change affects both the old and the new row, so all rows are rebound.
        notifyDataSetChanged();
    }

    public RedeemPercentInfo getSelectedPercent() {
        return selectIndex == -1 ? null : getItem(selectIndex);
    }
}
