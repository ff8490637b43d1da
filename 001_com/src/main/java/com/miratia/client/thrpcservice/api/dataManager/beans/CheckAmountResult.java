/*
 * Holds one amount-check outcome: error text, its colour (white by default), and flags where
 * blocking defaults on.
 */
package com.miratia.client.thrpcservice.api.dataManager.beans;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class CheckAmountResult {
    public String error;
    @ColorInt
    public int errorColor = Color.WHITE;
    public boolean blockError = true;
    public boolean overBankLimit;
}
