/*
 * Serializable card data for one combination, where the nullable Integer codes type and incType
 * select how incTxt and incValue are read.
 */
package com.miratia.app.ifinance.share.combine.prod;

import java.io.Serializable;

public class CombineProdInfo implements Serializable {

    public String combineCode;
    public String rightTitle;
    public String rightSubTitle;
    public Integer type;//0:组合 1:体验金组合
    public Integer incType;//0: 今日收益 1: 总收益
    public String incTxt;
    public String incValue;
}
