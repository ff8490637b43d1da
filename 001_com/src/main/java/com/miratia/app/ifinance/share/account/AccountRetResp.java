package com.miratia.app.ifinance.share.account;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * @title: 登入返回内容
 */
public class AccountRetResp extends Response implements Serializable {
    /**
     * 登录密码
     */
    public String loginPwd;
    /**
     * 阿里uid
     */
    public String aliUserId;
    /**
     * Token
     */
    public  String token;
    /**
     * 是否修改余额宝标记
     */
    public Boolean mergeFlag;
    /**
     * 是否需要登出
     */
    public Boolean logoutFlag;
    /**
     * 是否需要设置密码
     */
    public Boolean setLoginPwdFlag;
    /**
     * 提示文案
     */
    public String tipTxt;
    /**
     * 已有主用户标志
     */
    public String mainUserFlag;
    /**
     * 访问环境
     */
    public int messageStatus;
    /**
     * 密码设置状态
     */
    public int passwordStatus;
}
