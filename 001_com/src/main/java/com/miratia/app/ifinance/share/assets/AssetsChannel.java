/*
 * Groups a holder's per-channel figures: available volume and amounts, position share and value,
 * notices, and two separate lists of AssetsInfo. All amounts are Strings, so no sums or
 * conversions happen here.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;
import java.util.List;

/**
*【Description】: 账户渠道权益
*/
public class AssetsChannel implements Serializable {
    /**
     * 渠道可用份额
     */
    public String avaliableVol;
    /**
     * 渠道可用市值
     */
    public String avaliableAmt;
//    渠道可用市值(恒生)
    public String availableAmtKs;
    /**
     * 正心渠道份额(全部基金)
     */
    public String dxPositionShare;
    /**
     * 正心渠道资产(全部基金)
     */
    public String dxPositionValue;
    /**
     * 直销渠道提示信息
     */
    public String dxChannelNotice;
    /**
     * 直销渠道资产列表 （缺点：渠道+基金相互映射，导致直销基金也是基金）
     */
    public List<AssetsInfo> dxChannelAssets;
    /**
     * 增值渠道提示信息
     */
    public String channelNotice;
    /**
     * 增值渠道资产信息
     */
    public List<AssetsInfo> zxChannelAssets;
    /**
     * 增值渠道赎回至钱包说明（基金和钱包）
     */
    public String redeemWalletText;
    /**
     * Most fields have only getters; redeemWalletText is the only one with a setter as well, so
     * the rest are written through the public fields.
     */
    public String getAvaliableVol() {
        return avaliableVol;
    }

    public String getAvaliableAmt() {
        return avaliableAmt;
    }

    public String getDxPositionShare() {
        return dxPositionShare;
    }

    public String getDxPositionValue() {
        return dxPositionValue;
    }

    public String getChannelNotice() {
        return channelNotice;
    }

    /**
     * Both lists are returned as held, not copied, so changes a caller makes show up in this
     * object; either list is null until assigned.
     */
    public List<AssetsInfo> getZxChannelAssets() {
        return zxChannelAssets;
    }

    public String getDxChannelNotice() {
        return dxChannelNotice;
    }

    public List<AssetsInfo> getDxChannelAssets() {
        return dxChannelAssets;
    }

    public String getRedeemWalletText() {
        return redeemWalletText;
    }

    public void setRedeemWalletText(String redeemWalletText) {
        this.redeemWalletText = redeemWalletText;
    }

    public String getAvailableAmtKs() {
        return availableAmtKs;
    }
}
