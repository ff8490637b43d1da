/*
 * Renders ConditionFundInfo rows for choosing a fund to sell, each showing the fund name with its
 * code in brackets and an available-volume label. The constructor resolves the three text colors
 * from the activity's theme. The selected fund code, given at construction or through
 * setSelectedFundCode, decides which row shows the check view. Row taps are reported through the
 * adapter's child-click mechanism on the item root.
 */
package com.miratia.client.thcommonui.api.condition;

import android.app.Activity;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.MathUtils;

import java.util.List;

public class ConditionSellFundListAdapter extends BaseQuickAdapter<ConditionFundInfo, BaseViewHolder> {

    @BindColor(R.color.text_primary)
    int color1;
    @BindColor(R.color.text_secondary)
    int color2;
    @BindColor(R.color.text_secondary_light)
    int color3;

    private String selectedFundCode;

    public ConditionSellFundListAdapter(Activity activity, List<ConditionFundInfo> data, String selectedFundCode) {
        super(R.layout.item_condition_sell_fund_list, data);
        // Fills the color fields through the generated binding; this must run before any row is
        // converted, because both style methods read those colors.
        ButterKnife.bind(this, activity);
        this.selectedFundCode = selectedFundCode;
    }

    public void setSelectedFundCode(String selectedFundCode) {
        this.selectedFundCode = selectedFundCode;
        // Redraws every row, because convert works out the check view's visibility row by row.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionFundInfo item) {
        helper.setText(R.id.fund_name, item.fundName + "(" + item.fundCode + ")");
        helper.setText(R.id.fund_vol, mContext.getString(R.string.sell_amount, MathUtils.getDecimalString(item.avaliableVol)));
        // setGone shows the view when the flag is true, so only the row whose code equals the
        // selected code gets a check; a null selection matches no row.
        helper.setGone(R.id.check, item.fundCode.equals(selectedFundCode));
        // Only a grayFlag of exactly "1" gets the primary colors; any other value, null included,
        // gets the muted style.
        if ("1".equals(item.grayFlag)) {
            showEnableUIStyle(helper);
        } else {
            showDisableUIStyle(helper);
        }
        helper.addOnClickListener(R.id.item_root);
    }

    private void showEnableUIStyle(BaseViewHolder helper) {
        helper.setTextColor(R.id.fund_name, color1);
        helper.setTextColor(R.id.fund_vol, color2);
    }

    private void showDisableUIStyle(BaseViewHolder helper) {
        helper.setTextColor(R.id.fund_name, color3);
        helper.setTextColor(R.id.fund_vol, color3);
        // Runs after convert has set the check, so a muted row hides the check even when it is the
        // selected fund.
        helper.setGone(R.id.check, false);
    }

}
