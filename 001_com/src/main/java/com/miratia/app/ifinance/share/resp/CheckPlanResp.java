package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 检查计划返回体
 *
 */
public class CheckPlanResp extends Response implements Serializable {

	/**
	 * 是否已有计划
	 */
	public Boolean ifCreatedPlan;
	
}
