/*
 * Holds the full list of tag groups, each a CashTagEntity; allTagsList starts empty rather than
 * null.
 */
package com.miratia.client.bonus.app.experienceCash.entity;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public class ExperienceCashEntity {
    public ArrayList<CashTagEntity> allTagsList;

    public ExperienceCashEntity() {
        allTagsList = new ArrayList<>();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
