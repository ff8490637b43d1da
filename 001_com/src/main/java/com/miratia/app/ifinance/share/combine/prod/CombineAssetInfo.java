/*
 * Serializable holder of a combination's asset figures, kept as public strings beside its
 * combineCode, with no logic.
 */
package com.miratia.app.ifinance.share.combine.prod;

import java.io.Serializable;

public class CombineAssetInfo implements Serializable {
    public String combineCode;
    public String totalAsset;
    public String totalIncome;
    public String latestIncome;
    public String processAmount;
    public String holdAsset;
    public String tradeTxt;
}
