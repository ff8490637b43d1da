/*
 * Returns two AssetsInfo lists and two text fields; all four are public and have get/set pairs
 * that pass the references through unchanged.
 */
package com.miratia.app.ifinance.share.resp.asset;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 历史持仓返回
 */
public class HistoryAssetsResp extends Response implements Serializable {
    //定期活期列表
    public List<AssetsInfo> assetsInfos;
    //历史持仓
    public List<AssetsInfo> detailList;

    //累计收益文案
    public String returnText;

    //理财累计收益
    public String positionReturn;

    /**
     * Kept as a String, so the figure is returned exactly as set, with no number formatting.
     */
    public String getPositionReturn() {
        return positionReturn;
    }

    public void setPositionReturn(String positionReturn) {
        this.positionReturn = positionReturn;
    }

    public List<AssetsInfo> getAssetsInfos() {
        return assetsInfos;
    }

    public void setAssetsInfos(List<AssetsInfo> assetsInfos) {
        this.assetsInfos = assetsInfos;
    }

    public String getReturnText() {
        return returnText;
    }

    public void setReturnText(String returnText) {
        this.returnText = returnText;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this response.
     */
    public void setDetailList(List<AssetsInfo> detailList) {
        this.detailList = detailList;
    }

    public List<AssetsInfo> getDetailList() {
        return detailList;
    }
}
