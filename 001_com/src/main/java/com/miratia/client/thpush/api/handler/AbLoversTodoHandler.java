/*
 * Abstract base matching the "LoversTodo" module, declaring event names for added, completed and
 * modified to-do items that a subclass checks when handling a tap.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 关爱计划-新增待办事项
 */
public abstract class AbLoversTodoHandler extends BasePushMessageHandler {

    /**
     * 增加新的待办事项的推送
     */
    public static final String MOUDLE_EVENT_ADD = "AddTodeItem";
    /**
     * 完成待办事项推送
     */
    public static final String MOUDLE_EVENT_COMPLETE = "CompleteTodeItem";
    /**
     * 修改待办事项推送
     */
    public static final String MOUDLE_EVENT_MODIFY = "ModifyTodeItem";


    public AbLoversTodoHandler() {
        super("LoversTodo");
    }
}
