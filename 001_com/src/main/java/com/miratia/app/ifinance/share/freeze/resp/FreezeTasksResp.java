/*
 * Reply listing freeze tasks, together with whether the freeze channel can be used, a prompt text
 * and, in some cases, the usable frozen amount, all as public fields with plain accessors.
 */
package com.miratia.app.ifinance.share.freeze.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeTask;

import java.io.Serializable;
import java.util.List;

/**
 * 冻结资金任务
 */
public class FreezeTasksResp extends Response implements Serializable {
    public String freezeAmtAvailable;//可用冻结资金，不能队列冻结时返回（如：理财订单）

    public String isChannelAvailable; //冻结渠道是否可用 1：可用 0：不可用
    public String prompt;//冻结资金相关的提示文字
    /**
     * Test with CHANNE_ENABLE.equals(isChannelAvailable): "1" means usable, and a null or "0"
     * field then reads as not usable without throwing.
     */
    public static final String CHANNE_ENABLE = "1";

    public List<FreezeTask> listFreezeTasks;//冻结任务

    public String getFreezeAmtAvailable() {
        return freezeAmtAvailable;
    }

    public void setFreezeAmtAvailable(String freezeAmtAvailable) {
        this.freezeAmtAvailable = freezeAmtAvailable;
    }

    public String getIsChannelAvailable() {
        return isChannelAvailable;
    }

    public void setIsChannelAvailable(String isChannelAvailable) {
        this.isChannelAvailable = isChannelAvailable;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public List<FreezeTask> getListFreezeTasks() {
        return listFreezeTasks;
    }

    public void setListFreezeTasks(List<FreezeTask> listFreezeTasks) {
        this.listFreezeTasks = listFreezeTasks;
    }
}
