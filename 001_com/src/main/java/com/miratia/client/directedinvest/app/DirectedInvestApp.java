/*
 * Opens one of this module's screens from the launch Bundle each time the micro-application is
 * created or restarted. skipTargetActivity reads the "isH5AndNative" flag. When it is false,
 * checkAndSkipToActivity switches on the integer "type" and builds the intent with the target
 * activity's newIntent factory. When it is true, the class name comes from a serialized topic
 * entity under "data" and is loaded by reflection. Every start goes through the
 * MicroApplicationContext with this application as the source, and the start, stop and destroy
 * callbacks do nothing.
 */
package com.miratia.client.directedinvest.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.directedinvest.condition.ConditionDetailActivity;
import com.miratia.client.directedinvest.conversion.ConversionStrategyActivity;
import com.miratia.client.directedinvest.directedinvest.ui.DirectedAreaActivity;
import com.miratia.client.directedinvest.directedinvest.ui.DirectedInvestHoldingRecordListActivity;
import com.miratia.client.directedinvest.normalfundInvest.ui.NormalFundInvestActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;

public class DirectedInvestApp extends MiratiaBaseActivityApplication {
    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle extras) {
        // onRestart routes the same way, so a relaunch with new extras opens the requested page
        // again.
        skipTargetActivity(extras);
    }

    @Override
    protected void onRestart(Bundle extras) {
        skipTargetActivity(extras);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle extras) {

    }



    /**
     * 根据类型跳转页面
     *
     * @param extras 包含目标页面ActivityPath以及传递的参数
     */
    private void skipTargetActivity(Bundle extras) {
        // A null Bundle opens nothing.
        if (extras != null) {
            // A missing flag reads as false, so a plain launch goes through the type switch.
            boolean isH5AndNative = extras.getBoolean("isH5AndNative", false);
            if (!isH5AndNative) {//判断是否需要h5跳native页面，否则由H5决定要跳转的page
                checkAndSkipToActivity(extras);
            } else {
                skipTargetActivityFromH5AndNativeSkipManager(extras);
            }
        }
    }

    private void checkAndSkipToActivity(Bundle extras) {

        // A missing "type" reads as -1 and falls to the default branch, which opens nothing; so
        // does any value other than 3, 8, 12, 13 or 14.
        int type = extras.getInt("type", -1);
        switch (type) {
            case 8://定投自动转换
                skipToConversionStrategyActivity(extras);
                break;
            case 3://持有记录
                skipToInvestManager(extras);
                break;
            case 12://到达定投首页
                skipToProfitInvestActivity(extras);
                break;
            case 13://到达定投专区
                skipToDrectedAreaActivity(extras);
                break;
            case 14: // 条件单详情
                skipToConditionDetailActivity(extras);
                break;
            default:
                break;

        }

    }
    //H5跳native
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle extras) {
        // The H5 payload supplies the Android class to open; a missing entity or an empty class
        // name opens nothing.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) extras.getSerializable("data");
        if (topicListEntity != null) {
            String className = topicListEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(className)) {
                try {
                    MicroApplicationContext microApplicationContext = getMicroApplicationContext();
                    Application context = microApplicationContext.getApplicationContext();
                    // Class.forName resolves the name at runtime; an unknown class or a failed
                    // start is caught and only logged.
                    Intent intent = new Intent(context, Class.forName(className));
                    // The whole incoming Bundle is nested under "data", which is why
                    // ConditionDetailActivity reads getBundleExtra("data") when its plan serial
                    // extra is absent.
                    intent.putExtra("data", extras);
                    microApplicationContext.startActivity(this, intent);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("skipTargetActivityFromH5AndNativeSkipManager ", e.toString());
                }
            }

        }
    }

    /**
     * 跳转到定投持有记录列表
     */
    private void skipToInvestManager(Bundle extras) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        // The Bundle is passed on unchanged; the list screen's newIntent decides which keys it
        // reads.
        Intent intent = DirectedInvestHoldingRecordListActivity.newIntent(extras);
        microApplicationContext.startActivity(this, intent);
    }

    /**
     * 跳转到定投转换策略页
     */
    private void skipToConversionStrategyActivity(Bundle extras) {
        if (extras != null) {
            // Missing keys give null strings, which are passed to newIntent as they are.
            String portfolioCode = extras.getString("portfolio_code");
            String appSheetSerialNo = extras.getString("app_sheet_serial_no");
            String channelId = extras.getString("channel_id");

            MicroApplicationContext microApplicationContext = getMicroApplicationContext();
            Intent intent = ConversionStrategyActivity.newIntent(portfolioCode, appSheetSerialNo, channelId);
            microApplicationContext.startActivity(this, intent);
        }
    }


    /**
     * 到达定投首页
     */
    private void skipToProfitInvestActivity(Bundle extras) {
        if (extras != null) {
            // The fund code comes from "extra_direct_fund_code" and the plan number from
            // "buyPlanNo", and newIntent takes the plan number first.
            String fundCode = extras.getString("extra_direct_fund_code");
            String buyPlanNo = extras.getString("buyPlanNo");

            MicroApplicationContext microApplicationContext = getMicroApplicationContext();
            Intent intent = NormalFundInvestActivity.newIntent(buyPlanNo, fundCode);
            microApplicationContext.startActivity(this, intent);
        }
    }


    /**
     * 到达定投专区
     */
    private void skipToDrectedAreaActivity(Bundle extras) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        // The extras are not read; the area page is opened without parameters.
        Intent intent = DirectedAreaActivity.newIntent();
        microApplicationContext.startActivity(this, intent);
    }

    /**
     * 跳转条件单详情
     */
    private void skipToConditionDetailActivity(Bundle extras){
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        // The whole Bundle is forwarded, so the detail page finds "extra_condition_plan_serial"
        // among its own intent extras.
        Intent intent = ConditionDetailActivity.newIntent(extras);
        microApplicationContext.startActivity(this, intent);
    }
}
