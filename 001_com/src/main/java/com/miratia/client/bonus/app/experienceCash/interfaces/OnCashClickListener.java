/*
 * Callback contract through which experience-cash card views report user taps to their host; most
 * callbacks carry the tapped LotteryCard or QuestionMark, while expanding passes only a list
 * position.
 */
package com.miratia.client.bonus.app.experienceCash.interfaces;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.QuestionMark;

/**
 * 体验金卡片的点击事件
 */

public interface OnCashClickListener {
	Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

	void onItemClick(LotteryCard lotteryCard);

	void onMoreInfoClick(QuestionMark questionMark);

	void onExpandClick(int position);

	void onFlodClick();

	void onCashUseClick(LotteryCard lotteryCard);
}
