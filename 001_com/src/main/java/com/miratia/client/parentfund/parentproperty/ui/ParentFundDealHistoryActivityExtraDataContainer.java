/*
 * Process-wide holder that hands a transaction list to the deal-history screen without putting it
 * in an Intent. getInstance creates the single instance lazily, using double-checked locking on
 * the volatile field, and setInstance can replace that instance. The list itself is a plain field
 * with no synchronization.
 */
package com.miratia.client.parentfund.parentproperty.ui;

import com.miratia.app.ifinance.share.trans.TransInfo;

import java.util.List;

public class ParentFundDealHistoryActivityExtraDataContainer {

    private static volatile ParentFundDealHistoryActivityExtraDataContainer instance;

    private List<TransInfo> data;

    public static ParentFundDealHistoryActivityExtraDataContainer getInstance() {
        if (instance == null) {
            synchronized (ParentFundDealHistoryActivityExtraDataContainer.class) {
                if (instance == null) {
                    instance = new ParentFundDealHistoryActivityExtraDataContainer();
                }
            }
        }
        return instance;
    }

    public static void setInstance(ParentFundDealHistoryActivityExtraDataContainer instance) {
        ParentFundDealHistoryActivityExtraDataContainer.instance = instance;
    }

    public List<TransInfo> getData() {
        return data;
    }

    public void setData(List<TransInfo> data) {
        this.data = data;
    }

}
