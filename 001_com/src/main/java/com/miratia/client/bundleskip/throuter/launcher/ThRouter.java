/*
 * Entry point for navigation: init loads the route tables once, build makes a postcard from a
 * route key or from a bundle ID and class name, and navigation resolves it through LogisticsCenter
 * and dispatches it. A postcard whose first interceptor is not -1 goes to
 * CommonUISkipInterface.toInterceptor. Otherwise type 1 starts the target bundle, and type 2
 * navigates to the fragment's parent route with the child key added to the extras, which the
 * parent reads back through routeToChild. Problems are reported through ReportUtils rather than
 * thrown.
 */
package com.miratia.client.bundleskip.throuter.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.miratia.client.bundleskip.api.BaseSkipInterface;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.bundleskip.throuter.core.LogisticsCenter;
import com.miratia.client.bundleskip.throuter.facade.Postcard;
import com.miratia.client.bundleskip.throuter.facade.template.IRouteParent;
import com.miratia.client.bundleskip.throuter.utils.ReportUtils;
import com.miratia.client.bundleskip.throuter.utils.TextUtils;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * User interface of ThRouter.
 * 增强版的 ARouter, 使之兼容现有跳转 bundle 方式.
 */
public final class ThRouter {
    /**
     * Volatile so navigation can read it without taking the init lock.
     */
    private volatile static boolean hasInit = false;

    /**
     * Loads all routes once.
     * <p>
     * Wherever this method should be invoked before using the framework.
     */
    public static synchronized void init() {
        if (!hasInit) {
            LoggerFactory.getTraceLogger().info("ThRouter::", "ThRouter init start.");
            long startTime = SystemClock.elapsedRealtime();
            LogisticsCenter.init();
            long endTime = SystemClock.elapsedRealtime();
            LoggerFactory.getTraceLogger().info("ThRouter::", "ThRouter init success!");
            LoggerFactory.getTraceLogger().info("ThRouter::", "ThRouter init time = " + (endTime - startTime) + "ms");
            // Set last, so a navigation that still sees false waits in init on the lock instead of
            // reading half-filled tables.
            hasInit = true;
        }
    }

    /**
     * Build a postcard for the given route key.
     *
     * @param routeKey route path
     * @return postcard
     */
    public static Postcard build(String routeKey) {
        // An empty key is only reported; a postcard is still returned, and completion later
        // reports the missing key.
        if (TextUtils.isEmpty(routeKey)) {
            ReportUtils.reportException("route key can not be empty.");
        }
        return new Postcard(routeKey);
    }

    public static Postcard build(String bundleID, String className) {
        if (TextUtils.isEmpty(bundleID)) {
            ReportUtils.reportException("bundleID can not be empty.");
        }
        if (TextUtils.isEmpty(className)) {
            ReportUtils.reportException("className can not be empty.");
        }
        return new Postcard(bundleID, className);
    }

    /**
     * Route
     *
     * @param postcard meta
     */
    public static void navigation(Postcard postcard) {
        if (!hasInit) {
            ReportUtils.reportException("ThRouter hasn't initialized yet.");
            init();
        }

        LogisticsCenter.completion(postcard);

        // Only the first interceptor is tested: -1 there means no interception, as does a null or
        // empty array.
        if (postcard.getInterceptors() != null && postcard.getInterceptors().length > 0 && -1 != (postcard.getInterceptors())[0]) {
            ActivityApplication topApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication();
            // Same fallback track ID as routeToActivity, used when there is no top application.
            String appId = "100000001";
            if (topApp != null) {
                appId = topApp.getAppId();
            }
            CommonUISkipInterface.toInterceptor(appId, postcard);
        } else {
            // Route types 1 and 2 come from LogisticsCenter.completion; any other value does
            // nothing.
            switch (postcard.getRouteType()) {
                case 1:
                    routeToActivity(postcard);
                    break;
                case 2:
                    routeToFragment(postcard);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Route to child.
     *
     * @param intent     this is parent's intent.
     * @param routeParen IRouteParent implementer.
     */
    public static void routeToChild(Intent intent, IRouteParent routeParen) {
        // Without extras there is no child key to read, so nothing happens.
        if (intent == null || intent.getExtras() == null) return;

        // routeToFragment puts this key into the extras.
        String childRouteKey = intent.getExtras().getString("extra_child_route_key");
        if (!TextUtils.isEmpty(childRouteKey)) {
            routeParen.routeToChild(childRouteKey, intent.getExtras());
        }
    }

    /**
     * Use Activity's navigation.
     */
    public static void routeToActivity(Postcard postcard) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent();
        // The intent only checks that the class resolves to an activity in this context's package;
        // the launch itself goes through BaseSkipInterface.startApp with the bundle ID and extras.
        intent.setClassName(context, postcard.getClassName());
        intent.putExtras(postcard.getExtras());
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (ListUtils.isEmpty(resolveInfoList)) {
            ReportUtils.reportException("Route to activity target not found: " + postcard.getClassName());
        } else {
            // When the extras carry a topic entity under data, it is stamped with the target class
            // name before the extras are passed on.
            ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity =
                    (ZhuantiBean.PayloadEntity.TopicListEntity) postcard.getExtras().getSerializable("data");
            if (topicListEntity != null) {
                topicListEntity.setAndroidClassName(postcard.getClassName());
            }

            ActivityApplication topApps = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication();
            // Falls back to this fixed ID when no micro application is on top.
            String trackId = "100000001";
            if (topApps != null) {
                trackId = topApps.getAppId();
            }
            BaseSkipInterface.startApp(trackId, postcard.getBundleID(), postcard.getExtras());
        }
    }

    /**
     * Use Fragment's navigation.
     *
     * @param postcard Check the route info from warehouse.
     */
    public static void routeToFragment(Postcard postcard) {
        String parent = postcard.getRouteParent();
        // A fragment cannot be shown without its parent route, which LogisticsCenter copies from
        // the route meta.
        if (TextUtils.isEmpty(parent)) {
            ReportUtils.reportException("Route to fragment miss route parent: "
                    + postcard.getBundleID() + ", " + postcard.getClassName());
        } else {
            // The parent key is resolved like any other route, and the child's key travels in the
            // extras; for example, fragment key F with parent P builds a postcard for P carrying
            // extra_child_route_key = F.
            build(parent)
                    .with(postcard.getExtras())
                    .withString("extra_child_route_key", postcard.getRouteKey())
                    .navigation();
        }
    }
}
