/*
 * Routes each launch bundle to one of the portfolio screens. Both onCreate and onRestart pass
 * their bundle to skipTargetActivity, and a null bundle opens nothing. Bundles flagged
 * isH5AndNative are routed by the class name in a serialized topic entry stored under "data". All
 * other bundles are routed by an int "type": 10 opens the holdings list and 11 opens the H5 page.
 * Other class names are loaded by reflection and launched with the whole bundle attached.
 */
package com.miratia.client.investportfolio.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.investportfolio.portfolioholding.ui.PortfolioFundH5Activity;
import com.miratia.client.investportfolio.portfolioholding.ui.PortfolioFundHoldListActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;

/**
 * @Title: InvestPortFolioApp
 * @Description: 组合
 */
public class InvestPortFolioApp extends MiratiaBaseActivityApplication {

    @Override
    protected void onCreate(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    private void skipTargetActivity(Bundle bundle) {
        if (bundle != null) {
            // A missing flag reads as false, so bundles without it take the type-based native
            // path.
            if (!bundle.getBoolean("isH5AndNative", false)) {
                //bundle为原生跳转，type用于区分不同要跳转的目标页面
                checkAndSkipToActivity(bundle);
            } else {
                //数据来源H5
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }
        }
    }

    private void checkAndSkipToActivity(Bundle bundle) {
        // A missing type reads as -1, which falls to the default and opens nothing; type 10 passes
        // the whole bundle on to the holdings list.
        int type = bundle.getInt("type", -1);
        switch (type) {
            //组合-查看持仓
            case 10:
                skipToAssetsListActivity(bundle);
                break;
            //组合h5站点
            case 11:
                skipToInvestPortfolioH5Activity(bundle);
                break;
            default:
                break;
        }
    }

    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        ZhuantiBean.PayloadEntity.TopicListEntity tag = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        // A missing topic entry or an empty class name drops the request without launching
        // anything.
        if (tag == null) {
            return;
        }
        String className = tag.getAndroidClassName();
        if (StringUtils.isEmpty(className)) {
            return;
        }
        // Known names are matched against canonical class names and opened through each screen's
        // own newIntent factory; both the H5 page and the salary directed-detail page open the
        // portfolio H5 screen with the topic's parameters.
        if (className.equals(PortfolioFundHoldListActivity.class.getCanonicalName())) {
            //查看持仓
            skipToAssetsListActivity(bundle);
            return;
        } else if (className.equals(PortfolioFundH5Activity.class.getCanonicalName()) || "com.miratia.client.directedinvest.directedinvest.ui.SalaryDirectedDetailH5Activity".equals(className)) {
            //工资定投---组合专区
            //组合h5站点
            Intent intent = PortfolioFundH5Activity.newIntent(tag.getParamers());
            getMicroApplicationContext().startActivity(this, intent);
            return;
        }
        try {
            // Any other class name is loaded by reflection; a class that cannot be found or a
            // failed launch is caught and only logged, so nothing opens.
            MicroApplicationContext microApplicationContext = getMicroApplicationContext();
            Application application = microApplicationContext.getApplicationContext();
            Intent goal = new Intent(application, Class.forName(className));
            // The incoming bundle is nested whole under "data" rather than copied into the
            // intent's extras.
            goal.putExtra("data", bundle);
            microApplicationContext.startActivity(this, goal);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("skipTargetActivityFromH5AndNativeSkipManager ", e.toString());
        }
    }

    private void skipToAssetsListActivity(Bundle bundle) {
        getMicroApplicationContext().startActivity(this, PortfolioFundHoldListActivity.newIntent(bundle));
    }

    private void skipToInvestPortfolioH5Activity(Bundle bundle) {
        // A missing portfolioCode defaults to empty, and an empty code skips the launch.
        String paramers = bundle.getString("portfolioCode", "");
        if (!StringUtils.isEmpty(paramers)) {
            getMicroApplicationContext().startActivity(this, PortfolioFundH5Activity.newIntent(paramers));
        }
    }
}
