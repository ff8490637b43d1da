/*
 * Pairs the transaction lists of a user and their lover with each side's nickname.
 */
package com.miratia.app.ifinance.share.love;

import com.miratia.app.ifinance.share.trans.TransInfo;

import java.io.Serializable;
import java.util.List;

public class LoveFundTrans implements Serializable
{
    public String nickName;
    public String loverNickName;

    public List<TransInfo> transInfos;
    public List<TransInfo> loverTransInfos;
}
