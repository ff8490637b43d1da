/*
 * Declares the callbacks a card list item reports to: profit, use, whole-item and question-mark
 * tip taps, with the first three carrying the tapped LotteryCard.
 */
package com.miratia.client.bonus.app.cardManager.interfaces;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.QuestionMark;

/**
 * 抽奖卡（使用按钮）点击事件监听器
 */
public interface OnCardClickListener {
    /**
     * Always holds String.class, because the condition is constantly true.
     */
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * 获取收益 点击事件
     *
     * @param lotteryCard
     */
    void onGetProfitClick(LotteryCard lotteryCard);

    /**
     * 使用卡券 点击事件
     *
     * @param lotteryCard
     */
    void onUseClick(LotteryCard lotteryCard);

    /**
     * 抽奖卡（使用按钮）点击事件监听
     */
    void onItemClick(LotteryCard lotteryCard);

    /**
     * 问号提示事件监听
     *
     * @param questionMark
     */
    void onTipsClick(QuestionMark questionMark);

}
