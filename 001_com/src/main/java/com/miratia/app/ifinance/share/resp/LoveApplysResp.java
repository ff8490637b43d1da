/*
 * Response holding a public list of LoveApply entries for the application list, with no accessors
 * or extra logic.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveApply;

import java.io.Serializable;
import java.util.List;

/**
 * 亲友申请列表应答对象
 */
public class LoveApplysResp extends Response implements Serializable {

    public List<LoveApply> loveApplies;

}
