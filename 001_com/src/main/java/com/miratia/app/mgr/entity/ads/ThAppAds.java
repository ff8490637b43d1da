package com.miratia.app.mgr.entity.ads;

import com.miratia.app.mgr.entity.BaseEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 广告牌配置
 * </p>
 */
public class ThAppAds extends BaseEntity implements Serializable {

    public Integer id;
    public String title;//广告牌标题
    public String subtitle;//广告牌副标题
    public String subhead;//广告牌标题

    public String icon;//广告牌标题的icon
    public String iconDesc;//首次长假的浮窗icon
    public String url;//广告牌图片URL
    public String bigIcon;//广告牌大图标
    public String content;//广告牌内容
    /**
     * Type and flag codes are boxed Integers, so a missing value is null. Compare with equals,
     * because == on Integer is reliable only for small cached values.
     */
    public Integer adsType;//广告牌类型  1：图片2：H5

    public Integer forwardType;//转发类型：1 承接app页面 2 链接 3 H5（含运营页面数据）4 群组 5专题
    public String paramers;//跳转参数

    public String btnTxt;//跳转按钮文字
    public Integer isShare;//是否分享0不分享 1分享
    /**
     * Split on @ to get the labels. An empty string still splits into one empty label, and null
     * cannot be split at all.
     */
    public String labels;//标签集合，多个用@分割
    public Integer appClassId;//类似弹框
    public Integer increateType;//类似弹框样式

    public String moduleCode;//跳转模块
    public String wareCode;//产品code
    public String fundCode; //基金code

    public Integer fundMngId;//基金经理id
    public Integer isOnline;//0废弃1上线

    public Integer isSecret;//0非保密用户，1保密用户

    public Integer isShowBuyers; // K.购买人数是否显示 0:不显示；1：显示
    public Integer isShowFundmgr; //是否展示Feed流中观点所属基金经理头像 0:不显示；1：显示
    public Integer isShowAmount; //L.购买金额是否展示 0:不显示；1：显示
    /**
     * Dates are stored by reference, so changing a Date obtained from here changes this object.
     */
    public Date startTime;           //开始时间
    public Date endTime;         //结束时间

    public Date createTime;          //记录创建时间
    public Date modifyTime;           //记录修改时间

    public Integer ruleId;//弹框翻牌 0走旧逻辑 1走翻牌
    public String ruleText;//弹框翻牌内容

    public Integer popTimes; //公告正文展示次数

    public String reserveA;//广告牌区分 ：正常 节日 其他；1.基金收益 2.组合收益 3.资产收益 4.公告 5.活动
    public String reserveB;//非首次长假，没有首次长假的时候，展示正常广告牌
    public String reserveC;//是否是首次长假

    public Integer sortNo;//排序

    //扩展属性
    public List<ThAppAdsItem> adsItems;//广告牌对应产品

    public ThAppAds() {
        super();
    }
}
