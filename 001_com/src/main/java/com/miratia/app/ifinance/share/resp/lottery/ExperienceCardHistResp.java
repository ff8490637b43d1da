/*
 * Response holding one public LotteryCard list, historyCards, with no accessors, so callers use
 * the field directly.
 */
package com.miratia.app.ifinance.share.resp.lottery;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.io.Serializable;
import java.util.List;

public class ExperienceCardHistResp extends Response implements Serializable{
    public List<LotteryCard> historyCards;
}
