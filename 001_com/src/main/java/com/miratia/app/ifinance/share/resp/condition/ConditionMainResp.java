/*
 * Response carrying a list of AppNotice entries in a public field that stays null until assigned.
 */
package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.AppNotice;

import java.io.Serializable;
import java.util.List;

/**
 * 条件定投主页响应
 */
public class ConditionMainResp extends Response implements Serializable {

	public List<AppNotice> noticeList;
}
