/*
 * Returns two total strings and a list of AssetsFixedTermInfo entries; each field is public and
 * has a plain get/set pair.
 */
package com.miratia.app.ifinance.share.resp.asset;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsFixedTermInfo;

import java.io.Serializable;
import java.util.List;

public class AssetsFixedTermResp extends Response implements Serializable{

    //不可赎回总额
    public String totalOpenFundVol;
    //总额
    public String totalCloseFundVol;

    //定期列表
    public List<AssetsFixedTermInfo> assetsFixedTermInfoList;

    /**
     * The totals are kept as Strings, so they come back exactly as set, with no parsing, rounding
     * or summing over the list entries.
     */
    public String getTotalOpenFundVol() {
        return totalOpenFundVol;
    }

    public void setTotalOpenFundVol(String totalOpenFundVol) {
        this.totalOpenFundVol = totalOpenFundVol;
    }

    public String getTotalCloseFundVol() {
        return totalCloseFundVol;
    }

    public void setTotalCloseFundVol(String totalCloseFundVol) {
        this.totalCloseFundVol = totalCloseFundVol;
    }

    /**
     * Returns the stored list reference, so edits made by the caller change this response's list.
     */
    public List<AssetsFixedTermInfo> getAssetsFixedTermInfoList() {
        return assetsFixedTermInfoList;
    }

    public void setAssetsFixedTermInfoList(List<AssetsFixedTermInfo> assetsFixedTermInfoList) {
        this.assetsFixedTermInfoList = assetsFixedTermInfoList;
    }
}
