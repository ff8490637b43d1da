/*
 * Reply carrying a list of redeem percent infos in one public field with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;

import java.io.Serializable;
import java.util.List;

public class RedeemPercentInfoResp extends Response implements Serializable{
    public List<RedeemPercentInfo> redeemPercentInfos;

}
