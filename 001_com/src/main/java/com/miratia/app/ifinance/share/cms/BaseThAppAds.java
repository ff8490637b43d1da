/*
 * Holds one advertisement entry for an app module as serializable public fields with matching
 * getters and setters. ModuleAds groups these entries in a list. Its number-like fields are
 * Integer wrappers, so they stay null until set. The entry embeds a ForwardInfo and prints every
 * field in toString.
 */
package com.miratia.app.ifinance.share.cms;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class BaseThAppAds implements Serializable {

	public Integer appAdsId;//ID
	
	public String moduleCode;//产品组织模块

    /**
     * This field and the other Integer fields are null until set, so unboxing one into an int
     * throws a NullPointerException.
     */
    public Integer adsType; 
    
    public String title;//标题
    
    public String content;//标题描述
    
    public String subhead;//副标题
    
    public String subtitle;//副标题描述
    
    public String startTime;//开始时间
    
    public Integer forwardType;//跳转类型
    
    public Integer appClassId;
    
    public String url;//跳转url
    
    public String icon;//跳转icon
    
    /**
     * Unlike the String isSecret in CmsContent, this flag is an Integer.
     */
    public Integer isSecret;//是否机密
    
    public String paramers;//传参信息
    
    public ForwardInfo forwardInfo;
    
    /**
	 * 是否有动画
	 */
	public Integer iconAnimationType;

	/**
	 * Values for iconAnimationType. Compare them with a null check first, because unboxing a null
	 * iconAnimationType throws.
	 */
	public static final int ANI_JSON = 1;

	public static final int ANI_ZIP = 2;

	/**
	 * Alias for getAppAdsId; both pairs read and write the same appAdsId field, so a mapper that
	 * sees both id and appAdsId properties gets the same value for each.
	 */
	public Integer getId() {
		return this.appAdsId;
	}

	public void setId(Integer id) {
		this.appAdsId = id;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public Integer getAdsType() {
		return adsType;
	}



	public void setAdsType(Integer adsType) {
		this.adsType = adsType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSubhead() {
		return subhead;
	}

	public void setSubhead(String subhead) {
		this.subhead = subhead;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public Integer getForwardType() {
		return forwardType;
	}

	public void setForwardType(Integer forwardType) {
		this.forwardType = forwardType;
	}

	public Integer getAppClassId() {
		return appClassId;
	}

	public void setAppClassId(Integer appClassId) {
		this.appClassId = appClassId;
	}

	public String getUrl() {
		return url;
	}



	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Integer getIsSecret() {
		return isSecret;
	}

	public void setIsSecret(Integer isSecret) {
		this.isSecret = isSecret;
	}

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getParamers() {
		return paramers;
	}

	public void setParamers(String paramers) {
		this.paramers = paramers;
	}

	/**
	 * Reads the same field as getId.
	 */
	public Integer getAppAdsId() {
		return appAdsId;
	}

	public void setAppAdsId(Integer appAdsId) {
		this.appAdsId = appAdsId;
	}

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(ForwardInfo forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    /**
     * Only a getter is given here; assign the public field directly.
     */
    public Integer getIconAnimationType() {
        return iconAnimationType;
    }

    /**
     * Null fields print as null. String fields are wrapped in single quotes, and forwardInfo
     * appears through its own toString.
     */
    @Override
    public String toString() {
        return "BaseThAppAds{" +
                "appAdsId=" + appAdsId +
                ", moduleCode='" + moduleCode + '\'' +
                ", adsType=" + adsType +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", subhead='" + subhead + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", startTime='" + startTime + '\'' +
                ", forwardType=" + forwardType +
                ", appClassId=" + appClassId +
                ", url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                ", isSecret=" + isSecret +
                ", paramers='" + paramers + '\'' +
                ", forwardInfo=" + forwardInfo +
                ", iconAnimationType=" + iconAnimationType +
                '}';
    }
}
