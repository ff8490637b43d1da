/*
 * Receives launch bundles for the cash bonus micro-application and routes each one to a screen.
 * Both onCreate and onRestart pass the bundle to skipTargetActivity. That method does nothing for
 * a null bundle, sends bundles flagged isH5AndNative to a class named in a serialized topic entry,
 * and otherwise picks a screen from the integer type. Every route starts its target through the
 * framework's MicroApplicationContext, with this app as the caller. getEntryClassName returns
 * null, so screens open only through this routing.
 */
package com.miratia.client.bonus.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bonus.app.bonusManager.BonusDetailActivity;
import com.miratia.client.bonus.app.bonusManager.BonusManagerActivity;
import com.miratia.client.bonus.app.bonusManager.BonusManagerHistoryActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 现金红包的微应用
 *
 */
public class BonusApp extends MiratiaBaseActivityApplication {

    @Override
    protected void onCreate(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * 跳转到指定界面
     */
    private void skipTargetActivity(Bundle bundle) {
        if (null != bundle) {
            // The flag defaults to false, so a bundle without it takes the type-based route.
            if (!bundle.getBoolean("isH5AndNative", false)) {
                checkAndSkipToActivity(bundle);
            } else {
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }

        }
    }

    private void checkAndSkipToActivity(Bundle bundle) {
        //根据跳转目标界面的类型为跳转的目标activity
        int type = bundle.getInt("type", -1);
        // A missing type reads as -1. Like any value other than 14, 15 or 16, it matches no case
        // and starts nothing.
        switch (type) {
            case 14://现金红包详情的界面
                skipToCashDetails(bundle);
                break;
            case 15://现金红包管理的主界面
                skipToBonusManager(bundle);
                break;
            case 16://现金红包管理的历史消息界面
                skipToBonusManagerHistory(bundle);
                break;
        }
    }

    /**
     * 跳转到现金红包管理的历史资源的界面
     */
    private void skipToBonusManagerHistory(Bundle bundle) {
        MicroApplicationContext context = getMicroApplicationContext();
        LauncherApplicationAgent.getInstance().getApplicationContext();
        context.startActivity(BonusApp.this, BonusManagerHistoryActivity.newIntent(bundle));
    }

    /**
     * 跳转到现金红包管理主界面的方法
     */
    private void skipToBonusManager(Bundle bundle) {
        MicroApplicationContext context = getMicroApplicationContext();
        LauncherApplicationAgent.getInstance().getApplicationContext();
        context.startActivity(BonusApp.this, BonusManagerActivity.newIntent(bundle));
    }

    /**
     * 通过H5和原生的通用跳转管理者进行跳转
     */
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        // The entry is read from the data extra. A missing entry or an empty class name ends the
        // method without navigating.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (null != topicListEntity) {
            String androidValue = topicListEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(androidValue)) {
                try {
                    MicroApplicationContext context = getMicroApplicationContext();
                    Application checkoutActivity = context.getApplicationContext();
                    // The class is resolved by name at run time. An unknown name throws
                    // ClassNotFoundException, which the catch below prints and swallows, so
                    // navigation fails without notice. The whole bundle is forwarded as a nested
                    // bundle under the data extra.
                    Intent intent = new Intent(checkoutActivity, Class.forName(androidValue));
                    intent.putExtra("data", bundle);
                    context.startActivity(BonusApp.this, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 跳转到现金红包的详情界面，完成跳转
     */
    private void skipToCashDetails(Bundle bundle) {
        MicroApplicationContext context = getMicroApplicationContext();
        LauncherApplicationAgent.getInstance().getApplicationContext();
        // Only cardId is taken from the bundle, and getLong yields 0 when it is absent.
        context.startActivity(BonusApp.this, BonusDetailActivity.newIntent(bundle.getLong("cardId")));
    }
}
