/*
 * Declares the remote calls a client makes for its cash and experience-money cards: listing
 * available, current, experience and past cards, paging through past cards, reading one card's
 * experience-money detail, converting experience money into an ordinary card, reading unread
 * notices and sending answers to card questions. Each method is bound to a remote operation by the
 * string in its @OperationType annotation and carries @SignCheck, the framework's request-signing
 * marker. No state is kept here, and no method needs another to be called first.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.lottery.LotteryCardParms;
import com.miratia.app.ifinance.share.lottery.card.LotteryCardCenterResp;
import com.miratia.app.ifinance.share.resp.NoticeResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceLotteryCardResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyTransferResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardApplyResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardResp;

import java.util.List;

/**
 * All operation strings share the "com.miratia.app.ifinance.lotteryCard." prefix. The full string,
 * not the Java method name, identifies the call on the wire, so editing a string breaks existing
 * callers even when the method signature stays the same.
 */
public interface LotteryCardManager {

    /**
     * 查询可用天天红包卡
     *
     * @param params 实体类
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryAvailableLotteryCards")
    @SignCheck
    LotteryCardApplyResp queryAvailableLotteryCards(LotteryCardParms params);

    /**
     * 查询用户现金/体验金
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryExperienceLotteryCardCashs")
    @SignCheck
    Double queryExperienceLotteryCardCashs();

    /**
     * 查询历史卡片
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryHistLotteryCards")
    @SignCheck
    LotteryCardHistResp queryHistLotteryCards();

    /**
     * 查询体验金明细
     *
     * @param cardId 卡片id
     * @param type   申购赎回类型
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.experienceMoneyDetail")
    @SignCheck
    ExperienceMoneyDetailResp experienceMoneyDetail(Long cardId, int type);

    /**
     * 体验金转化普通卡
     *
     * @param lotteryCardId id
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.experienceMoneyTransfer")
    @SignCheck
    ExperienceMoneyTransferResp experienceMoneyTransfer(Long lotteryCardId);

    /**
     * 查询我的现金/体验金
     *
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryLotteryCardCenter")
    @SignCheck
    LotteryCardCenterResp queryLotteryCardCenter();

    /**
     * 查询未读公告
     *
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryLotteryCardNotices")
    @SignCheck
    NoticeResp queryLotteryCardNotices();

    /**
     * 查询我的体验卡
     *
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryExperienceCards")
    @SignCheck
    ExperienceLotteryCardResp queryExperienceCards();

    /**
     * 查询我的红包卡
     *
     * @return resp
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryLotteryCards")
    @SignCheck
    LotteryCardResp queryLotteryCards();


    /**
     * Paged form of queryHistLotteryCards that returns the same LotteryCardHistResp type.
     * pageIndex and pageSize are primitive int, so they can never be null, and a caller that
     * leaves them unset sends 0.
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryHistLotteryCardsByPage")
    @SignCheck
    LotteryCardHistResp queryHistLotteryCardsByPage(int pageIndex, int pageSize);

    /**
     * The Java name ends in "CardHistByPage" but the operation string ends in "CardsByPage";
     * remote callers use the string. It returns ExperienceCardHistResp, which is not the
     * ExperienceLotteryCardResp type that queryExperienceCards returns.
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.queryExperienceCardsByPage")
    @SignCheck
    ExperienceCardHistResp queryExperienceCardHistByPage(int pageIndex, int pageSize);

    /**
     * 提交卡片答案
     */
    @OperationType("com.miratia.app.ifinance.lotteryCard.submitCardQuestionAnswers")
    @SignCheck
    Response submitCardQuestionAnswers(List<CardAnswer> answers);
}
