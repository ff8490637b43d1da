/*
 * Response with a LotteryCard, a success flag defaulting to false and a message, all public fields
 * without accessors.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.io.Serializable;

public class ExperienceMoneyTransferResp extends Response implements Serializable {
    public LotteryCard experienceMoney;
    public boolean success;
    public String message;
}
