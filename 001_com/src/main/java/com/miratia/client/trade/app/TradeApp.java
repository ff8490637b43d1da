/*
 * Routes launches of the trade module to activities. onCreate and onRestart read the launch
 * Bundle, where the isH5AndNative flag chooses between two routes. One route maps an integer type
 * code to a fixed trade activity; the other loads a class name carried in a serialized topic
 * entry. Both routes end in skipToActivity, which copies the whole Bundle into an Intent and
 * starts it through the MicroApplicationContext. A null bundle, an unlisted type code, or an empty
 * or unloadable class name starts nothing. The other lifecycle callbacks are empty.
 */
package com.miratia.client.trade.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.periodinvest.DirectedInvestPlanActivity;
import com.miratia.client.trade.redeem.PortfolioRedeemActivity;
import com.miratia.client.trade.redeem.PrivateFundSellActivity;
import com.miratia.client.trade.trade.ui.CommonFundBuyActivity;
import com.miratia.client.trade.trade.ui.CommonFundSellActivity;
import com.miratia.client.trade.trade.ui.ConditionBuyActivity;
import com.miratia.client.trade.trade.ui.ConditionSellActivity;
import com.miratia.client.trade.trade.ui.FundConversionActivity;
import com.miratia.client.trade.trade.ui.InvestPortfolioBuyActivity;
import com.miratia.client.trade.trade.ui.PrivateFundBuyActivity;
import com.miratia.client.trade.trade.ui.ThWalletFundSellActivity;
import com.miratia.client.trade.trade.ui.ThWalletRechargeActivity;
import com.miratia.client.trade.traderesult.ui.TradeResultActivity;

/**
 * 交易模块
 */
public class TradeApp extends MiratiaBaseActivityApplication {

    @Override
    public String getEntryClassName() {
        // No fixed entry activity; the target comes from the Bundle in onCreate and onRestart.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    /**
     * 跳转Activity
     */
    private void skipTargetActivity(Bundle bundle) {
        // isH5AndNative defaults to false, so a bundle without it is routed by type code.
        if (bundle != null) {
            boolean isH5AndNative = bundle.getBoolean("isH5AndNative", false);
            if (!isH5AndNative) {
                checkAndSkipToActivity(bundle);
            } else {
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }
        }
    }

    /**
     * 处理直接业务
     */
    private void checkAndSkipToActivity(Bundle bundle) {
        // A missing type reads as -1 and matches no case. Codes 3 and 4 both open
        // PortfolioRedeemActivity, and codes such as 6, 7, 10 and 14 start nothing. For example,
        // type 12 opens CommonFundBuyActivity.
        int type = bundle.getInt("type", -1);
        switch (type) {
            case 1:
                skipToActivity(bundle, InvestPortfolioBuyActivity.class);
                break;
            case 2:
                skipToActivity(bundle, TradeResultActivity.class);
                break;
            case 3:
                skipToActivity(bundle, PortfolioRedeemActivity.class);
                break;
            case 4:
                skipToActivity(bundle, PortfolioRedeemActivity.class);
                break;
            case 5:
                skipToActivity(bundle, DirectedInvestPlanActivity.class);
                break;
            case 8: //跳转买入基金
                skipToActivity(bundle, PrivateFundBuyActivity.class);
                break;
            case 9:
                skipToActivity(bundle, PrivateFundSellActivity.class);
                break;
            case 11:
                skipToActivity(bundle, CommonFundSellActivity.class);
                break;
            case 12:
                skipToActivity(bundle, CommonFundBuyActivity.class);
                break;
            case 13:
                skipToActivity(bundle, ThWalletRechargeActivity.class);
                break;
            case 15:
                skipToActivity(bundle, FundConversionActivity.class);
                break;
            case 16://跳转钱包卖出基金
                skipToActivity(bundle, ThWalletFundSellActivity.class);
                break;
            case 17://条件买入
                skipToActivity(bundle, ConditionBuyActivity.class);
                break;
            case 18://条件卖出
                skipToActivity(bundle, ConditionSellActivity.class);
                break;
        }
    }

    /**
     * 处理专题页业务
     */
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        // The entry is read from key "data". A missing entry or an empty class name leaves the
        // launch unhandled. A name Class.forName cannot load does the same, after printing a stack
        // trace.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if(topicListEntity!=null) {
            String androidClassName = topicListEntity.getAndroidClassName();
            if(!StringUtils.isEmpty(androidClassName)) {
                try {
                    // Class.forName with one argument uses this class's loader, so the named
                    // activity must be visible to it.
                    Class<?> aClass = Class.forName(androidClassName);
                    skipToActivity(bundle, aClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The Intent is built on the framework's Application context and carries every Bundle extra,
     * including type or data, into the started activity. Any exception is caught and logged under
     * tag TradeApp, so the caller never learns that a start failed.
     */
    private void skipToActivity(Bundle bundle, Class<?> clazz) {
        try {
            MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
            Application app = microApplicationContext.getApplicationContext();
            Intent intent = new Intent(app, clazz);
            intent.putExtras(bundle);
            microApplicationContext.startActivity(this, intent);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TradeApp", "skipToActivity:" + e.toString());
        }
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        // A restart routes its new Bundle exactly as onCreate does.
        skipTargetActivity(bundle);
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
