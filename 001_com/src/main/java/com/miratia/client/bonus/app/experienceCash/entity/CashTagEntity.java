/*
 * Holds one labelled group of cards in the form bindList takes: a tag name, its cards and a
 * showTag flag. cashList starts empty, not null.
 */
package com.miratia.client.bonus.app.experienceCash.entity;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.util.ArrayList;

public class CashTagEntity {
    public String tagsName;

    public ArrayList<LotteryCard> cashList;
    public boolean showTag;

    public CashTagEntity() {
        cashList = new ArrayList<>();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
