package com.miratia.app.ifinance.share.plan;

import java.io.Serializable;

/**
 * 投资计划规则实体
 */
public class PlanRule implements Serializable{

	/**
	 * 规则ID
	 */
	public Integer planRuldId;
	
	/**
	 * 规则名
	 */
	public String planRuldName;
	
	/**
	 * 秘籍标签
	 */
	public String planRuldTag;
	
	/**
	 * 规则大图
	 */
	public String planBigImg;
	
	/**
	 * 规则小图
	 */
	public String planSmallImg;
	
}
