/*
 * Response body for receiving or completing a gold coin task. It adds to Response a task title,
 * the coin reward as a string and a ForwardInfo that leads to the task.
 */
package com.miratia.app.ifinance.share.lottery.points.growth;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * 金币任务(领取/完成金币任务接口的响应体)
 */
public class GoldCoinsTask extends Response implements Serializable {

    /**
     * 任务标题
     */
    private String title;

    /**
     * 任务奖励的金币数
     */
    private String goldCount;

    /**
     * 去完成任务的跳转信息
     */
    private ForwardInfo forwardInfo;

    public String getTitle() {
        return title;
    }

    /**
     * A string, so parse it before any arithmetic; a non-numeric value makes the parse throw.
     */
    public String getGoldCount() {
        return goldCount;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }
}
