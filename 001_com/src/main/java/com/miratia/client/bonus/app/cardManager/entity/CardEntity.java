/*
 * Holds a list of card tag groups, each a CardTagEntity. The public list starts empty and callers
 * fill it directly.
 */
package com.miratia.client.bonus.app.cardManager.entity;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class CardEntity {

    public ArrayList<CardTagEntity> allTagsList = new ArrayList<CardTagEntity>();

    public CardEntity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

}
