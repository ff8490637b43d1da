/*
 * Serializable list-row form of a freeze record: serial number, summary, activity name, reward
 * text, status text and progress text, all strings with plain getters and setters. Status and
 * progress are held as text fields, not as codes, so this class has nothing to map or interpret.
 */
package com.miratia.app.ifinance.share.freeze.pojo;

import java.io.Serializable;

/**
 * 冻结记录信息，列表用
 */
public class FreezeRecord implements Serializable {

    // 流水单号
    public String sheetSerialNo;
    // 冻结信息的概述
    public String freezeMajorInfo;
    // 活动名
    public String activityName;
    // 奖励提示
    public String rewardTxt;
    // 冻结状态
    public String freezeStatusTxt;
    // 冻结进度提示文案
    public String freezeProgressTxt;

    /**
     * sheetSerialNo also appears with the same name and String type in FreezeInfo and
     * FreezeRecordDetail.
     */
    public String getSheetSerialNo() {
        return sheetSerialNo;
    }

    public void setSheetSerialNo(String sheetSerialNo) {
        this.sheetSerialNo = sheetSerialNo;
    }

    public String getFreezeMajorInfo() {
        return freezeMajorInfo;
    }

    public void setFreezeMajorInfo(String freezeMajorInfo) {
        this.freezeMajorInfo = freezeMajorInfo;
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

    public String getFreezeStatusTxt() {
        return freezeStatusTxt;
    }

    public void setFreezeStatusTxt(String freezeStatusTxt) {
        this.freezeStatusTxt = freezeStatusTxt;
    }

    public String getFreezeProgressTxt() {
        return freezeProgressTxt;
    }

    public void setFreezeProgressTxt(String freezeProgressTxt) {
        this.freezeProgressTxt = freezeProgressTxt;
    }
}
