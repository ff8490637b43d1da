/*
 * Abstract base matching the "FilialPlan" module, naming the unfinished-plan and timed reminder
 * events for subclasses to dispatch on.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 亲情计划推送，解析
 */
public abstract class AbParentFundPlanHandler extends BasePushMessageHandler {

    /**
     * 新增未完成计划提醒
     */
    public static final String UNFINISHEDREMIND = "UnfinishedRemind";
    /**
     * 计划定时提醒
     */
    public static final String TIMING_REMIND = "TimingRemind";

    public AbParentFundPlanHandler() {
        super("FilialPlan");
    }
}
