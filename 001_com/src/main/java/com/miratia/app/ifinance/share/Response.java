package com.miratia.app.ifinance.share;

import com.miratia.app.ifinance.share.common.RetAlert;

import java.io.Serializable;

/**
 * 所有RPC接口响应体的基类
 */
public class Response implements Serializable {

    /**
     * 返回码，"000000" 表示成功
     */
    public String retCode;

    /**
     * 返回信息
     */
    public String retMsg;

    /**
     * 需要以弹窗方式展示的提示
     */
    public RetAlert retAlert;

    /**
     * 积分变化提示文案
     */
    public String pointsNotifyMsg;

    /**
     * 客户端本地附带的结果对象，不由服务端返回
     */
    public transient Object object;
}
