/*
 * Reply wrapping a trading signal info, plus string codes for signal errors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.TradingSignalInfo;

import java.io.Serializable;

public class TradingSignalResp extends Response implements Serializable {

    public TradingSignalInfo tradingSignalInfo;

    public static final String STATUS_ASSETS_NON = "500005"; // 账户无资产

    /**
     * Static but not final, so these codes can be reassigned at runtime for every user of the
     * class.
     */
    public static String CODE_ERROR_SIGNAL_1 = "500001";
    public static String CODE_ERROR_SIGNAL_2 = "500002";
    public static String CODE_ERROR_SIGNAL_3 = "500003";
    public static String CODE_ERROR_SIGNAL_4 = "500004";
}
