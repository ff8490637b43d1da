package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.Date;

/**
 * 精选专题
 */
public class HomepageSubject implements Serializable {

    /**
     * 自增主id
     */
    public Integer subjectId;

    /**
     * 标题
     */
    public String title;

    /**
     * 副标题
     */
    public String subTitle;

    /**
     * 专题icon
     */
    public String icon;

    /**
     * 专题标签
     */
    public String labels;

    /**
     * 跳转内容参数
     */
    public String paramers;

    /**
     * 跳转类型
     */
    public Integer forwardType;

    /**
     * 状态 1表示上线 0表示下线
     */
    public Integer isShow;

    /**
     * 是否私有 1:私有 0：公有
     */
    public Integer isSecret;

    /**
     * 排序号 默认为0
     */
    public Integer sortNo;

    /**
     * 移动类型
     */
    public Integer mobileClassId;

    /**
     * 跳转链接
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
