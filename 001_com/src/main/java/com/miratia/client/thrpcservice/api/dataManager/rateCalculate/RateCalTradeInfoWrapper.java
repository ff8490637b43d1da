/*
 * Collects trade flags one setter at a time, then answers whether the fund rate may be zero. The
 * directed flag is a public field that also has an accessor pair.
 */
package com.miratia.client.thrpcservice.api.dataManager.rateCalculate;

/**
 * 封装判断基金费率是否为0所需的交易信息
 */

public class RateCalTradeInfoWrapper {
    private boolean isWalletChannel;//是否钱包渠道
    private boolean isSmartSubscribeOpen;//是否开通智能申购
    private boolean isOneKeyBuyOpen;
    private boolean isCoinDeduct;//是否抵扣
    public boolean isDirected;
    public boolean freeFlag;

    public void setWalletChannel(boolean walletChannel) {
        isWalletChannel = walletChannel;
    }

    public void setSmartSubscribeOpen(boolean smartSubscribeOpen) {
        isSmartSubscribeOpen = smartSubscribeOpen;
    }

    public void setOneKeyBuyOpen(boolean oneKeyBuyOpen) {
        isOneKeyBuyOpen = oneKeyBuyOpen;
    }

    public void setCoinDeduct(boolean coinDeduct) {
        isCoinDeduct = coinDeduct;
    }

    public boolean isRateZeroEnable() {
        // True only when coin deduction is on and at least one of wallet channel, smart subscribe
        // or one-key buy is open. Example: smart subscribe true and deduct true gives true; all
        // three channels true with deduct false gives false.
        return (isWalletChannel && isCoinDeduct) || (isSmartSubscribeOpen && isCoinDeduct) || (isOneKeyBuyOpen && isCoinDeduct);
    }

    public boolean isDirected() {
        return isDirected;
    }

    public void setDirected(boolean directed) {
        isDirected = directed;
    }

}
