/*
 * Click events from the bonus manager screen; every callback carries the tab index it came from,
 * and a banner click also carries the clicked item.
 */
package com.miratia.client.bonus.app.bonusManager.interfaces;

import com.miratia.app.ifinance.share.card.ViewCardItem;

public interface BonusManagerClickListener {

    void onClickRefresh(int tabIndex);

    void onClickRechangeCard(int tabIndex);

    void onClickHistoryCards(int tabIndex);

    void onClickQuestion(int tabIndex);

    void onClickBanner(int tabIndex,ViewCardItem viewCardItem);

}
