/*
 * Gathers holdings-page content: a String-keyed map of ViewCard entries, an AssetsHold, a
 * ContentGuidance, several texts and counts, and a map of untyped values. Each field is public and
 * is declared just after its own get/set pair; the pairs pass references straight through.
 */
package com.miratia.app.ifinance.share.resp.asset;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsHold;
import com.miratia.app.ifinance.share.assets.ContentGuidance;
import com.miratia.app.ifinance.share.card.ViewCard;

import java.io.Serializable;
import java.util.Map;

public class AssetsHoldResp extends Response implements Serializable{

    //启程 文案
    public Map<String,ViewCard> viewCardMap;

    /**
     * Returns the live map, so callers that add or remove keys alter this response's map.
     */
    public Map<String, ViewCard> getViewCardMap() {
        return viewCardMap;
    }

    public void setViewCardMap(Map<String, ViewCard> viewCardMap) {
        this.viewCardMap = viewCardMap;
    }

    public AssetsHold assetsHold;

    public ContentGuidance getContentGuidance() {
        return contentGuidance;
    }

    public void setContentGuidance(ContentGuidance contentGuidance) {
        this.contentGuidance = contentGuidance;
    }

    public ContentGuidance contentGuidance;

    public String getPocessTransText() {
        return pocessTransText;
    }

    public void setPocessTransText(String pocessTransText) {
        this.pocessTransText = pocessTransText;
    }

    // 进行中交易
    public String pocessTransText;


    public String getInvestManagerText() {
        return investManagerText;
    }

    public void setInvestManagerText(String investManagerText) {
        this.investManagerText = investManagerText;
    }

    public String investManagerText;

    public String getInvestCount() {
        return investCount;
    }

    public void setInvestCount(String investCount) {
        this.investCount = investCount;
    }

    /**
     * Kept as a String, not a number, so it is passed through unparsed.
     */
    public String investCount;

    public String getInvestStatusFlag() {
        return investStatusFlag;
    }

    public void setInvestStatusFlag(String investStatusFlag) {
        this.investStatusFlag = investStatusFlag;
    }

    public String investStatusFlag;


    public AssetsHold getAssetsHold() {
        return assetsHold;
    }

    public void setAssetsHold(AssetsHold assetsHold) {
        this.assetsHold = assetsHold;
    }

    public Map<String, Object> getAppAdsMap() {
        return appAdsMap;
    }

    public void setAppAdsMap(Map<String, Object> appAdsMap) {
        this.appAdsMap = appAdsMap;
    }

    /**
     * Values are typed Object, so readers must check and cast each entry to the type they expect.
     */
    public Map<String,Object> appAdsMap;

}
