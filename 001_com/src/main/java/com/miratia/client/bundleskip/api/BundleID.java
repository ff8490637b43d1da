/*
 * Defines each bundle's numeric id string and a lookup from short bundle names to some of those
 * ids. getBundleMap builds the shared static map through initBundleMapData on first use, and again
 * whenever it finds the map empty. Callers receive the live map itself, so entries they add or
 * remove persist for later callers.
 */
package com.miratia.client.bundleskip.api;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * @description bundle的唯一id
 */
public class BundleID {

    public static final String LAUNCHER = "100000001";
    /**
     * 更新弹窗
     */
    public static final String COMMON_UI = "18706019";
    /**
     * 家族基金
     */
    public static final String FAMILY_FUND = "18706006";
    /**
     * 登陆
     */
    public static final String USERLOGIN = "18706001";
    /**
     * 我的资产
     */
    public static final String PROPERTY = "18706002";
    /**
     * 购买基金
     */
    public static final String TRADE = "18706004";
    /**
     * 直投理财
     */
    public static final String DIRECTEDINVEST = "18706016";
    /** 直播 */
    public static final String LIVE = "18706036";
    /**
     * 基金
     */
    public static final String FUND = "18706030";
    /**
     * 红包包
     */
    public static final String BONUS = "18706031";
    /**
     * 投资组合
     */
    public static final String INVESTPORTFOLIO = "18706015";

    /**
     * parent fund bundle
     */
    public static final String PARENT_FUND = "18706013";

    /**
     * 爱情理财
     */
    public static final String LOVEFINANCING = "18706008";

    /**
     * communitiy
     */
    public static final String COMMUNITIY= "18706009";

    /**
     * community common lib
     */
    public static final String COMMUNITY_COMMON_LIB = "18706011";

    /**
     * thbeans bundle
     */
    public static final String THBEANS = "18706024";

    /**
     *
     * thsecuritylock bundle
     */
    public static final String THSECURITYLOCK = "18706020";

    /**
     * thshare bundle
     */
    public static final String THSHARE = "18706026";

    /**
     * thuseranalysis bundle
     */
    public static final String THUSEREVENTANALYSIS = "18706027";
    /** thbase */
    public static final String THBASE = "18706028";
    
    /**
     * thutils bundle
     */
    public static final String THUTILS = "18706025";
    public static final String THPUSH="18706029";

    /**
	 * h5容器bundle
	 */
	public static final String TH_H5_CONTAINER="18706017";
    /**
     * 调试菜单选择bundle
     */
    public static final String DEVMODE = "18706021";

	/**
	 * 开发者后台bundle
	 */
	public static final String GODEYE = "18706032";
    /**
     * rpc服务bundle
     */
    public static final String RPCSERIVCE = "18706023";
    
    /**
     * 动态跳转跳转的bundleID
     */
    public static final String BUNDLESKIP = "18706022";


    /**
     * The first call creates the HashMap, and any call that finds it empty refills it. So a caller
     * that clears the map gets it rebuilt on the next call.
     */
    public static Map<String, String> getBundleMap() {
        if (bundleMap == null) {
            bundleMap = new HashMap<String, String>();
        }
        if (bundleMap.size() == 0) {
            initBundleMapData();
        }
        return bundleMap;
    }

    /**
     * Although it is declared after the method, this static field starts as null before any call,
     * and the null check in getBundleMap handles that.
     */
    private static Map<String, String> bundleMap;

    /**
     * Puts twelve entries. Keys are case-sensitive and mixed in style: "Fund" maps to 18706030,
     * while "fund" finds nothing. Ids such as PARENT_FUND, THPUSH or DEVMODE have no name here, so
     * a lookup by name cannot reach them.
     */
    private static void initBundleMapData() {
        bundleMap.put("launcher", LAUNCHER);
        bundleMap.put("thcommonui", COMMON_UI);
        bundleMap.put("FamilyFund", FAMILY_FUND);
        bundleMap.put("userlogin", USERLOGIN);
        bundleMap.put("property", PROPERTY);
        bundleMap.put("trade", TRADE);
        bundleMap.put("directedinvest", DIRECTEDINVEST);
        bundleMap.put("Fund", FUND);
        bundleMap.put("Bonus", BONUS);
        bundleMap.put("InvestPortfolio", INVESTPORTFOLIO);
        bundleMap.put("THShare", THSHARE);
        bundleMap.put("Live", LIVE);

    }
}
