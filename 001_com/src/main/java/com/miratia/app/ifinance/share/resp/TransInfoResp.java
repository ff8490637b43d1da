/*
 * Reply for a transaction query: a list of transactions, the original order, a count, a prompt,
 * bank details and a payment date, all held as public fields.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.TransInfo;

import java.io.Serializable;
import java.util.List;

public class TransInfoResp extends Response implements Serializable {

    public List<TransInfo> transInfos;
    public TransInfo majorTransInfo;  //原交易单
    public int saveTransNum;

    public String prompt;
    public String bankName;      //银行卡名
    public String depositAcct; //银行卡末位

    public String paymentDate; //划款日期
}
