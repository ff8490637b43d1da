/*
 * Serializable holder for a fund asset summary: total assets, newest income, an in-process amount,
 * an available amount and one WalletCard. Amounts stay strings exactly as set, with no parsing or
 * arithmetic. Every field is public, so the accessors and direct field access reach the same
 * value.
 */
package com.miratia.app.ifinance.share.wallet;

import java.io.Serializable;

public class MonetaryFundAssets implements Serializable {
    public String totalAssets;
    public String totalNewestIncome;
    /**
     * This object is part of the serialized form, so WalletCard must itself be serializable
     * whenever this field is non-null.
     */
    public WalletCard assetsCard;
    public String processAssets;
    public String avaliableAssets;

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getTotalNewestIncome() {
        return totalNewestIncome;
    }

    public void setTotalNewestIncome(String totalNewestIncome) {
        this.totalNewestIncome = totalNewestIncome;
    }

    public WalletCard getAssetsCard() {
        return assetsCard;
    }

    public void setAssetsCard(WalletCard assetsCard) {
        this.assetsCard = assetsCard;
    }

    public String getProcessAssets() {
        return processAssets;
    }

    public void setProcessAssets(String processAssets) {
        this.processAssets = processAssets;
    }

    public String getAvaliableAssets() {
        return avaliableAssets;
    }

    public void setAvaliableAssets(String avaliableAssets) {
        this.avaliableAssets = avaliableAssets;
    }
}
