/*
 * Callbacks for the detail and use actions on a single lottery card, each given the card that was
 * clicked.
 */
package com.miratia.client.bonus.app.bonusManager.interfaces;

import com.miratia.app.ifinance.share.lottery.LotteryCard;

public interface OnBonusCardClickListener {

    void onDetailClick(LotteryCard card);

    void onUseClick(LotteryCard card);

}
