/*
 * Holds side-by-side figures for a user and their lover: names, avatars, assets, earnings, points
 * and per-product AssetsInfo lists. Fields from nickName to loverAssetsInfos are public and also
 * have accessors. Later fields are private and reachable only through getters and setters. Each
 * own-side value has a lover-side twin set on its own, and nothing keeps the two sides in step.
 */
package com.miratia.app.ifinance.share.love;

import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 爱情基金信息实体
 */
public class LoveFundInfo implements Serializable
{
    // 自己昵称
    public String nickName;

    //自己头像
    public String headUrl;

    // 自己总资产
    public String assets;
    // 自己收益
    public String earnings;

    // 情侣昵称
    public String loverNickName;
    // 情侣头像
    public String loverHeadUrl;
    // 情侣总资产
    public String loverAssets;
    // 爱情昵称
    public String loveName;
    // 爱情背景图
    public String background;
    // 情侣收益
    public String loverEarnings;
    // 开启爱情记录形式
    public String loveStart;

    /**
     * Each list is stored and returned by reference, and either may be null or of a different
     * length from the other.
     */
    public List<AssetsInfo> userAssetsInfos;
    public List<AssetsInfo> loverAssetsInfos;

    /*日收益*/
    private String dayReturn;
    /**
     * These private amount fields are Strings, so unset values read back as null.
     */
    private String perAssets;
    private String availbal;
    private String frozenvol;
    private String perGift;
    private String totalPoints;
    /**
     * Primitive double, so an unset multiple reads as 0.0, and nothing here tells unset apart from
     * a real zero.
     */
    private double pointsMultiple;

    /**
     * Lover-side twins of the block above, in the same order; set them one by one to match.
     */
    private String loverDayReturn;
    private String loverPerAssets;
    private String loverAvailbal;
    private String loverFrozenvol;
    private String loverPerGift;
    private String loverTotalPoints;
    /**
     * Like pointsMultiple, this is 0.0 when never set.
     */
    private double loverPointsMultiple;

    /**
     * The bind time is kept as text with no parsing or format check here.
     */
    private String bindTime;


    /**
     * The public fields can be read directly or through these accessors; both give the same value.
     */
    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getHeadUrl()
    {
        return headUrl;
    }

    public void setHeadUrl(String headUrl)
    {
        this.headUrl = headUrl;
    }

    public String getLoverNickName()
    {
        return loverNickName;
    }

    public void setLoverNickName(String loverNickName)
    {
        this.loverNickName = loverNickName;
    }

    public String getLoverHeadUrl()
    {
        return loverHeadUrl;
    }

    public void setLoverHeadUrl(String loverHeadUrl)
    {
        this.loverHeadUrl = loverHeadUrl;
    }

    public String getBackground()
    {
        return background;
    }

    public void setBackground(String background)
    {
        this.background = background;
    }

    /**
     * Returns the stored text as it is, with no formatting applied.
     */
    public String getAssets()
    {
        return assets;
    }

    public void setAssets(String assets)
    {
        this.assets = assets;
    }

    public String getLoverAssets()
    {
        return loverAssets;
    }

    public void setLoverAssets(String loverAssets)
    {
        this.loverAssets = loverAssets;
    }

    public String getEarnings()
    {
        return earnings;
    }

    public void setEarnings(String earnings)
    {
        this.earnings = earnings;
    }

    public String getLoverEarnings()
    {
        return loverEarnings;
    }

    public void setLoverEarnings(String loverEarnings)
    {
        this.loverEarnings = loverEarnings;
    }

    public String getLoveStart()
    {
        return loveStart;
    }

    public void setLoveStart(String loveStart)
    {
        this.loveStart = loveStart;
    }

    public String getPerAssets()
    {
        return perAssets;
    }

    public void setPerAssets(String perAssets)
    {
        this.perAssets = perAssets;
    }

    public String getLoverPerAssets()
    {
        return loverPerAssets;
    }

    public void setLoverPerAssets(String loverPerAssets)
    {
        this.loverPerAssets = loverPerAssets;
    }

    public String getAvailbal()
    {
        return availbal;
    }

    public void setAvailbal(String availbal)
    {
        this.availbal = availbal;
    }

    public String getLoverAvailbal()
    {
        return loverAvailbal;
    }

    public void setLoverAvailbal(String loverAvailbal)
    {
        this.loverAvailbal = loverAvailbal;
    }

    public String getFrozenvol()
    {
        return frozenvol;
    }

    public void setFrozenvol(String frozenvol)
    {
        this.frozenvol = frozenvol;
    }

    public String getLoverFrozenvol()
    {
        return loverFrozenvol;
    }

    public void setLoverFrozenvol(String loverFrozenvol)
    {
        this.loverFrozenvol = loverFrozenvol;
    }

    public String getLoveName()
    {
        return loveName;
    }

    public void setLoveName(String loveName)
    {
        this.loveName = loveName;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<AssetsInfo> getUserAssetsInfos()
    {
        return userAssetsInfos;
    }

    public void setUserAssetsInfos(List<AssetsInfo> userAssetsInfos)
    {
        this.userAssetsInfos = userAssetsInfos;
    }

    public List<AssetsInfo> getLoverAssetsInfos()
    {
        return loverAssetsInfos;
    }

    public void setLoverAssetsInfos(List<AssetsInfo> loverAssetsInfos)
    {
        this.loverAssetsInfos = loverAssetsInfos;
    }

    public String getPerGift()
    {
        return perGift;
    }

    public void setPerGift(String perGift)
    {
        this.perGift = perGift;
    }

    public String getLoverPerGift()
    {
        return loverPerGift;
    }

    public void setLoverPerGift(String loverPerGift)
    {
        this.loverPerGift = loverPerGift;
    }

    public String getTotalPoints()
    {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints)
    {
        this.totalPoints = totalPoints;
    }

    public String getLoverTotalPoints()
    {
        return loverTotalPoints;
    }

    public void setLoverTotalPoints(String loverTotalPoints)
    {
        this.loverTotalPoints = loverTotalPoints;
    }

    /**
     * Returns 0.0 if setPointsMultiple was never called.
     */
    public double getPointsMultiple()
    {
        return pointsMultiple;
    }

    public void setPointsMultiple(double pointsMultiple)
    {
        this.pointsMultiple = pointsMultiple;
    }

    public double getLoverPointsMultiple()
    {
        return loverPointsMultiple;
    }

    public void setLoverPointsMultiple(double loverPointsMultiple)
    {
        this.loverPointsMultiple = loverPointsMultiple;
    }

    public String getDayReturn()
    {
        return dayReturn;
    }

    public void setDayReturn(String dayReturn)
    {
        this.dayReturn = dayReturn;
    }

    public String getLoverDayReturn()
    {
        return loverDayReturn;
    }

    public void setLoverDayReturn(String loverDayReturn)
    {
        this.loverDayReturn = loverDayReturn;
    }

    /**
     * Returns null until setBindTime is called.
     */
    public String getBindTime()
    {
        return bindTime;
    }

    public void setBindTime(String bindTime)
    {
        this.bindTime = bindTime;
    }
}
