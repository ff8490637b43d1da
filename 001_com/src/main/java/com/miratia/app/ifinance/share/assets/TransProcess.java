/*
 * Describes one in-transit transaction for display: asset and time text, channel, serial number,
 * portfolio code and an attached TransInfo. Every field is a public string except transInfo, which
 * has a getter but no setter and is set through the field.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.trans.TransInfo;

import java.io.Serializable;

public class TransProcess implements Serializable {

    public String assetText;// 资产文案
    public String timeText;// 时间文案
    public String channelId;// 渠道号
    public String serialNo;// 交易流水号
    public String portfolioCode;
    public TransInfo transInfo;

    public String getAssetText() {
        return assetText;
    }

    public void setAssetText(String assetText) {
        this.assetText = assetText;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPortfolioCode() {
        return portfolioCode;
    }

    public void setPortfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
    }

    public TransInfo getTransInfo() {
        return transInfo;
    }

    /**
     * Lists every field except transInfo, so logged output shows the display text and identifiers
     * but none of the attached transaction details.
     */
    @Override
    public String toString() {
        return "TransProcess{" + "assetText='" + assetText + '\'' + ", timeText='" + timeText + '\'' + ", serialNo='"
                + serialNo + '\'' + ", channelId='" + channelId + '\'' + ", portfolioCode='" + portfolioCode + '\'' + '}';
    }
}
