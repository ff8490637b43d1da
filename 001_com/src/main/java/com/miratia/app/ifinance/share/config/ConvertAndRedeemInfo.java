/*
 * Serializable convert and redeem block: title, description, availability code, hint, a toast for
 * the unavailable case, the redeem rate text and the funds one can convert into. isAvailable and
 * convertFundList are public and the rest are private; all seven have getters and none has a
 * setter.
 */
package com.miratia.app.ifinance.share.config;

import com.miratia.app.ifinance.share.fund.FundInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 转换/赎回信息
 */
public class ConvertAndRedeemInfo implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 描述
     */
    private String desc;

    /**
     * 是否可用："1" 可用，"2" 可通过
     */
    public String isAvailable;

    /**
     * 提示文案
     */
    private String hintTxt;

    /**
     * 不可用时的toast
     */
    private String toast;

    /**
     * 赎回费率说明
     */
    private String redeemRateText;

    /**
     * 可转换的基金
     */
    public List<FundInfo> convertFundList;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the raw code string, so callers compare it with equals against "1" or "2"; it is
     * null when unset.
     */
    public String getIsAvailable() {
        return isAvailable;
    }

    public String getHintTxt() {
        return hintTxt;
    }

    public String getToast() {
        return toast;
    }

    public String getRedeemRateText() {
        return redeemRateText;
    }

    public List<FundInfo> getConvertFundList() {
        return convertFundList;
    }
}
