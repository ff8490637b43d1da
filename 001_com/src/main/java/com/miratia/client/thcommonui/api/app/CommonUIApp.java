/*
 * Reads the launch Bundle on create or restart and opens an activity. When isH5AndNative is true,
 * it loads a TopicListEntity from the data extra, resolves that entity's Android class name by
 * reflection and starts the class with all extras copied. Otherwise the int type extra selects the
 * update-reminder screen (1) or the interceptor screen (2). A null bundle, a missing entity, an
 * empty class name, an unknown class or any other type value starts nothing.
 */
package com.miratia.client.thcommonui.api.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.InterceptorActivity;
import com.miratia.client.thcommonui.api.update.UpdateRemindActivity;
import com.miratia.client.thutils.api.StringUtils;

public class CommonUIApp extends MiratiaBaseActivityApplication{
	
	@Override
    public String getEntryClassName()
    {
        // Returns no entry class; the target screen is chosen from the bundle instead.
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
    protected void onRestart(Bundle bundle) {
        // A restart with a new bundle is routed the same way as the first launch.
        skipTargetActivity(bundle);
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    /**
     * 界面跳转规则：
     * 1，Bundle参数中 isH5AndNative = true 时，从 data（Serializable）中取目标Activity类名并跳转
     * 2，否则根据 type 参数跳转到对应界面
     */
    private void skipTargetActivity(Bundle bundle)
    {
        if (bundle == null) return;
        if(bundle.getBoolean("isH5AndNative", false)) {
            skipTargetActivityFromH5AndNativeSkipManager(bundle);
        } else {
            checkAndSkipToActivity(bundle);
        }
    }


    /**
     * H5和Native跳转管理的跳转逻辑处理
     * 使用Serializable传递对象，
     * 跳转到对应的Activity页面
     * @param bundle
     */
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity)bundle.getSerializable("data");
        if (topicListEntity == null) return;
        String className = topicListEntity.getAndroidClassName();
        if(!StringUtils.isEmpty(className)) {
            try {
                // The class must be loadable by name. A missing class has its stack trace printed,
                // and nothing is launched.
                Class<?> clazz = Class.forName(className);
                skipToActivity(bundle, clazz);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据传入的Class，跳转到对应页面
     * @param targetClass
     * @param bundle
     */
    private void skipToActivity(Bundle bundle, Class<?> targetClass) {
        try {
            MicroApplicationContext ctx = getMicroApplicationContext();
            Application app = ctx.getApplicationContext();
            Intent intent = new Intent(app, targetClass);
            // All bundle extras, including the isH5AndNative flag and the data entity, are passed
            // on to the target.
            intent.putExtras(bundle);
            ctx.startActivity(this, intent);
        }catch (Exception e){
            // Any failure while building or starting the intent is logged, not rethrown.
            LoggerFactory.getTraceLogger().error("CommonUIApp", "skipToActivity:" + e.toString());
        }
    }

    /**
     * bundle中， 参数为1 ，跳转到Update Activity
     */
    private static final int TO_UPDATE_ACTIVITY = 1;

    /**
     * bundle中， 参数为2 ，跳转到Interceptor Activity
     */
    private static final int TO_INTERSEPTOR_ACTIVITY = 2;

    private void checkAndSkipToActivity(Bundle bundle) {
        // A missing type reads as 0, which matches no case and does nothing.
        int type = bundle.getInt("type", 0);
        switch (type) {
            case TO_UPDATE_ACTIVITY:
                skipToUpdateRemind(bundle);
                break;
            case TO_INTERSEPTOR_ACTIVITY:
                skipToInterceptor(bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到版本更新提醒界面
     *
     * @param bundle
     */
    private void skipToUpdateRemind(Bundle bundle) {
        // The bundle is not forwarded to the update screen.
        getMicroApplicationContext().startActivity(this, UpdateRemindActivity.newIntent());
    }

    /**
     * 跳转到拦截界面
     * @param bundle
     */
    private void skipToInterceptor(Bundle bundle) {
        // Only this route passes the bundle on, through InterceptorActivity.newIntent.
        getMicroApplicationContext().startActivity(this, InterceptorActivity.newIntent(bundle));
    }
    
}
