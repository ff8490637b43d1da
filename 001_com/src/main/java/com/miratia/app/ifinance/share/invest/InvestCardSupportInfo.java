package com.miratia.app.ifinance.share.invest;

import java.io.Serializable;

/**
 * 理财的是否支持投资卡
 */
public class InvestCardSupportInfo implements Serializable {
    /**
     * 配置的产品ID
     */
    public Long cardConfigId;
    /**
     * 基金(产品)代码
     */
    public String fundCode;
    /**
     * 是否支持：0，支持；1，不支持
     */
    public Integer supportFlag;
    /**
     * 不支持文案
     */
    public String unSupportTxt;
}
