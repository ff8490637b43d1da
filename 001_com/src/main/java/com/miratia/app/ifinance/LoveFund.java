/*
 * Declares the remote calls for a paired-user fund feature: binding and unbinding through a code,
 * assets and transaction lists, a feed with replies and image posts, events and memos,
 * achievements and small display layers, applications with their payment history, and withdrawal
 * requests. Each method is bound by its @OperationType string and marked @SignCheck. Most strings
 * use the "com.miratia.app.ifinance.love." prefix, but queryCommunityContent uses ".cms." and
 * queryUserByloveCode uses ".user.". Every method except checkLoveCode, queryCommunityContent and
 * getLoveFeelingIcon takes userId as its first argument. Paging also differs between calls:
 * queryLoveFeed and queryLoveEvent take int pageIndex and pageSize, while queryLoveTrans takes a
 * count as a String.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.FeedReply;
import com.miratia.app.ifinance.share.love.LoveEvent;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.resp.ConfirmRemindResp;
import com.miratia.app.ifinance.share.resp.FeedDetailResp;
import com.miratia.app.ifinance.share.resp.LoveAchievementResp;
import com.miratia.app.ifinance.share.resp.LoveApplyResp;
import com.miratia.app.ifinance.share.resp.LoveApplysResp;
import com.miratia.app.ifinance.share.resp.LoveAssetsResp;
import com.miratia.app.ifinance.share.resp.LoveBindResp;
import com.miratia.app.ifinance.share.resp.LoveCodeInfoResp;
import com.miratia.app.ifinance.share.resp.LoveCommunityContentResp;
import com.miratia.app.ifinance.share.resp.LoveEventResp;
import com.miratia.app.ifinance.share.resp.LoveFeedResp;
import com.miratia.app.ifinance.share.resp.LoveFeelingResp;
import com.miratia.app.ifinance.share.resp.LoveFundInfoResp;
import com.miratia.app.ifinance.share.resp.LoveFundTransResp;
import com.miratia.app.ifinance.share.resp.LoveHomeResp;
import com.miratia.app.ifinance.share.resp.QueryLayerResp;
import com.miratia.app.ifinance.share.resp.ReqEnvelopeResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;

/**
 * 基金+
 */
public interface LoveFund {

    /**
     * 用户绑定基金+爱的码
     *
     * @param userId   用户编号
     * @param loveCode 基金+爱的码
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.submitLoveCode")
    @SignCheck
    LoveBindResp submitLoveCode(String userId, String loveCode);

    /**
     * 解除绑定
     *
     * @param userId 用户编号
     */
    @OperationType("com.miratia.app.ifinance.love.unBind")
    @SignCheck
    Response unBind(String userId);

    /**
     * 查询基金+资产
     *
     * @param userId 编号
     * @return {@link LoveAssetsResp} 基金+资产返回
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveAssets")
    @SignCheck
    LoveAssetsResp queryLoveAssets(String userId);


    /**
     * 查询基金+交易记录
     *
     * @param userId 用户编号
     * @param number 加载条数
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveTrans")
    @SignCheck
    LoveFundTransResp queryLoveTrans(String userId, String number);

    /**
     * 查询基金+爱的邮筒
     *
     * @param userId    用户编号
     * @param pageIndex 页码
     * @param pageSize  每页条数
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveFeed")
    @SignCheck
    LoveFeedResp queryLoveFeed(String userId, int pageIndex, int pageSize);

    /**
     * 基金+添加回复
     *
     * @param userId   用户编号
     * @param feedBack 回复实体
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.addFeedReply")
    @SignCheck
    Response addFeedReply(String userId, FeedReply feedBack);

    /**
     * 基金+删除回复
     *
     * @param userId 用户编号
     * @param replyId  回复编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.removeFeedReply")
    @SignCheck
    Response removeFeedReply(String userId, Integer replyId);

    /**
     * 基金+物品信息
     *
     * @param userId 用户编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryInfo")
    @SignCheck
    LoveFundInfoResp queryInfo(String userId, String type);

    /**
     * 基金+物品头部信息
     *
     * @param userId 用户编号
     * @param type   类型
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveHeaderInfo")
    @SignCheck
    LoveFundInfoResp queryLoveHeaderInfo(String userId, String type);

    /**
     * 打开基金+
     *
     * @param userId 用户编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.openLove")
    @SignCheck
    Response openLove(String userId);

    /**
     * 检测基金+爱的码
     *
     * @param loveCode 爱的码
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.checkLoveCode")
    @SignCheck
    @Deprecated
    Response checkLoveCode(String loveCode);

    /**
     * The deprecated checkLoveCode above takes only the code and returns a plain Response. This
     * call takes the user id together with the code and returns LoveBindResp, the same type
     * submitLoveCode returns. The two operation strings differ by a single letter ("checkLoveCode"
     * and "checkLoverCode"), so check the exact spelling when wiring a client to either one.
     */
    @OperationType("com.miratia.app.ifinance.love.checkLoverCode")
    @SignCheck
    LoveBindResp checkLoverCode(String userId, String loveCode);

