/*
 * Serializable text bundle for arrival-progress messages. Compare isOpen with FAST_ARRIVAL_ENABLE
 * using equals on the constant, so that a null flag reads as off.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;

/**
 * 到账进度文案
 */
public class ArrivalInfo implements Serializable {
    public String title;

    public String content;

    public String amount;

    public String balance;

    public String walletContent;

    public String toast;

    /**
     * 是否开启当前功能(1开启,0不开启)
     */
    public String isOpen;

    /**
     * 小世界用户协议
     */
    public String tips;

    /**
     * 小世界风险提示
     */
    public String riskWarning;

    //1开启，0不开启
    public static final String  FAST_ARRIVAL_ENABLE = "1";

    /**
     * Only riskWarning has an accessor, so the other fields are read directly.
     */
    public String getRiskWarning() {
        return riskWarning;
    }

}
