/*
 * Header data for the filial fund home page: its name and background image, the user's avatar, the
 * parent's id, name and avatar, total filial points as a string, two display flags and the asset
 * info. Most values are read through getters. parentId and filialAssetInfo are public fields, and
 * filialAssetInfo has no getter, so it is read directly.
 */
package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;

/**
 * 孝心基金首页头部信息
 */
public class FilialHomeInfo implements Serializable {

    /**
     * 孝心基金名称
     */
    private String homeName;

    /**
     * 孝心基金背景图
     */
    private String homeImg;

    /**
     * 用户头像
     */
    private String userHeader;

    /**
     * 父母用户ID
     */
    public String parentId;

    /**
     * 父母昵称
     */
    private String parentName;

    /**
     * 父母头像
     */
    private String parentHeader;

    /**
     * 孝心值总数
     */
    private String totalFilialPoints;

    /**
     * 是否提示邀请父母
     */
    private boolean flagHintInvitation;

    /**
     * 是否显示计划红点
     */
    private boolean flagShowPlanReddot;

    /**
     * 孝心基金资产
     */
    public FilialAssetInfo filialAssetInfo;

    public String getHomeName() {
        return homeName;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentHeader() {
        return parentHeader;
    }

    public String getTotalFilialPoints() {
        return totalFilialPoints;
    }

    /**
     * Primitive boolean, so an absent value reads as false instead of null; the same holds for
     * getFlagShowPlanReddot.
     */
    public boolean getFlagHintInvitation() {
        return flagHintInvitation;
    }

    public boolean getFlagShowPlanReddot() {
        return flagShowPlanReddot;
    }
}
