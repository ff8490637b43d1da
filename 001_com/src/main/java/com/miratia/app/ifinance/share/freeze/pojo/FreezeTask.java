/*
 * Serializable base data for one freeze task: activity id and name, reward text, an availability
 * flag, a task id, button toast text and a summary line, with plain getters and setters. The
 * availability flag is a String, not a boolean.
 */
package com.miratia.app.ifinance.share.freeze.pojo;

import java.io.Serializable;

/**
 * 冻结任务基本数据
 */
public class FreezeTask implements Serializable {

    // 可以冻结的标识
    public static final String FREEZE_ENABLE = "1";

    // 奖励活动Id
    public String activityId;
    // 奖励活动名称
    public String activityName;
    // 此任务的奖励提示
    public String rewardTxt;
    // "冻结"是否可用
    public String isFreezeAvailable;
    // 冻结的任务Id
    public String taskId;
    // 冻结按钮提示文案
    public String freezeBtnToast;
    // 冻结信息的概述
    public String freezeMajorInfo;

    public String getFreezeMajorInfo() {
        return freezeMajorInfo;
    }

    public void setFreezeMajorInfo(String freezeMajorInfo) {
        this.freezeMajorInfo = freezeMajorInfo;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRewardTxt() {
        return rewardTxt;
    }

    public void setRewardTxt(String rewardTxt) {
        this.rewardTxt = rewardTxt;
    }

    /**
     * Returns the raw flag string, and this class never compares it with FREEZE_ENABLE, so callers
     * test it themselves; FREEZE_ENABLE.equals(getIsFreezeAvailable()) returns false for null
     * instead of throwing.
     */
    public String getIsFreezeAvailable() {
        return isFreezeAvailable;
    }

    public void setIsFreezeAvailable(String isFreezeAvailable) {
        this.isFreezeAvailable = isFreezeAvailable;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFreezeBtnToast() {
        return freezeBtnToast;
    }

    public void setFreezeBtnToast(String freezeBtnToast) {
        this.freezeBtnToast = freezeBtnToast;
    }
}
