/*
 * Keeps one process-wide list of FundInfo records for portfolio funds and answers lookups over it.
 * savePortfolioFundInfos replaces the in-memory list and writes it to preferences under
 * "key_portfolio_fundinfos". getAllPortfolioFundInfos returns the in-memory list when it has
 * entries and otherwise reloads it from preferences, so lookups still work in a new process if a
 * save happened earlier. The query methods scan that list in order, matching either the module
 * name (the one-letter type constants) or the portfolio code. They return the first match, or an
 * empty string, empty list or 0 when nothing matches.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Package Name:com.miratia.client.thrpcservice.api.dataManager
 * ClassName：PortFolioInfoManager
 * @Description  :  智能云投，组合基金信息维护变更管理类
 */
public class PortFolioInfoManager {

    /**
     * Created lazily by getInstance. It is volatile so that the double-checked locking there
     * publishes a fully built object to other threads.
     */
    private static volatile PortFolioInfoManager instance;

    /**
     * 智能云投 人气推荐
     */
    public static final String PORTFOLIO_SMARTMONEY = "g";

    /**
     * 滬深300指数轮 智能变现
     */
    public static final String PORTFOLIO_EXPONENTWHEELED = "j";

    /**
     * 十年百倍定投
     */
    public static final String PORTFOLIO_BULLMARKET = "k";

    /**
     * 40周 智能闲钱
     */
    public static final String PORTFOLIO_BIWEEKLY = "l";

    /**
     * 一月一村 智能闲钱
     */
    public static final String PORTFOLIO_MONTHLY = "m";

    /***
     * 两月两季 智能闲钱
     */
    public static final String PORTFOLIO_BIMONTHLY = "n";

    /**
     * 28周 定风波
     */
    public static final String PORTFOLIO_28WHEELED = "f";

    /**
     * 中/高风险 智能债券
     */
    public static final String PORTFOLIO_DEBT = "h";

    /**
     * 新华富时轮
     */
    public static final String PORTFOLIOCODE_EXPONENTWHEELED = "90000001";

    //两月两季
    private static final String PORTFOLIOCODE_BIMONTHLY = "20000012";

    //一月一村
    private static final String PORTFOLIOCODE_MONTHLY = "20000011";

