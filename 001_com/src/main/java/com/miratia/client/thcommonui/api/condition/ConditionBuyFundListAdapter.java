/*
 * Shows each ConditionFundInfo as a row reading "name(code)", with a check view visible only on
 * rows whose fund code equals the selected code.
 */
package com.miratia.client.thcommonui.api.condition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.client.thcommonui.api.R;

import java.util.List;

public class ConditionBuyFundListAdapter extends BaseQuickAdapter<ConditionFundInfo, BaseViewHolder> {
    private String selectedFundCode;
    public ConditionBuyFundListAdapter(List<ConditionFundInfo> data,String selectedFundCode) {
        super(R.layout.item_condition_buy_fund_list,data);
        this.selectedFundCode = selectedFundCode;
    }

    /**
     * Rebinds every row so the check follows the newly selected fund.
     */
    public void setSelectedFundCode(String selectedFundCode) {
        this.selectedFundCode = selectedFundCode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionFundInfo item) {
        helper.setText(R.id.fund_name, item.fundName +"("+ item.fundCode + ")");
        // setGone shows the view when the flag is true and hides it otherwise, so only matching
        // rows show the check.
        helper.setGone(R.id.check,item.fundCode.equals(selectedFundCode));
        // Registers item_root for child clicks, which the list dialogs handle.
        helper.addOnClickListener(R.id.item_root);
    }
}
