/*
 * Response for a finance home page: a background icon string, a total-assets figure kept as a
 * String rather than a number, and a list of sub-account items, each with plain accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.mobilepage.SubAccountItem;

import java.io.Serializable;
import java.util.List;

public class HomeFinancePageResp extends Response implements Serializable{
    public String backendIcon;
    public String allAssetsNum;
    public List<SubAccountItem> subAccountItems;


    public String getBackendIcon() {
        return backendIcon;
    }

    public void setBackendIcon(String backendIcon) {
        this.backendIcon = backendIcon;
    }

    public String getAllAssetsNum() {
        return allAssetsNum;
    }

    public void setAllAssetsNum(String allAssetsNum) {
        this.allAssetsNum = allAssetsNum;
    }


    public List<SubAccountItem> getSubAccountItems() {
        return subAccountItems;
    }

    public void setSubAccountItems(List<SubAccountItem> subAccountItems) {
        this.subAccountItems = subAccountItems;
    }

    /**
     * Prints the sub-account list's size rather than its items, and the word null when the list is
     * absent. For example, a list of two items appears as subAccountItems=2.
     */
    @Override
    public String toString() {
        return "HomeFinancePageResp{" +
                "backendIcon='" + backendIcon + '\'' +
                ", allAssetsNum='" + allAssetsNum + '\'' +
                ", subAccountItems=" + (subAccountItems == null ? "null" : subAccountItems.size()) +
                '}';
    }
}
