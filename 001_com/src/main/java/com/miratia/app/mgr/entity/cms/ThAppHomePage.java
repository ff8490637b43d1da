/*
 * Serializable home-page configuration row covering images, titles, a forward target, per-platform
 * class names, a display window, ordering and colors. All fields are public and start null. The
 * no-argument constructor only calls the empty BaseEntity one.
 */
package com.miratia.app.mgr.entity.cms;

import com.miratia.app.mgr.entity.BaseEntity;

import java.io.Serializable;
import java.util.Date;

public class ThAppHomePage extends BaseEntity implements Serializable {
    public Integer id;        //主键ID
    public String title;    //标题
    public String imgUrl1;    //图片资源地址1
    public String imgUrl2;    //图片资源地址2
    public String url;     //跳转URL
    public String iosClassName;
    public String contents;
    public Integer type;          //配置类型
    public String animateUrl;    //动画效果URL地址
    public String android189;
    public String androidClassName;
    public Date startTime;        //开始时间
    public Date endTime;        //结束时间
    public Integer sortNo;    //序号
    public Integer isShow;    //是否显示（1显示，0隐藏）
    public Integer mobileType;    //终端类型（1：ios，2：android，0：未知）
    /**
     * Boxed, so an unset countdown is null rather than zero; check it before unboxing.
     */
    public Integer second;//倒计时秒数
    public String bundleId;
    public Integer topicIsSecret;       // 0普通，1 散户

    public Date createTime;        //创建时间
    public Date updateTime;        //最后修改时间

    public String btnTxt;
    public Integer forwardType; //转发类型：1 承接app页面 2 链接 3 H5（含运营页面数据） 4 群组 5专题
    public String paramers;
    public String moduleCode;

    //动画类型
    public Integer animateType;

    public String bgColor;
    public String fontColor;

    /**
     * Candidate values for animateType, numerically equal to the SingleProductData constants of
     * the same names.
     */
    public static final int ANI_JSON = 1;
    public static final int ANI_ZIP = 2;

    public ThAppHomePage() {
        super();
    }
}
