/*
 * Serializable pair linking a combineCode to its total income string.
 */
package com.miratia.app.ifinance.share.combine.prod;

import java.io.Serializable;

public class CombineHist implements Serializable {
    public String totalIncome;
    public String combineCode;
}
