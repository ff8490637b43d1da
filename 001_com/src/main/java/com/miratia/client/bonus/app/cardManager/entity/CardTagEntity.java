/*
 * Groups LotteryCard objects under a tag name with a showTag flag. cashList starts as an empty
 * list that callers fill, and tagsName stays null until it is set.
 */
package com.miratia.client.bonus.app.cardManager.entity;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.util.ArrayList;

public class CardTagEntity {
    public String tagsName;
    public boolean showTag;
    public ArrayList<LotteryCard> cashList = new ArrayList<LotteryCard>();

    public CardTagEntity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
