/*
 * Groups a list of BaseThAppAds under a moduleCode. The getters and setters store and return the
 * list reference as given, so changes made through one holder show up in the other.
 */
package com.miratia.app.ifinance.share.cms;

import java.io.Serializable;
import java.util.List;

public class ModuleAds implements Serializable {

    /**
     * 模块ID
     */
    public String moduleCode;

    public List<BaseThAppAds> appAdsList;
    
    /**
     * These constants keep fixed string keys in one place; match them by value with equals.
     */
    public static final String NOTICE_KEY="second_holdlist_marquee";
    
    public static final String SECOND_NOTICE_KEY="second_holddtl_marquee";
    
  //新手引导
	public static final String NEW_GUILD_KEY = "second_holdlist_accompany1";  
    
    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public List<BaseThAppAds> getAppAdsList() {
        return appAdsList;
    }

    public void setAppAdsList(List<BaseThAppAds> appAdsList) {
        this.appAdsList = appAdsList;
    }
}
