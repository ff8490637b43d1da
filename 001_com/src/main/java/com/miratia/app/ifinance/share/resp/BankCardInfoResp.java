/*
 * A Response subtype that holds the user's bank card list and a text shown above it.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;
import java.util.List;

public class BankCardInfoResp extends Response implements Serializable {
    public List<BankCardInfo> bankCardInfos;
    public String bandCardTopText;

}
