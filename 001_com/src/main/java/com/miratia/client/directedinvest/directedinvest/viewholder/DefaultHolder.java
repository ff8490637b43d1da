/*
 * Fallback holder whose bindData ignores its argument, so the row shows only its inflated layout.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.view.View;

import com.miratia.app.ifinance.share.config.InvestAreaVO;

/**
 * 不绑定任何数据的默认ViewHolder
 */

public class DefaultHolder extends DirectedAreaAdapterViewHolder {

    public DefaultHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(InvestAreaVO data) {

    }
}
