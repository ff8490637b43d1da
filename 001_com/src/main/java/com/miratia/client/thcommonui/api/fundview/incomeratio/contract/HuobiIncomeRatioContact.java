/*
 * Declares the two view callbacks the presenters drive: each gets a list of FundInfo on success or
 * is told to show an empty state.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;

import java.util.List;

public class HuobiIncomeRatioContact {

    public interface HuobiIncomeRatioView{
        void setData(List<FundInfo> incomeRatioList);
        void showNoData();
    }
    public interface HuobiIncomeUnitView{
        void setData(List<FundInfo> incomeUnitList);
        void showNoData();
    }
}
