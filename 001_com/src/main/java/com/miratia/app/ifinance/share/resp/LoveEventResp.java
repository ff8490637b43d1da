package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 亲情基金纪念事件响应体
 */
public class LoveEventResp extends Response implements Serializable {
}
