/*
 * Keeps the app-wide list of fund records fetched through FundManagerRpcService and mirrors it
 * into preferences under PREFERENCE_KEY_FUNDINFO, so an empty or failed fetch can fall back to the
 * last saved list. After a fetch the list is scanned by module name. Four module codes feed
 * TradeInfoManager setters and their own preference keys, and funds that PortFolioInfoManager
 * accepts as portfolio targets are handed to it in one batch. getFundInfos loads the cache lazily,
 * and an EventBus subscription made in the constructor refetches when event 1043 arrives and no
 * list is held.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.support.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.interfaces.OnInitAllFundInfoListner;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 管理所有基金信息
*/
public class AllFundInfoProvider {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AllFundInfoProvider instance;


    private List<FundInfo> fundInfos;

    /**
     * Because registration happens in the constructor, any instance, including one made directly
     * with new, starts receiving EventBus events at once.
     */
    public AllFundInfoProvider(){
        EventBusUtils.register(this);
    }

    public static AllFundInfoProvider getInstance(){
        if (instance==null){
            synchronized (PropertyInfoManager.class){
                if (instance==null){
                    instance = new AllFundInfoProvider();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty in-memory list is replaced by whatever preferences hold, so this can still
     * return null when nothing was ever saved.
     */
    public List<FundInfo> getFundInfos() {
        if (ListUtils.isEmpty(fundInfos)){
            matchFundCache();
        }
        return fundInfos;
    }

    /**
     * 获取所有基金信息
     */
    public void initAllFundInfo() {
        FundManagerRpcService.requestAllFundInfo(new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object obj) {
                FundInfoResp resp = (FundInfoResp) obj;
                // Requires retCode "000000", unlike the listener overload, which accepts any
                // non-null response that carries a non-empty list.
                if (resp != null && "000000".equals(resp.retCode)) {
                    // The new list is assigned before matchFundCache so that a non-empty list is
                    // saved rather than overwritten; if the server sends an empty list,
                    // matchFundCache swaps in the cached one and inflateModuleName then processes
                    // that cached list.
                    fundInfos = resp.fundInfos;
                    matchFundCache();
                    inflateModuleName(fundInfos);
                }
            }

            @Override
            public void onNetErrorListner() {
                // On network failure a list already held is written back to preferences; otherwise
                // the saved list is loaded.
                matchFundCache();
            }
        });

    }

    public void initAllFundInfo(@NonNull final OnInitAllFundInfoListner listner) {
        FundManagerRpcService.requestAllFundInfo(new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object obj) {
                FundInfoResp resp = (FundInfoResp) obj;
                // A non-null response with an empty list counts as a failure and leaves the cache
                // and fundInfos untouched.
                if (resp != null) {
                    if(!ListUtils.isEmpty(resp.fundInfos)){
                        fundInfos = resp.fundInfos;
                        matchFundCache();
                        inflateModuleName(fundInfos);
                        listner.onInitAllFundInfoSuccess();
                    }else {
                        listner.onInitAllFundInfoFail();
                    }

                }else {
                    listner.onInitAllFundInfoFail();
                }
            }

            @Override
            public void onNetErrorListner() {
                // The cache fallback runs before the listener is told of failure, so a listener
                // that calls getFundInfos then sees any cached list.
                matchFundCache();
                if (listner != null){
                    listner.onInitAllFundInfoFail();
                }
            }
        });

    }

    /**
     * 有数据时写入缓存，否则从缓存读取
     */
    private void matchFundCache(){
        LoggerFactory.getTraceLogger().error("matchFundCache","matchFundCache");
        // One method both writes and reads: a non-empty list overwrites the saved copy, while a
        // null or empty list is replaced by whatever was saved, possibly null.
        if (!ListUtils.isEmpty(fundInfos)){
            LoggerFactory.getTraceLogger().error("matchFundCache","保存");
            PreferencesUtils.addObject("PREFERENCE_KEY_FUNDINFO",fundInfos);
        }else {
            LoggerFactory.getTraceLogger().error("matchFundCache","读取");
            // The unchecked cast relies on the value under this key being the List<FundInfo>
            // written in the branch above.
            fundInfos = (List<FundInfo>) PreferencesUtils.findObject("PREFERENCE_KEY_FUNDINFO");
        }
    }

    /**
     * 按模块名记录各专项基金代码，并收集组合目标基金信息
     */
    private void inflateModuleName(List<FundInfo> fundInfos) {
        // The portfolio batch is built fresh on each call, so savePortfolioFundInfos receives only
        // this list's targets, possibly an empty list.
        if (!ListUtils.isEmpty(fundInfos)){
            List<FundInfo> portfoliodFundInfos = new ArrayList<>();
            int size = fundInfos.size();
            for (int i = 0 ;i < size ;i++){
                FundInfo info = fundInfos.get(i);
                String moduleName = info.getModuleName();
                // Funds without a module name are skipped, so they are treated neither as special
                // funds nor as portfolio candidates.
                if (StringUtils.isEmpty(moduleName)) {
                    continue;
                }
                if (moduleName.equals("1")) {//爱生活
                    // The TradeInfoManager code is set even when the fund code is empty, but the
                    // preference is written only for a non-empty code, so an empty code leaves the
                    // previously saved value in place.
                    TradeInfoManager.setLovefundCode(info.getFundCode());
                    if(!StringUtils.isEmpty(info.getFundCode())) {
                        PreferencesUtils.putString(LauncherApplicationAgent.getInstance().getApplicationContext(),
                                "KEY_FUNDCODE_LOVEFUND",
                                info.getFundCode());
                    }
                } else if (moduleName.equals("8")) {//养老计划
                    TradeInfoManager.setPensionPlanCode(info.getFundCode());
                    if(!StringUtils.isEmpty(info.getFundCode())) {
                        PreferencesUtils.putString(LauncherApplicationAgent.getInstance().getApplicationContext(),
                                "KEY_FUNDCODE_PENSIONPLAN",
                                info.getFundCode());
                    }
                } else if (moduleName.equals("9")) {//教育计划
                    TradeInfoManager.setEducationPlanCode(info.getFundCode());
                    if(!StringUtils.isEmpty(info.getFundCode())) {
                        PreferencesUtils.putString(LauncherApplicationAgent.getInstance().getApplicationContext(),
                                "KEY_FUNDCODE_EDUCATIONPLAN",
                                info.getFundCode());
                    }
                } else if (moduleName.equals("10")){// 亲情理财
                    TradeInfoManager.setParentfundCode(info.getFundCode());
                    if(!StringUtils.isEmpty(info.getFundCode())) {
                        PreferencesUtils.putString(LauncherApplicationAgent.getInstance().getApplicationContext(),
                                "KEY_FUNDCODE_PARENTFUND",
                                info.getFundCode());
                    }
                } else if (PortFolioInfoManager.getInstance().isPortfolioTargetFund(moduleName)){
                    portfoliodFundInfos.add(info);
                }
            }

            PortFolioInfoManager.getInstance().savePortfolioFundInfos(portfoliodFundInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent event) {
        // Only event id 1043 is handled, and a fetch starts only when no list is held, so repeated
        // events do not refetch once data is loaded.
        if (1043 == event.id ) {
                if (ListUtils.isEmpty(fundInfos)){
                    initAllFundInfo();
                }
        }
    }
}
