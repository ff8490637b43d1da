/*
 * Routes a user into one of several sell flows. enter first runs the login, authentication and
 * trade-password interceptors through THBusinessBus. Only when they complete does it dispatch on
 * the business type constant to a TradeSkipInterface jump. Every jump except the private-fund sell
 * passes the top micro application's app id. The public skip methods can also be called directly
 * without the interceptors, and the private-fund forms go straight to the private fund sell page.
 */
package com.miratia.client.thcommonui.api.risk;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.FundInfoParams;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.AuthInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.TradePwdInterceptor;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 跳转到卖出流程的帮助类
 */

public class SellProcessSkipHelper {
    /**
     * These are the values enter dispatches on; any other value passes the interceptors and then
     * does nothing.
     */
    public static final int BUSINESS_TYPE_COMMON_SELL = 1001;//普通基金卖出
    public static final int BUSINESS_TYPE_WALLET_SELL = 1002;//钱包基金卖出
    public static final int BUSINESS_TYPE_PORTFOLIO_SELL = 1003;//组合卖出
    public static final int BUSINESS_TYPE_CONDITION_SELL = 1004;//条件型卖出

    /**
     * 经过登录、认证、交易密码拦截后进入卖出过程
     * @param businessType 跳转到卖出过程的业务类型
     */
    public static void enter(final MiratiaBaseActivity activity, final int businessType, final TradeParams tradeParams, final String productCode) {

        // The interceptors are given in the order login, authentication, trade password, and the
        // sell jump is made only from onCompleted.
        THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
            @Override
            public void onCompleted() {
                enterSellProcessInternal(businessType,tradeParams,productCode);
            }
        },activity,new LoginInterceptor(), new AuthInterceptor(activity),new TradePwdInterceptor(activity));
    }

    /**
     * Convenience form for callers that have only a fund code; the rest of the new TradeParams
     * keeps its defaults.
     */
    public static void enter(final MiratiaBaseActivity activity, final int businessType, final String fundCode, String productCode) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        enter(activity,businessType,tradeParams,productCode);
    }


    private static void enterSellProcessInternal(int businessType, String fundCode, String productCode){
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        enterSellProcessInternal(businessType,tradeParams,productCode);
    }

    private static void enterSellProcessInternal(int businessType, TradeParams tradeParams, String productCode){
        switch (businessType) {
            case BUSINESS_TYPE_COMMON_SELL:
                // Common sell is entered with an empty isJZM argument. Condition sell is the only
                // branch that passes the whole TradeParams, and portfolio sell uses productCode
                // instead of the fund code.
                skipToCommonFundSell(tradeParams.fundCode, "");
                break;
            case BUSINESS_TYPE_WALLET_SELL:
                skipToWalletSell(tradeParams.fundCode);
                break;
            case BUSINESS_TYPE_PORTFOLIO_SELL:
                skipToPortfolioSell(productCode);
                break;
            case BUSINESS_TYPE_CONDITION_SELL:
                skipToConditionSell(tradeParams);
                break;
            default:
                break;
        }
    }

    private static void skipToWalletSell(String fundCode) {
        TradeSkipInterface.toThWlalletSell(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), fundCode);
    }

    private static void skipToConditionSell(TradeParams tradeParams) {
        TradeSkipInterface.toConditionSell(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), tradeParams);
    }

    public static void skipToCommonFundSell(String fundCode, String isJZM) {
        String appId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        // An empty or null fund code is logged and dropped without any navigation.
        if (StringUtils.isEmpty(fundCode)) {
            LoggerFactory.getTraceLogger().error("SellProcessSkipHelper", "skipToCommonFundSell : fundCode cannt null");
        } else {
            TradeSkipInterface.toCommonFundSell(appId, fundCode,isJZM);
        }
    }

    public static void skipToPortfolioSell(String portfolioCode) {
        String appId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        if (!StringUtils.isEmpty(portfolioCode)) {
            // The portfolio type looked up from the code picks the page: "h" goes to the
            // percent-based sell, while "f", "k" and "g" go to the input sell. An empty code or an
            // unlisted type leaves the user where they are.
            switch (PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(portfolioCode)) {
                case "h":
                    TradeSkipInterface.toInvestPortfolioSellPercent(appId, portfolioCode);
                    break;
                case "f":
                case "k":
                case "g":
                    TradeSkipInterface.toInvestPortfolioSellInput(appId, portfolioCode);
                    break;
                default:
                    break;
            }
        }
    }

    public static void skipToPrivateFundSell(TradeParams tradeParams) {
        // Unlike the other jumps, no app id is passed here.
        TradeSkipInterface.toPrivateFundSell(tradeParams);
    }

    /**
     * Form used by the private fund hold page, which describes the fund with FundInfoParams; the
     * sell page reads a TradeParams, so the fund code, name and business type are carried over.
     */
    public static void SkipToPrivateFundSell(FundInfoParams fundInfoParams) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.setFundCode(fundInfoParams.fundCode);
        tradeParams.fundName = fundInfoParams.fundName;
        tradeParams.businessType = fundInfoParams.businessType;
        skipToPrivateFundSell(tradeParams);
    }
}
