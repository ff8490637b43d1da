package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 亲情基金单个申请响应体
 */
public class LoveApplyResp extends Response implements Serializable {
}
