/*
 * Response carrying a list of ConditionFundInfo records in a public field that stays null until
 * set.
 */
package com.miratia.app.ifinance.share.resp.condition;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

public class ConditionFundResp extends Response implements Serializable {
	/** 条件定投基金列表*/
	public List<ConditionFundInfo> conditionFundList;
}
