/*
 * Response holding a public list of LoveFeeling entries and nothing else beyond Response.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveFeeling;

import java.io.Serializable;
import java.util.List;

public class LoveFeelingResp extends Response implements Serializable {
    public List<LoveFeeling> loveFeelings;
}
