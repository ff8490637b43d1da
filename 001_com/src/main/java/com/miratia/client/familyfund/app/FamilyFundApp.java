/*
 * Entry application that reads the launch bundle on every create or restart and starts the
 * matching screen. A bundle flagged isH5AndNative carries a topic whose Android class name picks
 * the target: the family fund activity, the discovery splash plan activity, an H5 page, or any
 * other activity loaded by reflection. Otherwise an integer type picks either the family fund (11)
 * or discovery routing (12). Each activity starts through the framework's MicroApplicationContext,
 * with this app as the caller.
 */
package com.miratia.client.familyfund.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.familyfund.app.discovery.DiscoverySplashPlanActivity;
import com.miratia.client.familyfund.app.familyfund.ui.FamilyFundActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.DiscoveryInfo;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 家族基金应用入口
 */
public class FamilyFundApp extends MiratiaBaseActivityApplication {
    @Override
    protected void onCreate( Bundle bundle) {
        skipTargetActivity(bundle);
    }

    /**
     * A restart routes its new bundle the same way as onCreate, so relaunching with other
     * arguments opens another screen.
     */
    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    private void skipTargetActivity(Bundle bundle) {
        // A null bundle opens nothing.
        if (null != bundle) {
            // A missing flag reads as false, so plain native launches need not set it.
            boolean isH5AndNativeSkip = bundle.getBoolean("isH5AndNative", false);
            if (!isH5AndNativeSkip) {
                skipTargetActivityFromNative(bundle);
            } else {
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }
        }
    }

    private void skipTargetActivityFromNative(Bundle bundle) {
        // A missing type reads as 0 and falls to the default branch, which starts nothing.
        int type = bundle.getInt("type");
        switch (type) {
            case 11:
                skipToFamilyFund();
                break;
            case 12:
                skipToDiscovery(bundle);
                break;
            default:
                break;
        }
    }

    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        Serializable data = bundle.getSerializable("data");
        // A non-null payload of any other Serializable type makes this cast throw
        // ClassCastException; a null payload passes the cast and is skipped below.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = (ZhuantiBean.PayloadEntity.TopicListEntity) data;
        if (null != topic) {
            String className = topic.getAndroidClassName();
            if (!StringUtils.isEmpty(className)) {
                if (className.equals(FamilyFundActivity.class.getCanonicalName())) {
                    skipToFamilyFund();
                } else if (className.equals(DiscoverySplashPlanActivity.class.getCanonicalName())) {
                    List<ZhuantiBean.TopicParam> paramers = topic.getParamers();
                    String discoveryId = null;
                    // The last parameter whose key is discoveryId wins; with no such key the id
                    // stays null, matches neither plan id and goes to the H5 branch. Example:
                    // parameters [discoveryId=8] give id "8", which equals PENTION_PLAN and opens
                    // the splash plan activity.
                    if (!ListUtils.isEmpty(paramers)) {
                        for (int i = 0; i < paramers.size(); i++) {
                            ZhuantiBean.TopicParam para = paramers.get(i);
                            discoveryId = "discoveryId".equals(para.getKey()) ? para.getValue() : discoveryId;
                        }
                    }

                    MicroApplicationContext context = getMicroApplicationContext();
                    DiscoveryInfo discoveryInfo = new DiscoveryInfo();
                    discoveryInfo.setmId(discoveryId);
                    discoveryInfo.setmTitle(topic.getTopicName());
                    if (DiscoveryID.PENTION_PLAN.equals(discoveryInfo.getmId())) {
                        // The topic under "data" is replaced in the same bundle by the
                        // DiscoveryInfo, because newIntent is handed the whole bundle.
                        bundle.putSerializable("data", discoveryInfo);
                        Intent intent = DiscoverySplashPlanActivity.newIntent(bundle);
                        context.startActivity(this, intent);
                    } else if (DiscoveryID.EDUCATION_PLAN.equals(discoveryInfo.getmId())) {
                        bundle.putSerializable("data", discoveryInfo);
                        Intent intent = DiscoverySplashPlanActivity.newIntent(bundle);
                        context.startActivity(this, intent);
                    } else {
                        skipDiscoveryH5Page(discoveryInfo.getmId(), topic.getTopicName());
                    }
                } else {
                    // Any other class name is loaded by reflection; an unknown name makes
                    // Class.forName throw, and the catch only prints the trace, so nothing starts.
                    try {
                        MicroApplicationContext context = getMicroApplicationContext();
                        Application context1 = context.getApplicationContext();

                        Intent intent = new Intent(context1, Class.forName(className));
                        // The entire incoming bundle travels as a single extra named "data", not
                        // as separate extras.
                        intent.putExtra("data", bundle);
                        context.startActivity(this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    private void skipToFamilyFund() {
        MicroApplicationContext context = getMicroApplicationContext();
        // The Intent is built from the launcher's application context, while the start itself goes
        // through the micro-application context.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FamilyFundActivity.class);
        context.startActivity(this, intent);
    }

    private void skipToDiscovery(Bundle bundle) {
        // Native discovery launches must already carry a DiscoveryInfo under "data"; a missing one
        // opens nothing.
        DiscoveryInfo data = (DiscoveryInfo) bundle.getSerializable("data");
        if (data != null) {
            MicroApplicationContext context = getMicroApplicationContext();
            // Ids "8" and "9" both open the splash plan activity with the unchanged bundle; every
            // other id, including null, goes to an H5 page.
            if (DiscoveryID.PENTION_PLAN.equals(data.getmId())) {
                Intent intent = DiscoverySplashPlanActivity.newIntent(bundle);
                context.startActivity(this, intent);
            } else if (DiscoveryID.EDUCATION_PLAN.equals(data.getmId())) {
                Intent intent = DiscoverySplashPlanActivity.newIntent(bundle);
                context.startActivity(this, intent);
            } else {
                skipDiscoveryH5Page(data.getmId(), data.getmTitle());
            }
        }
    }

    private void skipDiscoveryH5Page(String id, String title) {
        // The title is the only caller value passed on; the remaining arguments are fixed.
        H5AndNativeSkipManager.getInstance().skipToH5(null, title, "", false, null, -1, false);
    }
}
