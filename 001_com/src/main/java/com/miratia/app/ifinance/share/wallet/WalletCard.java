package com.miratia.app.ifinance.share.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包卡片
 */
public class WalletCard implements Serializable {

    /**
     * 卡片标题
     */
    private String title;

    /**
     * 子卡片
     */
    private List<SubWalletCard> subCards;

    public String getTitle() {
        return title;
    }

    public List<SubWalletCard> getSubCards() {
        return subCards;
    }
}