    //40周
    private static final String PORTFOLIOCODE_BIWEEKLY = "20000010";

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static PortFolioInfoManager getInstance() {
        if (instance == null) {
            synchronized (PortFolioInfoManager.class) {
                if (instance == null) {
                    instance = new PortFolioInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * In-memory cache of the last saved or restored list. When it is null or empty,
     * getAllPortfolioFundInfos falls back to preferences.
     */
    private List<FundInfo> portfolioFundInfos;

    /**
     * The caller's list reference itself is cached, so later changes the caller makes to that list
     * show up in lookups; the same list is also persisted.
     */
    public void savePortfolioFundInfos(List<FundInfo> fundInfos) {
        portfolioFundInfos = fundInfos;
        PreferencesUtils.addObject("key_portfolio_fundinfos", portfolioFundInfos);

    }

    public List<FundInfo> getAllPortfolioFundInfos() {
        List<FundInfo> resultList;
        // An empty cached list is treated like a missing one, so after saving an empty list every
        // call reads preferences again.
        if (!ListUtils.isEmpty(portfolioFundInfos)) {
            resultList = portfolioFundInfos;
        } else {
            // If nothing is stored, a new empty list is returned and the cache is left unchanged.
            // Otherwise the stored object is copied into a fresh cache list.
            Object obj = PreferencesUtils.findObject("key_portfolio_fundinfos");
            if (obj == null) {
                resultList = new ArrayList<FundInfo>();
            } else {
                portfolioFundInfos = new ArrayList<FundInfo>();
                try {
                    // If the stored object is not a List, the cast throws ClassCastException and
                    // the error is logged. The cache then stays an empty list, so callers still
                    // get a non-null result.
                    portfolioFundInfos.addAll((List<FundInfo>) obj);
                } catch (ClassCastException e) {
                    LoggerFactory.getTraceLogger().error("getAllPortfolioFundInfos", e.toString());
                }
                resultList = portfolioFundInfos;
            }
        }
        return resultList;

    }

    /**
     * Collects every entry whose module name equals moduleName, keeping list order. For entries
     * with module names h, g, h, the argument "h" returns the first and third entries. An empty
     * moduleName or an empty list gives an empty result.
     */
    public List<FundInfo> getTargetPortfolioFundInfosByType(@NonNull String moduleName) {
        List<FundInfo> fundInfos = getAllPortfolioFundInfos();
        List<FundInfo> resultList = new ArrayList<FundInfo>();
        if (StringUtils.isEmpty(moduleName) || ListUtils.isEmpty(fundInfos)) {
            return resultList;
        }

        for (FundInfo temp : fundInfos) {
            if (moduleName.equals(temp.getModuleName())) {
                resultList.add(temp);
            }
        }
        return resultList;
    }

    /**
     * Same filtering as getTargetPortfolioFundInfosByType but on the portfolio code, so several
     * entries that share one code are all returned.
     */
    public List<FundInfo> getTargetPortfolioFundInfosByPortfolioCode(@NonNull String portfolioCode) {
        List<FundInfo> fundInfos = getAllPortfolioFundInfos();
        List<FundInfo> resultList = new ArrayList<FundInfo>();
        if (StringUtils.isEmpty(portfolioCode) || ListUtils.isEmpty(fundInfos)) {
            return resultList;
        }

        for (FundInfo temp : fundInfos) {
            if (portfolioCode.equals(temp.getPortfolioCode())) {
                resultList.add(temp);
            }
        }
        return resultList;
    }

    /**
     * Several entries can share a module name; only the first one's portfolio code is returned, so
     * the stored order decides the answer.
     */
    public String getTargetPortfolioCode(@NonNull String moduleName) {
        if (StringUtils.isEmpty(moduleName)) {
            return "";
        }

        List<FundInfo> fundInfos = getTargetPortfolioFundInfosByType(moduleName);
        if (ListUtils.isEmpty(fundInfos)) {
            return "";
        }

        return fundInfos.get(0).getPortfolioCode();
    }

    /**
     * Like getTargetPortfolioCode, but returns the first matching entry's portfolio name.
     */
    public String getTargetPortfolioNameByType(@NonNull String moduleName) {
        if (StringUtils.isEmpty(moduleName)) {
            return "";
        }

        List<FundInfo> fundInfos = getTargetPortfolioFundInfosByType(moduleName);
        if (ListUtils.isEmpty(fundInfos)) {
            return "";
        }
        return fundInfos.get(0).getPortfolioName();
    }

    /**
     * Returns the name of the first entry with this code, or an empty string when the code is
     * empty or has no match.
     */
    public String getTargetPortfolioNameByPortfolioCode(@NonNull String portfolioCode) {
        if (StringUtils.isEmpty(portfolioCode)) {
            return "";
        }
        List<FundInfo> fundInfos = getAllPortfolioFundInfos();
        if (ListUtils.isEmpty(fundInfos)) {
            return "";
        }
        for (FundInfo temp : fundInfos) {
            if (portfolioCode.equals(temp.getPortfolioCode())) {
                return temp.getPortfolioName();
            }
        }
        return "";
    }

    /**
     *
     * @param portfolioCode 传入组合的portfolioCode
     * @return 返回组合的类型
     */
    public String getPortfolioTypeByPortfolioCode(@NonNull String portfolioCode) {
        // Works in the reverse direction of getTargetPortfolioCode: the first entry with the given
        // code supplies its module name.
        List<FundInfo> fundInfos = getAllPortfolioFundInfos();
        if (ListUtils.isEmpty(fundInfos) || StringUtils.isEmpty(portfolioCode)) {
            return "";
        }

        for (FundInfo fundInfo : fundInfos) {
            if (portfolioCode.equals(fundInfo.getPortfolioCode())) {
                return fundInfo.getModuleName();
            }
        }
        return "";
    }

    /**
     * 智能云投
     * 组合的类型，十年百倍定投（k）,四十周（l）,一月一村(m),两月两季（n)
     * 28周 定风波（f）,
     * 人气推荐（g）, 智能债券（h）, 指数轮（j）
     */
    public boolean isPortfolioTargetFund(String type) {
        // Tests membership in the eight type constants; a null type matches none of them and gives
        // false.
        if (PORTFOLIO_28WHEELED.equals(type) || PORTFOLIO_SMARTMONEY.equals(type) || PORTFOLIO_DEBT.equals(type) || PORTFOLIO_EXPONENTWHEELED.equals(type) || PORTFOLIO_BULLMARKET.equals(type) || PORTFOLIO_BIWEEKLY.equals(type) || PORTFOLIO_MONTHLY.equals(type)|| PORTFOLIO_BIMONTHLY.equals(type)) {
            return true;
        }
        return false;
    }
    
    /**
     * True only when the stored module name for this code is PORTFOLIO_DEBT. An unknown code
     * yields an empty type, so the result is false.
     */
    public boolean isDebt(String portfolioCode){
        if (TextUtils.isEmpty(portfolioCode)){
            return false;
        }else {
            String type = getPortfolioTypeByPortfolioCode(portfolioCode);
            return PORTFOLIO_DEBT.equals(type);
        }
    }

    public boolean isMonetaryBond(String portfolioCode){
        if (TextUtils.isEmpty(portfolioCode)){
            return false;
        }else {
            // Compares against literals equal to PORTFOLIOCODE_BIWEEKLY, PORTFOLIOCODE_MONTHLY and
            // PORTFOLIOCODE_BIMONTHLY, without consulting the cached list.
            return "20000010".equals(portfolioCode)|| "20000011".equals(portfolioCode) || "20000012".equals(portfolioCode);
        }
    }

    /**
     * 通过PortfolioCode 获得PortfolioRiskLevel
     */
    public int getPortfolioRiskLevelByPortfolioCode(String portfolioCode){
        // Returns 0 when no entry has this code or the code is empty, so callers cannot tell that
        // case apart from an entry whose risk level is 0.
        int portfolioRiskLevel = 0;
        List<FundInfo> fundInfos = getTargetPortfolioFundInfosByPortfolioCode(portfolioCode);
        if (!ListUtils.isEmpty(fundInfos)) {
            portfolioRiskLevel = fundInfos.get(0).getPortfolioRiskLevel();
        }
        return portfolioRiskLevel;
    }

    /**
     * 是否是新华富时轮基金组合
     */
    public static boolean isExponentWheeledbyPortfolioCode(String portfolioCode){
        // Static check against PORTFOLIOCODE_EXPONENTWHEELED alone; it needs no cached data, and a
        // null code gives false.
        boolean isExponentWheeled = false;
        if (PORTFOLIOCODE_EXPONENTWHEELED.equals(portfolioCode)){
            isExponentWheeled = true;
        }
        return isExponentWheeled;
    }
}
