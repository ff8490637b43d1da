/*
 * Turns a launch bundle into an activity start. onCreate and onRestart both hand the bundle to the
 * routing step. That step either maps an int type to a known page or, for mixed H5/native
 * launches, loads an activity class named by a topic entity. Both routes end in one method that
 * copies the whole bundle into the Intent, starts it through the micro-application context, and
 * logs any failure instead of throwing.
 */
package com.miratia.client.thshare.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thshare.invitation.InvitationShareActivity;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 分享App
 */

public class ShareApp extends MiratiaBaseActivityApplication {

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // A restart routes its new bundle again, so a relaunch with fresh parameters still opens
        // its target.
        skipTargetActivity(bundle);
    }

    /**
     * 处理跳转业务。
     *
     * @param bundle 跳转参数
     */
    private void skipTargetActivity(Bundle bundle) {
        // A null bundle carries no routing parameters, so nothing is launched.
        if (bundle == null) {
            return;
        }
        // When the flag is absent it reads as false, which selects the type-based route.
        boolean isH5AndNative = bundle.getBoolean("isH5AndNative", false);
        if (!isH5AndNative) {
            checkAndSkipToActivity(bundle);
        } else {
            skipTargetActivityFromH5AndNativeSkipManager(bundle);
        }
    }


    /**
     * 检查并跳转至指定Activity.
     * <p>
     * 根据跳转类型判定跳哪个页面。目前只有邀请分享。
     *
     * @param bundle 跳转参数
     */
    private void checkAndSkipToActivity(Bundle bundle) {
        // A missing type reads as -1 and, like any value other than 1, opens nothing; type 1 opens
        // the invitation share page.
        int type = bundle.getInt("type", -1);
        switch (type) {
            case 1:
                skipToActivity(bundle, InvitationShareActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * h5和原生混合跳转。
     *
     * @param bundle 跳转参数
     */
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        // The bundle's "data" entry is cast to a topic entity; a null entry or an empty class name
        // ends without launching anything.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (topic != null) {
            String androidClassName = topic.getAndroidClassName();
            if (!StringUtils.isEmpty(androidClassName)) {
                try {
                    // The activity is resolved by its fully qualified name at run time; an unknown
                    // name is logged under the ShareApp tag and skipped.
                    Class<?> activityClass = Class.forName(androidClassName);
                    skipToActivity(bundle, activityClass);
                } catch (ClassNotFoundException e) {
                    LoggerFactory.getTraceLogger().error("ShareApp", e.getMessage());
                }
            }
        }
    }

    /**
     * 跳转至指定Activity。
     *
     * @param bundle        跳转参数
     * @param activityClass 跳转的Activity Class
     */
    private void skipToActivity(Bundle bundle, Class<?> activityClass) {
        try {
            MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
            Application applicationContext = microApplicationContext.getApplicationContext();
            Intent intent = new Intent(applicationContext, activityClass);
            // The target receives every extra of the launch bundle, including the type flag or the
            // data entry.
            intent.putExtras(bundle);
            microApplicationContext.startActivity(this, intent);
        } catch (Exception e) {
            // Any launch failure is logged and swallowed here, so the lifecycle callers never see
            // it.
            LoggerFactory.getTraceLogger().error("ShareApp", "skipToActivity:" + e.toString());
        }
    }
}
