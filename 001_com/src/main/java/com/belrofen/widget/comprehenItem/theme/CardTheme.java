/*
 * Immutable holder for one card's look. It keeps two resource ids for the card and item
 * backgrounds and three packed ARGB color ints for the indicator and the two title texts. All are
 * set once in the constructor and read through getters. CardThemeProvider builds one of these for
 * each theme code.
 */
package com.belrofen.widget.comprehenItem.theme;

public class CardTheme {
    private int cardBgResId;
    private int indicatorColorInt;
    private int secendTitleTxtColorInt;
    private int primaryTitleTxtColorInt;
    private int itemBgResId;

    public CardTheme(int cardBgResId, int indicatorColorInt, int secendTitleTxtColorInt, int primaryTitleTxtColorInt
            , int itemBgResId) {
        this.cardBgResId = cardBgResId;
        this.indicatorColorInt = indicatorColorInt;
        this.secendTitleTxtColorInt = secendTitleTxtColorInt;
        this.primaryTitleTxtColorInt = primaryTitleTxtColorInt;
        this.itemBgResId = itemBgResId;
    }

    public int getCardBgResId() {
        return cardBgResId;
    }

    public int getIndicatorColorInt() {
        return indicatorColorInt;
    }

    public int getSecendTitleTxtColorInt() {
        return secendTitleTxtColorInt;
    }

    public int getPrimaryTitleTxtColorInt() {
        return primaryTitleTxtColorInt;
    }

    public int getItemBgResId() {
        return itemBgResId;
    }
}
