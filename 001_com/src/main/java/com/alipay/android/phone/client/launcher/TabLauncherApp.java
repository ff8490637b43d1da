/*
 * Launcher micro-application that decides which activity to open each time it is created or
 * restarted. skipTargetActivity reads the start bundle and either opens the ad page or, for a
 * flagged H5 jump, passes the bundle to skipTargetActivityFromH5AndNativeSkipManager. That method
 * takes a class name from the serialized payload, and skipToActivity starts that class by
 * reflection. The remaining lifecycle hooks are empty.
 */
package com.alipay.android.phone.client.launcher;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.valvatec.ui.AdActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;

import java.util.Set;

/**
 * 启动器应用，根据启动参数决定打开的页面
 *
 */
public class TabLauncherApp extends  MiratiaBaseActivityApplication{


    @Override
    public String getEntryClassName() {
        // Returns null; the page to open is chosen in skipTargetActivity instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Create and restart share the same dispatch, so a restart with a new bundle opens a page
        // again.
        skipTargetActivity(bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }


    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {

    }

    /**
     * H5跳转过来后，跳转至指定的Activity
     * 无启动参数或非H5跳转时开启广告页
     */
    private void skipTargetActivity(Bundle bundle){
        // A null bundle, or one without the "isH5AndNative" key, opens the ad page. If the key is
        // present but false, nothing is opened at all.
        if(bundle == null) {
            startAdActivity();
            return;
        }
        Set<String> mSet = bundle.keySet();
        if (!mSet.contains("isH5AndNative")) {
            startAdActivity();
            return;
        }
        if (bundle.getBoolean("isH5AndNative",false)){
            skipTargetActivityFromH5AndNativeSkipManager(bundle);
        }
    }

    /**
     * 针对H5And Native 跳转，进入某个指定的Activity
     * @param bundle
     */
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle){
        // The payload under "data" is cast to TopicListEntity. A null payload or an empty Android
        // class name opens nothing.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (topicListEntity !=null){
            String mAndroidClassName = topicListEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(mAndroidClassName)){
                skipToActivity(bundle, mAndroidClassName);
            }
        }
    }

    /**
     * 进入指定Activity
     * @param bundle
     * @param targetActivityPath
     */
    private void skipToActivity(Bundle bundle,String targetActivityPath){
        try {
            // The target is loaded by name via reflection. Any failure, such as an unknown class,
            // is caught and only logged.
            Class mClass = Class.forName(targetActivityPath);
            MicroApplicationContext microApplicationContext = getMicroApplicationContext();
            Application app = microApplicationContext.getApplicationContext();
            Intent intent = new Intent(app, mClass);
            // The whole start bundle is copied as extras, including the flag and the payload.
            intent.putExtras(bundle);
            microApplicationContext.startActivity(this, intent);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("TabLauncherApp", "skipToActivity:" + e.toString());
        }
    }


    /**
     * 开启广告页
     */
    private void startAdActivity(){
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        // The ad intent is built with the application context and started through the framework
        // context.
        Intent adIntent = new Intent(microApplicationContext.getApplicationContext(),AdActivity.class);
        microApplicationContext.startActivity(this,adIntent);
    }
}
