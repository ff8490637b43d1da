package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 亲情基金成就响应体
 */
public class LoveAchievementResp extends Response implements Serializable {
}
