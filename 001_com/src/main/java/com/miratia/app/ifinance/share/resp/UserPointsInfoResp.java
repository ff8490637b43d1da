/*
 * Returns points figures: two Strings and multiple, a boxed Double that reads null rather than 0.0
 * when unset.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class UserPointsInfoResp extends Response implements  Serializable{

    //总积分
    public String totalPoints;

    //日收益
    public String dayReturn;

    //倍数
    public Double multiple;
}
