/*
 * Flattens a PaymentAccountResponse into one list of BankCardInfoWrapper entries: the wallet
 * account's cards come first, then the bank card account's cards, each tagged WALLET or BANK_CARD.
 * The boolean helpers classify an entry by string codes on its BankCardInfo. Equality and hashing
 * use only the type and the channelId.
 */
package com.miratia.client.thcommonui.api.channel.beans;

import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.PaymentAccount;

import java.util.ArrayList;
import java.util.List;

public class BankCardInfoWrapper {
    public static final int WALLET = 1;
    public static final int BANK_CARD = 2;

    /**
     * Set only on the first entry of each account group and null on the others, so check it before
     * use.
     */
    public PaymentAccount paymentAccount;
    public BankCardInfo bankCardInfo;
    public int type;
    public boolean isAvailable;

    public BankCardInfoWrapper(PaymentAccount paymentAccount, BankCardInfo bankCardInfo, int type){
        this.paymentAccount = paymentAccount;
        this.bankCardInfo = bankCardInfo;
        this.type = type;
    }

    public boolean isDisable(){
        // Only "0" counts as disabled; null or any other value makes the entry enabled.
        return "0".equals(bankCardInfo.getIsAvailable());
    }

    public boolean isEnable(){
        return !isDisable();
    }

    public boolean isWallet(){
        return "1".equals(bankCardInfo.bankType);
    }

    public boolean isYeb(){
        return "2".equals(bankCardInfo.bankType);
    }


    public boolean isBankCard(){
        return "0".equals(bankCardInfo.bankType);
    }


    public static List<BankCardInfoWrapper> wrap(PaymentAccountResponse paymentAccountResponse){
        List<BankCardInfoWrapper> list = new ArrayList<>();
        if (null != paymentAccountResponse){
            PaymentAccount walletAccount = paymentAccountResponse.walletPaymentAccount;
            if (walletAccount != null){
                // When an account is present, its paymentAccountList is read directly. For
                // example, two wallet cards and three bank cards give five entries, and only
                // indexes 0 and 2 carry their PaymentAccount.
                for (int i = 0; i < walletAccount.paymentAccountList.size(); i++) {
                    list.add(new BankCardInfoWrapper(i == 0 ? walletAccount : null, walletAccount.paymentAccountList.get(i), BankCardInfoWrapper.WALLET));
                }
            }
            PaymentAccount bankCardAccount = paymentAccountResponse.bankCardPaymentAccount;
            if (bankCardAccount != null){
                for (int i = 0; i < bankCardAccount.paymentAccountList.size(); i++) {
                    list.add(new BankCardInfoWrapper(i == 0 ? bankCardAccount : null, bankCardAccount.paymentAccountList.get(i), BankCardInfoWrapper.BANK_CARD));
                }
            }
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BankCardInfoWrapper that = (BankCardInfoWrapper) o;

        // Entries with the same channelId but different types are unequal. hashCode mixes the same
        // two fields, so equal entries hash alike.
        if (type != that.type) return false;
        return bankCardInfo.channelId.equals(that.bankCardInfo.channelId);

    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (bankCardInfo.channelId != null ? bankCardInfo.channelId.hashCode() : 0);
        return result;
    }
}
