/*
 * Collects holdings data for a response: a ZtbSummaryAsset, lists of FundNotice and
 * ZtbHoldFundInfo, a TradingSignalInfo and a latest-return date string. Each field is public and
 * also has a get/set pair that stores or returns the reference as it is, with no copying or null
 * checks.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.ZtbSummaryAsset;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.fund.ZtbHoldFundInfo;
import com.miratia.app.ifinance.share.trans.TradingSignalInfo;

import java.io.Serializable;
import java.util.List;

public class ZtbHoldResp extends Response implements Serializable {

    public ZtbSummaryAsset summaryAsset;

    public List<FundNotice> notices;

    public List<ZtbHoldFundInfo> holdFundInfos;

    //交易信号
    public TradingSignalInfo signalInfo;

    //最新收益日期(展示收益日期)
    public String latestReturnDate;

    /**
     * The date stays a String, passed through unparsed, so its format is whatever the setter
     * received.
     */
    public String getLatestReturnDate() {
        return latestReturnDate;
    }

    public void setLatestReturnDate(String latestReturnDate) {
        this.latestReturnDate = latestReturnDate;
    }


    public ZtbSummaryAsset getSummaryAsset() {
        return summaryAsset;
    }

    public void setSummaryAsset(ZtbSummaryAsset summaryAsset) {
        this.summaryAsset = summaryAsset;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this response's
     * notices; it is null if never set.
     */
    public List<FundNotice> getNotices() {
        return notices;
    }

    public void setNotices(List<FundNotice> notices) {
        this.notices = notices;
    }

    public List<ZtbHoldFundInfo> getHoldFundInfos() {
        return holdFundInfos;
    }

    public void setHoldFundInfos(List<ZtbHoldFundInfo> holdFundInfos) {
        this.holdFundInfos = holdFundInfos;
    }

    public TradingSignalInfo getSignalInfo() {
        return signalInfo;
    }

    public void setSignalInfo(TradingSignalInfo signalInfo) {
        this.signalInfo = signalInfo;
    }
}
