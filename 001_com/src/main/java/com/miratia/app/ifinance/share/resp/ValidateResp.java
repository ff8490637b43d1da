/*
 * Response subclass holding two account flags, a toast message, a global user id and the
 * investor's name; all fields are public and keep Java defaults, false or null, until set.
 */
package com.miratia.app.ifinance.share.resp;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class ValidateResp extends Response implements Serializable {

    public boolean accountOfBigTree;
    public boolean hasAccountOfAilicai;
    public String toastMsg;

    public String thGlobalUserId;

    /**
     * 投资人姓名
     */
    public String investorName;

    public ValidateResp() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