    /**
     * 修改昵称
     *
     * @param userId   用户编号
     * @param loveName
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.renameLoveName")
    @SignCheck
    Response renameLoveName(String userId, String loveName);

    /**
     * 获取基金+爱情成就
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryAchievement")
    @SignCheck
    LoveAchievementResp queryAchievement(String userId, String categoryId);

    /**
     * 获取基金+小组件信息
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLayer")
    @SignCheck
    QueryLayerResp queryLayer(String userId, String type, String catgoryId);

    /**
     *  获取基金+事件
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveEventHome")
    @SignCheck
    LoveHomeResp queryLoveEventHome(String userId, String categoryId, String eventId);
    /**
     *  获取基金+memo
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveEvent")
    @SignCheck
    LoveEventResp queryLoveEvent(String userId, int pageIndex, int pageSize);

    /**
     *  增加基金+memo
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.doLoveEvent")
    @SignCheck
    Response doLoveEvent(String userId, LoveEvent memo);

    /**
     *  获取基金+社区动态
     * @return
     */
    @OperationType("com.miratia.app.ifinance.cms.queryCommunityContent")
    @SignCheck
    LoveCommunityContentResp queryCommunityContent();

    /**
     *  获取基金+心情文件
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.getLoveFeelingIcon")
    @SignCheck
    LoveFeelingResp getLoveFeelingIcon();

    /**
     * 基金+添加动态
     *
     * @param userId   用户编号
     * @param loveFeed 动态实体
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.addLoveFeed")
    @SignCheck
    Response addLoveFeed(String userId, LoveFeed loveFeed);

    /**
     * Takes the feed id as a boxed Integer, so a null id can be passed. removeImgFeed uses the
     * same Integer type for its id, but confirmRemindFeed takes its feed id as a String. A caller
     * holding an id from one of these calls must convert it before passing it to the other. The
     * result is a FeedDetailResp rather than the LoveFeedResp that queryLoveFeed returns.
     */
    @OperationType("com.miratia.app.ifinance.love.getImgFeedDetail")
    @SignCheck
    FeedDetailResp getImgFeedDetail(String userId, Integer feedId);


    /**
     * 删除表白
     *
     * @param userId
     * @param feedId 动态编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.removeImgFeed")
    @SignCheck
    Response removeImgFeed(String userId, Integer feedId);


    /**
     * 确认查看AI消息
     *
     * @param userId
     * @param feedId
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.confirmRemindFeed")
    @SignCheck
    ConfirmRemindResp confirmRemindFeed(String userId, String feedId);


    /**
     * 申请营业执照
     *
     * @param reqNo
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.showApply")
    @SignCheck
    LoveApplyResp showApply(String userId, String reqNo);

    /**
     * 查询缴费历史
     *
     * @param userId
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveApply")
    @SignCheck
    LoveApplysResp queryLoveApply(String userId);

    /**
     * 提现申请
     */

    @OperationType("com.miratia.app.ifinance.love.reqEnvelope")
    @SignCheck
    ReqEnvelopeResp reqEnvelope(String userId, String reqSrcAmt, String reqOpenId, String reqEncryType);

    /**
     * 提现申请已经阅读过了
     */

    @OperationType("com.miratia.app.ifinance.love.envelopeReaded")
    @SignCheck
    Response envelopeReaded(String userId, String reqEnvelopeNo);

    /**
     * Although it is declared in this interface, its operation string is in the ".user."
     * namespace, not ".love.". It takes only userId, even though its name mentions a code, and it
     * returns UserInfoResp, the same type that userLogin and the registration calls in Login
     * return.
     */
    @OperationType("com.miratia.app.ifinance.user.queryUserByloveCode")
    @SignCheck
    UserInfoResp queryUserByloveCode(String userId);

    /**
     * 查询我的爱码
     *
     * @param userId
     * @return
     */
    @OperationType("com.miratia.app.ifinance.love.queryLoveCode")
    @SignCheck
    LoveCodeInfoResp queryLoveCode(String userId);

}
