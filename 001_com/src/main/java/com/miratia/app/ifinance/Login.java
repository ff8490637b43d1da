package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.login.MobileLogin;
import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.resp.CaptchaResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.resp.ValidateResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.user.UserInfo;

/**
 * 登录Facade
 */
public interface Login {


    /**
     * 普通登录
     *
     * @param mobile    手机/摇钱树邮箱
     * @param password  密码
     * @param loginType 登录类型
     * @return {@link UserInfoResp}
     */
    @OperationType("com.miratia.app.ifinance.login.userLogin")
    @SignCheck
    UserInfoResp userLogin(String mobile, String password, String loginType);

    /**
     * 支付宝快捷登录
     *
     * @param userId         userId
     * @param userSt         userSt
     * @param alUserId      AlUserId
     * @return {@link UserInfoResp}
     */
    @OperationType("com.miratia.app.ifinance.login.aliLogin")
    @SignCheck
    UserInfoResp aliLogin(String userId, String userSt,String alUserId);

    /**
     * 用户注册
     * 支付宝授权码用于绑定 用户，传值时，用户信息需要全部传递
     *
     * @param loginInfo     loginInfo
     * @return {@link UserInfoResp}
     */
    @OperationType("com.miratia.app.ifinance.login.appUserRegister")
    @SignCheck
    UserInfoResp appUserRegister(UserInfo loginInfo);

    /**
     * 短信校验
     *
     * @param params     短信校验参数
     * @return {@link StringResponse}
     */
    @OperationType("com.miratia.app.ifinance.login.verifyMsgCode")
    @SignCheck
    StringResponse verifyMsgCode(MsgCodeParams params);

    /**
     * 生成图片验证短信发送状态串
     *
     * @param mobile     手机号码
     * @return {@link StringResponse}
     */
    @OperationType("com.miratia.app.ifinance.login.queryPhotoMsgSts")
    @SignCheck
    StringResponse queryPhotoMsgSts(String mobile);


    /**
     * 用户注册
     *
     * @param loginInfo     loginInfo
     * @return {@link UserInfoResp}
     */
    @OperationType("com.miratia.app.ifinance.login.userRegister")
    @SignCheck
    @Deprecated
    UserInfoResp userRegister(UserInfo loginInfo);

    /**
     * 生成图片验证码
     *
     * @param mobile     手机号码
     * @return {@link CaptchaResp}
     */
    @OperationType("com.miratia.app.ifinance.login.getCaptcha")
    @SignCheck
    CaptchaResp getCaptcha(String mobile);

    /**
     * 证券版验密码
     *
     * @param mobileLogin mobileLogin
     * @return {@link Response}
     */
    @OperationType("com.miratia.app.ifinance.login.certCheckPwd")
    @SignCheck
    Response certCheckPwd(MobileLogin mobileLogin);

    /**
     * 发送手机短信验证码注册用户
     *
     * @param mobile 手机号码
     * @return Response
     */
    @OperationType("com.miratia.app.ifinance.login.sendMobileMsg")
    @SignCheck
    Response sendMobileMsg(String mobile, String loginLog, String sts, String cptArg, String cptTxt);

    /**
     * 发送手机短信验证码注册用户
     *
     * @param mobile 手机号码
     * @return Response
     */
    @Deprecated
    @OperationType("com.miratia.app.ifinance.login.sendMsg")
    @SignCheck
    Response sendMsg(String mobile, String cptArg);

    /**
     * 大树用户身份验证
     *
     * @param certNo   证件号码
     * @param transPwd 加密后的交易密码
     * @return {@link ValidateResp}
     */
    @OperationType("com.miratia.app.ifinance.login.validateIdentity")
    @SignCheck
    ValidateResp validateIdentity(String certNo, String transPwd);

    /**
     * 大树用户验证后注册
     *
     * @param loginInfo loginInfo
     * @param type      注册来源类型
     * @return {@link UserInfoResp}
     */
    @OperationType("com.miratia.app.ifinance.login.validateUserRegister")
    @SignCheck
    UserInfoResp validateUserRegister(UserInfo loginInfo, String type);
}
