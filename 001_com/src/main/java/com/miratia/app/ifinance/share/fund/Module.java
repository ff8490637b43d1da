package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.Date;

/**
 * 金融商店模块信息
 */
public class Module implements Serializable {

    /**
     * 模块分类ID
     */
    public Integer fundId;

    /**
     * 基金代码
     */
    public String fundCode;

    /**
     * 基金简称
     */
    public String fundName;

    /**
     * 增|跌值
     */
    public String incValue;

    /**
     * 增|跌值文字
     */
    public String incText;

    /**
     * 增|跌周期
     */
    public Integer incDecPeriod;

    /**
     * 增加|跌的状态 0：跌 1：增
     */
    public Integer flag;

    /**
     * 跳转内容参数
     */
    public String paramers;

    /**
     * 跳转类型：
     * 11：金鑫宝
     * 12：固收宝
     * 13：活钱宝
     * 21：一般基金
     * 31：定投
     */
    public String forwardType;

    /**
     * 模块描述
     */
    public String moduleDescription;

    /**
     * 状态  0：表示下线   1：表示上线
     */
    public Integer isShow;

    /**
     * 排序编号  默认为0
     */
    public Integer sortNo;

    /**
     * 移动类型 （1:消费 2:保险 3:金融 4:跳转链接 5:App）
     */
    public Integer mobileClassId;

    /**
     * 如果为跳转外链，则使用该字键段
     */
    public String url;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 更新时间
     */
    public Date updateTime;
}
