/*
 * Defines the contract for the condition-order detail screen: the View gets loading state, order
 * info and transaction records, and the Callback reports the start, success and failure of the
 * detail request.
 */
package com.miratia.client.directedinvest.condition.contract;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderDetailResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionTransRecord;

import java.util.List;

public interface ConditionDetailContract {

    interface View {

        void showLoading();

        void dismissLoading();

        void bindConditionInfo(ConditionOrderInfo conditionOrderInfo);

        void bindActionList(List<ConditionTransRecord> transRecordList);
    }


    interface Callback {

        void onRpcStart();

        void onRpcSuccess(ConditionOrderDetailResp conditionOrderDetailResp);

        void onRpcFail();
    }


}
