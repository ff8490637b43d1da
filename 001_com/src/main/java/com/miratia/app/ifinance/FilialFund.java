package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.FilialAssetInfoResp;
import com.miratia.app.ifinance.share.resp.FilialHomeBodyInfoResp;
import com.miratia.app.ifinance.share.resp.FilialHomeInfoResp;
import com.miratia.app.ifinance.share.resp.FilialNewMessageResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;

/**
 * 亲密基金接口
 */
public interface FilialFund {

    /**
     * 查询亲密账户头部信息
     * @param userId 登录用户ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.queryHomeHeaderInfo")
    @SignCheck
    public FilialHomeInfoResp queryHomeHeaderInfo(String userId, String postTime);

    /**
     * 取消提示邀请亲密账户
     * @param userId 登录用户ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.disableHintInvitation")
    @SignCheck
    public Response disableHintInvitation(String userId);

    /**
     * 查询亲密账户主体内容
     * @param userId 登录用户ID
     * @return 亲密账户主体内容
     */
    @OperationType("com.miratia.app.ifinance.filialFund.queryHomeBodyContent")
    @SignCheck
    public FilialHomeBodyInfoResp queryHomeBodyContent(String userId);

    /**
     * 检测是否有新的申购信息
     * @param userId 登录用户ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.hasNewMessage")
    @SignCheck
    public FilialNewMessageResp hasNewMessage(String userId);

    /**
     * 更新亲密账户名称
     * @param userId 登录用户ID
     * @param filialName 亲密账户名称
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.updateHomeName")
    @SignCheck
    public Response updateHomeName(String userId, String filialName);

    /**
     * 更新亲密账户头像
     * @param userId 登录用户ID
     * @param imgUrl 亲密账户图像url
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.updateHomeImg")
    @SignCheck
    public Response updateHomeImg(String userId, String imgUrl);

    /**
     * 解绑亲密账户
     * @param userId 登录用户ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.unBind")
    @SignCheck
    public Response unBind(String userId);

    /**
     * 开通亲密账户
     *
     * @param userId  登录用户ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.openFilialFund")
    @SignCheck
    public Response openFilialFund(String userId);

    /**
     * 亲密账户闪付申购基金下单提交
     *
     * @param alipayUserId 登录用户ID
     * @param applyInfo 申购信息POJO
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.filialApplyByEncriptTransPwd")
    @SignCheck
    public ApplyInfoResp filialApplyByEncriptTransPwd(String alipayUserId, ApplyInfo applyInfo);


    /**
     * 查询亲密账户资产信息
     *
     * @param userId   登录用户ID
     * @param fundCode 基金代码
     * @return 资产信息
     */
    @OperationType("com.miratia.app.ifinance.filialFund.queryAssetInfo")
    @SignCheck
    public FilialAssetInfoResp queryAssetInfo(String userId, String fundCode);
}
