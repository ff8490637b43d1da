/*
 * Pairs a card code type with its ViewCardItem. Both are public and set once in the constructor,
 * and null is allowed.
 */
package com.miratia.app.local.home;

import com.miratia.app.ifinance.share.card.ViewCardItem;

public class AssetsCardItemData {
    public String cardCodeType;
    public ViewCardItem data;

    public AssetsCardItemData(String cardCodeType, ViewCardItem data) {
        this.cardCodeType = cardCodeType;
        this.data = data;
    }
}
