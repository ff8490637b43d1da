/*
 * Renders wallet income rows, one per AssetsInfo, using BaseQuickAdapter with the
 * item_wallet_income_list layout. convert fills in the date and the daily return for each row.
 */
package com.miratia.client.property.grandwallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class WalletIncomeAdapter extends BaseQuickAdapter<AssetsInfo, BaseViewHolder> {
    public WalletIncomeAdapter() {
        super(R.layout.item_wallet_income_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsInfo item) {
        // Dates arrive as yyyyMMdd and are shown as yyyy-MM-dd. An empty date shows the no-data
        // string.
        if (!StringUtils.isEmpty(item.getReturnDate())) {
            helper.setText(R.id.income_date, TimeUtils.changeTimeFormat(item.getReturnDate(), "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.income_date, R.string.text_nodata);
        }

        if (!StringUtils.isEmpty(item.getDayReturn())) {
            // getColorByNum picks the text color from the value before the raw value is shown.
            helper.setTextColor(R.id.income_value, TextStyleConvertUtils.getColorByNum(item.getDayReturn()));
            helper.setText(R.id.income_value, item.getDayReturn());
        } else {
            helper.setText(R.id.income_value, R.string.text_nodata);
        }
    }
}
