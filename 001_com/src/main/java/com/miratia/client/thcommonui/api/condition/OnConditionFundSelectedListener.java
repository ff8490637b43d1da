/*
 * Callback that receives the ConditionFundInfo for a fund once it is selected.
 */
package com.miratia.client.thcommonui.api.condition;

import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;

public interface OnConditionFundSelectedListener {
    void onConditionFundSelected(ConditionFundInfo fundInfo);
}
