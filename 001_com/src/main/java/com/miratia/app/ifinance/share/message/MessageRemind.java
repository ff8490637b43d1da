package com.miratia.app.ifinance.share.message;

import java.io.Serializable;

/**
 * 消息提醒次数功能
 */
public class MessageRemind implements Serializable
{

    /**
     * 最新的系统消息时间
     */
    public Long systemTime;
    /**
     * 最新的服务消息时间（权限通知、消息提醒）
     */
    public Long welfareTime;
    /**
     * 最新的交易通知消息时间
     */
    public Long transTime;
    /**
     * 内容数据互动数量，每条类型过来的互动数量加上 数字，如 【3条新回复】，如果为0则不显示
     */
    public Integer interactionNum;



}
