/*
 * Response type holding one LotteryCard, an int named from and a BankCardInfo. Each is a public
 * field with a getter and setter that pass the stored reference or value straight through.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.Serializable;

public class ExperienceMoneyDetailResp extends Response implements Serializable{
    public LotteryCard experienceMoney;

    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    public int from ;

    public BankCardInfo hybBankCard;

    public LotteryCard getExperienceMoney() {
        return experienceMoney;
    }

    public void setExperienceMoney(LotteryCard experienceMoney) {
        this.experienceMoney = experienceMoney;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public BankCardInfo getHybBankCard() {
        return hybBankCard;
    }

    public void setHybBankCard(BankCardInfo hybBankCard) {
        this.hybBankCard = hybBankCard;
    }
}
