/*
 * Response for initialization data that carries a public list of AppNotice entries and nothing
 * else beyond Response.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.AppNotice;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Description:初始化对象应答对象
 */
public class InitDataResp extends Response implements Serializable {

    public List<AppNotice> appNotice;

}
