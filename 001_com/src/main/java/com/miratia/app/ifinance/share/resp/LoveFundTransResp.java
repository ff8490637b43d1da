/*
 * Response wrapping one LoveFundTrans object in a public field, with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveFundTrans;

import java.io.Serializable;

public class LoveFundTransResp extends Response implements Serializable {
    public LoveFundTrans loveFundTrans;
}
