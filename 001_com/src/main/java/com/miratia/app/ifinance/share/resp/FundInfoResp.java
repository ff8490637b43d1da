/*
 * Response for a fund info query. It carries fund lists (all funds, non-money funds and money
 * funds), banner lists of two element types, valuation text and entries, the user's selected
 * funds, the latest net value and dates, and a resultType code. Most fields have a getter and
 * setter. resultBanners and resultType have only getters, so outside this class they can be set
 * only through their public fields.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundInfoUserSelected;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.app.ifinance.share.homepage.common.Banner;

import java.io.Serializable;
import java.util.List;

public class FundInfoResp extends Response implements Serializable {
    /**
     * The three RESULTTYPE constants are the values resultType is compared against. Use equals
     * when comparing, since resultType is a String that may be null.
     */
    public static final String RESULTTYPE_NONE="0";
    public static final String RESULTTYPE_BANNER="1";
    public static final String RESULTTYPE_GUSSLIKE="2";
    /**
     * No setter exists for this field, so getResultType returns null unless the public field is
     * assigned directly.
     */
    public String resultType;

    public String lastNetValue;

    public String lastestFundDate;

    public String lastestGuessDate;

    /**
     * Nothing here links fundInfos with notMoneyFundInfos and moneyFundInfos; filling one list
     * does not fill the others.
     */
    public List<FundInfo> fundInfos;
    public List<FundInfo> notMoneyFundInfos;
    public List<FundInfo> moneyFundInfos;

    /**
     * This list uses FundHomepageSubResult, while resultBanners uses Banner; the two lists are
     * independent of each other.
     */
    public List<FundHomepageSubResult> banners;

    public String valuationText;

    public List<FundValuation> fundValuations;

    public List<FundInfoUserSelected> fundInfoUserSelecteds;
    
    public List<Banner> resultBanners;

    public List<FundInfo> getFundInfos() {
        return fundInfos;
    }

    public void setFundInfos(List<FundInfo> fundInfos) {
        this.fundInfos = fundInfos;
    }

    public List<FundHomepageSubResult> getBanners() {
        return banners;
    }

    public void setBanners(List<FundHomepageSubResult> banners) {
        this.banners = banners;
    }

    public String getValuationText() {
        return valuationText;
    }

    public void setValuationText(String valuationText) {
        this.valuationText = valuationText;
    }

    public List<FundValuation> getFundValuations() {
        return fundValuations;
    }

    public void setFundValuations(List<FundValuation> fundValuations) {
        this.fundValuations = fundValuations;
    }

    public List<FundInfoUserSelected> getFundInfoUserSelecteds() {
        return fundInfoUserSelecteds;
    }

    public void setFundInfoUserSelecteds(List<FundInfoUserSelected> fundInfoUserSelecteds) {
        this.fundInfoUserSelecteds = fundInfoUserSelecteds;
    }

    public String getLastNetValue() {
        return lastNetValue;
    }

    public void setLastNetValue(String lastNetValue) {
        this.lastNetValue = lastNetValue;
    }

    public String getLastestFundDate() {
        return lastestFundDate;
    }

    public void setLastestFundDate(String lastestFundDate) {
        this.lastestFundDate = lastestFundDate;
    }

    public String getLastestGuessDate() {
        return lastestGuessDate;
    }

    public void setLastestGuessDate(String lastestGuessDate) {
        this.lastestGuessDate = lastestGuessDate;
    }

    public List<FundInfo> getNotMoneyFundInfos() {
        return notMoneyFundInfos;
    }

    public void setNotMoneyFundInfos(List<FundInfo> notMoneyFundInfos) {
        this.notMoneyFundInfos = notMoneyFundInfos;
    }

    public List<FundInfo> getMoneyFundInfos() {
        return moneyFundInfos;
    }

    public void setMoneyFundInfos(List<FundInfo> moneyFundInfos) {
        this.moneyFundInfos = moneyFundInfos;
    }

    /**
     * There is no matching setter, so this returns null unless resultBanners was assigned
     * directly.
     */
    public List<Banner> getResultBanners() {
        return resultBanners;
    }

    public String getResultType() {
        return resultType;
    }

}
