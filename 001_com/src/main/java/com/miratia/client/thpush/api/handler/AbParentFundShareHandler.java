/*
 * Abstract base matching the "FilialShare" module, declaring five like-related event names, for a
 * photo, a plan list, a single plan, a deposit and tips, that a subclass compares with the
 * message's module event.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 基金宝消息分享推送
 */
public abstract class AbParentFundShareHandler extends BasePushMessageHandler{

    /**
     * 子节点点赞自己分享的晒单时触发
     */
    public static final String LIKE_PHOTO = "LikePhoto";

    /**
     * 点赞自己持有的计划列表 时
     */
    public static final String LINE_PLAN_LIST = "LikePlanList";

    /**
     * 点赞单个计划，判断计划是否含有，否则无效
     */
    public static final String LIKE_ONE_PLAN = "LikeOnePlan";

    /**
     *点赞存款时触发
     */
    public static final String LINK_DEPOSIT = "LikeDeposit";
    /**
     * 小贴士
     */
    public static final String LIKE_TIPS = "LikeTips";

    public AbParentFundShareHandler() {
        super("FilialShare");
    }
}
