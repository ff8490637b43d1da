/*
 * A serializable record of one user's investment plan. It can be created empty, or seeded from a
 * PlanRule through the second constructor. The rest of the plan is then filled in through the
 * public fields or the getter/setter pairs, which read and write the same fields. planRuleTag and
 * planSmallImg have no accessor pair here, so callers reach them only through the fields.
 */
package com.miratia.app.ifinance.share.plan;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户投资计划信息实体
 */
public class UserPlan implements Serializable{
	
	/**
	 * Leaves every reference field null and ifCanCompleted false until the caller sets them.
	 */
	public UserPlan(){}

	
	/**
	 * Copies only the rule's id, tag and two image paths, so a null rule throws
	 * NullPointerException. The rule's tag goes into planTag, and planRuleTag stays null. Later
	 * changes to the rule's fields do not reach this plan.
	 */
	public UserPlan(PlanRule rule){
		this.planRuleId = rule.planRuldId;
		this.planTag = rule.planRuldTag;
		this.planBigImg = rule.planBigImg;
		this.planSmallImg = rule.planSmallImg;
	}

	/**
	 * 计划ID
	 */
	public Integer planId;

	/**
	 * 用户ID
	 */
	public Long appUserId;
	
	/**
	 * 规则ID
	 */
	public Integer planRuleId;
	
	/**
	 * 标签
	 */
	public String planTag;
	
	/**
	 * 规则标签
	 */
	public String planRuleTag;
	
	/**
	 * 规则大图
	 */
	public String planBigImg;
	
	/**
	 * 规则小图
	 */
	public String planSmallImg;
	
	/**
	 * 计划总金额
	 */
	public Double planSum;
	
	/**
	 * 已完成天数
	 */
	public Integer completedDays;
	
	/**
	 * 计划天数
	 */
	public Integer planDays;
	
	/**
	 * 计划状态
	 */
	public Integer planStatus;
	
	/**
	 * 创建时间
	 */
	public Date createTime;
	
	/**
	 * 修改时间
	 */
	public Date modifyTime;
	
	/**
	 * 完成时间
	 */
	public Date finishTime;
	
	/**
	 * 是否允许完成计划
	 */
	public boolean ifCanCompleted;

	public Integer getPlanId() {
		return planId;
	}

	public void setPlanId(Integer planId) {
		this.planId = planId;
	}


	public Long getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(Long appUserId) {
		this.appUserId = appUserId;
	}

	public Integer getPlanRuleId() {
		return planRuleId;
	}

	public void setPlanRuleId(Integer planRuleId) {
		this.planRuleId = planRuleId;
	}

	public String getPlanTag() {
		return planTag;
	}

	public void setPlanTag(String planTag) {
		this.planTag = planTag;
	}

	public String getPlanBigImg() {
		return planBigImg;
	}

	public void setPlanBigImg(String planBigImg) {
		this.planBigImg = planBigImg;
	}

	public Double getPlanSum() {
		return planSum;
	}

	public void setPlanSum(Double planSum) {
		this.planSum = planSum;
	}

	public Integer getCompletedDays() {
		return completedDays;
	}

	public void setCompletedDays(Integer completedDays) {
		this.completedDays = completedDays;
	}
	
	public Integer getPlanDays() {
		return planDays;
	}

	public void setPlanDays(Integer planDays) {
		this.planDays = planDays;
	}

	public Integer getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(Integer planStatus) {
		this.planStatus = planStatus;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	/**
	 * The "is" prefix on a primitive boolean makes bean tools expose this as the property
	 * ifCanCompleted, read as false when never set.
	 */
	public boolean isIfCanCompleted() {
		return ifCanCompleted;
	}

	public void setIfCanCompleted(boolean ifCanCompleted) {
		this.ifCanCompleted = ifCanCompleted;
	}
	
	
}
