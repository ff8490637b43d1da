package com.miratia.app.ifinance.share.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包卡片
 */
public class WalletCard implements Serializable {

    /**
     * 卡片类型, the row type of the wallet page (see MonetaryPropertyAdapter's TYPE_ constants)
     */
    private int cardType;

    /**
     * 卡片标题
     */
    private String title;

    /**
     * 子卡片
     */
    private List<SubWalletCard> subCards;

    public int getCardType() {
        return cardType;
    }

    public String getTitle() {
        return title;
    }

    public List<SubWalletCard> getSubCards() {
        return subCards;
    }
}
